/*
 * Exercises the home tab's hospital card and the sheet that switches hospitals, starting the app
 * from its guide screen with a fresh local backend for each test. setUp signs the user out,
 * re-initializes the router and writes two stub activities into its route table, so navigation to
 * the web and login routes ends at classes the test can recognize. Helpers lay the page's list out
 * at a fixed large size so off-screen rows bind. They find the card by its select button and
 * compare its texts. The second test signs in after the page loads and checks that the choice
 * reaches the backend's seed data.
 */
package com.telnerex.palmarmedicine.views.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

/** The home tab's hospital card (ItemHospitalInfoHolder) and its switch sheet (ItemHospitalNewHolder). */
@RunWith(RobolectricTestRunner.class)
public class HospitalCardTest {

    /**
     * A new backend for each test, stopped in tearDown.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        Utils.init((Application) ApplicationProvider.getApplicationContext());
        server = AppHost.startBackend();
        // A User with no fields set counts as signed out.
        BaseApplication.setUser(new User()); // signed out
        // Clears hasInit on both router classes so ARouter.init runs again for this test's
        // application.
        for (String router : new String[]{"com.alibaba.android.arouter.launcher.ARouter", "com.alibaba.android.arouter.launcher._ARouter"}) {
            Field hasInit = Class.forName(router).getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.set(null, false);
        }
        ARouter.init((Application) ApplicationProvider.getApplicationContext());
        // Registered after init so the route map holds them when the card navigates.
        route("/web/main", WebPage.class);
        route("/app/login", LoginPage.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private static void route(String path, Class<?> target) throws Exception {
        // Writes directly into the router's static route map. The group is the first path segment:
        // "/app/login".split("/") gives ["", "app", "login"], so the group is "app". The last
        // three arguments are passed as they stand.
        Field f = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes");
        f.setAccessible(true);
        ((Map<String, RouteMeta>) f.get(null)).put(path,
                RouteMeta.build(RouteType.ACTIVITY, target, path, path.split("/")[1], null, -1, Integer.MIN_VALUE));
    }

    private static void layOut(View list) {
        // An exact 1080 by 20000 size gives the list room to bind rows far past one screen in a
        // single layout pass.
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(20000, MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    /** The home tab's page, from the app's start. */
    private static ThirdFragment homePage() throws Exception {
        // The guide screen shows a consent dialog, and agreeing starts HomeActivity, whose
        // recorded intent is used to build it.
        Robolectric.buildActivity(GuideActivity.class).setup();
        assertTrue(AppHost.idleUntil(() -> AppHost.latestDialog() != null));
        AppHost.latestDialog().findViewById(R.id.buttonAgree).performClick();
        Intent[] home = new Intent[1];
        assertTrue(AppHost.idleUntil(() -> (home[0] = AppHost.nextStartedActivity()) != null));
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home[0]).setup().get();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Several tabs may be ThirdFragment instances; tabId 11 picks the home one.
            if (f instanceof ThirdFragment && ((ThirdFragment) f).getMenu().tabId == 11) return (ThirdFragment) f;
        }
        throw new AssertionError("no home tab");
    }

    /** The hospital card's row once it shows a hospital with the given first function. */
    private static View card(ThirdFragment page, String function) throws Exception {
        View[] card = new View[1];
        // Each poll lays the list out again so rows bound since the last pass appear. It then
        // climbs from the select button to the list's direct child, the card row. It only succeeds
        // once that row shows function, so it also waits for the hospital data to load.
        assertTrue(AppHost.idleUntil(() -> {
            layOut(page.recyclerView);
            View button = page.recyclerView.findViewById(R.id.btnSelectHospital);
            if (button == null) return false;
            View row = button;
            while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
            card[0] = row;
            return AppHost.texts(row).contains(function);
        }));
        return card[0];
    }

    private static RecyclerView listIn(View root) {
        // Depth-first; returns the first RecyclerView found, or null.
        if (root instanceof RecyclerView) return (RecyclerView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView r = listIn(((ViewGroup) root).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    @Test
    public void cardShowsTheHospitalAndTheSheetSwitchesIt() throws Exception {
        ThirdFragment home = homePage();
        View card = card(home, "预约挂号");
        // The exact order: name, switch label, grade, type, then the function labels.
        assertEquals(List.of("金华市中心医院本部", "切换医院", "三级甲等", "综合医院", "预约挂号", "报告查询"), AppHost.texts(card));

        card.findViewById(R.id.btnSelectHospital).performClick();
        assertTrue(AppHost.idleUntil(() -> AppHost.latestDialog() != null));
        Dialog sheet = AppHost.latestDialog();
        RecyclerView hospitals = listIn(sheet.getWindow().getDecorView());
        assertNotNull(hospitals);
        layOut(hospitals);
        assertEquals(List.of("金华市中心医院本部", "三级甲等", "综合医院", "金华市中心医院东院区", "三级乙等", "专科医院"), AppHost.texts(hospitals));
        // Only the current hospital's row shows the check mark.
        assertEquals(View.VISIBLE, hospitals.getChildAt(0).findViewById(R.id.imageCheck).getVisibility());
        assertEquals(View.GONE, hospitals.getChildAt(1).findViewById(R.id.imageCheck).getVisibility());

        // choosing the other hospital closes the sheet and the card shows it, its one function alone
        hospitals.getChildAt(1).performClick();
        // Picking a row closes the sheet, so no dialog remains.
        assertTrue(AppHost.idleUntil(() -> AppHost.latestDialog() == null));
        card = card(home, "儿科门诊");
        assertEquals(List.of("金华市中心医院东院区", "切换医院", "三级乙等", "专科医院", "儿科门诊", "夜间急诊"), AppHost.texts(card));
        // While signed out, tapping the single function goes to the stub login route.
        card.findViewById(R.id.textSingleTitle).performClick(); // signed out: login first
        assertEquals(LoginPage.class.getName(), AppHost.nextStartedActivity().getComponent().getClassName());

        // the choice stays: the page opened again shows the same hospital
        ThirdFragment again = new ThirdFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putSerializable(ThirdFragment.param_menu, home.getMenu());
        again.setArguments(args);
        home.requireActivity().getSupportFragmentManager().beginTransaction().add(android.R.id.content, again).commitNow();
        assertEquals("金华市中心医院东院区", AppHost.texts(card(again, "儿科门诊")).get(0));
        assertNull(AppHost.latestDialog());
    }

    @Test
    public void signedInChoiceGoesToTheServer() throws Exception {
        ThirdFragment home = homePage();
        // Signs in only after the home page has loaded, so the card still shows the default
        // hospital when the sheet opens.
        java.net.http.HttpRequest req = java.net.http.HttpRequest.newBuilder(java.net.URI.create(server.baseUrl() + "/api/ucenter/users/login_of_native"))
                .header("authorization", "TELNEREX:1001:sign").header("Content-Type", "application/json")
                .POST(java.net.http.HttpRequest.BodyPublishers.ofString("{\"phone\":\"13800000001\",\"password\":\"Passw0rd1\"}")).build();
        String body = java.net.http.HttpClient.newHttpClient().send(req, java.net.http.HttpResponse.BodyHandlers.ofString()).body();
        BaseApplication.setUser(new Gson().fromJson(JsonParser.parseString(body).getAsJsonObject().get("data"), User.class));

        card(home, "预约挂号").findViewById(R.id.btnSelectHospital).performClick();
        assertTrue(AppHost.idleUntil(() -> AppHost.latestDialog() != null));
        RecyclerView hospitals = listIn(AppHost.latestDialog().getWindow().getDecorView());
        layOut(hospitals);
        hospitals.getChildAt(1).performClick();
        card(home, "儿科门诊");

        // Reads the backend's private seed by reflection and finds the signed-in user's record by
        // phone number.
        Field seed = BackendServer.class.getDeclaredField("seed");
        seed.setAccessible(true);
        JsonObject user = null;
        for (JsonElement u : ((JsonObject) seed.get(server)).getAsJsonArray("users")) {
            if ("13800000001".equals(u.getAsJsonObject().get("phone").getAsString())) user = u.getAsJsonObject();
        }
        JsonObject signedIn = user;
        // The choice is sent to the server in the background, so the test waits until the field
        // appears on that record.
        assertTrue(AppHost.idleUntil(() -> signedIn.has("selectedOrgId")));
        assertEquals("org-2", signedIn.get("selectedOrgId").getAsString());
    }

    /**
     * Empty activities that stand behind the registered routes so the started intent's class can
     * be checked.
     */
    public static class WebPage extends Activity {
    }

    public static class LoginPage extends Activity {
    }
}
