/*
 * Hosts the IM chat and forwards TimSDK messages into a TimChatFragment. onCreate sets the layout,
 * runs init to create the fragment with the intent's chatInfo extra copied into its arguments,
 * then registers with TimSDK; onDestroy unregisters. JSON and order callbacks both go through
 * dispatchMessage. The EasyPermissions callbacks re-run init when request 1234 grants all four
 * listed permissions.
 */
package com.telnerex.palmarmedicine.views;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telnerex.common.base.BaseActivity;
import com.telnerex.common.base.TimSDK;
import com.telnerex.common.entities.VideoChatInfo;
import com.telnerex.common.third.tim.callback.TimMessageCallback;
import com.telnerex.palmarmedicine.R;
import com.telnerex.palmarmedicine.views.fragments.TimChatFragment;

import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.Nullable;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * description  IM 聊天界面
 */
@Route(path = "/tim/chat")
public class TimActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, TimMessageCallback {
    /**
     * This array is the list that onPermissionsGranted checks against the granted permissions.
     */
    private String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA};
    TimChatFragment chatFragment;

    public static void start(Activity context, VideoChatInfo info) {
        Intent intent = new Intent(context, TimActivity.class);
        intent.putExtra("chatInfo", info);
        context.startActivity(intent);
    }

    private void init() {
        chatFragment = new TimChatFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("chatInfo", getIntent().getSerializableExtra("chatInfo"));
        chatFragment.setArguments(bundle);
        // commitNow attaches the fragment synchronously, so it is in place before TimSDK.register
        // runs in onCreate. replace swaps out any fragment from an earlier init call.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContent, chatFragment).disallowAddToBackStack().commitNow();
    }

    @Override
    public void onJsonMessage(@Nullable String jsonStr) {
        dispatchMessage(jsonStr, null, null);
    }

    protected void destroyChat() {
        super.onDestroy();
        TimSDK.unregister(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base teardown, so TimSDK stops calling this activity's callbacks
        // once it is being destroyed.
        TimSDK.unregister(this);
        super.onDestroy();
    }

    public void dispatchMessage(String json, String orderID, String msgID) {
        // Messages that arrive while no fragment exists are dropped; JSON messages come with null
        // order and message IDs, and order messages with a null JSON string.
        if (null != chatFragment) {
            chatFragment.handlePreIllJson(json, orderID, msgID);
        }
    }

    @Override
    public void onOrderMessage(@Nullable String orderID, @Nullable String msgID) {
        dispatchMessage(null, orderID, msgID);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tim);
        init();
        TimSDK.register(this);
    }


    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Every entry in permissions must appear in perms. For example, a grant that lacks CAMERA
        // leaves isAllGranted false, and init is not re-run.
        if (requestCode == 1234) {
            boolean isAllGranted = true;
            // 判断是否所有的权限都已经授予了
            for (String permission : Arrays.asList(permissions)) {
                if (!perms.contains(permission)) {
                    isAllGranted = false;
                }
            }
            if (isAllGranted) {
                // 如果所有的权限都授予了, 直接初始化界面
                init();
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull final String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Denials are ignored, and the screen stays as init left it.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }


}
