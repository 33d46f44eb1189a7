package com.telnerex.palmarmedicine.host;

import android.app.Activity;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.telnerex.palmarmedicine.views.GuideActivity;
import com.telnerex.palmarmedicine.views.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import backend.BackendServer;

/**
 * The start command (README): the backend stand-in, then the app from its manifest (AppApplication, then the
 * launcher GuideActivity) run to the screen it stops at; prints what that screen shows and writes its PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer server = AppHost.startBackend();
        try {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClass(ApplicationProvider.getApplicationContext(), GuideActivity.class);
            Activity activity = Robolectric.buildActivity(GuideActivity.class, launcher).setup().get();
            Intent[] next = new Intent[1];
            // The check stops at a showing dialog before asking for a started screen, so that
            // intent stays in the queue. The result is ignored, so after 10 s the current screen
            // is reported anyway.
            AppHost.idleUntil(() -> AppHost.latestDialog() != null || (next[0] = AppHost.nextStartedActivity()) != null);
            if (next[0] != null && HomeActivity.class.getName().equals(next[0].getComponent().getClassName())) {
                activity = Robolectric.buildActivity(HomeActivity.class, next[0]).setup().get();
                AppHost.idleUntil(() -> true);
            }
            // The file is named consent while a dialog shows and otherwise after the activity, for
            // example HomeActivity.png.
            String name = AppHost.latestDialog() != null ? "consent" : activity.getClass().getSimpleName();
            System.out.println("== screen: " + activity.getClass().getSimpleName() + (AppHost.latestDialog() != null ? " + consent dialog" : ""));
            for (String text : AppHost.texts(AppHost.screenRoot(activity))) {
                System.out.println("   " + text);
            }
            File png = AppHost.screenshot(AppHost.screenRoot(activity), name);
            System.out.println("== png: " + png.getAbsolutePath());
        } finally {
            // Stopped even when a step throws.
            server.stop();
        }
    }
}
