/*
 * Robolectric tests of the launch flow. Each test starts a BackendServer through AppHost, or a
 * second one fed from an edited copy of the seed. It then launches GuideActivity and drives the
 * consent dialog, the manifest metadata, the preferences or the connectivity state to reach one
 * outcome of the start. AppHost.idleUntil runs the loopers until a condition holds, and
 * awaitConsent and awaitStarted wrap it to wait for the latest dialog and the next started
 * activity. The server field always holds the current backend so tearDown can stop it; the refusal
 * test swaps backends partway through and stops the first one itself.
 */
package com.telnerex.palmarmedicine.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import com.igexin.sdk.PushManager;
import com.renvitec.ui.bottomnavigation.BottomBarLayout;
import com.telnerex.common.base.BaseApplication;
import com.telnerex.common.entities.Group;
import com.telnerex.common.repositories.EnvironmentGroupRepository;
import com.telnerex.common.utils.SharedPrefsUtils;
import com.telnerex.palmarmedicine.R;
import com.telnerex.palmarmedicine.host.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** The start: Guide → consent → Home's tabs from the backend's menus, and the ways the start stops. */
@RunWith(RobolectricTestRunner.class)
public class GuideStartTest {

    /**
     * Backend of the running test. JUnit makes a new instance per test, so this is null until the
     * test starts one.
     */
    private BackendServer server;

    @After
    public void tearDown() {
        // A test that fails before starting a backend leaves the field null, and nothing is
        // stopped.
        if (server != null) {
            server.stop();
        }
    }

    private GuideActivity launchGuide() {
        // setup() takes the activity through create, start and resume, so whatever GuideActivity
        // begins in those callbacks is already under way when this returns.
        return Robolectric.buildActivity(GuideActivity.class).setup().get();
    }

    private Dialog awaitConsent() throws Exception {
        // Fails with this message if no dialog appears within the wait. The dialog is read again
        // afterwards because the lambda only tests for it.
        assertTrue("consent dialog shown", AppHost.idleUntil(() -> AppHost.latestDialog() != null));
        return AppHost.latestDialog();
    }

    private Intent awaitStarted() throws Exception {
        // A one-element array lets the lambda keep the intent it polled, rather than asking for it
        // a second time. If nothing starts within the wait, the method returns null.
        Intent[] next = new Intent[1];
        AppHost.idleUntil(() -> (next[0] = AppHost.nextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void consentLeadsToHomeWithTheBackendsTabs() throws Exception {
        server = AppHost.startBackend();
        launchGuide();
        // Agreeing should store isRead, start the third-party SDKs and register a push client id;
        // the assertions after the Home intent check each of these.
        awaitConsent().findViewById(R.id.buttonAgree).performClick();

        Intent home = awaitStarted();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        Context app = ApplicationProvider.getApplicationContext();
        assertTrue((Boolean) SharedPrefsUtils.getPref(app, "isRead", false));
        assertTrue(BaseApplication.getInstance().thirdPartySdkInited);
        assertTrue(PushManager.getInstance().getClientid(app) != null);

        // The started intent is built into a real HomeActivity so that its bottom bar, filled from
        // the backend's menu data, can be inspected.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        BottomBarLayout bar = activity.findViewById(R.id.bottom_bar_layout);
        List<String> titles = new ArrayList<>();
        // One title per bar child, in order. The expected list has four entries, and index 0, the
        // first tab, must be selected.
        for (int i = 0; i < bar.getChildCount(); i++) {
            titles.add(bar.getBottomItem(i).getTitle());
        }
        assertEquals(List.of("首页", "消息", "发现", "我的"), titles);
        assertEquals(0, bar.getCurrentItem());
    }

    @Test
    public void refusedConsentExitsOrEntersAsTheServerSets() throws Exception {
        // the seed lets a user who refuses enter anyway (disagreeEnter = 1)
        server = AppHost.startBackend();
        // The guide is kept as a Context for reading preferences after it has moved on.
        GuideActivity guide = launchGuide();
        awaitConsent().findViewById(R.id.textNot).performClick();
        assertEquals(HomeActivity.class.getName(), awaitStarted().getComponent().getClassName());
        // Even though Home opens, refusing must neither mark consent as read nor start the SDKs.
        assertEquals(false, SharedPrefsUtils.getPref(guide, "isRead", false));
        assertTrue(!BaseApplication.getInstance().thirdPartySdkInited);
        // The first backend is stopped here because the field is about to be replaced, and
        // tearDown only stops the last one.
        server.stop();

        // a group whose setting doesn't: refusing leaves the app
        String seed = new String(Files.readAllBytes(Paths.get("stubs/backend/seed.json")), StandardCharsets.UTF_8)
                .replace("\"disagreeEnter\": 1", "\"disagreeEnter\": 0");
        // The replace only takes effect if the seed holds exactly "disagreeEnter": 1, with one
        // space after the colon. Otherwise the copy repeats the first setting.
        File copy = File.createTempFile("seed", ".json");
        Files.write(copy.toPath(), seed.getBytes(StandardCharsets.UTF_8));
        // The backend started from the edited copy is handed to AppHost.pointAppAt, and its result
        // becomes the server that tearDown stops.
        server = AppHost.pointAppAt(new BackendServer(copy.getPath(), 0).start());
        // disagreeBugEnter is set to false before the second launch, so nothing stored during the
        // first half carries over.
        SharedPrefsUtils.putPref(guide, "disagreeBugEnter", false);
        GuideActivity second = launchGuide();
        awaitConsent().findViewById(R.id.textNot).performClick();
        // On this path the guide finishes, ShadowAppExit.exited is set, and no activity is started
        // instead.
        AppHost.idleUntil(second::isFinishing);
        assertTrue(second.isFinishing());
        assertTrue(com.telnerex.palmarmedicine.host.ShadowAppExit.exited);
        assertNull(AppHost.nextStartedActivity());
    }

    @Test
    public void missingOrganisationStopsWithTheSetupMessage() throws Exception {
        server = AppHost.startBackend();
        Context app = ApplicationProvider.getApplicationContext();
        // This is the live PackageInfo Robolectric serves, so removing org_id from its metaData is
        // what the guide sees when it reads the manifest.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.applicationInfo.metaData.remove("org_id");
        GuideActivity guide = launchGuide();
        // The finish and the toast are awaited separately before each is asserted.
        AppHost.idleUntil(guide::isFinishing);
        assertTrue(guide.isFinishing());
        AppHost.idleUntil(() -> AppHost.latestToastText() != null);
        assertEquals("应用环境设置有误！", AppHost.latestToastText());
    }

    @Test
    public void organisationOnlyInTheDatabaseIsTakenFromIt() throws Exception {
        server = AppHost.startBackend();
        Context app = ApplicationProvider.getApplicationContext();
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.applicationInfo.metaData.remove("org_id");
        // An empty org_new_id preference plus no manifest org_id leaves the database as the only
        // place the organisation can come from.
        SharedPrefsUtils.putPref(app, "org_new_id", "");
        Group group = new Group();
        group.groupId = "1001";
        group.groupName = "金华掌上医疗";
        // The repository is called with group 1001 before launch; its result is not used.
        new EnvironmentGroupRepository(BaseApplication.getInstance().getDatabase()).getGroupIds(group);
        GuideActivity guide = launchGuide();
        // BaseApplication.group turning non-null marks that the organisation was resolved, and the
        // guide must not have finished by then.
        AppHost.idleUntil(() -> BaseApplication.group != null);
        assertFalse("guide finished before the database gave the organisation", guide.isFinishing());
        assertEquals("1001", BaseApplication.getGroupId());
    }

    @Test
    public void deepLinkTargetIsKeptAsSent() throws Exception {
        server = AppHost.startBackend();
        // the link carries https://h.example/p?q=a+b&r=50%25 encoded as its url
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("palmarmedicine://open?url=https%3A%2F%2Fh.example%2Fp%3Fq%3Da%2Bb%26r%3D50%2525"));
        // Only the handling of the incoming link matters, so the controller is not kept.
        Robolectric.buildActivity(GuideActivity.class, link).setup();
        // Decoding the query once turns %3A, %2F, %3F, %3D, %26 and %2B into :, /, ?, =, & and +,
        // and %2525 into %25. The target must be decoded exactly that once, so + stays a plus and
        // %25 is left as it is.
        assertEquals("https://h.example/p?q=a+b&r=50%25", BaseApplication.cachedTarget);
    }

    @Test
    public void noNetworkStopsWithTheNetworkMessage() throws Exception {
        server = AppHost.startBackend();
        Context app = ApplicationProvider.getApplicationContext();
        // With isRead already stored, no consent is clicked, so the network message has to come
        // from the launch itself.
        SharedPrefsUtils.putPref(app, "isRead", true);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is the no-connection state.
        shadowOf(cm).setActiveNetworkInfo(null);
        launchGuide();
        AppHost.idleUntil(() -> AppHost.latestToastText() != null);
        assertEquals("当前无网络，无法正常使用，请重新打开网络重新进入!", AppHost.latestToastText());
        // No activity may start once the start stops here.
        assertNull(AppHost.nextStartedActivity());
    }
}
