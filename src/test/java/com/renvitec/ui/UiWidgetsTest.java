/*
 * Builds several UI widgets on a plain Robolectric activity and checks each through its public
 * behaviour. The checks cover the password container's text, the slide lock's initial state, and a
 * countdown that disables itself and comes back with its original text. They also cover a
 * bottom-bar item's selected colour, the picture grid's insert order and notifications, and the
 * list popup's show callbacks. The main looper is idled or advanced by hand wherever a widget
 * posts work or counts time.
 */
package com.renvitec.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvitec.ui.bottomnavigation.BottomBarItem;
import com.blankj.utilcode.util.Utils;
import com.renvitec.ui.bottomnavigation.BottomBarLayout;
import com.renvitec.ui.popupwindow.custom.CustomListUpDownPopupWindow;
import com.renvitec.ui.popupwindow.custom.ICustomListUpDownEntity;
import com.renvitec.ui.popupwindow.listener.PopupWindowShowListener;
import com.renvitec.ui.recyclerview.impl.AbsPicData;
import com.renvitec.ui.recyclerview.impl.PictureDragDelAdapter;
import com.renvitec.ui.widget.SlideLockView;
import com.renvitec.ui.widget.WMPasswordEditContainer;
import com.renvitec.ui.widget.WMTextTimeDown;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UiWidgetsTest {

    @Test
    public void loginWidgetsWork() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The AppCompat theme is set before the widgets are constructed, since they all take the
        // activity as context.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);

        WMPasswordEditContainer password = new WMPasswordEditContainer(activity);
        password.getPasswordEditView().setText("secret1");
        // The container's getText is expected to return what was typed into its inner edit view.
        assertEquals("secret1", password.getText());

        SlideLockView lock = new SlideLockView(activity);
        assertFalse(lock.isUnLock());
        // reset must bring the slider to progress 0 even though it was never moved.
        lock.reset();
        assertEquals(0, lock.getProgress());

        WMTextTimeDown timeDown = new WMTextTimeDown(activity);
        timeDown.setText("获取验证码");
        // Starting the countdown disables the view at once.
        timeDown.start();
        assertFalse(timeDown.isEnabled());
        // Advancing the clock 61 seconds is expected to run the countdown to its end, after which
        // the view is enabled again and shows its original text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(timeDown.isEnabled());
        assertEquals("获取验证码", timeDown.getText().toString());

        // Normal and selected title colours differ only in the last digit, so the text colour
        // tells which one is applied.
        BottomBarItem item = new BottomBarItem.Builder(activity, new BottomBarLayout(activity))
                .titleNormalColor(0xFF000001).titleSelectedColor(0xFF000002).setPageType(3).create("首页");
        assertEquals(3, item.getPageType());
        item.setSelected(true);
        TextView title = item.findViewById(com.renvitec.ui.R.id.tv_text);
        assertEquals("首页", title.getText().toString());
        // 0xFF000002 is the selected colour, applied once setSelected(true) has run.
        assertEquals(0xFF000002, title.getCurrentTextColor());
    }

    @Test
    public void pictureGridShowsPicturesAddedToIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView grid = new RecyclerView(activity);
        // Three columns with no item animator, so inserts apply at once without waiting on
        // animations.
        grid.setLayoutManager(new GridLayoutManager(activity, 3));
        grid.setItemAnimator(null);
        // loadImage stores the path as the content description, so the test can read which picture
        // each cell shows without loading any image.
        PictureDragDelAdapter adapter = new PictureDragDelAdapter(activity, Arrays.asList(pic("b"), pic("c")), null) {
            @Override
            public void loadImage(ImageView imageView, String path, int position) {
                imageView.setContentDescription(path);
            }
        };
        List<String> inserted = new ArrayList<>();
        // The observer records each insert notification as start+count.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted.add(start + "+" + count);
            }
        });
        grid.setAdapter(adapter);
        activity.setContentView(grid);
        // The first idle lets the grid lay out the two starting pictures.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Trace: [b, c] with a inserted at 0 gives [a, b, c] and notifies 0+1; appending d then
        // gives [a, b, c, d] and notifies 3+1.
        adapter.addAll(0, Collections.singletonList(pic("a")));
        adapter.addAll(Collections.singletonList(pic("d")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<String> shown = new ArrayList<>();
        // Children are read in layout order; exactly four labels are expected, so nothing else may
        // appear in the grid.
        for (int i = 0; i < grid.getChildCount(); i++) {
            shown.add(String.valueOf(grid.getChildAt(i).findViewById(com.renvitec.ui.R.id.image).getContentDescription()));
        }
        assertEquals(Arrays.asList("a", "b", "c", "d"), shown);
        assertEquals(Arrays.asList("0+1", "3+1"), inserted);
    }

    @Test
    public void listPopupTellsItsShowListenerOnceShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Utils.init((Application) activity.getApplicationContext());
        TextView anchor = new TextView(activity);
        activity.setContentView(anchor);
        // The anchor is laid out before the popup is shown against it.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> calls = new ArrayList<>();
        CustomListUpDownPopupWindow<ICustomListUpDownEntity> popup =
                new CustomListUpDownPopupWindow<>(activity, Collections.emptyList(), null, null);
        popup.setPopupShowListener(new PopupWindowShowListener() {
            @Override
            public void onPopupBeforeShow() {
                calls.add("before");
            }

            @Override
            public void onPopupAfterShow() {
                calls.add("after");
            }
        });
        popup.show(anchor, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Each callback fires once, with before ahead of after.
        assertEquals(Arrays.asList("before", "after"), calls);
    }

    /**
     * Builds a minimal picture whose image URL is the given string; the one-letter URLs serve as
     * labels.
     */
    private static AbsPicData pic(String url) {
        return new AbsPicData(false) {
            @Override
            public String getImageUrl() {
                return url;
            }
        };
    }
}
