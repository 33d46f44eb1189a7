/*
 * Robolectric tests of the message tab in HomeActivity and of the notice list it opens. Each test
 * reaches Home through startHome, which agrees to consent on a fresh GuideActivity and builds Home
 * from the intent the guide starts. login then signs in directly against the stub backend over
 * HTTP and stores the user in BaseApplication, so the tab loads that user's notice types once it
 * is selected. Two tests start the backend from an edited seed.json written to a temporary
 * directory, with seed-home.json copied next to it. The signed-in user is static state, so the
 * last test signs out again at its end.
 */
package com.telnerex.palmarmedicine.views.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvitec.ui.bottomnavigation.BottomBarLayout;
import com.telnerex.common.base.BaseApplication;
import com.telnerex.common.entities.User;
import com.telnerex.palmarmedicine.R;
import com.telnerex.palmarmedicine.host.AppHost;
import com.telnerex.palmarmedicine.views.GuideActivity;
import com.telnerex.palmarmedicine.views.HomeActivity;
import com.telnerex.palmarmedicine.views.NoticeMessagesActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import backend.BackendServer;

/** The message tab lists the signed-in user's notice types; a type opens its notices, page by page. */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {

    /**
     * Backend of the current test; tearDown stops it when one was set.
     */
    private BackendServer server;

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    /** The seed with 25 visit notices more for the user, so that they take two pages of 20. */
    private BackendServer serverWithManyNotices() throws Exception {
        // Parses the shared seed and appends 25 deep copies of the first user's first message,
        // each with its own id, title and send time.
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/backend/seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray messages = seed.getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("messages");
        // %02d pads the day to two digits, so i = 7 gives day 07. With the seed's own visit
        // notice, the page test expects 26 rows: 20 on the first page and 6 on the second.
        for (int i = 1; i <= 25; i++) {
            JsonObject m = messages.get(0).getAsJsonObject().deepCopy();
            m.addProperty("id", "v" + i);
            m.addProperty("title", "就诊提醒 " + i);
            m.addProperty("messageSendDate", String.format("2026-11-%02d 08:00", i));
            messages.add(m);
        }
        // The edited seed.json goes into a fresh temporary directory, and seed-home.json is copied
        // beside it; only the seed path is passed to the server.
        File dir = Files.createTempDirectory("seed").toFile();
        File copy = new File(dir, "seed.json");
        Files.write(copy.toPath(), new Gson().toJson(seed).getBytes(StandardCharsets.UTF_8));
        Files.copy(Paths.get("stubs/backend/seed-home.json"), new File(dir, "seed-home.json").toPath());
        // pointAppAt's result is returned and stored as the test's server, so tearDown stops this
        // backend.
        return AppHost.pointAppAt(new BackendServer(copy.getPath(), 0).start());
    }

    private HomeActivity startHome() throws Exception {
        // utilcode finds the app from the main thread first (the HTTP threads use Utils.getApp too)
        Utils.init((Application) ApplicationProvider.getApplicationContext());
        // Consent is agreed on a new guide each time, and Home is built from the intent the guide
        // starts, as a real launch would do.
        Robolectric.buildActivity(GuideActivity.class).setup();
        assertTrue(AppHost.idleUntil(() -> AppHost.latestDialog() != null));
        AppHost.latestDialog().findViewById(R.id.buttonAgree).performClick();
        Intent[] home = new Intent[1];
        // The array carries the polled intent out of the lambda; a null here fails the assertion
        // rather than the build.
        assertTrue(AppHost.idleUntil(() -> (home[0] = AppHost.nextStartedActivity()) != null));
        return Robolectric.buildActivity(HomeActivity.class, home[0]).setup().get();
    }

    private void login() throws Exception {
        // Signs in through the backend's login route with a fixed authorization header and a phone
        // and password body, outside the app's own HTTP stack.
        HttpRequest req = HttpRequest.newBuilder(URI.create(server.baseUrl() + "/api/ucenter/users/login_of_native"))
                .header("authorization", "TELNEREX:1001:sign").header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString("{\"phone\":\"13800000001\",\"password\":\"Passw0rd1\"}")).build();
        // Only the response's data object is mapped by Gson into the User that becomes the current
        // user.
        JsonObject data = JsonParser.parseString(HttpClient.newHttpClient().send(req, HttpResponse.BodyHandlers.ofString()).body())
                .getAsJsonObject().getAsJsonObject("data");
        BaseApplication.setUser(new Gson().fromJson(data, User.class));
    }

    /**
     * Looks through the fragments Home has added and throws if none is the message tab.
     */
    private static NoticeListFragment noticeTab(HomeActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof NoticeListFragment) return (NoticeListFragment) f;
        }
        throw new AssertionError("no message tab");
    }

    /**
     * Only the RecyclerView's attached children are searched, so the list has to be measured and
     * laid out before this is called.
     */
    private static View rowWithText(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHost.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row with " + text + " in " + AppHost.texts(list));
    }

    @Test
    public void loggedOutMessageTabAsksForLogin() throws Exception {
        server = AppHost.startBackend();
        BaseApplication.setUser(new User()); // signed out
        HomeActivity activity = startHome();
        ((BottomBarLayout) activity.findViewById(R.id.bottom_bar_layout)).setCurrentItem(1);
        // Selecting tab 1 queues work on the main looper; idling it lets the tab show its
        // signed-out text.
        shadowOf(Looper.getMainLooper()).idle();
        // emptyText holds the prompt a signed-out user sees instead of notice types.
        assertEquals("登录后查看消息", noticeTab(activity).emptyText.getText().toString());
    }

    @Test
    public void noticeTypesThenNoticesPageByPage() throws Exception {
        // This server's first user has 25 extra visit notices, enough to need a second page.
        server = serverWithManyNotices();
        HomeActivity activity = startHome();
        // The user is stored after Home is built and before the message tab is selected, so the
        // tab loads as signed in.
        login();
        ((BottomBarLayout) activity.findViewById(R.id.bottom_bar_layout)).setCurrentItem(1);
        NoticeListFragment tab = noticeTab(activity);
        // items fills once the notice types arrive from the backend.
        assertTrue(AppHost.idleUntil(() -> !tab.items.isEmpty()));
        RecyclerView types = tab.recyclerView;
        // The list is given an exact 1080 x 4000 px size and laid out so that it binds and
        // attaches rows, which rowWithText can then search.
        types.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        types.layout(0, 0, 1080, 4000);
        // one row per template, newest first, with its unread count
        View visits = rowWithText(types, "就诊通知");
        // 26 is the visit type's unread count: the 25 added copies plus one from the seed.
        assertTrue(AppHost.texts(visits).contains("26"));
        assertTrue(AppHost.texts(types).containsAll(java.util.List.of("健康资讯", "交易消息")));

        // Tapping the row starts NoticeMessagesActivity for that type, and the new screen's title
        // must name it.
        visits.performClick();
        Intent open = AppHost.nextStartedActivity();
        assertEquals(NoticeMessagesActivity.class.getName(), open.getComponent().getClassName());
        NoticeMessagesActivity notices = Robolectric.buildActivity(NoticeMessagesActivity.class, open).setup().get();
        RecyclerView list = notices.findViewById(R.id.recycle_content);
        assertEquals("就诊通知", ((TextView) notices.findViewById(R.id.text_title)).getText().toString());
        // The first page holds 20 of the 26 notices.
        assertTrue(AppHost.idleUntil(() -> list.getAdapter().getItemCount() == 20));

        // scrolled to the end, the next page comes
        list.smoothScrollToPosition(19);
        // Up to 200 rounds of 16 ms looper time plus 5 ms of real sleep, about 3.2 s of simulated
        // frames, give the smooth scroll time to run and the request for page two time to return.
        // The loop stops early once all 26 items are there.
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() < 26; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(5);
        }
        assertEquals(26, list.getAdapter().getItemCount());
    }

    @Test
    public void noticeOfAnotherTypeShowsItsTitle() throws Exception {
        // Adds one message of template type 1099 with its own type name and title, so the types
        // list gains a row named by templateTypeName.
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/backend/seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray messages = seed.getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("messages");
        JsonObject m = messages.get(0).getAsJsonObject().deepCopy();
        m.addProperty("id", "a1");
        m.addProperty("templateType", 1099);
        m.addProperty("type", 1099);
        m.addProperty("templateTypeName", "活动通知");
        m.addProperty("title", "春季义诊");
        messages.add(m);
        File dir = Files.createTempDirectory("seed").toFile();
        Files.write(new File(dir, "seed.json").toPath(), new Gson().toJson(seed).getBytes(StandardCharsets.UTF_8));
        Files.copy(Paths.get("stubs/backend/seed-home.json"), new File(dir, "seed-home.json").toPath());
        // The server reads the seed.json written above, and seed-home.json sits in the same
        // directory.
        server = AppHost.pointAppAt(new BackendServer(new File(dir, "seed.json").getPath(), 0).start());
        HomeActivity activity = startHome();
        login();
        ((BottomBarLayout) activity.findViewById(R.id.bottom_bar_layout)).setCurrentItem(1);
        NoticeListFragment tab = noticeTab(activity);
        assertTrue(AppHost.idleUntil(() -> !tab.items.isEmpty()));
        RecyclerView types = tab.recyclerView;
        types.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        types.layout(0, 0, 1080, 4000);
        // The row is found by the templateTypeName given to the added message.
        rowWithText(types, "活动通知").performClick();

        NoticeMessagesActivity notices = Robolectric.buildActivity(NoticeMessagesActivity.class, AppHost.nextStartedActivity()).setup().get();
        RecyclerView list = notices.findViewById(R.id.recycle_content);
        // Only the added message is of type 1099, so the list must hold exactly one item.
        assertTrue(AppHost.idleUntil(() -> list.getAdapter().getItemCount() == 1));
        // Laid out again so the bound row is attached and its title text can be read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        assertTrue(AppHost.texts(list).contains("春季义诊"));
        BaseApplication.setUser(new User()); // signed out again, as the other cases start
    }
}
