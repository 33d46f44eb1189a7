/*
 * Settings screen that wires each row to its destination: password change, notification settings,
 * about, account cancellation, profile, privacy page and logout. It also clears the cache and
 * shows the version. The cache size is recomputed after each clear so the label shows what
 * remains. The environment controls are hidden unless the app is debuggable, and logout calls the
 * server first, moving to the login page only when that call succeeds.
 */
package com.telnerex.palmarmedicine.views;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.FileUtils;
import com.telnerex.common.base.BaseActivity;
import com.telnerex.common.base.BaseApplication;
import com.telnerex.common.base.EnvironmentActivity;
import com.telnerex.common.utils.ContextUtils;
import com.telnerex.common.viewmodel.LoginHttpModel;
import com.telnerex.palmarmedicine.binding.SettingBinding;
import com.telnerex.palmarmedicine.utils.WebLauncher;

/**
 * 设置：修改密码、消息通知、关于、注销、个人资料、清除缓存、版本、隐私政策、退出登录；调试包可切换环境
 */
@Route(path = "/app/setting")
public class SettingActivity extends BaseActivity {

    private SettingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        binding.textModify.setOnClickListener(view -> startActivity(ModifyActivity.createIntent(this)));
        binding.textNotice.setOnClickListener(view -> startActivity(NoticeSettingActivity.companion.getActivityIntent(this)));
        binding.textAbout.setOnClickListener(view -> startActivity(new Intent(this, AboutActivity.class)));
        binding.textCancellation.setOnClickListener(view -> ARouter.getInstance().build("/app/cancellation").navigation(this));
        binding.textPerson.setOnClickListener(view -> ARouter.getInstance().build("/me/main").navigation(this));
        // The privacy URL is the environment's base string with the group id appended directly,
        // with no separator added here.
        binding.tvPrivacySetting.setOnClickListener(view -> WebLauncher.openWebPage(BaseApplication.environment.userPrivacyUrl + BaseApplication.getGroupId()));
        binding.textClear.setOnClickListener(view -> {
            ContextUtils.clearCache(getApplicationContext());
            showCacheSize();
        });
        binding.textOut.setOnClickListener(view -> logout());
        binding.textVersion.setText(ContextUtils.getVersionName());
        showCacheSize();

        // 环境切换只在调试包中
        int visibility = ContextUtils.isDebuggable(this) ? View.VISIBLE : View.GONE;
        // All environment-switching views share one visibility value, so they appear or hide
        // together.
        for (View view : new View[]{binding.linearEnviron, binding.spinnerEnvironment, binding.spinnerId, binding.buttonEnvironment,
                binding.buttonGroup, binding.editWeb, binding.textDev, binding.textOrg}) {
            view.setVisibility(visibility);
        }
        binding.buttonEnvironment.setOnClickListener(view -> startActivity(new Intent(this, EnvironmentActivity.class)));
        // Both buttons open the same EnvironmentActivity.
        binding.buttonGroup.setOnClickListener(view -> startActivity(new Intent(this, EnvironmentActivity.class)));
    }

    private void showCacheSize() {
        // Internal plus external cache bytes; getExternalCacheDir returns null when external
        // storage is unavailable, which counts as 0. Example: 2,000,000 and 500,000 bytes sum to
        // 2,500,000, which Formatter then renders with a size unit.
        long size = FileUtils.getLength(getCacheDir()) + (getExternalCacheDir() == null ? 0 : FileUtils.getLength(getExternalCacheDir()));
        binding.textBufferSize.setText(Formatter.formatFileSize(this, size));
    }

    /** 退出登录：服务端注销后打开登录页 */
    private void logout() {
        new LoginHttpModel(getApplication()).logout(BaseApplication.getCurrentUser()).observe(this, info -> {
            if (!info.isSuccess()) {
                // On failure the user stays on this screen and sees the server's message.
                showToast(info.message);
                return;
            }
            ARouter.getInstance().build("/app/login").navigation(this);
            finish();
        });
    }
}
