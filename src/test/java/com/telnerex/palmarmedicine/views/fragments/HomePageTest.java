package com.telnerex.palmarmedicine.views.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.telnerex.common.base.BaseApplication;
import com.telnerex.common.entities.MenusBean;
import com.telnerex.common.entities.User;
import com.telnerex.palmarmedicine.R;
import com.telnerex.palmarmedicine.host.AppHost;
import com.telnerex.palmarmedicine.views.GuideActivity;
import com.telnerex.palmarmedicine.views.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

/** The home tabs' pages from the backend's components, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // utilcode finds the app from the main thread first (the HTTP threads use Utils.getApp too)
        Utils.init((Application) ApplicationProvider.getApplicationContext());
        // Each test gets its own backend, which tearDown stops.
        server = AppHost.startBackend();
        // A plain User is the signed-out state. It is set before every test so no sign-in carries
        // over.
        BaseApplication.setUser(new User()); // signed out
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Guide → consent → HomeActivity, as the app starts. */
    private HomeActivity startHome() throws Exception {
        return Robolectric.buildActivity(HomeActivity.class, throughConsent()).setup().get();
    }

    /** Guide → consent: the intent that opens HomeActivity. */
    private static Intent throughConsent() throws Exception {
        Robolectric.buildActivity(GuideActivity.class).setup();
        // The consent dialog comes up asynchronously after the guide starts.
        assertTrue(AppHost.idleUntil(() -> AppHost.latestDialog() != null));
        AppHost.latestDialog().findViewById(R.id.buttonAgree).performClick();
        Intent[] home = new Intent[1];
        // The one-element array carries the polled intent out of the lambda, which cannot assign a
        // local variable.
        assertTrue(AppHost.idleUntil(() -> (home[0] = AppHost.nextStartedActivity()) != null));
        return home[0];
    }

    /** The page fragment of a tab, its list laid out whole once its items have come. */
    private ThirdFragment page(HomeActivity activity, int tabId) throws Exception {
        ThirdFragment page = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // The last fragment with that tabId wins. When no tab has the id, page stays null and
            // the assertion fails.
            if (f instanceof ThirdFragment && ((ThirdFragment) f).getMenu().tabId == tabId) page = (ThirdFragment) f;
        }
        assertNotNull(page);
        ThirdFragment p = page;
        // The list would be empty until the page's items arrive from the backend. The assertion
        // fails the test if they never come.
        assertTrue(AppHost.idleUntil(() -> !p.items.isEmpty()));
        RecyclerView list = page.recyclerView;
        // The height is large enough that the RecyclerView binds every item at once, so rows far
        // down the page are still its children. The 1080 width is what makes a half-width cell 540
        // later.
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(20000, MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return page;
    }

    /** ARouter keeps the first app of this JVM: start it again on this test's app, as a new process would. */
    private static void restartARouter() throws Exception {
        // ARouter and _ARouter each hold their own static hasInit flag. Both are cleared so that
        // the init call below runs again instead of keeping the application context from an
        // earlier test.
        for (String router : new String[]{"com.alibaba.android.arouter.launcher.ARouter", "com.alibaba.android.arouter.launcher._ARouter"}) {
            java.lang.reflect.Field hasInit = Class.forName(router).getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.set(null, false);
        }
        com.alibaba.android.arouter.launcher.ARouter.init((android.app.Application) androidx.test.core.app.ApplicationProvider.getApplicationContext());
    }

    /** ARouter's table gets the path, leading to a plain activity whose start the test can read. */
    @SuppressWarnings("unchecked")
    private static void route(String path, Class<?> target) throws Exception {
        // Warehouse.routes is the static path table ARouter looks up. An entry added here sends
        // the path to the given activity. The group is the path's first segment, so "/web/main"
        // gives "web".
        Field f = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes");
        f.setAccessible(true);
        ((Map<String, RouteMeta>) f.get(null)).put(path,
                RouteMeta.build(RouteType.ACTIVITY, target, path, path.split("/")[1], null, -1, Integer.MIN_VALUE));
    }

    private static View viewWithText(View root, String text) {
        // contentEquals compares the CharSequence itself, so styled text matches without toString.
        // The search is depth-first, the first match in child order wins, and it returns null when
        // nothing matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View v = viewWithText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The list row (the RecyclerView's child) that holds the text. */
    private static View rowWithText(RecyclerView list, String text) {
        // Only laid-out rows are children of the list, so callers lay it out whole first. A
        // missing row throws here, naming the text, instead of returning null.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (viewWithText(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        throw new AssertionError("no row with " + text);
    }

    /**
     * Each expected text must be contained in an entry that comes strictly after the previous
     * match, and other entries may sit between them. For example, with texts [a, x, b], the order
     * a, b passes, while b, a fails because no a follows position 2.
     */
    private static void assertInOrder(List<String> texts, String... expected) {
        int at = -1;
        for (String e : expected) {
            int next = -1;
            for (int i = at + 1; i < texts.size(); i++) {
                if (texts.get(i).contains(e)) {
                    next = i;
                    break;
                }
            }
            // When a text is not found, next stays -1, which is never greater than at, so the
            // assertion fails even for the first text.
            assertTrue(e + " after position " + at + " in " + texts, next > at);
            at = next;
        }
    }

    @Test
    public void homeTabShowsItsComponentsInOrder() throws Exception {
        ThirdFragment home = page(startHome(), 11);
        List<String> texts = AppHost.texts(home.recyclerView);
        assertInOrder(texts, "金华市中心医院", "预约挂号 · 在线问诊", "预约挂号", "报告查询", "就医指南", "就诊提醒",
                "健康资讯", "更多", "冬季心血管保健", "心内科 王医生", "128阅读",
                "金华市中心医院本部", "三级甲等", "金华市明月街351号", "特色科室", "心血管内科", "门诊楼3楼", "门诊时间：8:00-17:00");
    }

    @Test
    public void newsAfterAnEntryWithoutDetailsStillShow() throws Exception {
        java.io.File dir = java.nio.file.Files.createTempDirectory("seed").toFile();
        // Every seed*.json file is copied so the files that seed.json refers to resolve in the new
        // directory. Only seed-home.json is changed.
        for (java.io.File f : new java.io.File("stubs/backend").listFiles((d, n) -> n.startsWith("seed") && n.endsWith(".json"))) {
            String text = new String(java.nio.file.Files.readAllBytes(f.toPath()), java.nio.charset.StandardCharsets.UTF_8);
            if (f.getName().equals("seed-home.json")) {
                text = text.replace("\"functions\": [ { \"funcId\": \"n1\"",
                        "\"functions\": [ { \"funcId\": \"n0\", \"name\": \"院内动态\", \"funcUrl\": \"{base}/h5/news/n0\", \"iconUrls\": [\"{base}/static/n1.png\"] }, { \"funcId\": \"n1\"");
                // If the seed's text ever changes shape, replace does nothing. This guard stops
                // the test from passing without the n0 entry in place.
                assertTrue(text.contains("\"n0\""));
            }
            java.nio.file.Files.write(new java.io.File(dir, f.getName()).toPath(), text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        server.stop();
        // The old server is stopped first, and the field is reassigned so that tearDown stops the
        // new one.
        server = AppHost.pointAppAt(new BackendServer(new java.io.File(dir, "seed.json").getPath(), 0).start());
        ThirdFragment home = page(startHome(), 11);
        assertInOrder(AppHost.texts(home.recyclerView), "健康资讯", "冬季心血管保健", "心内科 王医生", "金华市中心医院本部");
    }

    @Test
    public void tapOpensTheFunctionsH5Page() throws Exception {
        // The route is added before the app starts, so taps open WebPage and their intents can be
        // read.
        route("/web/main", WebPage.class);
        ThirdFragment home = page(startHome(), 11);
        rowWithText(home.recyclerView, "就医指南").performClick();
        Intent web = AppHost.nextStartedActivity();
        assertEquals(WebPage.class.getName(), web.getComponent().getClassName());
        // The extra is the function's URL under this server's base URL.
        assertEquals(server.baseUrl() + "/h5/guide", web.getStringExtra("base_url"));

        rowWithText(home.recyclerView, "冬季心血管保健").performClick();
        assertEquals(server.baseUrl() + "/h5/news/n1", AppHost.nextStartedActivity().getStringExtra("base_url"));
    }

    @Test
    public void loggedOutTapOnLoginOnlyItemAsksForLogin() throws Exception {
        route("/web/main", WebPage.class);
        route("/app/login", LoginPage.class);
        HomeActivity activity = startHome();
        ThirdFragment home = page(activity, 11);
        rowWithText(home.recyclerView, "预约挂号").performClick();
        assertEquals(LoginPage.class.getName(), AppHost.nextStartedActivity().getComponent().getClassName());

        // the mine tab's user card: a login prompt, and a tap on it asks for login too
        ThirdFragment mine = page(activity, 14);
        View card = rowWithText(mine.recyclerView, "登录/注册");
        card.performClick();
        assertEquals(LoginPage.class.getName(), AppHost.nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void departmentIntroductionAndDoctorOpenTheirBottomDialogs() throws Exception {
        ThirdFragment home = page(startHome(), 11);
        viewWithText(home.recyclerView, "心血管内科是省级重点学科，开放床位120张。").performClick();
        // The result of the wait is not checked here. A missing dialog fails on the next line
        // instead.
        AppHost.idleUntil(() -> AppHost.latestDialog() != null);
        List<String> intro = AppHost.texts(AppHost.latestDialog().getWindow().getDecorView());
        assertEquals(List.of("心血管内科简介", "心血管内科是省级重点学科，开放床位120张。"), intro);
        AppHost.latestDialog().findViewById(R.id.iv_close).performClick();
        AppHost.idleUntil(() -> AppHost.latestDialog() == null);
        relayout(home); // the hospital card's data redrew the list meanwhile

        viewWithText(home.recyclerView, "王建国 主任医师").performClick();
        AppHost.idleUntil(() -> AppHost.latestDialog() != null);
        assertEquals(List.of("擅长疾病", "冠心病、高血压的诊治"), AppHost.texts(AppHost.latestDialog().getWindow().getDecorView()));
    }

    @Test
    public void vipBannerShowsTheMembersCardAndItsTapsOpenHomepageAndJoinDialog() throws Exception {
        restartARouter();
        route("/web/main", WebPage.class);
        HomeActivity activity = startHome();
        // The body's data object becomes the app's user, so requests after this are made as that
        // signed-in user.
        java.net.http.HttpRequest req = java.net.http.HttpRequest.newBuilder(java.net.URI.create(server.baseUrl() + "/api/ucenter/users/login_of_native"))
                .header("authorization", "TELNEREX:1001:sign").header("Content-Type", "application/json")
                .POST(java.net.http.HttpRequest.BodyPublishers.ofString("{\"phone\":\"13800000001\",\"password\":\"Passw0rd1\"}")).build();
        String body = java.net.http.HttpClient.newHttpClient().send(req, java.net.http.HttpResponse.BodyHandlers.ofString()).body();
        BaseApplication.setUser(new com.google.gson.Gson().fromJson(com.google.gson.JsonParser.parseString(body).getAsJsonObject().get("data"), User.class));
        // The null menu leaves the page tied to no tab. Its only component is the one handed in
        // below.
        ThirdFragment page = open(activity, null);
        com.telnerex.common.entities.ServerMenu vip = new com.telnerex.common.entities.ServerMenu();
        // The category chooses the component's kind. No other field is set.
        vip.category = 209;
        page.showComponents(List.of(vip));
        // items.get(0) is the one component given to showComponents. The wait lasts until its data
        // has loaded from the server.
        assertTrue(AppHost.idleUntil(() -> page.items.get(0).getData() != null));
        page.recyclerView.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY));
        page.recyclerView.layout(0, 0, 1080, 4000);
        assertInOrder(AppHost.texts(page.recyclerView), "全部(2)", "金卡会员", "积分值 260", "心血管健康联盟", "您有1个健康联盟待加入");

        page.recyclerView.findViewById(R.id.vip_banner_vip_single_view).performClick();
        assertEquals(server.baseUrl() + "/h5/member/mg-heart?memberId=mb-1", AppHost.nextStartedActivity().getStringExtra("base_url"));

        page.recyclerView.findViewById(R.id.vip_banner_vip_unregister_view).performClick();
        assertTrue(AppHost.idleUntil(() -> AppHost.latestDialog() != null));
        RecyclerView cards = AppHost.latestDialog().findViewById(R.id.vip_list_listview);
        cards.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY));
        cards.layout(0, 0, 1080, 4000);
        View child = rowWithText(cards, "儿童健康联盟");
        child.findViewById(R.id.vip_list_item_btn_unregister).performClick();
        // The list dialog is still the latest one until the join dialog opens, so the wait checks
        // for the join dialog's own button.
        assertTrue(AppHost.idleUntil(() -> AppHost.latestDialog() != null && AppHost.latestDialog().findViewById(R.id.dialog_vip_register_confirm) != null));
        android.app.Dialog join = AppHost.latestDialog();
        join.findViewById(R.id.dialog_vip_register_confirm).performClick();
        // Confirming before the agreement box is ticked only shows a toast. Ticking the box and
        // confirming again joins.
        assertEquals("请先阅读并同意《会员协议》", AppHost.latestToastText());
        join.findViewById(R.id.dialog_vip_register_pro_select).performClick();
        join.findViewById(R.id.dialog_vip_register_confirm).performClick();
        assertTrue(AppHost.idleUntil(() -> "加入成功".equals(AppHost.latestToastText())));
    }

    /** Lays the page's list out again, whole, after its items changed. */
    private static void relayout(ThirdFragment page) {
        RecyclerView list = page.recyclerView;
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(20000, MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    @Test
    public void myDoctorsAndSpecialistServicesShowTheirDataAndTapsOpenTheirPages() throws Exception {
        restartARouter(); // the consult button and the login prompt navigate from the app's context
        route("/web/main", WebPage.class);
        route("/app/login", LoginPage.class);
        ThirdFragment mine = page(startHome(), 14);
        // the doctors replace the component's placeholder (2 at most); the services fill their card list
        assertTrue(AppHost.idleUntil(() -> {
            // New data redraws the list, and its rows only become children once laid out again, so
            // the layout runs inside the polled condition.
            relayout(mine);
            return AppHost.texts(mine.recyclerView).contains("陈明") && AppHost.texts(mine.recyclerView).contains("糖尿病管理");
        }));
        relayout(mine);
        List<String> texts = AppHost.texts(mine.recyclerView);
        assertInOrder(texts, "李慧", "副主任医师", "金华市中心医院  心血管内科/高血压门诊", "咨询", "陈明", "主治医师", "金华市中心医院  内分泌科",
                "专科服务", "高血压管理", "医生团队全程随访", "血压监测", "用药指导", "饮食建议", "已服务36人", "糖尿病管理", "血糖管理");
        // Entries beyond the ones shown must not appear in either component.
        assertTrue(texts.toString(), !texts.contains("周平") && !texts.contains("年度复查"));

        rowWithText(mine.recyclerView, "陈明").performClick();
        assertEquals(server.baseUrl() + "/h5/doctor/d-chen", AppHost.nextStartedActivity().getStringExtra("base_url"));
        viewWithText(rowWithText(mine.recyclerView, "李慧"), "咨询").performClick();
        assertEquals(server.baseUrl() + "/h5/consult/d-li", AppHost.nextStartedActivity().getStringExtra("base_url"));

        // a service needs login first when signed out
        View card = viewWithText(mine.recyclerView, "高血压管理");
        while (!(card.getParent() instanceof RecyclerView)) card = (View) card.getParent();
        // The walk up stops at the nested list's direct child, the card itself, which is clicked
        // rather than its text.
        card.performClick();
        assertEquals(LoginPage.class.getName(), AppHost.nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void twoThreeMagicCubeShowsItsCellsInOrderAndOpensTheTappedOne() throws Exception {
        route("/web/main", WebPage.class);
        ThirdFragment mine = page(startHome(), 14);
        View cube = rowWithText(mine.recyclerView, "体检预约");
        assertEquals(List.of("体检预约", "套餐任选", "线上复诊", "足不出户", "住院服务", "停车缴费", "满意度调查"), AppHost.texts(cube));
        viewWithText(cube, "停车缴费").performClick();
        assertEquals(server.baseUrl() + "/h5/parking", AppHost.nextStartedActivity().getStringExtra("base_url"));
    }

    /** A page fragment for a menu, put over the home screen. */
    private static ThirdFragment open(HomeActivity activity, MenusBean menu) {
        ThirdFragment f = new ThirdFragment();
        Bundle args = new Bundle();
        args.putSerializable(ThirdFragment.param_menu, menu);
        f.setArguments(args);
        // commitNow creates the fragment's view before returning, so its binding can be read
        // straight away. Adding to android.R.id.content places it over the home screen.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f;
    }

    @Test
    public void pageWithoutComponentsShowsTheEmptyState() throws Exception {
        HomeActivity activity = startHome();
        // This relies on the seed's menu order. The tabId check guards that index 1 is the message
        // tab.
        MenusBean empty = BaseApplication.tabMenu.menus.get(1); // the message tab's page has no components
        assertEquals(12, empty.tabId);
        ThirdFragment page = open(activity, empty);
        assertTrue(AppHost.idleUntil(() -> page.binding.include2.empty.getVisibility() == View.VISIBLE));
        assertEquals(List.of("暂无内容"), AppHost.texts(page.binding.include2.getRoot()));

        // a tab the server has no page for: its message, and the empty state
        MenusBean unknown = new MenusBean();
        unknown.tabId = 99;
        unknown.navigationBar = 9;
        ThirdFragment missing = open(activity, unknown);
        assertTrue(AppHost.idleUntil(() -> missing.binding.include2.empty.getVisibility() == View.VISIBLE));
        // The message is built from navigationBar and then tabId, giving 9/99.
        assertEquals("页面不存在: tab 9/99", AppHost.latestToastText());
        assertTrue(missing.items.isEmpty());
    }

    /** The stand-in's live seed. */
    private JsonObject seed() throws Exception {
        // The object is the server's live seed, so edits made through it are what later requests
        // receive.
        Field seed = BackendServer.class.getDeclaredField("seed");
        seed.setAccessible(true);
        return (JsonObject) seed.get(server);
    }

    private void signIn() throws Exception {
        java.net.http.HttpRequest req = java.net.http.HttpRequest.newBuilder(java.net.URI.create(server.baseUrl() + "/api/ucenter/users/login_of_native"))
                .header("authorization", "TELNEREX:1001:sign").header("Content-Type", "application/json")
                .POST(java.net.http.HttpRequest.BodyPublishers.ofString("{\"phone\":\"13800000001\",\"password\":\"Passw0rd1\"}")).build();
        String body = java.net.http.HttpClient.newHttpClient().send(req, java.net.http.HttpResponse.BodyHandlers.ofString()).body();
        BaseApplication.setUser(new com.google.gson.Gson().fromJson(com.google.gson.JsonParser.parseString(body).getAsJsonObject().get("data"), User.class));
    }

    /** Pulls the page down, as the swipe layout hands it on. */
    private static void pullToRefresh(ThirdFragment page) throws Exception {
        // mListener is private. Calling it directly runs the page's refresh as a swipe gesture
        // would, without any touch events.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(page.binding.include2.swipeLayout)).onRefresh();
    }

    @Test
    public void pageShowsItsTitleAndUnreadCountOpensTheNoticeListAndReloadsOnPull() throws Exception {
        restartARouter();
        route("/notice/list", NoticePage.class);
        route("/web/main", WebPage.class);
        Intent start = throughConsent();
        // The user is set before HomeActivity is built, so the page's first load is already a
        // signed-in one.
        signIn(); // a signed-in user's home
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, start).setup().get();
        ThirdFragment home = page(activity, 11);
        assertEquals("首页", home.binding.textTitle.getText().toString());
        assertTrue(AppHost.idleUntil(() -> home.binding.unReadNumber.getVisibility() == View.VISIBLE));
        assertEquals("2", home.binding.unReadNumber.getText().toString()); // m1, m2 unread
        home.binding.imageNotice.performClick();
        assertEquals(NoticePage.class.getName(), AppHost.nextStartedActivity().getComponent().getClassName());

        // the user's appointment, video consultation and reminder under the notification's title, each opening its page
        assertTrue(AppHost.idleUntil(() -> {
            relayout(home);
            return AppHost.texts(home.recyclerView).contains("视频问诊");
        }));
        List<String> texts = AppHost.texts(home.recyclerView);
        assertInOrder(texts, "就诊提醒", "预约挂号", "2026-12-10 上午  12号", "金华市中心医院 心血管内科 王建国", "门诊楼3楼", "就诊人：张三",
                "视频问诊", "2026-12-11 14:00-14:30  3号", "金华市中心医院 李慧", "复诊", "心内科 王医生", "就诊地点", "门诊楼3楼");
        rowWithText(cards(home), "2026-12-10 上午  12号").performClick();
        assertEquals(server.baseUrl() + "/h5/appoint/a1", AppHost.nextStartedActivity().getStringExtra("base_url"));
        rowWithText(cards(home), "2026-12-11 14:00-14:30  3号").performClick();
        assertEquals(server.baseUrl() + "/h5/video-consult/v1", AppHost.nextStartedActivity().getStringExtra("base_url"));
        rowWithText(cards(home), "心内科 王医生").performClick();
        assertEquals(server.baseUrl() + "/h5/reminders/r1", AppHost.nextStartedActivity().getStringExtra("base_url"));

        // pulled down: the page's components come again, and the cards with them, once
        for (JsonElement c : seed().getAsJsonArray("groups").get(0).getAsJsonObject().getAsJsonObject("pages").getAsJsonObject("p-home").getAsJsonArray("components")) {
            // The new title lets the refreshed list be told apart from the first load.
            if ("c-home-title".equals(c.getAsJsonObject().get("id").getAsString())) c.getAsJsonObject().addProperty("title", "金华市中心医院总院");
        }
        pullToRefresh(home);
        assertTrue(AppHost.idleUntil(() -> {
            relayout(home);
            List<String> now = AppHost.texts(home.recyclerView);
            return now.contains("金华市中心医院总院") && now.contains("视频问诊");
        }));
        assertFalse(home.binding.include2.swipeLayout.isRefreshing());
        texts = AppHost.texts(home.recyclerView);
        // Exactly one of each means the refresh replaced the cards instead of appending them
        // again.
        assertEquals(texts.toString(), 1, java.util.Collections.frequency(texts, "就诊地点"));
        assertEquals(1, java.util.Collections.frequency(texts, "视频问诊"));
    }

    /** The list of the project notification's cards. */
    private static RecyclerView cards(ThirdFragment page) {
        // The walk up stops at the nearest RecyclerView, which is the nested list holding the
        // notification's cards rather than the page list.
        View title = viewWithText(page.recyclerView, "视频问诊");
        while (!(title.getParent() instanceof RecyclerView)) title = (View) title.getParent();
        return (RecyclerView) title.getParent();
    }

    @Test
    public void withoutAMenuTheDefaultTabsShowTheirPagesFromTheServer() throws Exception {
        restartARouter();
        route("/web/main", WebPage.class);
        // The menu is removed from the live seed before the app starts, so the app falls back to
        // its default tabs. The null check below confirms this.
        seed().getAsJsonArray("groups").get(0).getAsJsonObject().remove("tabMenu"); // the organisation has no menu
        HomeActivity activity = startHome();
        assertNull(BaseApplication.tabMenu);
        // The array is indexed by navigationBar, so a bar of 5 or more would throw. Only tabs 1 to
        // 3 are read.
        ThirdFragment[] tabs = new ThirdFragment[5];
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ThirdFragment) tabs[((ThirdFragment) f).getMenu().navigationBar] = (ThirdFragment) f;
        }
        assertTrue(AppHost.idleUntil(() -> !tabs[1].items.isEmpty() && !tabs[2].items.isEmpty()));
        relayout(tabs[1]);
        assertInOrder(AppHost.texts(tabs[1].recyclerView), "金华市中心医院", "预约挂号");

        // the medical tab: magic-cube cells drawn by their style's holder, each opening its function
        ThirdFragment medical = tabs[2];
        relayout(medical);
        assertEquals(List.of("智能导诊", "专家门诊", "体检套餐", "年度体检8折", "健康档案", "一人一档", "住院预缴", "床旁扫码缴费", "来院导航"),
                AppHost.texts(medical.recyclerView));
        View big = rowWithText(medical.recyclerView, "专家门诊"), card = rowWithText(medical.recyclerView, "一人一档"),
                bar = rowWithText(medical.recyclerView, "床旁扫码缴费"), barTitleOnly = rowWithText(medical.recyclerView, "来院导航");
        assertTrue(big.findViewById(R.id.imageIcon) instanceof com.renvitec.ui.imageview.round.RoundImageView);
        assertNotNull(card.findViewById(R.id.textSub));
        assertEquals(View.VISIBLE, bar.findViewById(R.id.text_subtitle).getVisibility());
        assertEquals(View.VISIBLE, barTitleOnly.findViewById(R.id.text_main_title).getVisibility());
        // 1080 / 2 = 540.
        assertEquals(540, big.getWidth()); // big cells two to a row
        String[][] taps = {{"专家门诊", "/h5/experts"}, {"一人一档", "/h5/record"}, {"床旁扫码缴费", "/h5/deposit"}, {"来院导航", "/h5/navigation"}};
        for (String[] tap : taps) {
            rowWithText(medical.recyclerView, tap[0]).performClick();
            assertEquals(server.baseUrl() + tap[1], AppHost.nextStartedActivity().getStringExtra("base_url"));
        }

        // the find tab is an H5 page: shown in the page's web container instead of the list
        ThirdFragment find = tabs[3];
        assertTrue(AppHost.idleUntil(() -> find.getChildFragmentManager().findFragmentById(R.id.web_container_view) != null));
        assertEquals(View.VISIBLE, find.binding.webContainerView.getVisibility());
        assertEquals(View.GONE, find.binding.include2.getRoot().getVisibility());
        assertEquals(server.baseUrl() + "/h5/find",
                find.getChildFragmentManager().findFragmentById(R.id.web_container_view).getArguments().getString("base_url"));
    }

    /**
     * These are plain route targets with no content. Only their start intents are read.
     */
    public static class NoticePage extends Activity {
    }

    public static class WebPage extends Activity {
    }

    public static class LoginPage extends Activity {
    }
}
