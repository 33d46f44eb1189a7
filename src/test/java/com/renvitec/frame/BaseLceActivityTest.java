/*
 * Checks under Robolectric that the base LCE activity and fragment build their toolbar from
 * @ToolbarConfig and switch between error, empty, loading and content states when the view model
 * asks. It also checks that the loading dialog closes on an outside tap only when it allows that,
 * and that a fragment keeps its event-bus subscription across a back-stack round trip. Minimal
 * nested types supply the view model type argument and a binding whose root is a bare FrameLayout,
 * and host activities add fragments with commitNow. Each screen test configures GlobalConfig
 * itself before building anything, and a last test checks SmartGsonUtil's lenient number handling.
 */
package com.renvitec.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import com.renvitec.frame.activity.BaseLceActivity;
import com.renvitec.frame.annotation.ActivityConfig;
import com.renvitec.frame.config2.GlobalConfig;
import com.renvitec.frame.fragment.BaseLceFragment;
import com.renvitec.frame.globalconfig.eventbus.IEventBus;
import com.renvitec.frame.lce.LceEmpty;
import com.renvitec.frame.lce.LceError;
import com.renvitec.frame.lce.LceLoading;
import com.renvitec.frame.toolbar.ToolbarConfig;
import com.renvitec.frame.viewmodel.BaseViewModel;
import com.renvitec.net.base.DialogMore;
import com.renvitec.tools.json.SmartGsonUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BaseLceActivityTest {

    /**
     * Bare view model: the base classes need a concrete BaseViewModel type argument, and this one
     * adds nothing to it.
     */
    public static class TestVM extends BaseViewModel {
        public TestVM(@NonNull Application application) {
            super(application);
        }
    }

    /**
     * Binding whose root is an empty FrameLayout, so the base classes get a content view without
     * any layout file.
     */
    public static class TestBinding implements ViewBinding {
        final FrameLayout root;

        TestBinding(FrameLayout root) {
            this.root = root;
        }

        /**
         * Builds a fresh FrameLayout on the inflater's context for every call.
         */
        public static TestBinding inflate(LayoutInflater inflater) {
            return new TestBinding(new FrameLayout(inflater.getContext()));
        }

        @NonNull
        @Override
        public View getRoot() {
            return root;
        }
    }

    /**
     * These annotations carry the title and bottom-line settings that the first test reads back
     * from the toolbar views.
     */
    @ActivityConfig(statusBarMode = 1)
    @ToolbarConfig(title = "登录", bottomLineVisible = true)
    public static class TestActivity extends BaseLceActivity<TestVM, TestBinding> {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // An AppCompat theme without an action bar is set before super.onCreate, because the
            // theme must be in place before any view is made; the title bar checked below comes
            // from the base class, not an action bar.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }

        @Override
        protected void initView(Bundle bundle) {
        }

        /**
         * Package-level accessors let the tests reach the protected view model and binding.
         */
        TestVM vm() {
            return getMViewModel();
        }

        TestBinding binding() {
            return getMBinding();
        }
    }

    @Test
    public void toolbarAndLceStatesWork() {
        // Every test configures the global settings itself before building a screen, so none
        // depends on another running first.
        GlobalConfig.INSTANCE.init(RuntimeEnvironment.getApplication()).configure();
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        assertEquals("登录", activity.getTitleView().getText().toString());
        assertEquals(View.VISIBLE, activity.getBottomLine().getVisibility());
        assertNotNull(activity.getLeftView());
        TestVM vm = activity.vm();
        assertNotNull(vm);

        vm.showError(new LceError("出错了"));
        // Idling the main looper runs queued main-thread work, so the state change is on screen
        // before the view is read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView error = activity.findViewById(com.renvitec.frame.R.id.tv_error_show);
        assertEquals("出错了", error.getText().toString());

        vm.showEmpty(new LceEmpty("没有数据"));
        shadowOf(Looper.getMainLooper()).idle();
        TextView empty = activity.findViewById(com.renvitec.frame.R.id.no_data_txt_des);
        assertEquals("没有数据", empty.getText().toString());
        // Once the empty state is shown, the error view's container must no longer be visible.
        assertTrue(((View) error.getParent()).getVisibility() != View.VISIBLE);

        vm.showLoading(new LceLoading(true));
        shadowOf(Looper.getMainLooper()).idle();
        // LceLoading(true) is expected to show a dialog; the latest one Robolectric recorded is
        // taken.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        vm.showContent();
        shadowOf(Looper.getMainLooper()).idle();
        // showContent must dismiss that same dialog and leave the binding's root visible.
        assertTrue(!dialog.isShowing());
        assertEquals(View.VISIBLE, activity.binding().getRoot().getVisibility());
    }

    @Test
    public void tapOutsideLoadingCancelsOnlyWhenCancelable() {
        GlobalConfig.INSTANCE.init(RuntimeEnvironment.getApplication()).configure();
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        activity.vm().showLoading(new LceLoading(true));
        shadowOf(Looper.getMainLooper()).idle();
        // The tap below goes to the parent of the dialog's layout_content view, that is, the area
        // around the content.
        Dialog first = ShadowDialog.getLatestDialog();
        ((View) first.findViewById(com.renvitec.frame.R.id.layout_content).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.vm().showLoading(new LceLoading(true));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog second = ShadowDialog.getLatestDialog();
        // The tap closed the first dialog, so the next loading state had to build a new one.
        assertTrue(!first.isShowing() && second != first && second.isShowing());

        // Content first closes the second dialog, so the next loading state shows its own.
        activity.vm().showContent();
        shadowOf(Looper.getMainLooper()).idle();
        // With DialogMore(false), the same outside tap has to leave the dialog open.
        activity.vm().showLoading(new LceLoading(true, null, null, new DialogMore(false)));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog fixed = ShadowDialog.getLatestDialog();
        ((View) fixed.findViewById(com.renvitec.frame.R.id.layout_content).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // fixed differs from second, so the check is on the new dialog, which must still show
        // after the tap.
        assertTrue(fixed != second && fixed.isShowing());
    }

    @ToolbarConfig(title = "列表")
    public static class TestFragment extends BaseLceFragment<TestVM, TestBinding> {
    }

    public static class HostActivity extends androidx.appcompat.app.AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            // The container needs an id for the fragment transaction; content + 1 only has to
            // differ from android.R.id.content.
            container.setId(android.R.id.content + 1);
            setContentView(container);
            // commitNow adds the fragment synchronously, so right after setup the test can find it
            // by tag.
            getSupportFragmentManager().beginTransaction().add(container.getId(), new TestFragment(), "f").commitNow();
        }
    }

    @Test
    public void fragmentHasToolbarAndErrorView() {
        GlobalConfig.INSTANCE.init(RuntimeEnvironment.getApplication()).configure();
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        TestFragment fragment = (TestFragment) host.getSupportFragmentManager().findFragmentByTag("f");
        assertEquals("列表", fragment.getTitleView().getText().toString());
        // No looper idle here: the test expects the fragment's showError to update its view at
        // once.
        fragment.showError(new LceError("失败"));
        TextView error = fragment.getView().findViewById(com.renvitec.frame.R.id.tv_error_show);
        assertEquals("失败", error.getText().toString());
    }

    /**
     * registerEventBus = true is the setting under test: the fragment is expected to subscribe
     * itself through the configured IEventBus.
     */
    @ActivityConfig(registerEventBus = true)
    @ToolbarConfig(title = "消息")
    public static class EventFragment extends BaseLceFragment<TestVM, TestBinding> {
        /**
         * Events received, in arrival order; a duplicate subscription would show up as a repeated
         * entry.
         */
        final List<String> got = new ArrayList<>();

        @Subscribe
        public void onEvent(String event) {
            got.add(event);
        }
    }

    public static class EventHostActivity extends androidx.appcompat.app.AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            container.setId(android.R.id.content + 1);
            setContentView(container);
            getSupportFragmentManager().beginTransaction().add(container.getId(), new EventFragment(), "e").commitNow();
        }
    }

    @Test
    public void fragmentBackFromTheBackStackStillGetsEvents() {
        // The adapter checks isRegistered in both directions, since EventBus throws when one
        // object registers twice; repeated register or unregister calls on one object become
        // no-ops.
        GlobalConfig.INSTANCE.init(RuntimeEnvironment.getApplication()).withEventBus(new IEventBus() {
            @Override
            public void register(@NonNull Object object) {
                if (!EventBus.getDefault().isRegistered(object)) {
                    EventBus.getDefault().register(object);
                }
            }

            @Override
            public void unRegister(@NonNull Object object) {
                if (EventBus.getDefault().isRegistered(object)) {
                    EventBus.getDefault().unregister(object);
                }
            }
        }).configure();
        EventHostActivity host = Robolectric.buildActivity(EventHostActivity.class).setup().get();
        FragmentManager fm = host.getSupportFragmentManager();
        EventFragment fragment = (EventFragment) fm.findFragmentByTag("e");
        // another page covers it, then the user comes back
        fm.beginTransaction().replace(android.R.id.content + 1, new Fragment()).addToBackStack(null).commit();
        // commit is asynchronous; executePendingTransactions applies the replace before the pop.
        fm.executePendingTransactions();
        // Popping the back stack brings the fragment back, and its view is created again.
        fm.popBackStackImmediate();
        EventBus.getDefault().post("刷新");
        // Exactly one entry: the returning fragment must be subscribed, and not twice.
        assertEquals(Collections.singletonList("刷新"), fragment.got);
    }

    @Test
    public void smartGsonToleratesEmptyNumbers() {
        // The integral JSON number 1 has to come back as the Long 1L.
        Map<String, Object> map = SmartGsonUtil.toMapSO2("{\"a\":1,\"b\":[1.5,\"x\"]}");
        assertEquals(1L, map.get("a"));
        Holder h = SmartGsonUtil.toObj("{\"n\":\"\",\"s\":null}", Holder.class);
        // n starts at 5, so reading 0 proves the empty string was turned into zero rather than
        // skipped.
        assertEquals(0, h.n);
    }

    static class Holder {
        int n = 5;
        String s;
    }
}
