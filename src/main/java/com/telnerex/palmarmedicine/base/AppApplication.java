/*
 * Application subclass that layers this app's startup on top of BaseApplication. onCreate starts
 * logging and the crash handler before the base startup, then sets HomeActivity as
 * ContextUtils.loginActivityClass. In debuggable builds only, it also adds DoKit tools and
 * screenshot feedback that follow activity resume and pause. initThirdPartySdks registers the push
 * intent service on every call, but starts the agent core and debug overlay only when the
 * inherited flag was still false. buildTargetIntent maps a message target to a chat screen intent,
 * and the other overrides return fixed values to the base class.
 */
package com.telnerex.palmarmedicine.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import com.didichuxing.doraemonkit.DoKit;
import com.didichuxing.doraemonkit.kit.AbstractKit;
import com.igexin.sdk.PushManager;
import com.ixsavan.lib.wmagent.AgentCore;
import com.ixsavan.lib.wmagent.OverlayManager;
import com.renvitec.tools.crash.CrashHandler;
import com.renvitec.tools.image.ImageLoader;
import com.renvitec.ui.feedback.ScreenShotMgr;
import com.renvitec.tools.log.XLog;
import com.telnerex.common.base.BaseApplication;
import com.telnerex.common.utils.ContextUtils;
import com.telnerex.common.web.WebUrlProvider;
import com.telnerex.palmarmedicine.R;
import com.telnerex.palmarmedicine.service.PalmarIntentService;
import com.telnerex.palmarmedicine.utils.agent.AppAgentHost;
import com.telnerex.palmarmedicine.utils.dokit.ActivityStackKit;
import com.telnerex.palmarmedicine.utils.dokit.WebLinkKit;
import com.telnerex.palmarmedicine.views.GuideActivity;
import com.telnerex.palmarmedicine.views.HomeActivity;
import com.telnerex.palmarmedicine.views.SubmitShotQaActivity;
import com.telnerex.palmarmedicine.views.tim.GroupChatTXActivity;
import com.telnerex.palmarmedicine.views.tim.PrivateChatTXActivity;
import com.telnerex.palmarmedicine.views.tim.TeamChatTXActivity;

public class AppApplication extends BaseApplication {

    @Override
    public void initThirdPartySdks() {
        // The inherited flag is read before super.initThirdPartySdks() runs, so it holds the state
        // from before this call and not anything the base method changes.
        boolean inited = thirdPartySdkInited;
        super.initThirdPartySdks();
        // Push registration sits above the early return, so it runs on every call, including
        // repeated ones.
        PushManager.getInstance().registerPushIntentService(getApplicationContext(),PalmarIntentService.class);
        XLog.w(logTag, "PushManager register service end ");
        // If the flag was already set before this call, return here so the agent core and overlay
        // below are not set up again.
        if (inited) {
            return;
        }
        AgentCore.init(new AppAgentHost(this));
        if (ContextUtils.isDebuggable(this)) {
            OverlayManager.getInstance().show();
        }
    }

    @Override
    public void onCreate() {
        // Logging and the crash handler are set up before super.onCreate(), so both are already
        // active while the base class's startup runs.
        XLog.init(this);
        CrashHandler.INSTANCE.init(false, true, GuideActivity.class);
        super.onCreate();
        ContextUtils.loginActivityClass = HomeActivity.class;

        initExtras();
    }

    private void initExtras() {
        // Everything in this method is debug-only; other builds get no DoKit panel, no screenshot
        // feedback and no lifecycle hook.
        if (ContextUtils.isDebuggable(this)) {
            LinkedHashMap<String, List<AbstractKit>> kits = new LinkedHashMap<>();
            kits.put("业务专区", Arrays.asList(new ActivityStackKit(), new WebLinkKit()));
            new DoKit.Builder(this).customKits(kits).build();
            // The first lambda loads the screenshot file at path into the image view. The second
            // returns the top activity's url() when that activity implements WebUrlProvider, and
            // null otherwise.
            ScreenShotMgr.Companion.getInstance().init(this, (imageView, path) -> ImageLoader.load(imageView, new File(path), 0, imageView),
                    () -> getTopActivity() instanceof WebUrlProvider ? ((WebUrlProvider) getTopActivity()).url() : null, SubmitShotQaActivity.class);
            // Only resume and pause are forwarded to the screenshot manager; the other callbacks
            // are empty bodies required by the interface.
            registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
                @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
                @Override public void onActivityStarted(Activity activity) { }
                @Override public void onActivityResumed(Activity activity) { ScreenShotMgr.Companion.getInstance().onActivityResumed(activity); }
                @Override public void onActivityPaused(Activity activity) { ScreenShotMgr.Companion.getInstance().onActivityPauseed(activity); }
                @Override public void onActivityStopped(Activity activity) { }
                @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
                @Override public void onActivityDestroyed(Activity activity) { }
            });
        }
    }

    @Override
    public String getCustomTag() {
        return "10013510111";
    }

    /**
     * 构建启动Intent
     *
     * @param targetId   消息id
     * @param targetType 消息类型
     * @return Intent
     */
    @Override
    public Intent buildTargetIntent(String targetId, int targetType) {
        Intent intent = null;
        // Type 1 opens a private chat. Type 3 is split by id prefix: ("TG7", 3) gives a
        // TeamChatTXActivity intent, ("SG7", 3) a GroupChatTXActivity intent, and ("XY7", 3) or
        // any other type gives null.
        if (targetType == 1) {
            intent = PrivateChatTXActivity.getStarter(getInstance(), targetId, "");
        } else if (targetType == 3) {
            // For type 3, targetId must be non-null because startsWith is called on it directly.
            if (targetId.startsWith("TG")) {
                intent = TeamChatTXActivity.getStarter(getInstance(), targetId, "");
            } else if (targetId.startsWith("SG")) {
                intent = GroupChatTXActivity.getStarter(getInstance(), targetId, "");
            }
        }
        // Null when no branch matched, so callers must check the result before starting an
        // activity.
        return intent;
    }

    @Override
    public int getDefaultTargetType() {
        return R.mipmap.ic_logo;
    }
}
