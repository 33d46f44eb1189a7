/*
 * Shows a join dialog for one member group. The user toggles agreement, can open the contract in
 * the web screen, and confirms to post the group id to the registration endpoint. Confirming
 * without agreement only shows a toast. On success the join is recorded with the tracker, a toast
 * confirms it and the dialog closes; on failure the server message appears and the dialog stays
 * open.
 */
package com.telnerex.palmarmedicine.views.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telnerex.common.entities.HttpInfo;
import com.telnerex.common.nets.HttpCallback;
import com.telnerex.common.nets.HttpPath;
import com.telnerex.common.nets.HttpRequest;
import com.telnerex.palmarmedicine.R;
import com.telnerex.palmarmedicine.binding.DialogVipRegisterBinding;
import com.telnerex.palmarmedicine.utils.agent.MemberEntranceTracker;

import java.util.HashMap;
import java.util.Map;

/** 加入健康联盟：勾选同意会员协议后激活成为该会员组的会员。 */
public class VipRegisterDialog {
    /**
     * Kept on the object rather than per dialog, so it is not reset when showRegisterDialog is
     * called again on the same instance.
     */
    private boolean agreed;

    public void showRegisterDialog(Context context, String memberGroupId, String contractUrl) {
        DialogVipRegisterBinding binding = DialogVipRegisterBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = new Dialog(context);
        dialog.setContentView(binding.getRoot());
        binding.proSelectImage.setOnClickListener(v -> {
            agreed = !agreed;
            // The agreement image is swapped to match the newly toggled flag.
            binding.proSelectImage.setImageResource(agreed ? R.mipmap.vip_pro_selected : R.mipmap.vip_pro_unselected);
        });
        binding.proText.setOnClickListener(v -> ARouter.getInstance().build("/web/main")
                .withString("base_url", contractUrl)
                .withBoolean("hide_nav_bar", false)
                .navigation());
        binding.confirmText.setOnClickListener(v -> {
            if (!agreed) {
                Toast.makeText(context, "请先阅读并同意《会员协议》", Toast.LENGTH_SHORT).show();
                return;
            }
            Map<String, String> param = new HashMap<>();
            // The request body holds only the member group id.
            param.put("memberGroupId", memberGroupId);
            HttpRequest.postJson(HttpPath.INSTITUTION_MEMBER_REGISTER, param, new HttpCallback<String>() {
                @Override
                public void onResult(HttpInfo<String> response) {
                    if (!response.isSuccess()) {
                        Toast.makeText(context, response.message, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The tracker receives the group id together with the response's info payload.
                    MemberEntranceTracker.trackLogon(memberGroupId, response.info);
                    Toast.makeText(context, "加入成功", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }
            });
        });
        dialog.show();
    }
}
