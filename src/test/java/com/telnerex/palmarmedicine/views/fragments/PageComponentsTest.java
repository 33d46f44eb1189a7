/*
 * Robolectric tests that start the app as a user would, going from the guide screen through the
 * consent dialog to the home screen, and then check the find tab's list against a local backend.
 * Each test gets the page through findPage. That relies on setUp having started the backend, reset
 * the router and registered two stub activities, so every tap resolves to a WebPage or LoginPage
 * intent that opened() reads back. Helpers lay the RecyclerView out at a fixed size, search its
 * view tree for visible texts and tap the nearest clickable view. Assertions then compare the
 * drawn texts, their order, their screen positions and the link each tap opens.
 */
package com.telnerex.palmarmedicine.views.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.renvitec.ui.bottomnavigation.BottomBarLayout;
import com.telnerex.common.base.BaseApplication;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

/** The find tab's components drawn by their own holders (102/103/105/107/205/210/211/9206, the blank) and the magic cubes 1001–1003/1006. */
@RunWith(RobolectricTestRunner.class)
public class PageComponentsTest {

    /**
     * A fresh backend for each test, started in setUp and stopped in tearDown; its baseUrl is the
     * prefix of every expected link.
     */
    private BackendServer server;
    /**
     * Set by findPage; the signed-in test adds a second fragment to it, and the taps test reads
     * and switches its bottom bar.
     */
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        // The utility library is given the application before anything in the app uses it.
        Utils.init((Application) ApplicationProvider.getApplicationContext());
        server = AppHost.startBackend();
        // Starts each test with an empty user; only signIn replaces it, and components that need a
        // login then route to the login stub.
        BaseApplication.setUser(new User()); // signed out
        // Both launcher classes keep a static hasInit flag; forcing them back to false makes
        // ARouter.init below treat the router as not yet set up for this test's application.
        for (String router : new String[]{"com.alibaba.android.arouter.launcher.ARouter", "com.alibaba.android.arouter.launcher._ARouter"}) {
            Field hasInit = Class.forName(router).getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.set(null, false);
        }
        ARouter.init((Application) ApplicationProvider.getApplicationContext());
        // The stub routes are written after init, so navigation to these two paths resolves to the
        // test's own empty activities.
        route("/web/main", WebPage.class);
        route("/app/login", LoginPage.class);
    }

    @After
    public void tearDown() {
        // Stops the backend; the next test's setUp starts a new one.
        server.stop();
    }

    /**
     * Writes a RouteMeta straight into the router's static route map by reflection. The group is
     * the path's first segment: "/web/main" splits into "", "web", "main", so the group is "web".
     */
    @SuppressWarnings("unchecked")
    private static void route(String path, Class<?> target) throws Exception {
        Field f = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes");
        f.setAccessible(true);
        ((Map<String, RouteMeta>) f.get(null)).put(path,
                RouteMeta.build(RouteType.ACTIVITY, target, path, path.split("/")[1], null, -1, Integer.MIN_VALUE));
    }

    /**
     * Signs in with its own HTTP client, outside the app's, and makes the returned data object the
     * app's current user. Fragments loaded afterwards see the signed-in user.
     */
    private void signIn() throws Exception {
        java.net.http.HttpRequest req = java.net.http.HttpRequest.newBuilder(java.net.URI.create(server.baseUrl() + "/api/ucenter/users/login_of_native"))
                .header("authorization", "TELNEREX:1001:sign").header("Content-Type", "application/json")
                .POST(java.net.http.HttpRequest.BodyPublishers.ofString("{\"phone\":\"13800000001\",\"password\":\"Passw0rd1\"}")).build();
        String body = java.net.http.HttpClient.newHttpClient().send(req, java.net.http.HttpResponse.BodyHandlers.ofString()).body();
        // Only the "data" member of the response envelope maps onto User.
        BaseApplication.setUser(new Gson().fromJson(JsonParser.parseString(body).getAsJsonObject().get("data"), User.class));
    }

    /** Guide → consent → Home, as the app starts; the find tab's page once its components have come. */
    private ThirdFragment findPage() throws Exception {
        // Building the guide activity shows the consent dialog. Tapping agree makes the app start
        // its next activity, and that captured intent builds HomeActivity with the same extras the
        // app gave it.
        Robolectric.buildActivity(GuideActivity.class).setup();
        assertTrue(AppHost.idleUntil(() -> AppHost.latestDialog() != null));
        AppHost.latestDialog().findViewById(R.id.buttonAgree).performClick();
        // A one-element array lets the lambda hand the started intent out of the wait.
        Intent[] start = new Intent[1];
        assertTrue(AppHost.idleUntil(() -> (start[0] = AppHost.nextStartedActivity()) != null));
        home = Robolectric.buildActivity(HomeActivity.class, start[0]).setup().get();
        // The find tab is the ThirdFragment whose menu has tabId 13. Its items must arrive before
        // it is laid out, or the list would have no rows to find. If no fragment matches, the test
        // fails with an AssertionError.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof ThirdFragment && ((ThirdFragment) f).getMenu().tabId == 13) {
                ThirdFragment page = (ThirdFragment) f;
                assertTrue(AppHost.idleUntil(() -> !page.items.isEmpty()));
                layOut(page);
                return page;
            }
        }
        throw new AssertionError("no find tab");
    }

    /**
     * A RecyclerView creates and binds its rows only during layout. An exact 1080 by 5000 pixel
     * size gives it room for the components further down, so viewWithText and row can reach them.
     */
    private static void layOut(ThirdFragment page) {
        page.recyclerView.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(5000, MeasureSpec.EXACTLY));
        page.recyclerView.layout(0, 0, 1080, 5000);
    }

    /** The row of the page's first item of the type. */
    private static View row(ThirdFragment page, int type) {
        // Returns the first adapter position whose item has the type. The holder is found only for
        // rows inside the laid-out height, so the component must lie within it.
        for (int i = 0; i < page.items.size(); i++) {
            if (page.items.get(i).getType() == type) return page.recyclerView.findViewHolderForAdapterPosition(i).itemView;
        }
        throw new AssertionError("no item of type " + type);
    }

    /**
     * Depth-first search in child order that returns the first match. A view that is not VISIBLE
     * is skipped together with its whole subtree, so hidden texts never match. contentEquals
     * compares characters only, so a styled text still matches its plain string.
     */
    private static View viewWithText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Taps the text (or, where it takes no taps, the nearest view around it that does); answers the page it opened. */
    private static String tap(View root, String text) {
        // Fails with the texts found under root when the text is missing or hidden.
        View v = viewWithText(root, text);
        if (v == null) throw new AssertionError(text + " not in " + AppHost.texts(root));
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        return opened();
    }

    /**
     * Takes the next activity the app started. LoginPage stands for "login"; any other target
     * answers with its "base_url" extra.
     */
    private static String opened() {
        Intent next = AppHost.nextStartedActivity();
        return next.getComponent().getClassName().equals(LoginPage.class.getName()) ? "login" : next.getStringExtra("base_url");
    }

    /**
     * Each expected text is looked for only after the previous match, so the texts must appear in
     * this order, with other texts allowed between them. For texts [a, x, b] and expected a, b: a
     * is found at 0, so at becomes 0; b is then found at index 1 of the sublist [x, b], so at
     * becomes 0 + 1 + 1 = 2.
     */
    private static void assertInOrder(List<String> texts, String... expected) {
        int at = -1;
        for (String e : expected) {
            int next = texts.subList(at + 1, texts.size()).indexOf(e);
            assertTrue(e + " after position " + at + " in " + texts, next >= 0);
            at += next + 1;
        }
    }

    /**
     * Loads the page signed out first, because findPage needs the app's start. It then signs in
     * and adds a new ThirdFragment with the same menu, so that fragment loads its components with
     * the user.
     */
    @Test
    public void signedInTheFindTabDrawsEachComponentWithItsData() throws Exception {
        ThirdFragment first = findPage();
        signIn();
        ThirdFragment find = new ThirdFragment(); // the page again, signed in
        android.os.Bundle args = new android.os.Bundle();
        args.putSerializable(ThirdFragment.param_menu, first.getMenu());
        find.setArguments(args);
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, find).commitNow();
        // The list is laid out again on each poll, because rows bind only at layout and the data
        // arrives piece by piece.
        boolean loaded = AppHost.idleUntil(() -> {
            layOut(find);
            List<String> texts = AppHost.texts(find.recyclerView);
            return texts.contains("王建国") && texts.contains("心血管内科") && texts.contains("李慧");
        });
        assertTrue(AppHost.texts(find.recyclerView).toString(), loaded);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the announcement shows its first notice
        layOut(find);
        List<String> texts = AppHost.texts(find.recyclerView);
        // Checks the page's whole order, from the title and notice through services, follows and
        // tabs to the followed doctors and departments.
        assertInOrder(texts, "发现好医", "国庆期间门诊安排", "便民服务", "报告打印", "院内导航", "我的关注", "全部", "医生", "医院", "资讯",
                "王建国", "金华市中心医院", "陈明", "关注的科室", "心血管内科", "金华市中心医院本部", "李慧", "+ 添加更多医生");
        assertFalse(texts.toString(), texts.contains("周平") || texts.contains("儿科")); // two doctors at most; the component's hospital's departments only

        // Taps on a followed doctor or department open that item's own page on the backend.
        assertEquals(server.baseUrl() + "/h5/doctor/d-wang", tap(find.recyclerView, "王建国"));
        assertEquals(server.baseUrl() + "/h5/dept/dep-xnk", tap(find.recyclerView, "心血管内科"));
    }

    /**
     * A 400dp by 1500dp screen with native graphics, so the screenshot below draws the tab as it
     * appears.
     */
    @Test
    @Config(qualifiers = "w400dp-h1500dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tapsOpenWhatEachComponentNames() throws Exception {
        ThirdFragment find = findPage();
        assertTrue(AppHost.idleUntil(() -> {
            layOut(find);
            return AppHost.texts(find.recyclerView).contains("李慧");
        }));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the rolling ad moves on to its second image
        ((BottomBarLayout) home.findViewById(R.id.bottom_bar_layout)).setCurrentItem(2);
        // Runs the pending work from the tab switch before the screenshot.
        shadowOf(Looper.getMainLooper()).idle();
        AppHost.screenshot(home.getWindow().getDecorView(), "find-tab"); // the tab as it shows (under the start's upgrade dialog)
        layOut(find); // the activity's frames laid the list out at the screen's size meanwhile
        // Row type 102 is the ad banner; after the three-second wait its second child must be
        // visible.
        ViewGroup ads = row(find, 102).findViewById(R.id.banner_content);
        assertEquals(View.VISIBLE, ads.getChildAt(1).getVisibility());
        // Each ad opens either the login stub or its own link, depending on that ad.
        ads.getChildAt(1).performClick();
        assertEquals("login", opened()); // that ad needs login first
        ads.getChildAt(0).performClick();
        assertEquals(server.baseUrl() + "/h5/ad/clinic", opened());
        ((ViewGroup) row(find, 103).findViewById(R.id.banner_content)).getChildAt(0).performClick();
        assertEquals(server.baseUrl() + "/h5/lecture", opened());
        // Types 103, 105 and 107 are the second banner, the announcement and the search bar; each
        // opens its own backend page.
        row(find, 105).findViewById(R.id.switch_ad).performClick();
        assertEquals(server.baseUrl() + "/h5/notice/holiday", opened());
        row(find, 107).findViewById(R.id.textSearch).performClick();
        assertEquals(server.baseUrl() + "/h5/search", opened());

        assertEquals(server.baseUrl() + "/h5/navigation", tap(find.recyclerView, "院内导航"));
        // This service needs a login while signed out, so the tap lands on the login stub.
        assertEquals("login", tap(find.recyclerView, "报告打印"));
        assertEquals(server.baseUrl() + "/h5/doctor-more", tap(find.recyclerView, "+ 添加更多医生"));
        assertTrue(AppHost.texts(row(find, 210)).contains("暂无关注")); // signed out: no follows

        // The notice icon in the search bar does not open a page; it switches the bottom bar to
        // item 1.
        row(find, 107).findViewById(R.id.image_notice).performClick();
        assertEquals(1, ((BottomBarLayout) home.findViewById(R.id.bottom_bar_layout)).getCurrentItem()); // the message tab
    }

    /**
     * Within each cube, every cell is compared with the cell before it. Different screen positions
     * show that the cells are not drawn on top of one another.
     */
    @Test
    public void magicCubeCellsStandApartAndOpenTheirLinks() throws Exception {
        ThirdFragment find = findPage();
        String[][] cubes = {{"门诊缴费", "住院押金", "电子发票", "费用清单"}, {"核酸检测", "疫苗接种"}, {"名医专栏", "药品查询", "症状自查"}, {"家庭医生", "护理到家"}};
        for (String[] cells : cubes) {
            for (int i = 1; i < cells.length; i++) {
                // Each array takes x and y from getLocationOnScreen.
                int[] a = new int[2], b = new int[2];
                viewWithText(find.recyclerView, cells[i - 1]).getLocationOnScreen(a);
                viewWithText(find.recyclerView, cells[i]).getLocationOnScreen(b);
                assertNotEquals(cells[i] + " lies on " + cells[i - 1], a[0] + "," + a[1], b[0] + "," + b[1]);
            }
        }
        // The first view in the list with id card_2 must have a size and hold exactly its title
        // and subtitle.
        View card = find.recyclerView.findViewById(R.id.card_2);
        assertTrue(card.getWidth() > 0 && card.getHeight() > 0);
        assertEquals(List.of("护理到家", "上门护理"), AppHost.texts(card));

        // One cell from each cube is tapped, and each opens its own link.
        assertEquals(server.baseUrl() + "/h5/invoice", tap(find.recyclerView, "电子发票"));
        assertEquals(server.baseUrl() + "/h5/vaccine", tap(find.recyclerView, "疫苗接种"));
        assertEquals(server.baseUrl() + "/h5/symptom", tap(find.recyclerView, "症状自查"));
        assertEquals(server.baseUrl() + "/h5/nursing", tap(find.recyclerView, "护理到家"));
    }

    /**
     * An empty activity that stands as the web route's target; only its class matters, to the
     * route map and to opened().
     */
    public static class WebPage extends Activity {
    }

    /**
     * An empty activity that stands as the login route's target; opened() reports it as "login".
     */
    public static class LoginPage extends Activity {
    }
}
