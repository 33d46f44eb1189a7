/*
 * Robolectric tests drive the app's login and account screens against a local BackendServer. They
 * read the server's state directly over HTTP to confirm each change landed. Every test first calls
 * startApp, which passes the guide's consent to reach home, wires ARouter to this application and
 * registers the test on EventBus for login-success events. SMS codes are taken from the "backend"
 * logger, whose messages smsReader collects into sms. Helpers tap with a delay, poll through
 * AppHost.idleUntil and reset toasts so each check sees a fresh one. tearDown undoes the logger,
 * EventBus, home and server in turn.
 */
package com.telnerex.palmarmedicine.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvitec.ui.widget.SlideLockView;
import com.telnerex.common.base.BaseApplication;
import com.telnerex.common.entities.HttpInfo;
import com.telnerex.common.entities.SimpleData;
import com.telnerex.common.base.EnvironmentActivity;
import com.telnerex.common.entities.User;
import com.telnerex.common.entities.UserData;
import com.telnerex.common.entities.VerifyCodeType;
import com.telnerex.common.entities.WMEvents;
import com.telnerex.common.utils.AccountUtil;
import com.telnerex.common.viewmodel.LoginHttpModel;
import com.telnerex.me.PersonActivity;
import com.telnerex.me.entities.Person;
import com.telnerex.me.viewmodel.PersonHttpModel;
import com.telnerex.palmarmedicine.R;
import com.telnerex.palmarmedicine.host.AppHost;
import com.telnerex.palmarmedicine.views.fragments.ThirdFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer;
import io.rong.eventbus.EventBus;

/** Login and account through the app's screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginAccountTest {
    /**
     * An account present in the backend's seed. The password, session and profile tests log in
     * with it.
     */
    private static final String SEEDED_PHONE = "13800000001", SEEDED_PASSWORD = "Passw0rd1";

    private BackendServer server;
    /**
     * Log messages of the backend, added from the threads that log them and read on the test
     * thread, so both sides synchronize on the list.
     */
    private final List<String> sms = new ArrayList<>();
    /**
     * A java.util.logging handler that copies every record's message into sms. flush and close
     * have nothing to do because nothing is buffered.
     */
    private final Handler smsReader = new Handler() {
        @Override
        public void publish(LogRecord record) {
            synchronized (sms) {
                sms.add(record.getMessage());
            }
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }
    };
    /**
     * Login-success events received by onEvent. assertLoggedIn requires at least one.
     */
    private final List<Object> events = new ArrayList<>();
    /** the home screen the start went to, and the one a test opened (closed after it, as the app closes it) */
    private Intent homeIntent;
    private org.robolectric.android.controller.ActivityController<HomeActivity> home;

    /**
     * Called by EventBus once startApp has registered this test. Every UserLoginSuccess posted
     * while it is registered is kept.
     */
    public void onEvent(WMEvents.UserLoginSuccess event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        // Attached before each test, so codes sent from any screen reach sms.
        Logger.getLogger("backend").addHandler(smsReader);
    }

    @After
    public void tearDown() {
        // Loggers are global to the JVM, so without removal the handler would keep collecting into
        // this instance during later tests.
        Logger.getLogger("backend").removeHandler(smsReader);
        EventBus.getDefault().unregister(this);
        // Set only by tests that build a HomeActivity. Its lifecycle is ended as the app would end
        // it.
        if (home != null) {
            home.pause().stop().destroy();
        }
        if (server != null) {
            server.stop();
        }
    }

    // ------------------------------------------------------------ the app's start and its screens

    /** Guide → consent → Home, as GuideStartTest: environment, organisation and SDKs are then set. */
    private void startApp() throws Exception {
        // Port 0 picks a free port. This constructor uses the server's default seed, unlike the
        // tests that pass a seed file.
        startApp(new BackendServer(0).start());
    }

    private void startApp(BackendServer backend) throws Exception {
        server = AppHost.pointAppAt(backend);
        BaseApplication.setUser(new User()); // a fresh process: nobody signed in yet
        ActivityController<GuideActivity> guide = Robolectric.buildActivity(GuideActivity.class).setup();
        // The consent dialog appears only after the start has reached the backend, so this waits
        // rather than looks once.
        assertTrue(AppHost.idleUntil(() -> AppHost.latestDialog() != null));
        AppHost.latestDialog().findViewById(R.id.buttonAgree).performClick();
        Intent[] home = new Intent[1];
        assertTrue(AppHost.idleUntil(() -> (home[0] = AppHost.nextStartedActivity()) != null));
        assertEquals(HomeActivity.class.getName(), home[0].getComponent().getClassName());
        homeIntent = home[0];
        guide.pause().stop().destroy(); // it finished (gone, as on a device: else its user query answers each login again)
        ARouter.openDebug(); // a route with no target says so in a toast
        // ARouter starts once per JVM: its activities start from this test's application, as in a fresh process
        for (String holder : new String[]{"com.alibaba.android.arouter.launcher._ARouter", "com.alibaba.android.arouter.core.LogisticsCenter"}) {
            // Reflection on private static fields: a missing field throws NoSuchFieldException and
            // fails the test. Static fields take null as the target.
            java.lang.reflect.Field context = Class.forName(holder).getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, ApplicationProvider.getApplicationContext());
        }
        // Registered last, so only logins made by the test itself are counted.
        EventBus.getDefault().register(this);
    }

    /** The app started again as a new process is: nobody in memory, the start reads the signed-in user back from Room. */
    private void restart() throws Exception {
        // Emptying the in-memory user makes the start load the signed-in user back from Room.
        BaseApplication.setUser(new User());
        ActivityController<GuideActivity> guide = Robolectric.buildActivity(GuideActivity.class).setup();
        // The guide finishes once it has moved on, which also means the user was loaded.
        assertTrue("the start went on to home", AppHost.idleUntil(guide.get()::isFinishing));
        guide.pause().stop().destroy();
    }

    private Intent awaitStarted() throws Exception {
        Intent[] next = new Intent[1];
        AppHost.idleUntil(() -> (next[0] = AppHost.nextStartedActivity()) != null);
        return next[0];
    }

    /** A function that needs login opens the login screen through AccountUtil (/app/login). */
    private LoginActivity openLogin(boolean[] ranAfterLogin) throws Exception {
        // The callback sets the flag, so a test can check that the action asked for runs after a
        // successful login.
        AccountUtil.requireLogin(null, () -> {
            ranAfterLogin[0] = true;
            return null;
        });
        // The start is only recorded, so the login screen is built here from that intent.
        Intent intent = awaitStarted();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    private static void tap(View view) throws InterruptedException {
        // 550 ms is just over the 500 ms window, so every tap counts even when it follows another
        // at once.
        Thread.sleep(550); // the screens ignore a second tap within 500 ms
        // A disabled view would ignore the click silently, so the assertion fails with the view
        // named instead.
        assertTrue(view + " clickable", view.isEnabled());
        view.performClick();
        // Running the main looper lets the work the click posted happen before the caller checks
        // anything.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private String awaitToast() throws Exception {
        AppHost.idleUntil(() -> AppHost.latestToastText() != null);
        String text = AppHost.latestToastText();
        // Resetting means the next awaitToast waits for a new toast rather than returning this
        // text again.
        org.robolectric.shadows.ShadowToast.reset();
        return text;
    }

    /** The SMS the stand-in "sent" to the phone (its log, where the phone would read it). */
    private String smsCode(String phone) throws Exception {
        // Captures the four digits that follow the code word in a message sent to this phone.
        Pattern p = Pattern.compile("SMS to " + phone + " .*验证码 (\\d{4})");
        String[] code = new String[1];
        assertTrue("SMS sent to " + phone, AppHost.idleUntil(() -> {
            synchronized (sms) {
                // Every message is scanned without stopping, so the last match wins. When two
                // codes went to one phone, the newer is returned.
                for (String m : sms) {
                    Matcher matcher = p.matcher(m);
                    if (matcher.find()) code[0] = matcher.group(1);
                }
            }
            return code[0] != null;
        }));
        return code[0];
    }

    private static String otherCode(String code) {
        // "0000" gives "1111", and any other code gives "0000". The result always has four digits
        // and never equals the real code.
        return code.equals("0000") ? "1111" : "0000";
    }

    /** A call to the stand-in backend from outside the app (reads its state). */
    private JsonObject backend(String method, String path, String json, String token) throws Exception {
        // The path is passed without a leading slash. The slash is added here.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/" + path).openConnection();
        c.setRequestMethod(method);
        // Only calls that act as a signed-in user pass a token.
        if (token != null) c.setRequestProperty("x-telnerex-token", token);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream os = c.getOutputStream()) {
                os.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        // For an HTTP status of 400 or more, getInputStream throws. The 402 and 8121 checks in the
        // tests are codes inside a JSON body of a successful reply.
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private LoginActivity loginWithPassword(String phone, String password) throws Exception {
        return loginWithPassword(openLogin(new boolean[1]), phone, password);
    }

    /**
     * Switches to password mode first, because the password field is hidden in code mode. It then
     * fills phone and password, ticks the agreement and taps login. The same activity is returned,
     * so callers can wait for it to finish.
     */
    private static LoginActivity loginWithPassword(LoginActivity login, String phone, String password) throws Exception {
        ActivityLoginViews v = new ActivityLoginViews(login);
        tap(v.changeMethod);
        v.phone.setText(phone);
        v.password().setText(password);
        v.agree.setChecked(true);
        tap(v.login);
        return login;
    }

    private void assertLoggedIn(String phone, Activity login) throws Exception {
        // A successful login closes the screen, so its finishing is the first sign of success.
        assertTrue("login screen closed", AppHost.idleUntil(login::isFinishing));
        assertTrue(BaseApplication.isLoggedIn());
        assertEquals(phone, BaseApplication.getCurrentUser().getPhone());
        // The ticket parameter is filled only when authorization data came with the login.
        assertNotNull(BaseApplication.getInstance().getAuthorization().getAuthParam().get("ticket"));
        // the user is kept in Room
        User[] saved = new User[1];
        // Room's LiveData answers off the test thread and is delivered on the main looper, so the
        // observer fills saved while idleUntil runs the looper. The observer is never removed.
        BaseApplication.getInstance().getDatabase().getUserDao().getAllUsers().observeForever(list -> {
            for (User u : list) if (phone.equals(u.getPhone())) saved[0] = u;
        });
        assertTrue("user saved to Room", AppHost.idleUntil(() -> saved[0] != null));
        // At least one UserLoginSuccess arrived through onEvent.
        assertFalse(events.isEmpty());
    }

    /** "Open the H5 page": the ARouter navigation to /web/main with this URL (its screen, or ARouter's no-route note). */
    private void assertWebOpened(String url) throws Exception {
        Intent[] next = new Intent[1];
        String[] toast = new String[1];
        // Passes on whichever comes first: a started intent whose base_url equals url, or a toast
        // naming /web/main. openDebug in startApp makes ARouter show that toast when the route has
        // no target.
        assertTrue("/web/main reached", AppHost.idleUntil(() -> (next[0] = AppHost.nextStartedActivity()) != null
                && url.equals(next[0].getStringExtra("base_url"))
                || (toast[0] = AppHost.latestToastText()) != null && toast[0].contains("/web/main")));
    }

    /**
     * Views of one LoginActivity, looked up once by id so a test can refer to them by role.
     */
    private static final class ActivityLoginViews {
        final TextView phone, code, getCode, login, changeMethod, oneLogin;
        final android.widget.CheckBox agree;
        final SlideLockView slider;
        final LoginActivity activity;

        ActivityLoginViews(LoginActivity a) {
            activity = a;
            phone = a.findViewById(R.id.editTextPhone);
            code = a.findViewById(R.id.editTextVerification);
            getCode = a.findViewById(R.id.textViewVerification);
            login = a.findViewById(R.id.textViewLogin);
            changeMethod = a.findViewById(R.id.textViewChangeLoginMethod);
            oneLogin = a.findViewById(R.id.textViewOneLoginBtn);
            agree = a.findViewById(R.id.textViewSelect);
            slider = a.findViewById(R.id.seekBar);
        }

        TextView password() {
            // The password field sits inside WMPasswordEditContainer and is reached through its
            // getter.
            return ((com.renvitec.ui.widget.WMPasswordEditContainer) activity.findViewById(R.id.password_edit_container)).getPasswordEditView();
        }
    }

    // ------------------------------------------------------------ login

    @Test
    public void smsLoginRegistersTheNewPhoneAndSendsItToSetAPassword() throws Exception {
        startApp();
        boolean[] ran = new boolean[1];
        LoginActivity login = openLogin(ran);
        ActivityLoginViews v = new ActivityLoginViews(login);

        // empty phone: neither the code nor the login can be asked for
        assertFalse(v.getCode.isEnabled());
        assertFalse(v.login.isEnabled());

        // a malformed phone: the server refuses to send a code
        v.phone.setText("23800000000");
        // The number starts with 2, so the server refuses it and no SMS is logged.
        tap(v.getCode);
        assertEquals("请输入正确的手机号", awaitToast());

        String phone = "13900000002";
        v.phone.setText(phone);
        tap(v.getCode);
        // The code is read from the backend's log, where the SMS would have gone.
        String code = smsCode(phone);

        // a wrong code
        v.code.setText(otherCode(code));
        // The agreement box must be ticked for the login to be sent.
        v.agree.setChecked(true);
        tap(v.login);
        assertEquals("验证码错误", awaitToast());
        // A wrong code keeps the login screen open for another attempt.
        assertFalse(login.isFinishing());

        v.code.setText(code);
        tap(v.login);
        assertLoggedIn(phone, login);
        assertTrue("the function that asked for login runs", ran[0]);
        // a new user has no password: the CMS "update password" H5
        assertFalse(BaseApplication.getCurrentUser().isHasPassword());
        // A new user has no password, so the screen that sets one is opened with the server's own
        // base URL.
        assertWebOpened(server.baseUrl() + "/h5/update-password?groupId=1001");
    }

    @Test
    public void passwordLoginAsksForTheSliderAfterRepeatedWrongPasswords() throws Exception {
        startApp();
        LoginActivity login = openLogin(new boolean[1]);
        ActivityLoginViews v = new ActivityLoginViews(login);
        tap(v.changeMethod);
        // changeMethod shows the password container.
        assertEquals(View.VISIBLE, login.findViewById(R.id.password_edit_container).getVisibility());
        v.phone.setText(SEEDED_PHONE);
        v.agree.setChecked(true);
        v.password().setText("wrong-pass");
        // The first two wrong passwords only get the plain error, and the slider stays hidden.
        for (int i = 0; i < 2; i++) {
            tap(v.login);
            assertEquals("账号或密码错误", awaitToast());
        }
        assertEquals(View.GONE, v.slider.getVisibility());
        // The third wrong attempt gets the error that asks for the slider, and the slider is
        // shown. So attempts one and two are plain, and from three on the slider is needed.
        tap(v.login);
        assertEquals("账号或密码错误，请完成滑块验证", awaitToast());
        assertEquals(View.VISIBLE, v.slider.getVisibility());

        // the right password is not sent until the slider is dragged to the end
        v.password().setText(SEEDED_PASSWORD);
        tap(v.login);
        assertEquals("请按住滑块，拖动到最右边", awaitToast());
        // Dragging to the right edge unlocks the slider. Only then is the right password accepted.
        drag(v.slider);
        assertTrue(v.slider.isUnLock());
        tap(v.login);
        assertLoggedIn(SEEDED_PHONE, login);
        assertTrue(BaseApplication.getCurrentUser().isHasPassword());
    }

    /** The topmost (last drawn) view with this text: the carrier page's own login button lies over the app's custom body. */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof android.view.ViewGroup) {
            // Children are visited from the last index down, which is the last drawn first. Of two
            // views with the same text, the one drawn on top is found.
            for (int i = ((android.view.ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = withText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void drag(SlideLockView slider) {
        // A down just inside the left padding, a move to the full width and an up there, 50 ms
        // apart at mid height. The slider must already be laid out, or its width of 0 makes no
        // drag.
        long t = SystemClock.uptimeMillis();
        int w = slider.getWidth(), y = slider.getHeight() / 2;
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, slider.getPaddingLeft() + 1, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, w, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, w, y, 0));
    }

    @Test
    public void oneTapLoginShowsTheCarriersPageWithTheSimsNumber() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // Set before startApp, so the app sees a ready SIM with an operator and a line number, and
        // one-tap login has a number to offer.
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(tm).setSimOperator("46000");
        shadowOf(tm).setLine1Number("13900000003");
        startApp();
        LoginActivity login = openLogin(new boolean[1]);
        ActivityLoginViews v = new ActivityLoginViews(login);
        // The one-tap button shows only because the SIM is ready.
        assertEquals(View.VISIBLE, v.oneLogin.getVisibility());
        tap(v.oneLogin);
        // the carrier's page: the masked number and its login button
        View[] button = new View[1];
        assertTrue(AppHost.idleUntil(() -> AppHost.latestDialog() != null
                && (button[0] = withText(AppHost.latestDialog().getWindow().getDecorView(), "本机号码一键登录")) != null));
        // The number is masked in its middle four digits: 13900000003 becomes 139****0003.
        assertTrue(AppHost.texts(AppHost.latestDialog().getWindow().getDecorView()).contains("139****0003"));
        // the carrier's token → the app's oneLogin → signed in, the carrier page and the login screen closed
        android.app.Dialog page = AppHost.latestDialog();
        tap(button[0]);
        assertLoggedIn("13900000003", login);
        // After the login the carrier page is closed as well as the login screen.
        assertFalse(page.isShowing());
    }

    @Test
    public void oneTapLoginWithoutTheNumberSaysSo() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        // The SIM is ready but has no line number, so one-tap fails with a toast and nobody is
        // signed in.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimState(TelephonyManager.SIM_STATE_READY);
        startApp();
        LoginActivity login = openLogin(new boolean[1]);
        tap(new ActivityLoginViews(login).oneLogin);
        assertEquals("本机号码获取失败，请使用其他方式登录", awaitToast());
        assertFalse(BaseApplication.isLoggedIn());
    }

    // ------------------------------------------------------------ the home's tabs after a login

    /** The texts of a tab's page (tab 11 home, 14 mine), its list laid out whole. */
    private static List<String> tabTexts(HomeActivity home, int tabId) {
        for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            // A tab's page is the ThirdFragment whose menu has this tabId.
            if (f instanceof ThirdFragment && ((ThirdFragment) f).getMenu().tabId == tabId) {
                View list = f.getView();
                // An exact 1080 by 20000 size lets the list bind every row at once, rather than
                // only as many as fit a screen.
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 20000);
                return AppHost.texts(list);
            }
        }
        // Reached only when no fragment has this tab.
        throw new AssertionError("no tab " + tabId);
    }

    @Test
    public void loginFromTheMineTabRefreshesItsCard() throws Exception {
        startApp();
        // The controller is kept in the field so tearDown destroys this home.
        HomeActivity home = (this.home = Robolectric.buildActivity(HomeActivity.class, homeIntent).setup()).get();
        assertTrue(AppHost.idleUntil(() -> tabTexts(home, 14).contains("登录/注册")));
        View card = withText(home.getWindow().getDecorView(), "登录/注册");
        while (!(card.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) card = (View) card.getParent();
        tap(card);
        Intent intent = awaitStarted();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        LoginActivity login = loginWithPassword(Robolectric.buildActivity(LoginActivity.class, intent).setup().get(), SEEDED_PHONE, SEEDED_PASSWORD);
        assertLoggedIn(SEEDED_PHONE, login);
        // The card refreshes after the login and shows the name the server holds for this account.
        assertTrue(AppHost.idleUntil(() -> tabTexts(home, 14).contains("张三")));
        assertFalse(tabTexts(home, 14).contains("登录/注册"));
    }

    @Test
    public void aNewUsersHomeOpens() throws Exception {
        startApp();
        LoginActivity login = openLogin(new boolean[1]);
        ActivityLoginViews v = new ActivityLoginViews(login);
        String phone = "13900000005";
        v.phone.setText(phone);
        tap(v.getCode);
        v.code.setText(smsCode(phone));
        v.agree.setChecked(true);
        tap(v.login);
        assertLoggedIn(phone, login);
        // the home with the new user: its reminders and its card from the user's record
        HomeActivity home = (this.home = Robolectric.buildActivity(HomeActivity.class, homeIntent).setup()).get();
        // A new user's home tab shows the no-reminders text, and the mine card shows the
        // incomplete-profile text.
        assertTrue(AppHost.idleUntil(() -> tabTexts(home, 11).contains("暂无事项提醒") && tabTexts(home, 14).contains("待完善")));
        assertFalse(home.isFinishing());
    }

    // ------------------------------------------------------------ passwords

    @Test
    public void aNewUserSetsAPasswordAndLogsInWithIt() throws Exception {
        startApp();
        LoginActivity login = openLogin(new boolean[1]);
        ActivityLoginViews v = new ActivityLoginViews(login);
        String phone = "13900000004";
        v.phone.setText(phone);
        tap(v.getCode);
        v.code.setText(smsCode(phone));
        v.agree.setChecked(true);
        tap(v.login);
        assertLoggedIn(phone, login);

        // The set-password screen is opened directly, with the phone passed as its extra.
        Intent intent = new Intent(login, SetPasswordActivity.class).putExtra(SetPasswordActivity.EXTRA_PHONE_NUMBER, phone);
        SetPasswordActivity set = Robolectric.buildActivity(SetPasswordActivity.class, intent).setup().get();
        TextView pwd = set.findViewById(R.id.edit_password);
        View submit = set.findViewById(R.id.button_submit);
        // "abc12" is too short, so submit stays disabled. "abcdefgh" is long enough but fails the
        // pattern, so a tip is shown. "abcd1234" is accepted.
        pwd.setText("abc12");
        assertFalse("too short", submit.isEnabled());
        pwd.setText("abcdefgh");
        tap(submit);
        assertEquals(set.getString(R.string.pwdPatternErrTip), awaitToast());
        pwd.setText("abcd1234");
        tap(submit);
        assertTrue(AppHost.idleUntil(set::isFinishing));
        // A direct login with the new password proves the server stored it.
        JsonObject reply = backend("POST", "api/ucenter/users/login_of_native",
                "{\"groupId\":\"1001\",\"phone\":\"" + phone + "\",\"password\":\"abcd1234\"}", null);
        assertEquals(200, reply.get("code").getAsInt());
    }

    @Test
    public void changingThePasswordChecksTheFieldsAndSendsBackToLogin() throws Exception {
        startApp();
        assertLoggedIn(SEEDED_PHONE, loginWithPassword(SEEDED_PHONE, SEEDED_PASSWORD));
        // One queued start is consumed, so the later search for the login screen looks only at
        // what the change starts.
        AppHost.nextStartedActivity();

        ModifyActivity modify = Robolectric.buildActivity(ModifyActivity.class).setup().get();
        TextView old = modify.findViewById(R.id.edit_password), fresh = modify.findViewById(R.id.edit_new_password),
                confirm = modify.findViewById(R.id.edit_confirm_password);
        View submit = modify.findViewById(R.id.button_submit);
        assertEquals("修改密码", ((TextView) modify.findViewById(R.id.text_title)).getText().toString());

        old.setText(SEEDED_PASSWORD);
        fresh.setText("newPass123");
        // Confirmation differs from the new password, so the screen refuses before asking the
        // server.
        confirm.setText("newPass124");
        tap(submit);
        assertEquals("两次输入密码不同，请确认！", awaitToast());

        // The fields now agree, but the server refuses the wrong old password.
        old.setText("wrongOld1");
        confirm.setText("newPass123");
        tap(submit);
        assertEquals("原密码错误", awaitToast());

        old.setText(SEEDED_PASSWORD);
        tap(submit);
        assertEquals("密码修改成功", awaitToast());
        // the session ends: the login screen again, and the new password works
        boolean[] loginShown = new boolean[1];
        // Queued starts that are not the login screen are skipped until the login screen appears.
        AppHost.idleUntil(() -> {
            Intent next = AppHost.nextStartedActivity();
            if (next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName())) loginShown[0] = true;
            return loginShown[0];
        });
        assertTrue(loginShown[0]);
        // The new password works against the server.
        JsonObject reply = backend("POST", "api/ucenter/users/login_of_native",
                "{\"groupId\":\"1001\",\"phone\":\"" + SEEDED_PHONE + "\",\"password\":\"newPass123\"}", null);
        assertEquals(200, reply.get("code").getAsInt());
    }

    // ------------------------------------------------------------ cancellation

    @Test
    public void cancellationNeedsTheSmsCodeAndEndsTheAccount() throws Exception {
        startApp();
        assertLoggedIn(SEEDED_PHONE, loginWithPassword(SEEDED_PHONE, SEEDED_PASSWORD));
        // Kept so the server can be asked later whether this session still works.
        String token = BaseApplication.getCurrentUser().getAccessToken();

        CancellationActivity cancel = Robolectric.buildActivity(CancellationActivity.class).setup().get();
        // The phone is masked in its middle four digits: 13800000001 becomes 138****0001.
        assertEquals("手机号：138****0001", ((TextView) cancel.findViewById(R.id.text_phone)).getText().toString());
        View apply = cancel.findViewById(R.id.button_apply);
        // Apply stays disabled until a code can be entered.
        assertFalse("no code, no apply", apply.isEnabled());
        tap(cancel.findViewById(R.id.button_code));
        assertEquals("验证码已经发送，请注意查收。", awaitToast());
        String code = smsCode(SEEDED_PHONE);

        TextView codeEdit = cancel.findViewById(R.id.edit_code);
        ((TextView) cancel.findViewById(R.id.edit_reason)).setText("不再使用");
        codeEdit.setText(otherCode(code));
        tap(apply);
        assertEquals("验证码错误", awaitToast());

        codeEdit.setText(code);
        tap(apply);
        // The success toast names the cancelled account, and the screen closes.
        assertEquals("注销申请已提交，账号 13800000001 已注销", awaitToast());
        assertTrue(cancel.isFinishing());
        // The old token now gets 402 in the reply body, and a login of the cancelled account gets
        // 8121.
        assertEquals(402, backend("GET", "api/ucenter/user/app/my_info", null, token).get("code").getAsInt());
        assertEquals(8121, backend("POST", "api/ucenter/users/login_of_native",
                "{\"groupId\":\"1001\",\"phone\":\"" + SEEDED_PHONE + "\",\"password\":\"" + SEEDED_PASSWORD + "\"}", null).get("code").getAsInt());
    }

    // ------------------------------------------------------------ notification settings, about

    @Test
    public void noticeSwitchesReachTheServer() throws Exception {
        startApp();
        assertLoggedIn(SEEDED_PHONE, loginWithPassword(SEEDED_PHONE, SEEDED_PASSWORD));
        NoticeSettingActivity notice = Robolectric.buildActivity(NoticeSettingActivity.class).setup().get();
        assertEquals("已开启", ((TextView) notice.findViewById(R.id.textNoticeStatus)).getText().toString());
        Switch business = notice.findViewById(R.id.switchBusiness), information = notice.findViewById(R.id.switchAd);
        // as the sign-in handed them out: both on; switching one sends the other as it is
        assertTrue(business.isChecked() && information.isChecked());
        // setChecked fires the switch's listener, which sends both switches. The server then holds
        // business off, information on and receive on.
        business.setChecked(false);
        // switchesOnServer signs in afresh on each poll. Its array order is business, information,
        // receive.
        assertTrue("business switch on the server", AppHost.idleUntil(() -> java.util.Arrays.equals(switchesOnServer(), new boolean[]{false, true, true})));
        information.setChecked(false);
        assertTrue("information switch on the server", AppHost.idleUntil(() -> java.util.Arrays.equals(switchesOnServer(), new boolean[]{false, false, true})));
        // After the restart the switches come from the user read back from Room.
        restart(); // the switches as they were set
        assertTrue(BaseApplication.isLoggedIn());
        notice = Robolectric.buildActivity(NoticeSettingActivity.class).setup().get();
        // Neither switch is on.
        assertFalse(((Switch) notice.findViewById(R.id.switchBusiness)).isChecked() || ((Switch) notice.findViewById(R.id.switchAd)).isChecked());
    }

    /** business, information, receive: as the server hands them out at a sign-in */
    private boolean[] switchesOnServer() {
        try {
            // Each call is a new password login, and the switches are read from its userInfo.
            JsonObject u = backend("POST", "api/ucenter/users/login_of_native",
                    "{\"groupId\":\"1001\",\"phone\":\"" + SEEDED_PHONE + "\",\"password\":\"" + SEEDED_PASSWORD + "\"}", null).getAsJsonObject("data").getAsJsonObject("userInfo");
            return new boolean[]{u.get("sendBusinessSwitch").getAsBoolean(), u.get("sendInformationSwitch").getAsBoolean(), u.get("receiveSwitch").getAsBoolean()};
        } catch (Exception e) {
            // A checked exception cannot leave a lambda, so it is wrapped for the callers that
            // poll from one.
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheAgreement() throws Exception {
        startApp();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The version text shown is the app's 2.9.15.
        assertEquals("软件版本号：2.9.15", ((TextView) about.findViewById(R.id.text_app_version)).getText().toString());
        tap(about.findViewById(R.id.text_protocol));
        // The agreement page's URL is the environment's agreement URL with the group id 1001
        // appended.
        assertWebOpened(BaseApplication.environment.userArgeementUrl + "1001");
    }

    @Test
    public void adSplashSkipsToHome() throws Exception {
        startApp();
        AdActivity ad = Robolectric.buildActivity(AdActivity.class).setup().get();
        TextView skip = ad.findViewById(R.id.button_jump);
        // Only the fixed prefix is checked, because the rest of the label changes.
        assertTrue(skip.getText().toString().startsWith("跳过"));
        tap(skip);
        Intent home = awaitStarted();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(ad.isFinishing());
    }

    // ------------------------------------------------------------ upgrade

    @Test
    public void upgradeDownloadsTheApkWithProgress() throws Exception {
        startApp();
        Application app = ApplicationProvider.getApplicationContext();
        // Granted so the download can write the APK.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the About screen checks the appUpgrade setting as it opens
        AppCompatActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertTrue(AppHost.idleUntil(() -> AppHost.latestDialog() instanceof AlertDialog));
        AlertDialog dialog = (AlertDialog) AppHost.latestDialog();
        assertTrue("2.9.15 is above the minimum 2.9.0: may be put off", shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        File apk = new File(about.getCacheDir(), "telnerex.apk");
        // The download is done once the cached file reaches exactly 30000 bytes.
        assertTrue("APK downloaded", AppHost.idleUntil(() -> apk.length() == 30000));
        Intent install = awaitStarted();
        // An install intent for the APK follows: a view action with the package-archive type.
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void upgradeBelowTheMinimumVersionCannotBePutOff() throws Exception {
        // The minimum becomes 2.9.16, above the app's 2.9.15, so the upgrade cannot be put off.
        String seed = new String(Files.readAllBytes(Paths.get("stubs/backend/seed.json")), StandardCharsets.UTF_8)
                .replace("\"minimumVersion\": \"2.9.0\"", "\"minimumVersion\": \"2.9.16\"");
        File dir = Files.createTempDirectory("seed").toFile();
        Files.write(new File(dir, "seed.json").toPath(), seed.getBytes(StandardCharsets.UTF_8));
        startApp(new BackendServer(new File(dir, "seed.json").getPath(), 0).start());
        // the home screen checks the appUpgrade setting as it opens
        home = Robolectric.buildActivity(HomeActivity.class, homeIntent).setup();
        assertTrue(AppHost.idleUntil(() -> AppHost.latestDialog() instanceof AlertDialog));
        AlertDialog dialog = (AlertDialog) AppHost.latestDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        // A forced prompt has no visible negative button, or none at all.
        assertFalse(dialog.getButton(DialogInterface.BUTTON_NEGATIVE) != null
                && dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility() == View.VISIBLE);
    }

    @Test
    public void upgradeBelowATwoDigitMinorMinimumCannotBePutOff() throws Exception {
        // Compared part by part as numbers, 2.9.15 is below 2.10.0 because 9 < 10. Compared as
        // plain strings, "2.10.0" would sort first. Both values are replaced together, or the text
        // would not match.
        String seed = new String(Files.readAllBytes(Paths.get("stubs/backend/seed.json")), StandardCharsets.UTF_8)
                .replace("\"minimumVersion\": \"2.9.0\", \"latestVersion\": \"2.9.16\"", "\"minimumVersion\": \"2.10.0\", \"latestVersion\": \"2.10.0\"");
        File dir = Files.createTempDirectory("seed").toFile();
        Files.write(new File(dir, "seed.json").toPath(), seed.getBytes(StandardCharsets.UTF_8));
        startApp(new BackendServer(new File(dir, "seed.json").getPath(), 0).start());
        // 2.9.15 is below 2.10.0
        home = Robolectric.buildActivity(HomeActivity.class, homeIntent).setup();
        assertTrue(AppHost.idleUntil(() -> AppHost.latestDialog() instanceof AlertDialog));
        assertFalse(shadowOf((AlertDialog) AppHost.latestDialog()).isCancelable());
    }

    @Test
    public void aForcedUpgradeWhoseDownloadFailsAsksAgain() throws Exception {
        // The minimum is raised and the APK path is pointed at a file the server does not have, so
        // the download fails.
        String seed = new String(Files.readAllBytes(Paths.get("stubs/backend/seed.json")), StandardCharsets.UTF_8)
                .replace("\"minimumVersion\": \"2.9.0\"", "\"minimumVersion\": \"2.9.16\"")
                .replace("{base}/static/app-release.apk", "{base}/static/missing.apk");
        File dir = Files.createTempDirectory("seed").toFile();
        Files.write(new File(dir, "seed.json").toPath(), seed.getBytes(StandardCharsets.UTF_8));
        startApp(new BackendServer(new File(dir, "seed.json").getPath(), 0).start());
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        home = Robolectric.buildActivity(HomeActivity.class, homeIntent).setup();
        assertTrue(AppHost.idleUntil(() -> AppHost.latestDialog() instanceof AlertDialog));
        AlertDialog prompt = (AlertDialog) AppHost.latestDialog();
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the download fails: its loading goes, and the upgrade is asked for again (still not to be put off)
        assertTrue(AppHost.idleUntil(() -> "应用安装包下载失败".equals(AppHost.latestToastText())));
        List<android.app.Dialog> showing = new ArrayList<>();
        // Only AlertDialogs still showing are counted. Exactly one must remain: the new prompt,
        // with the loading gone.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof AlertDialog && d.isShowing()) showing.add(d);
        assertEquals(1, showing.size());
        AlertDialog again = (AlertDialog) showing.get(0);
        // The prompt must be a new dialog, not the first one, and it must keep its positive
        // button.
        assertTrue(again != prompt && again.getButton(DialogInterface.BUTTON_POSITIVE) != null);
        assertFalse(shadowOf(again).isCancelable());
    }

    // ------------------------------------------------------------ session, profile

    @Test
    public void anExpiredSessionSendsBackToLogin() throws Exception {
        startApp();
        assertLoggedIn(SEEDED_PHONE, loginWithPassword(SEEDED_PHONE, SEEDED_PASSWORD));
        AppHost.nextStartedActivity();
        // the session ends on the server (signed out elsewhere)
        backend("GET", "api/ucenter/users/logout_of_native?refreshToken=" + BaseApplication.getCurrentUser().getRefreshToken(), null, null);
        // three calls of the ended session: each answered 402, one login screen
        List<Integer> replies = new ArrayList<>();
        // Three separate models each make one call with the ended session.
        for (int i = 0; i < 3; i++) new PersonHttpModel(ApplicationProvider.getApplicationContext()).getMyInfo().observeForever(r -> replies.add(r.resultCode));
        assertTrue(AppHost.idleUntil(() -> replies.size() == 3));
        assertEquals(List.of(402, 402, 402), replies);
        List<String> started = new ArrayList<>();
        // Starts are collected for a full second, so a late login screen would still be counted.
        // Three 402 replies must open the login screen exactly once.
        long settled = System.currentTimeMillis() + 1000;
        AppHost.idleUntil(() -> {
            // An intent without a component is recorded as the intent itself.
            for (Intent next; (next = AppHost.nextStartedActivity()) != null; ) started.add(String.valueOf(next.getComponent() == null ? next : next.getComponent().getClassName()));
            return System.currentTimeMillis() > settled;
        });
        assertEquals(started.toString(), 1, java.util.Collections.frequency(started, LoginActivity.class.getName()));
        assertFalse(BaseApplication.isLoggedIn());
    }

    @Test
    public void anExpiredTokenIsRefreshedAndTheCallRetried() throws Exception {
        startApp();
        assertLoggedIn(SEEDED_PHONE, loginWithPassword(SEEDED_PHONE, SEEDED_PASSWORD));
        AppHost.nextStartedActivity();
        long settled = System.currentTimeMillis() + 3000; // the calls the app makes after login have landed
        AppHost.idleUntil(() -> System.currentTimeMillis() > settled);
        String token = BaseApplication.getCurrentUser().getAccessToken(), refresh = BaseApplication.getCurrentUser().getRefreshToken();
        // the access token's time runs out: the server answers it HTTP 401, TokenAuthenticator refreshes and retries
        assertEquals(200, backend("POST", "stand-in/tokens/expire", "{\"accessToken\":\"" + token + "\"}", null).get("code").getAsInt());
        HttpInfo<Person>[] reply = new HttpInfo[1];
        new PersonHttpModel(ApplicationProvider.getApplicationContext()).getMyInfo().observeForever(i -> reply[0] = i);
        assertTrue(AppHost.idleUntil(() -> reply[0] != null));
        assertEquals(200, reply[0].resultCode);
        assertNotNull(reply[0].info.getName());
        // The retried call used a new access token, which has replaced the old one.
        assertFalse(token.equals(BaseApplication.getCurrentUser().getAccessToken()));
        // the refresh token was spent on the way
        assertEquals(402, backend("GET", "api/ucenter/users/tokens/refresh?refreshToken=" + refresh, null, null).get("code").getAsInt());
    }

    @Test
    public void anExpiredTokenWhoseRefreshFailsIsNotRetried() throws Exception {
        startApp();
        assertLoggedIn(SEEDED_PHONE, loginWithPassword(SEEDED_PHONE, SEEDED_PASSWORD));
        AppHost.nextStartedActivity();
        long settled = System.currentTimeMillis() + 3000; // the calls the app makes after login have landed
        AppHost.idleUntil(() -> System.currentTimeMillis() > settled);
        String token = BaseApplication.getCurrentUser().getAccessToken(), refresh = BaseApplication.getCurrentUser().getRefreshToken();
        assertEquals(200, backend("POST", "stand-in/tokens/expire", "{\"accessToken\":\"" + token + "\"}", null).get("code").getAsInt());
        // the refresh token is spent elsewhere: the refresh fails, and the call ends with the server's 401
        assertEquals(200, backend("GET", "api/ucenter/users/tokens/refresh?refreshToken=" + refresh, null, null).get("code").getAsInt());
        HttpInfo<Person>[] reply = new HttpInfo[1];
        new PersonHttpModel(ApplicationProvider.getApplicationContext()).getMyInfo().observeForever(i -> reply[0] = i);
        assertTrue(AppHost.idleUntil(() -> reply[0] != null));
        assertEquals(401, reply[0].resultCode);
    }

    @Test
    public void logoutEndsTheSession() throws Exception {
        startApp();
        assertLoggedIn(SEEDED_PHONE, loginWithPassword(SEEDED_PHONE, SEEDED_PASSWORD));
        String token = BaseApplication.getCurrentUser().getAccessToken();
        HttpInfo<Object>[] reply = new HttpInfo[1];
        new LoginHttpModel(ApplicationProvider.getApplicationContext()).logout(BaseApplication.getCurrentUser()).observeForever(i -> reply[0] = i);
        assertTrue(AppHost.idleUntil(() -> reply[0] != null));
        assertEquals(200, reply[0].resultCode);
        // After logout the old token gets 402.
        assertEquals(402, backend("GET", "api/ucenter/user/app/my_info", null, token).get("code").getAsInt());
    }

    @Test
    public void profileAvatarUploadAndPhoneChange() throws Exception {
        startApp();
        assertLoggedIn(SEEDED_PHONE, loginWithPassword(SEEDED_PHONE, SEEDED_PASSWORD));
        PersonHttpModel model = new PersonHttpModel(ApplicationProvider.getApplicationContext());
        Person[] me = new Person[1];
        model.getMyInfo().observeForever(i -> me[0] = i.info);
        assertTrue(AppHost.idleUntil(() -> me[0] != null));
        assertEquals(SEEDED_PHONE, me[0].phone);

        File photo = new File(ApplicationProvider.getApplicationContext().getCacheDir(), "avatar.png");
        // Five bytes, so downloading the uploaded URL must return five bytes.
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4, 5});
        HttpInfo<SimpleData>[] uploaded = new HttpInfo[1];
        model.uploadFiles(new java.util.HashMap<>(), new File[]{photo}).observeForever(i -> uploaded[0] = i);
        assertTrue(AppHost.idleUntil(() -> uploaded[0] != null));
        assertEquals(uploaded[0].message, 200, uploaded[0].resultCode);
        String url = uploaded[0].info.data;
        // Uploads are served under the server's static uploads path and keep the file's name.
        assertTrue(url, url.startsWith(server.baseUrl() + "/static/uploads/") && url.endsWith("/avatar.png"));
        HttpURLConnection file = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(5, file.getInputStream().readAllBytes().length);

        HttpInfo<Object>[] updated = new HttpInfo[1];
        model.updateUserInfo(url, "a1", SEEDED_PHONE, null, me[0].id, "张三").observeForever(i -> updated[0] = i);
        assertTrue(AppHost.idleUntil(() -> updated[0] != null));
        assertEquals(200, updated[0].resultCode);
        me[0] = null;
        model.getMyInfo().observeForever(i -> me[0] = i.info);
        assertTrue(AppHost.idleUntil(() -> me[0] != null));
        // The profile now holds the uploaded URL and the name.
        assertEquals(url, me[0].avatar);
        assertEquals("张三", me[0].name);

        // change phone: the code goes to the new phone
        String newPhone = "13900000009";
        HttpInfo<SimpleData>[] sent = new HttpInfo[1];
        // The code goes to the new phone, so smsCode reads it from that phone's message.
        model.sendVerifyCode(newPhone, VerifyCodeType.LOGIN).observeForever(i -> sent[0] = i);
        assertTrue(AppHost.idleUntil(() -> sent[0] != null));
        HttpInfo<Object>[] moved = new HttpInfo[1];
        // A wrong code is refused with the error message, and the phone stays unchanged.
        model.updatePhone(SEEDED_PHONE, newPhone, otherCode(smsCode(newPhone))).observeForever(i -> moved[0] = i);
        assertTrue(AppHost.idleUntil(() -> moved[0] != null));
        assertEquals("验证码错误", moved[0].message);
        moved[0] = null;
        // smsCode returns the latest code for the new phone, which here is the code sent above.
        model.updatePhone(SEEDED_PHONE, newPhone, smsCode(newPhone)).observeForever(i -> moved[0] = i);
        assertTrue(AppHost.idleUntil(() -> moved[0] != null));
        assertEquals(200, moved[0].resultCode);
        me[0] = null;
        model.getMyInfo().observeForever(i -> me[0] = i.info);
        assertTrue(AppHost.idleUntil(() -> me[0] != null));
        // The profile now holds the new phone.
        assertEquals(newPhone, me[0].phone);
    }

    // ------------------------------------------------------------ the mine tab: settings, profile

    /** A tab's page of the home screen, its list laid out whole once its items have come. */
    private static RecyclerView page(HomeActivity home, int tabId) throws Exception {
        RecyclerView[] list = new RecyclerView[1];
        // Waits until the tab's list exists and has items. layout always returns true, so it can
        // be chained into the condition to lay out each poll.
        assertTrue(AppHost.idleUntil(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments())
                if (f instanceof ThirdFragment && ((ThirdFragment) f).getMenu().tabId == tabId) list[0] = f.getView().findViewById(com.telnerex.palmarmedicine.R.id.recycle_content);
            return list[0] != null && list[0].getAdapter().getItemCount() > 0 && layout(list[0]);
        }));
        return list[0];
    }

    private static boolean layout(RecyclerView list) {
        // An exact 1080 by 20000 size binds every row of the list at once.
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(20000, MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return true;
    }

    /** The list row that holds the view. */
    private static View row(RecyclerView list, View view) {
        while (view.getParent() != list) view = (View) view.getParent();
        return view;
    }

    /** The mine card's name, once the card shows it. */
    private static void awaitCardName(RecyclerView mine, String name) throws Exception {
        // The list is laid out again on each poll, so a rebound card shows its new name. The card
        // row is found through image_action.
        assertTrue(name, AppHost.idleUntil(() -> layout(mine)
                && name.equals(((TextView) row(mine, mine.findViewById(R.id.image_action)).findViewById(R.id.text_name)).getText().toString())));
    }

    private List<String> startedSoFar() {
        List<String> started = new ArrayList<>();
        // Takes every queued start. Web pages get their base_url appended, so they can be told
        // apart.
        for (Intent next; (next = AppHost.nextStartedActivity()) != null; )
            started.add(next.getComponent().getClassName() + (next.hasExtra("base_url") ? " " + next.getStringExtra("base_url") : ""));
        return started;
    }

    /** A field of the signed-in user's profile as the server has it. */
    private String onServer(String key) {
        try {
            // Reads the field from my_info's data, using the current user's token.
            return backend("GET", "api/ucenter/user/app/my_info", null, BaseApplication.getCurrentUser().getAccessToken())
                    .getAsJsonObject("data").get(key).getAsString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void backOutOfLogin() throws Exception {
        // Each action that needs login opens the login screen. The test leaves it with back.
        Intent intent = awaitStarted();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, intent).setup();
        login.get().onBackPressed();
        // Back closes the login screen without a sign-in.
        assertTrue(login.get().isFinishing());
        login.pause().stop().destroy();
    }

    @Test
    public void loginsClosedWithoutSigningInDropTheirActions() throws Exception {
        startApp();
        HomeActivity home = (this.home = Robolectric.buildActivity(HomeActivity.class, homeIntent).setup()).get();
        RecyclerView homePage = page(home, 11);
        // The booking entry on the home tab needs login.
        row(homePage, withText(homePage, "预约挂号")).performClick();
        backOutOfLogin();
        RecyclerView mine = page(home, 14);
        // image_action on the mine card opens the settings, which also need login.
        mine.findViewById(R.id.image_action).performClick(); // settings
        backOutOfLogin();

        // The third action, the profile, needs login, and this time the login completes.
        row(mine, mine.findViewById(R.id.image_action)).performClick(); // the card: profile
        Intent third = awaitStarted();
        loginWithPassword(Robolectric.buildActivity(LoginActivity.class, third).setup().get(), SEEDED_PHONE, SEEDED_PASSWORD);
        List<String> started = new ArrayList<>();
        assertTrue(AppHost.idleUntil(() -> {
            started.addAll(startedSoFar());
            return started.contains(PersonActivity.class.getName());
        }));
        started.remove(HomeActivity.class.getName()); // the app's start goes on to home meanwhile
        // Only the profile opened. The two actions whose logins were abandoned never ran.
        assertEquals(List.of(PersonActivity.class.getName()), started);
    }

    @Test
    public void settingsRowsOpenTheirScreensAndLogOut() throws Exception {
        startApp();
        assertLoggedIn(SEEDED_PHONE, loginWithPassword(SEEDED_PHONE, SEEDED_PASSWORD));
        // Drops the starts of the login, so the waits below see only what settings start.
        startedSoFar();
        RecyclerView mine = page((this.home = Robolectric.buildActivity(HomeActivity.class, homeIntent).setup()).get(), 14);
        mine.findViewById(R.id.image_action).performClick();
        Intent intent = awaitStarted();
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        File cached = new File(ApplicationProvider.getApplicationContext().getCacheDir(), "page.bin");
        // A 4096-byte file in the cache, so the shown cache size is not zero.
        Files.write(cached.toPath(), new byte[4096]);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();

        // Each settings row id paired with the screen it must open.
        Object[][] rows = {{R.id.text_modify, ModifyActivity.class}, {R.id.text_notice, NoticeSettingActivity.class},
                {R.id.text_about, AboutActivity.class}, {R.id.text_cancellation, CancellationActivity.class}, {R.id.text_person, PersonActivity.class}};
        for (Object[] r : rows) {
            tap(setting.findViewById((Integer) r[0]));
            assertEquals(((Class<?>) r[1]).getName(), awaitStarted().getComponent().getClassName());
        }
        tap(setting.findViewById(R.id.tv_privacy_setting));
        assertWebOpened(BaseApplication.environment.userPrivacyUrl + "1001");
        assertEquals("2.9.15", ((TextView) setting.findViewById(R.id.text_version)).getText().toString());

        TextView size = setting.findViewById(R.id.text_buffer_size);
        // The size text must not start with "0", so the cached file was counted.
        assertFalse(size.getText().toString(), size.getText().toString().startsWith("0"));
        tap(setting.findViewById(R.id.text_clear));
        assertFalse(cached.exists());
        // After clearing, the size shows the formatting of 0 bytes.
        assertEquals(android.text.format.Formatter.formatFileSize(setting, 0), size.getText().toString());

        // the environment switch: only in a debuggable build
        assertEquals(View.GONE, setting.findViewById(R.id.linear_environ).getVisibility());
        // Once the debuggable flag is set, a second SettingActivity built afterwards shows the
        // environment controls.
        setting.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        SettingActivity debug = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, debug.findViewById(R.id.spinner_environment).getVisibility());
        tap(debug.findViewById(R.id.button_environment));
        assertEquals(EnvironmentActivity.class.getName(), awaitStarted().getComponent().getClassName());

        String token = BaseApplication.getCurrentUser().getAccessToken();
        // Logging out from the first settings screen closes it, opens login, ends the session and
        // kills the token on the server.
        tap(setting.findViewById(R.id.text_out));
        Intent login = awaitStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(setting.isFinishing());
        assertFalse(BaseApplication.isLoggedIn());
        assertEquals(402, backend("GET", "api/ucenter/user/app/my_info", null, token).get("code").getAsInt());
        while (AppHost.nextStartedActivity() != null) ;
        restart();
        assertFalse("no session at the next start", BaseApplication.isLoggedIn());
        long settled = System.currentTimeMillis() + 1000; // nor a dead one ended by its calls' 402 (a login screen of its own)
        List<String> started = new ArrayList<>();
        AppHost.idleUntil(() -> {
            for (Intent next; (next = AppHost.nextStartedActivity()) != null; ) started.add(String.valueOf(next.getComponent()));
            return System.currentTimeMillis() > settled;
        });
        // No login screen may appear after the restart.
        assertFalse(started.toString(), started.toString().contains(LoginActivity.class.getName()));
    }

    @Test
    public void profileFromTheMineCardChangesAvatarNameAndPhone() throws Exception {
        startApp();
        assertLoggedIn(SEEDED_PHONE, loginWithPassword(SEEDED_PHONE, SEEDED_PASSWORD));
        startedSoFar();
        HomeActivity home = (this.home = Robolectric.buildActivity(HomeActivity.class, homeIntent).setup()).get();
        RecyclerView mine = page(home, 14);
        awaitCardName(mine, "张三");
        row(mine, mine.findViewById(R.id.image_action)).performClick();
        // The profile opens for a result, which the test hands back to home further on.
        ShadowActivity.IntentForResult open = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(PersonActivity.class.getName(), open.intent.getComponent().getClassName());
        PersonActivity person = Robolectric.buildActivity(PersonActivity.class, open.intent).setup().get();
        TextView name = person.findViewById(R.id.edit_name), phone = person.findViewById(R.id.text_phone);
        assertTrue(AppHost.idleUntil(() -> SEEDED_PHONE.equals(phone.getText().toString())));
        assertEquals("张三", name.getText().toString());

        // the avatar: a picture from the gallery, uploaded
        tap(person.findViewById(R.id.image_avatar));
        // The avatar tap asks for content through ACTION_GET_CONTENT.
        ShadowActivity.IntentForResult pick = shadowOf(person).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File photo = new File(person.getCacheDir(), "me.png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // Returns a file URI as the picked picture. The profile screen uploads it.
        shadowOf(person).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The screen sets RESULT_OK once the upload has been saved.
        assertTrue(AppHost.idleUntil(() -> shadowOf(person).getResultCode() == Activity.RESULT_OK));
        String avatar = onServer("avatar");
        assertTrue(avatar, avatar.startsWith(server.baseUrl() + "/static/uploads/"));

        name.setText("李四");
        tap(person.findViewById(R.id.button_name));
        // The name reaches the server.
        assertTrue(AppHost.idleUntil(() -> "李四".equals(onServer("name"))));

        // a new phone, with the code sent to it: a wrong one first
        String newPhone = "13900000008";
        ((TextView) person.findViewById(R.id.edit_phone)).setText(newPhone);
        tap(person.findViewById(R.id.button_code));
        assertEquals("验证码已发送", awaitToast());
        TextView code = person.findViewById(R.id.edit_code);
        code.setText(otherCode(smsCode(newPhone)));
        tap(person.findViewById(R.id.button_phone));
        assertEquals("验证码错误", awaitToast());
        code.setText(smsCode(newPhone));
        tap(person.findViewById(R.id.button_phone));
        // The phone shown and the in-memory user both take the new phone.
        assertTrue(AppHost.idleUntil(() -> newPhone.equals(phone.getText().toString())));
        assertEquals(newPhone, BaseApplication.getCurrentUser().getPhone());

        // back on the mine card: the new name and avatar
        person.finish();
        // The result is delivered to home by hand, as if the profile had returned it.
        shadowOf(home).receiveResult(open.intent, shadowOf(person).getResultCode(), shadowOf(person).getResultIntent());
        awaitCardName(mine, "李四");
        // Each item of type 202 must carry the avatar that was uploaded.
        for (Object item : ((me.drakeet.multitype.MultiTypeAdapter) mine.getAdapter()).getItems())
            if (((com.telnerex.common.entities.ItemAction) item).getType() == 202)
                assertEquals(avatar, ((UserData) ((com.telnerex.common.entities.ItemAction) item).getData()).avatar);
    }
}
