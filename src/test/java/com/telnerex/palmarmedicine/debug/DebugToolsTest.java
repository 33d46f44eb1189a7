/*
 * Exercises the tooling a debuggable build adds, with DebugApp preparing the app before
 * AppApplication starts. The first test drags the overlay agent's ball onto a button through
 * private fields of the OverlayManager singleton. It checks the page and view path in the
 * nomination dialog, then that a view is saved to the backend only once it has a name. The second
 * test drives the environment switcher's spinners and checks the stored URL, the organisation and
 * the restart at GuideActivity. The third sends an exception to the default uncaught handler with
 * exit blocked, then finds, opens and clears the record in CrashListActivity.
 */
package com.telnerex.palmarmedicine.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.ixsavan.lib.wmagent.OverlayManager;
import com.telnerex.common.base.BaseApplication;
import com.telnerex.common.base.EnvironmentActivity;
import com.telnerex.common.entities.Environment;
import com.telnerex.common.entities.Group;
import com.telnerex.common.utils.SharedPrefsUtils;
import com.telnerex.palmarmedicine.R;
import com.telnerex.palmarmedicine.base.AppApplication;
import com.telnerex.palmarmedicine.host.AppHost;
import com.telnerex.palmarmedicine.views.CrashListActivity;
import com.telnerex.palmarmedicine.views.GuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;

import java.lang.reflect.Field;
import java.security.Permission;
import java.time.Duration;

import backend.BackendServer;
import backend.PushRoutes;

/** The debug tools of a debuggable build: view-finder agent, environment switcher, crash capture and list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DebugToolsTest.DebugApp.class)
public class DebugToolsTest {

    /**
     * The app as a debuggable build (what ContextUtils.isDebuggable reads), overlay permission granted, the privacy policy
     * agreed at an earlier start (the agent and its ball start after consent), started as a fresh process would be:
     * ARouter not yet initialised by an earlier app of this JVM (it would keep that app's context).
     */
    public static class DebugApp extends AppApplication {
        /**
         * All of this runs before super.onCreate, because the start done there reads the router
         * state, the debuggable flag, the overlay permission and the consent setting.
         */
        @Override
        public void onCreate() {
            // Each of the two launcher classes keeps its own static hasInit. Clearing both lets
            // this app's start run the router's initialisation again.
            for (String router : new String[]{"com.alibaba.android.arouter.launcher.ARouter", "com.alibaba.android.arouter.launcher._ARouter"}) {
                try {
                    Field hasInit = Class.forName(router).getDeclaredField("hasInit");
                    hasInit.setAccessible(true);
                    hasInit.set(null, false);
                } catch (ReflectiveOperationException e) {
                    // A renamed class or field makes the app start fail here instead of leaving
                    // the router bound to an earlier context.
                    throw new IllegalStateException(e);
                }
            }
            getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
            ShadowSettings.setCanDrawOverlays(true);
            // Marks the privacy policy as agreed, so the agent and its ball start without the
            // consent dialog.
            SharedPrefsUtils.putPref(this, "isRead", true);
            super.onCreate();
        }
    }

    @Test
    public void agentBallNamesTheViewUnderItAndSavesIt() throws Exception {
        BackendServer server = AppHost.startBackend();
        try {
            // pointAppAt cleared these statics, so they are filled from the server's own JSON.
            // Organisation 1001 is the same id the saved views are read back under.
            BaseApplication.environment = new Gson().fromJson(server.environmentJson(), Environment.class);
            BaseApplication.group = new Gson().fromJson(server.groupJson("1001"), Group.class);
            CrashListActivity activity = Robolectric.buildActivity(CrashListActivity.class).setup().get();
            // A condition that is already true runs the main looper once and returns, letting
            // posted work finish first.
            AppHost.idleUntil(() -> true);
            View target = activity.findViewById(R.id.btn_clear);
            int[] loc = new int[2];
            target.getLocationOnScreen(loc);
            // drag the ball (shown at the start of a debuggable build) onto the button and let go
            View ball = (View) field("touchView");
            // touchParams holds the ball's window position, which the drag offset below is
            // measured from.
            WindowManager.LayoutParams at = (WindowManager.LayoutParams) field("touchParams");
            long t = SystemClock.uptimeMillis();
            // All three events share downTime t. The move and the up come 10 and 20 ms later with
            // the same offset, so the ball is released where it was moved.
            ball.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
            // The offset puts the ball's centre on the button's centre. A button at x=100 that is
            // 200 wide has its centre at 200; with the ball at at.x=0 and 40 wide,
            // dx=200-0-20=180.
            float dx = loc[0] + target.getWidth() / 2f - at.x - ball.getWidth() / 2f, dy = loc[1] + target.getHeight() / 2f - at.y - ball.getHeight() / 2f;
            ball.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, dx, dy, 0));
            ball.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, dx, dy, 0));
            Dialog nominate = AppHost.latestDialog();
            assertNotNull(nominate);
            TextView page = nominate.findViewById(com.ixsavan.lib.wmagent.R.id.tv_page_url);
            TextView xpath = nominate.findViewById(com.ixsavan.lib.wmagent.R.id.tv_view_url);
            assertEquals(CrashListActivity.class.getName(), page.getText().toString());
            // The failure message shows the path that was found; any path naming a Button passes.
            assertTrue(xpath.getText().toString(), xpath.getText().toString().endsWith("Button[0]") || xpath.getText().toString().contains("Button"));
            // an empty name is refused; a name is saved to the agent's server
            nominate.findViewById(com.ixsavan.lib.wmagent.R.id.bt_save_view).performClick();
            // Saving while the name field is still empty shows the refusal toast. This is checked
            // before any name is typed.
            assertEquals("请输入正确的事件名称", AppHost.latestToastText());
            ((TextView) nominate.findViewById(com.ixsavan.lib.wmagent.R.id.et_view_name)).setText("清空崩溃");
            nominate.findViewById(com.ixsavan.lib.wmagent.R.id.bt_save_view).performClick();
            // The save goes over HTTP, so the looper runs until exactly one view is stored and the
            // success toast is up.
            assertTrue(AppHost.idleUntil(() -> PushRoutes.saved(server, "1001", "views").size() == 1 && "success".equals(AppHost.latestToastText())));
            assertTrue(PushRoutes.saved(server, "1001", "views").toString().contains("清空崩溃"));
            // The stored record carries both the typed name and the same path the dialog
            // displayed.
            assertTrue(PushRoutes.saved(server, "1001", "views").toString().contains(xpath.getText().toString()));
        } finally {
            // Stopped in finally, so a failed assertion does not leave the server running for
            // later tests.
            server.stop();
        }
    }

    @Test
    public void switcherChangesTheEnvironmentAndRestartsGuide() throws Exception {
        EnvironmentActivity activity = Robolectric.buildActivity(EnvironmentActivity.class).setup().get();
        Spinner envs = activity.findViewById(com.telnerex.common.R.id.spinner_environment);
        Spinner orgs = activity.findViewById(com.telnerex.common.R.id.spinner_id);
        // seeded from assets/environment.sql in a debuggable build
        assertTrue(AppHost.idleUntil(() -> envs.getAdapter() != null && orgs.getAdapter() != null));
        // Two environments are seeded, the second being the test one; index 1 is then picked in
        // both spinners.
        assertEquals(2, envs.getAdapter().getCount());
        assertTrue(envs.getAdapter().getItem(1).toString().contains("测试环境"));
        envs.setSelection(1);
        orgs.setSelection(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the spinners report the selection on their next layout
        activity.findViewById(com.telnerex.common.R.id.button2).performClick();
        // A one-element array lets the lambda keep the intent, because nextStartedActivity removes
        // the intent from the queue as it returns it.
        Intent[] next = new Intent[1];
        assertTrue(AppHost.idleUntil(() -> (next[0] = AppHost.nextStartedActivity()) != null));
        assertEquals(GuideActivity.class.getName(), next[0].getComponent().getClassName());
        // Both values are read back from the shared preferences the switcher wrote; the second
        // organisation entry carries id 1002.
        assertTrue(((String) SharedPrefsUtils.getPref(activity, "base_new_url", "")).contains("test-api.telnerex.example"));
        assertTrue(((String) SharedPrefsUtils.getPref(activity, "org_new_id", "")).contains("1002"));
    }

    @Test
    public void crashIsRecordedRestartsGuideAndIsListed() throws Exception {
        // The current manager is kept so the finally block can put it back.
        SecurityManager none = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() { // the handler ends the process after the restart: keep the JVM
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            // Allowing every permission lets the test go on. It also lets
            // System.setSecurityManager replace this manager in the finally block, since that call
            // checks a permission first.
            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            // The handler called here is whatever the app start installed as the default. It
            // records the crash and starts the restart before it tries to exit.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        } catch (SecurityException exited) {
            // Status 10 is the code the handler exits with. If no exit is attempted, no exception
            // arrives and only the later checks run.
            assertEquals("exit 10", exited.getMessage());
        } finally {
            System.setSecurityManager(none);
        }
        // The restart was recorded by the shadow application before the exit attempt was refused.
        Intent restart = AppHost.nextStartedActivity();
        assertEquals(GuideActivity.class.getName(), restart.getComponent().getClassName());

        CrashListActivity list = Robolectric.buildActivity(CrashListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        AppHost.idleUntil(() -> true);
        assertEquals(1, rv.getAdapter().getItemCount());
        // A RecyclerView creates no rows until it is measured and laid out. A fixed 480 by 800
        // area makes the first row exist for the click.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 800);
        // Clicking the row opens a dialog whose text holds the exception's class and message.
        rv.getChildAt(0).performClick();
        TextView detail = AppHost.latestDialog().findViewById(R.id.show_text);
        assertTrue(detail.getText().toString().contains("IllegalStateException: boom"));
        AppHost.latestDialog().dismiss();
        list.findViewById(R.id.btn_clear).performClick();
        // Clearing empties the adapter at once and shows the empty-state view.
        assertEquals(0, rv.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_empty).getVisibility());
    }

    /**
     * Reads a private field of the OverlayManager singleton by name; a renamed field throws
     * NoSuchFieldException and fails the test.
     */
    private static Object field(String name) throws Exception {
        Field f = OverlayManager.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(OverlayManager.getInstance());
    }
}
