/*
 * Shows whether system notifications are on for the app and lets the user toggle two account-level
 * push switches. onCreate inflates the binding and calls initView, which builds the
 * LoginHttpModel, wires the status label and back button, seeds the switches from the cached
 * current user, and only then attaches their listeners. onResume re-reads the system state so the
 * label stays current after returning from system settings. Each switch change posts both switch
 * values to the server, updates the cached user and writes it to the local user table on a new
 * thread.
 */
package com.telnerex.palmarmedicine.views;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.telnerex.common.base.BaseApplication;
import com.telnerex.common.utils.ContextUtils;
import com.telnerex.common.viewmodel.LoginHttpModel;
import com.telnerex.palmarmedicine.binding.ActivityNoticeSettingBinding;

public final class NoticeSettingActivity extends com.telnerex.common.base.BaseActivity {
    @org.jetbrains.annotations.NotNull()
    public static final com.telnerex.palmarmedicine.views.NoticeSettingActivity.Companion companion = new Companion();
    private com.telnerex.palmarmedicine.binding.ActivityNoticeSettingBinding binding;
    private com.telnerex.common.viewmodel.LoginHttpModel viewModel;
    
    public NoticeSettingActivity() {
        super();
    }
    
    @java.lang.Override()
    protected void onCreate(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNoticeSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }
    
    @java.lang.Override()
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, because tapping the label sends the user to the system settings
        // screen, where they may change the permission before coming back.
        setTextNotice();
    }
    
    private final void setTextNotice() {
        // The label shows "已开启" when enabled and "已关闭" otherwise; this is called from both
        // initView and onResume.
        if (ContextUtils.isNotificationEnabled(this)) {
            binding.textNoticeStatus.setText("已开启");
        } else {
            binding.textNoticeStatus.setText("已关闭");
        }
    }
    
    private final void initView() {
        Application application = getApplication();
        viewModel = new LoginHttpModel(application);
        setTextNotice();
        binding.textNoticeStatus.setOnClickListener(view -> ContextUtils.openNotificationSettings(this));
        binding.head.imageBack.setVisibility(View.VISIBLE);
        binding.head.imageBack.setOnClickListener(view -> onBackPressed());
        binding.head.textTitle.setText("消息通知");
        // Seeding happens before the listeners below are attached, so these setChecked calls don't
        // fire postNoticeStatus or a database write; with no logged-in user or user info the
        // switches keep their layout defaults.
        if (BaseApplication.getCurrentUser() != null && BaseApplication.getCurrentUser().getUserInfo() != null) {
            binding.switchAd.setChecked(BaseApplication.getCurrentUser().getUserInfo().sendInformationSwitch);
            binding.switchBusiness.setChecked(BaseApplication.getCurrentUser().getUserInfo().sendBusinessSwitch);
        }
        // Sends the whole pair: the new business value plus the ad switch's current state, so the
        // server always receives both settings together.
        binding.switchBusiness.setOnCheckedChangeListener((button, sendBusinessSwitch) -> {
            viewModel.postNoticeStatus(true, sendBusinessSwitch, binding.switchAd.isChecked());
            if (BaseApplication.getCurrentUser() != null && BaseApplication.getCurrentUser().getUserInfo() != null) {
                // Without a current user the server call above still runs, but nothing is cached
                // or saved locally.
                BaseApplication.getCurrentUser().getUserInfo().sendBusinessSwitch = sendBusinessSwitch;
                // persist the changed account off the main thread
                new Thread(() -> BaseApplication.getInstance().getDatabase().getUserDao()
                        .updateUsers(BaseApplication.getCurrentUser())).start();
            }
        });
        binding.switchAd.setOnCheckedChangeListener((button, sendInformationSwitch) -> {
            // Mirror of the business listener with the roles swapped: the ad switch's new value is
            // sent as the last argument, alongside the business switch's current state.
            viewModel.postNoticeStatus(true, binding.switchBusiness.isChecked(), sendInformationSwitch);
            if (BaseApplication.getCurrentUser() != null && BaseApplication.getCurrentUser().getUserInfo() != null) {
                BaseApplication.getCurrentUser().getUserInfo().sendInformationSwitch = sendInformationSwitch;
                new Thread(() -> BaseApplication.getInstance().getDatabase().getUserDao()
                        .updateUsers(BaseApplication.getCurrentUser())).start();
            }
        });
    }
    
    public static final class Companion {
        
        private Companion() {
            super();
        }
        
        @org.jetbrains.annotations.Nullable()
        public android.content.Intent getActivityIntent(@org.jetbrains.annotations.Nullable()
        android.app.Activity activity) {
            // Builds an explicit intent for this screen; the caller starts it.
            return new Intent(activity, NoticeSettingActivity.class);
        }
    }
}
