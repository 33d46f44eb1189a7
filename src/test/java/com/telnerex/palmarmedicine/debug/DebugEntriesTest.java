/*
 * Robolectric tests, run under DebugToolsTest.DebugApp, drive the debug tools a debuggable start
 * installs, going from a user-visible trigger to what the app shows or records. A media-store
 * change notification, answered by the Media provider, brings up the screenshot dialog, whose
 * feedback item opens SubmitShotQaActivity carrying the shot's path and the page it was taken on.
 * The DoKit entry view, found by its tag, opens a list dialog whose second kit shows the open H5
 * page's URL. The two tests that use a backend set BaseApplication.environment and group from it
 * before opening any page, and stop it in a finally block.
 */
package com.telnerex.palmarmedicine.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.didichuxing.doraemonkit.DoKit;
import com.google.gson.Gson;
import com.renvitec.ui.feedback.ShotQaActivity;
import com.telnerex.common.base.BaseApplication;
import com.telnerex.common.entities.Environment;
import com.telnerex.common.entities.Group;
import com.telnerex.common.web.WebNewActivity;
import com.telnerex.palmarmedicine.R;
import com.telnerex.palmarmedicine.host.AppHost;
import com.telnerex.palmarmedicine.views.CrashListActivity;
import com.telnerex.palmarmedicine.views.SubmitShotQaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import backend.BackendServer;
import backend.PushRoutes;

/** The debug tools' entries from a debuggable build's start: screenshot feedback, the DoKit panel, agent page tracking. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DebugToolsTest.DebugApp.class)
public class DebugEntriesTest {

    /** The media store as the system fills it after a screenshot. */
    public static class Media extends ContentProvider {
        /**
         * The single path every query returns; the screenshot test expects this exact value in the
         * QA intent's EXTRA_PATH extra.
         */
        static final String SHOT = "/sdcard/Pictures/Screenshots/Screenshot_20261211.png";
        @Override public boolean onCreate() { return true; }
        /**
         * Whatever is asked, the answer is one row: this path and the current time in seconds.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(projection);
            // The values follow the projection's column order, so the caller's projection is
            // expected to ask for exactly two columns, path then date; MatrixCursor rejects a row
            // whose length differs from its column count.
            c.addRow(new Object[]{SHOT, System.currentTimeMillis() / 1000});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void screenshotOffersFeedbackThatOpensTheQaPage() throws Exception {
        // Registering under MediaStore.AUTHORITY routes the app's media queries to Media.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        CrashListActivity activity = Robolectric.buildActivity(CrashListActivity.class).setup().get();
        // Mimics the system announcing a new image, which the app's observer takes as a
        // screenshot.
        activity.getApplicationContext().getContentResolver().notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
        // One-element array so the lambda below can keep the dialog it found.
        Dialog[] shot = new Dialog[1];
        // idleUntil runs the looper until the condition holds and reports whether it did.
        assertTrue(AppHost.idleUntil(() -> (shot[0] = AppHost.latestDialog()) != null && shot[0].isShowing()));
        shot[0].findViewById(com.renvitec.ui.R.id.tvAddQA).performClick();
        Intent qa = AppHost.nextStartedActivity();
        assertEquals(SubmitShotQaActivity.class.getName(), qa.getComponent().getClassName());
        assertEquals(Media.SHOT, qa.getStringExtra(ShotQaActivity.EXTRA_PATH));
        SubmitShotQaActivity page = Robolectric.buildActivity(SubmitShotQaActivity.class, qa).setup().get();
        // The native-page field names the activity that was on screen when the shot was taken.
        assertEquals(CrashListActivity.class.getName(), ((TextView) page.findViewById(com.renvitec.ui.R.id.tvNameNativeValue)).getText().toString());
        ((TextView) page.findViewById(com.renvitec.ui.R.id.etSuggContent)).setText("按钮点不动");
        page.findViewById(com.renvitec.ui.R.id.btnSubmit).performClick();
        // Submitting closes the page, shows the toast, and writes the text to the ShotQa log tag.
        assertTrue(page.isFinishing());
        assertEquals("反馈已提交", AppHost.latestToastText());
        // kept in the app's log (XLog, on in a debug build)
        assertTrue(ShadowLog.getLogsForTag("ShotQa").stream().anyMatch(l -> l.msg.contains("按钮点不动")));
    }

    @Test
    public void linkKitAndFeedbackShowTheOpenH5PagesUrl() throws Exception {
        BackendServer server = AppHost.startBackend();
        try {
            BaseApplication.environment = new Gson().fromJson(server.environmentJson(), Environment.class);
            BaseApplication.group = new Gson().fromJson(server.groupJson("1001"), Group.class);
            String url = server.baseUrl() + "/h5/page.html";
            // Opened through ARouter exactly as the app does, so nextStartedActivity yields the
            // real intent.
            ARouter.getInstance().build("/web/main").withString("base_url", url).navigation(ApplicationProvider.getApplicationContext());
            WebNewActivity web = Robolectric.buildActivity(WebNewActivity.class, AppHost.nextStartedActivity()).setup().get();
            web.findViewById(android.R.id.content).findViewWithTag(DoKit.ENTRY_TAG).performClick();
            // Item 1 is the web-link kit, as the panel test checks.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
            assertEquals("H5地址：" + url, ((TextView) AppHost.latestDialog().findViewById(R.id.tvUrl)).getText().toString());
            // Dismissed so the next latestDialog lookup finds the screenshot dialog and not this
            // one.
            AppHost.latestDialog().dismiss();

            Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
            web.getContentResolver().notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
            // Waits for a dialog that actually carries tvAddQA, since another dialog could be the
            // latest one.
            assertTrue(AppHost.idleUntil(() -> AppHost.latestDialog() != null && AppHost.latestDialog().findViewById(com.renvitec.ui.R.id.tvAddQA) != null));
            AppHost.latestDialog().findViewById(com.renvitec.ui.R.id.tvAddQA).performClick();
            SubmitShotQaActivity qa = Robolectric.buildActivity(SubmitShotQaActivity.class, AppHost.nextStartedActivity()).setup().get();
            // On a web page the feedback form fills the H5 field with the URL that was opened.
            assertEquals(url, ((TextView) qa.findViewById(com.renvitec.ui.R.id.tvNameH5Value)).getText().toString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void doKitEntryOpensThePanelOfKits() throws Exception {
        CrashListActivity activity = Robolectric.buildActivity(CrashListActivity.class).setup().get();
        activity.findViewById(android.R.id.content).findViewWithTag(DoKit.ENTRY_TAG).performClick();
        AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(panel);
        ListAdapter kits = panel.getListView().getAdapter();
        // Exactly two kits; the second is labelled with dokit_web_link.
        assertEquals(2, kits.getCount());
        assertEquals(activity.getString(R.string.dokit_web_link), kits.getItem(1).toString());
    }

    @Test
    public void agentTracksEachPageOpened() throws Exception {
        BackendServer server = AppHost.startBackend();
        try {
            BaseApplication.environment = new Gson().fromJson(server.environmentJson(), Environment.class);
            BaseApplication.group = new Gson().fromJson(server.groupJson("1001"), Group.class);
            // Just opening an activity should produce a page record on the backend.
            Robolectric.buildActivity(CrashListActivity.class).setup();
            // Polls the log records saved for group 1001 until one has this activity's class name
            // as its uri.
            assertTrue(AppHost.idleUntil(() -> PushRoutes.saved(server, "1001", "log").toString().contains("\"uri\":\"" + CrashListActivity.class.getName() + "\"")));
            // The same saved records must also mark the entry as a page event.
            assertTrue(PushRoutes.saved(server, "1001", "log").toString().contains("\"kind\":\"page\""));
        } finally {
            server.stop();
        }
    }
}
