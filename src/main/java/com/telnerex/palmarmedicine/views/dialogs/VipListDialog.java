/*
 * Builds and shows a full-width dialog anchored to the bottom of the screen that lists membership
 * cards. Its title counts the cards; for example, three items give 全部(3). The adapter receives
 * this object so its rows can close the dialog through dismiss.
 */
package com.telnerex.palmarmedicine.views.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telnerex.common.entities.VipCenterCardData;
import com.telnerex.palmarmedicine.binding.DialogVipListBinding;
import com.telnerex.palmarmedicine.views.adapters.VipListAdapter;

import java.util.List;

/** 底部弹出的健康联盟会员列表：已加入的进入会员主页，未加入的可申请加入。 */
public class VipListDialog {
    /**
     * Holds the dialog from the latest show call, and dismiss acts only on that dialog.
     */
    private Dialog dialog;

    public void show(Activity activity, List<VipCenterCardData> items) {
        DialogVipListBinding binding = DialogVipListBinding.inflate(activity.getLayoutInflater());
        dialog = new Dialog(activity);
        dialog.setContentView(binding.getRoot());
        binding.vipListTvTitle.setText("全部(" + items.size() + ")");
        binding.vipListClose.setOnClickListener(v -> dismiss());
        binding.vipListListview.setLayoutManager(new LinearLayoutManager(activity));
        binding.vipListListview.setAdapter(new VipListAdapter(items, this));
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    public void dismiss() {
        // Does nothing before show has run or once the dialog is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
