/* Stand-in for Geetest OneLogin (com.geetest.onelogin.OneLoginHelper), a carrier sign-in SDK that no registry serves.
 * The carrier is the device's SIM: pre-login reads its line number, the token names that number to the app's backend. */
package com.geetest.onelogin;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.geetest.onelogin.config.AuthRegisterViewConfig;
import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.geetest.onelogin.listener.AbstractOneLoginListener;
import com.geetest.onelogin.model.TaskParams;
import com.geetest.onelogin.operator.task.BaseTask;
import com.geetest.onelogin.operator.task.TokenTask;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class OneLoginHelper {
    private static final OneLoginHelper INSTANCE = new OneLoginHelper();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, AuthRegisterViewConfig> registerViews = new HashMap<>();
    private TaskParams preParams;
    private long preAt;
    private Dialog authPage;

    public static OneLoginHelper with() {
        return INSTANCE;
    }

    public void preGetToken(String appId, int timeout, AbstractOneLoginListener listener) {
        TaskParams params = new TaskParams(appId, timeout);
        run(params, true, result -> {
            if (result.optInt("status") == 200) {
                preParams = params;
                preAt = System.currentTimeMillis();
            }
            listener.onResult(result);
        });
    }

    /** a pre-login is good for 2 minutes, like the carriers' */
    public boolean isPreGetTokenResultValidate() {
        return preParams != null && System.currentTimeMillis() - preAt < 120_000;
    }

    public void addOneLoginRegisterViewConfig(String id, AuthRegisterViewConfig config) {
        registerViews.put(id, config);
    }

    /** The authorisation page: the masked number, the app's registered view and the login button; the carrier's
     * token comes back when the user taps it (back gives the SDK's "user cancelled"). */
    public void requestToken(OneLoginThemeConfig theme, AbstractOneLoginListener listener) {
        // The theme argument is never read, so the page is a plain dialog, while OneLogin builds
        // its authorisation page from the OneLoginThemeConfig passed here.
        TaskParams params = preParams;
        preParams = null;
        if (params == null) {
            listener.onResult(BaseTask.result(-20202, "请先预取号", null));
            return;
        }
        // Only one registered view is used, whichever the HashMap yields first, and without one no
        // page is shown and the token is fetched at once; OneLogin shows its authorisation page
        // either way and can carry several registered views.
        AuthRegisterViewConfig custom = registerViews.isEmpty() ? null : registerViews.values().iterator().next();
        if (custom == null || custom.view == null) {
            run(params, false, listener::onResult);
            return;
        }
        Context ctx = custom.view.getContext();
        LinearLayout page = new LinearLayout(ctx);
        page.setOrientation(LinearLayout.VERTICAL);
        if (custom.view.getParent() != null) ((ViewGroup) custom.view.getParent()).removeView(custom.view);
        page.addView(custom.view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        TextView number = new TextView(ctx);
        number.setText(params.getNumber());
        page.addView(number);
        Button login = new Button(ctx);
        login.setText("本机号码一键登录");
        login.setOnClickListener(v -> run(params, false, listener::onResult));
        page.addView(login);
        if (authPage != null) authPage.dismiss();
        authPage = new Dialog(ctx, android.R.style.Theme_DeviceDefault_Light_NoActionBar);
        authPage.setContentView(page);
        authPage.setOnCancelListener(d -> listener.onResult(BaseTask.result(500, "用户取消", null)));
        authPage.show();
    }

    public void dismissAuthActivity() {
        registerViews.clear();
        if (authPage != null) authPage.dismiss();
        authPage = null;
    }

    /** CM / CU / CT from the SIM's MCC+MNC, null without a SIM of the three. */
    public String getSimOperator(Context context) {
        String op = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
        if (op == null) return null;
        switch (op) {
            case "46000": case "46002": case "46004": case "46007": case "46008": return "CM";
            case "46001": case "46006": case "46009": return "CU";
            case "46003": case "46005": case "46011": return "CT";
            default: return null;
        }
    }

    private void run(TaskParams params, boolean pre, BaseTask.Callback callback) {
        params.setOpBean(new TaskParams.OpBean(getSimOperator(TaskParams.context())));
        TokenTask task = TokenTask.create(params);
        task.setCallback(result -> main.post(() -> callback.onResult(result)));
        new Thread(pre ? task::requestPreLogin : task::requestLogin).start();
    }
}
