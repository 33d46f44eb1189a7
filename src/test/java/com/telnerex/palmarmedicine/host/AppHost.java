package com.telnerex.palmarmedicine.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.telnerex.common.base.BaseApplication;
import com.telnerex.common.nets.HttpClient;
import com.telnerex.common.utils.SharedPrefsUtils;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Test-side host: the backend stand-in the app is pointed at, the main looper driven while replies come in,
 * and what a screen shows (its texts, a PNG).
 */
public class AppHost {

    public static BackendServer startBackend() throws Exception {
        // Each call starts a new server and points the app at it; the caller must stop it.
        return pointAppAt(new BackendServer(0).start());
    }

    /**
     * Points the app at the server as a fresh process would find it: the setting that GuideActivity.readEnv reads,
     * no statics left from an earlier run in this JVM, and HTTP clients built anew (as the environment switcher does).
     */
    public static BackendServer pointAppAt(BackendServer server) {
        // The environment JSON is stored as base_new_url, the setting read at start.
        SharedPrefsUtils.putPref(ApplicationProvider.getApplicationContext(), "base_new_url", server.environmentJson());
        BaseApplication.environment = null;
        BaseApplication.group = null;
        BaseApplication.tabMenu = null;
        // Services built against an earlier base url would keep calling the previous server.
        HttpClient.INSTANCE.resetServices();
        return server;
    }

    /** ARouter starts once per JVM: its navigations without a context start from this test's application, as in a fresh process. */
    public static void routeFromThisApp() throws Exception {
        // Both classes hold a static mContext; each is set to this test's application.
        for (String holder : new String[]{"com.alibaba.android.arouter.launcher._ARouter", "com.alibaba.android.arouter.core.LogisticsCenter"}) {
            java.lang.reflect.Field context = Class.forName(holder).getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, ApplicationProvider.getApplicationContext());
        }
    }

    /** Runs the main looper until the condition holds (replies come back on OkHttp's threads) or 10 s pass. */
    public static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        // A wall-clock deadline. The condition is checked after each looper pass, so the looper
        // runs at least once even when it already holds. A timeout returns false rather than
        // throwing.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            // The pause lets OkHttp's threads deliver replies to the looper.
            Thread.sleep(20);
        }
        return false;
    }

    public static Dialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog counts as none.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The text of the latest toast, made with makeText or with a view of its own (utilcode's ToastUtils). */
    public static String latestToastText() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        // A toast with its own view has no makeText text, so the view's first visible text is
        // used.
        if (text == null && toast.getView() != null && !texts(toast.getView()).isEmpty()) {
            text = texts(toast.getView()).get(0);
        }
        return text;
    }

    public static Intent nextStartedActivity() {
        return shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getNextStartedActivity();
    }

    /** The visible texts of a view tree, a WebView's loaded page included. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Invisible and gone subtrees are skipped whole.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof WebView && shadowOf((WebView) view).getLastLoadDataWithBaseURL() != null) {
            // Only pages loaded with loadDataWithBaseURL contribute text; a page opened with
            // loadUrl adds nothing.
            out.add(shadowOf((WebView) view).getLastLoadDataWithBaseURL().data);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    public static File screenshot(View root, String name) throws Exception {
        // A view not yet laid out is 0×0, which createBitmap rejects, so each side is at least 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; a second shot of the same name overwrites
        // the first.
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    public static View screenRoot(Activity activity) {
        Dialog dialog = latestDialog();
        // A showing dialog takes precedence over the activity.
        return dialog != null ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
    }
}
