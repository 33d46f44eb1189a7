/*
 * Walks the app's start by synthetic taps from the consent dialog through Home's upgrade prompt
 * and each bottom tab to the login screen, against a backend started for the test. Before each
 * tap, touch hit-tests the target's centre with the same search the screen check uses, so a
 * covered control fails rather than being clicked. assertUsable screenshots a screen and then
 * walks its view tree with check, collecting every fault before a single assertion.
 */
package com.telnerex.palmarmedicine.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintHelper;

import com.renvitec.ui.bottomnavigation.BottomBarLayout;
import com.telnerex.palmarmedicine.R;
import com.telnerex.palmarmedicine.host.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * The start walked by touch on a 360 x 740 dp phone: consent, Home and its tabs, the login screen from the mine card.
 * On each screen every control and text that shows has a size, lies on the screen and, if it takes taps, gets them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class ScreenWalkTest {

    /**
     * Set at the start of the test and stopped after it in tearDown.
     */
    private BackendServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theStartIsUsableByTouch() throws Exception {
        server = AppHost.startBackend();
        // setup drives the activity through create, start and resume, after which the consent
        // dialog is expected to appear.
        Robolectric.buildActivity(GuideActivity.class).setup();
        assertTrue(AppHost.idleUntil(() -> AppHost.latestDialog() != null));
        View consent = AppHost.latestDialog().getWindow().getDecorView();
        assertUsable("consent", consent);
        touch(consent, consent.findViewById(R.id.buttonAgree));
        // A one-element array lets the lambda store the started intent, since a lambda can capture
        // only effectively final locals.
        Intent[] next = new Intent[1];
        assertTrue(AppHost.idleUntil(() -> (next[0] = AppHost.nextStartedActivity()) != null));

        // Home is built from the captured intent, so it receives whatever extras the consent step
        // put into it.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next[0]).setup().get();
        assertTrue(AppHost.idleUntil(() -> AppHost.latestDialog() != null)); // the app's upgrade prompt
        View upgrade = AppHost.latestDialog().getWindow().getDecorView();
        assertUsable("upgrade", upgrade);
        // button2 is the negative button in the platform's alert dialog layout.
        touch(upgrade, upgrade.findViewById(android.R.id.button2));
        View root = home.getWindow().getDecorView();
        BottomBarLayout bar = home.findViewById(R.id.bottom_bar_layout);
        // Child i of the bar must become current item i, so the children's order has to match the
        // item order.
        for (int i = 0; i < bar.getChildCount(); i++) {
            touch(root, bar.getChildAt(i));
            assertEquals(i, bar.getCurrentItem());
            String title = bar.getBottomItem(i).getTitle();
            // Settling before the check lets replies from the backend reach the tab's layout.
            settle();
            assertUsable("tab " + title, root);
        }
        View[] card = new View[1];
        // The wait ends only once a shown TextView with exactly this text exists, because withText
        // skips views that are not shown.
        assertTrue(AppHost.idleUntil(() -> (card[0] = withText(root, "登录/注册")) != null));
        touch(root, card[0]);
        Intent[] login = new Intent[1];
        assertTrue(AppHost.idleUntil(() -> (login[0] = AppHost.nextStartedActivity()) != null));
        assertEquals(LoginActivity.class.getName(), login[0].getComponent().getClassName());
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, login[0]).setup().get();
        assertUsable("login", screen.getWindow().getDecorView());
    }

    /** The page's replies come in on other threads: the main looper runs a while to show them. */
    private static void settle() throws InterruptedException {
        // Twenty-five rounds of 40 ms sleeps give about one second of wall time, with queued
        // main-thread work run after each round.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(40);
        }
    }

    /** A tap as a finger gives it: down and up at the view's centre, sent to the screen's root. */
    private static void touch(View root, View target) throws InterruptedException {
        Thread.sleep(550); // the screens ignore a second tap within 500 ms
        // Coordinates are relative to root, because root is the view that receives the events.
        float[] c = centre(root, target);
        assertTrue(target + " gets the touch", reached(root, target, c[0], c[1]));
        long now = SystemClock.uptimeMillis();
        // Both events share one down time, and the up event's time is 50 ms after it.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, c[0], c[1], 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, c[0], c[1], 0));
        // Runs the click handlers and other work that the up event posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static float[] centre(View root, View view) {
        int[] r = new int[2], v = new int[2];
        root.getLocationInWindow(r);
        view.getLocationInWindow(v);
        // Subtracting root's window position maps into root's space: root at (0, 72) and a 100 x
        // 40 view at (20, 172) give (70, 120).
        return new float[]{v[0] - r[0] + view.getWidth() / 2f, v[1] - r[1] + view.getHeight() / 2f};
    }

    /** Whether a touch at (x, y) goes to the view (or, for a view that takes no taps, to the clickable view holding it). */
    private static boolean reached(View root, View target, float x, float y) {
        View taker = taker(root, x, y);
        // The touch passes if it lands on the target or inside it, or, for a label that takes no
        // taps, on a clickable ancestor of it.
        return holds(target, taker) || (!target.isClickable() && taker != null && holds(taker, target));
    }

    private static boolean holds(View outer, View inner) {
        // Climbs the parent chain and stops where a parent is not a View, which is the top of the
        // window.
        for (View v = inner; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == outer) return true;
        }
        return false;
    }

    private static View taker(View view, float x, float y) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // The last child is tried first because it is drawn on top, and the point is shifted
            // by scroll and offset into the child's own space.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float cx = x + group.getScrollX() - child.getLeft(), cy = y + group.getScrollY() - child.getTop();
                if (child.getVisibility() == View.VISIBLE && cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()) {
                    View found = taker(child, cx, cy);
                    if (found != null) return found;
                }
            }
        }
        // The point hit no clickable child, so the group itself takes it only if it is clickable.
        return view.isClickable() ? view : null;
    }

    /** Every shown control and text of the screen: not 0 px, on the screen, and a control reached by a touch at its centre. */
    private static void assertUsable(String screen, View root) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        AppHost.screenshot(root, "walk-" + screen);
        List<String> faults = new ArrayList<>();
        check(root, root, faults);
        assertTrue(screen + ": " + faults, faults.isEmpty());
    }

    private static void check(View root, View view, List<String> faults) {
        // Returning here also skips the whole subtree under a hidden view.
        if (view.getVisibility() != View.VISIBLE || view instanceof ConstraintHelper || view instanceof WebView) {
            return; // a WebView has no size here: Robolectric draws no page
        }
        int[] at = new int[2], r = new int[2];
        view.getLocationInWindow(at);
        root.getLocationInWindow(r);
        // off means the view lies wholly outside root; cut below also covers a view that lies only
        // partly outside.
        boolean off = at[0] + view.getWidth() <= r[0] || at[1] + view.getHeight() <= r[1]
                || at[0] >= r[0] + root.getWidth() || at[1] >= r[1] + root.getHeight();
        boolean cut = off || at[0] < r[0] || at[1] < r[1] || at[0] + view.getWidth() > r[0] + root.getWidth() || at[1] + view.getHeight() > r[1] + root.getHeight();
        // Only a cut view climbs its ancestors, and any ancestor able to scroll either way, or a
        // ViewPager, excuses it.
        for (View v = view; cut && v.getParent() instanceof View; v = (View) v.getParent()) {
            View parent = (View) v.getParent();
            if (parent.canScrollVertically(1) || parent.canScrollVertically(-1) || parent.canScrollHorizontally(1)
                    || parent.canScrollHorizontally(-1) || parent instanceof androidx.viewpager.widget.ViewPager) {
                return; // (partly) scrolled out of sight: scrolling brings it in
            }
        }
        // Only clickable views and TextViews with text are judged; other views are still walked
        // for their children.
        boolean control = view.isClickable() || (view instanceof TextView && ((TextView) view).getText().length() > 0);
        if (control) {
            // The class name, the resource entry name if there is an id, and any text make up the
            // view's label in fault messages.
            String name = view.getClass().getSimpleName() + (view.getId() > 0 ? " " + view.getResources().getResourceEntryName(view.getId()) : "")
                    + (view instanceof TextView ? " '" + ((TextView) view).getText() + "'" : "");
            float[] c = centre(root, view);
            // A view gets at most one fault, checked in order: zero size, then cut, then covered.
            if (view.getWidth() == 0 || view.getHeight() == 0) faults.add(name + " is 0 px");
            else if (cut) faults.add(name + " is off the screen");
            else if (view.isClickable() && !reached(root, view, c[0], c[1])) faults.add(name + " is covered");
        }
        // The children are checked even when this view has a fault.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) check(root, ((ViewGroup) view).getChildAt(i), faults);
        }
    }

    private static View withText(View view, String text) {
        // isShown also requires every ancestor to be visible, so text on a hidden tab is never
        // matched.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
