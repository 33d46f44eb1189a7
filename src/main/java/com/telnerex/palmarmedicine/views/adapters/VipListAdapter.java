/*
 * Binds a list of member cards shown inside a VipListDialog, using two layouts within the same
 * item view. An empty memberId shows the register state with a register button. Otherwise the
 * level theme color picks the background, icon and button images, and the title, score and group
 * name are shown. Both states show the comma-joined service organization names, collapsed or
 * expanded according to an exported flag stored on each data item; the toggle flips the flag and
 * rebinds every row. Either card action opens its target and then dismisses the dialog.
 */
package com.telnerex.palmarmedicine.views.adapters;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telnerex.common.entities.VipCenterCardData;
import com.telnerex.palmarmedicine.R;
import com.telnerex.palmarmedicine.utils.agent.MemberEntranceTracker;
import com.telnerex.palmarmedicine.views.dialogs.VipListDialog;
import com.telnerex.palmarmedicine.views.dialogs.VipRegisterDialog;

import java.util.ArrayList;
import java.util.List;

public class VipListAdapter extends RecyclerView.Adapter<VipListAdapter.VipListViewHolder> {
    /**
     * The constructor copies the caller's entries into this list, so later changes to the caller's
     * list are not seen. The card objects themselves are shared, and toggling mutates them.
     */
    private List<VipCenterCardData> dataList = new ArrayList<>();
    /**
     * Dismissed after the register or homepage action.
     */
    private VipListDialog vipListDialog;

    public VipListAdapter(List<VipCenterCardData> dataList, VipListDialog vipListDialog) {
        this.dataList.clear();
        this.dataList.addAll(dataList);
        this.vipListDialog = vipListDialog;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull  VipListViewHolder holder, int position) {
        final VipCenterCardData data = dataList.get(position);
        final StringBuffer sb = new StringBuffer();
        // Joins the names with commas: a comma follows each name whose first index is below the
        // last index, so ["A","B","C"] becomes "A,B,C".
        for (String item : data.getExtend().getServiceOrgNames()) {
            sb.append(item);
            if ((data.getExtend().getServiceOrgNames().size() - 1) > data.getExtend().getServiceOrgNames().indexOf(item)) {
                sb.append(",");
            }
        }
        // Each view's visibility is set in both branches because holders are recycled between
        // registered and unregistered cards.
        if (TextUtils.isEmpty(data.getMemberId())) {
            holder.itemBg.setBackgroundResource(R.mipmap.unregister_bg);
            holder.itemIcon.setVisibility(View.GONE);
            holder.itemTitle.setVisibility(View.GONE);
            holder.itemBtn.setVisibility(View.GONE);
            holder.itemSource.setVisibility(View.GONE);
            holder.itemInstrument.setVisibility(View.GONE);
            holder.itemIconUnregister.setVisibility(View.VISIBLE);
            holder.itemInstrumentUnregister.setVisibility(View.VISIBLE);
            holder.itemInstrumentUnregister.setText(data.getExtend().getMemberGroupName());
            holder.itemBtnUnregister.setVisibility(View.VISIBLE);
            // The lambda captures this position's data, so each rebind replaces the listener with
            // one for the current card.
            holder.itemBtnUnregister.setOnClickListener(v -> registerVip(data, v));
            holder.itemTip.setVisibility(View.VISIBLE);
        } else {
            // The theme color is compared case-insensitively against six known values, each with
            // its own background, icon and button images.
            if ("#B1CFFA".equalsIgnoreCase(data.getLevelThemeColor())) {
                holder.itemBg.setBackgroundResource(R.mipmap.b1cffa);
                holder.itemIcon.setBackgroundResource(R.mipmap.icon_b1cffa);
                holder.itemBtn.setBackgroundResource(R.mipmap.btn_b1cffa);
            } else if ("#FBCCAF".equalsIgnoreCase(data.getLevelThemeColor())) {
                holder.itemBg.setBackgroundResource(R.mipmap.fbccaf);
                holder.itemIcon.setBackgroundResource(R.mipmap.icon_fbccaf);
                holder.itemBtn.setBackgroundResource(R.mipmap.btn_fbccaf);
            } else if ("#B7E0BC".equalsIgnoreCase(data.getLevelThemeColor())) {
                holder.itemBg.setBackgroundResource(R.mipmap.b7e0bc);
                holder.itemIcon.setBackgroundResource(R.mipmap.icon_b7e0bc);
                holder.itemBtn.setBackgroundResource(R.mipmap.btn_b7e0bc);
            } else if ("#F7D9B6".equalsIgnoreCase(data.getLevelThemeColor())) {
                holder.itemBg.setBackgroundResource(R.mipmap.f7d9b6);
                holder.itemIcon.setBackgroundResource(R.mipmap.icon_f7d9b6);
                holder.itemBtn.setBackgroundResource(R.mipmap.btn_f7d9b6);
            } else if ("#C1C8D9".equalsIgnoreCase(data.getLevelThemeColor())) {
                holder.itemBg.setBackgroundResource(R.mipmap.c1c8d9);
                holder.itemIcon.setBackgroundResource(R.mipmap.icon_c1c8d9);
                holder.itemBtn.setBackgroundResource(R.mipmap.btn_c1c8d9);
            } else if ("#E8B1A0".equalsIgnoreCase(data.getLevelThemeColor())) {
                holder.itemBg.setBackgroundResource(R.mipmap.e8b1a0);
                holder.itemIcon.setBackgroundResource(R.mipmap.icon_e8b1a0);
                holder.itemBtn.setBackgroundResource(R.mipmap.btn_e8b1a0);
            } else if (TextUtils.isEmpty(data.getLevelThemeColor())) {
                holder.itemBg.setBackgroundResource(0);
                holder.itemIcon.setBackgroundResource(0);
                holder.itemBtn.setBackgroundResource(0);
            } else {
                holder.itemBg.setBackgroundResource(R.mipmap.b1cffa);
                holder.itemIcon.setBackgroundResource(R.mipmap.icon_b1cffa);
                holder.itemBtn.setBackgroundResource(R.mipmap.btn_b1cffa);
            }
            int textColor;
            String textColorString;
            // Text color is black when no theme is set, else the card's own text color if present,
            // else white.
            if (TextUtils.isEmpty(data.getLevelThemeColor())) {
                textColorString = "#000000";
            } else if (!TextUtils.isEmpty(data.getTextColor())) {
                textColorString = data.getTextColor();
            } else {
                textColorString = "#FFFFFF";
            }
            Log.d("hzcp", "textColor:" + textColorString);
            // Color.parseColor throws IllegalArgumentException on a string it cannot read, so a
            // text color from the data must be a valid color string.
            textColor = Color.parseColor(textColorString);
            holder.itemIcon.setVisibility(View.VISIBLE);
            holder.itemTitle.setVisibility(View.VISIBLE);
            holder.itemTitle.setTextColor(textColor);
            holder.itemTitle.setText(data.getCurrentLevelPackageName());
            holder.itemBtn.setVisibility(View.VISIBLE);
            holder.itemBtn.setOnClickListener(v -> openMemberHomepage(data, v));
            holder.itemSource.setVisibility(View.VISIBLE);
            holder.itemSource.setTextColor(textColor);
            // A missing score shows as 0.
            final String scoreResult = TextUtils.isEmpty(data.getUserScore()) ? "0" : data.getUserScore();
            holder.itemSource.setText("积分值 " + scoreResult);
            holder.itemInstrument.setVisibility(View.VISIBLE);
            // Inserting "99" after the '#' turns #RRGGBB into #99RRGGBB, the same color at alpha
            // 0x99 (153 of 255, about 60%); for example, #FFFFFF becomes #99FFFFFF. This relies on
            // textColorString being six-digit #RRGGBB.
            final StringBuffer textColorBuffer = new StringBuffer(textColorString);
            textColorBuffer.insert(1, "99");
            Log.d("hzcp", "instrumentTextColor:" + textColorBuffer);
            final int fTextColor = Color.parseColor(textColorBuffer.toString());
            holder.itemInstrument.setTextColor(fTextColor);
            holder.itemInstrument.setText(data.getExtend().getMemberGroupName());
            holder.itemIconUnregister.setVisibility(View.GONE);
            holder.itemInstrumentUnregister.setVisibility(View.GONE);
            holder.itemBtnUnregister.setVisibility(View.GONE);
            holder.itemTip.setVisibility(View.GONE);
        }
        // The same text goes into all three fit views; the UnexportCount one is read below only
        // for its line count.
        holder.itemInstrumentFit.setText("适用机构: " + sb.toString());
        holder.itemInstrumentFitUnexport.setText("适用机构: " + sb.toString());
        holder.itemInstrumentFitUnexportCount.setText("适用机构: " + sb.toString());
        // Expanded state shows the full text, the export divider and the collapse label, and the
        // toggle is always visible.
        if (data.isExported()) {
            holder.itemInstrumentFit.setVisibility(View.VISIBLE);
            holder.itemInstrumentFitUnexport.setVisibility(View.GONE);
            holder.itemLintExport.setVisibility(View.VISIBLE);
            holder.itemLineUnexport.setVisibility(View.GONE);
            holder.itemUnexport.setText("收起");
            holder.itemUnexport.setVisibility(View.VISIBLE);
        } else {
            holder.itemInstrumentFit.setVisibility(View.GONE);
            holder.itemInstrumentFitUnexport.setVisibility(View.VISIBLE);
            holder.itemLintExport.setVisibility(View.GONE);
            holder.itemLineUnexport.setVisibility(View.VISIBLE);
            holder.itemUnexport.setText("展开");
            // In the collapsed state, the expand toggle appears only if the text needs more than
            // one line. getLineCount is 0 before layout, so the check is posted to a Handler on
            // the binding thread's Looper. That lets it run after the current work, giving layout
            // a chance to happen first.
            new Handler().post(() -> {
                if (holder.itemInstrumentFitUnexportCount.getLineCount() > 1) {
                    holder.itemUnexport.setVisibility(View.VISIBLE);
                } else {
                    holder.itemUnexport.setVisibility(View.GONE);
                }
            });
        }
        // The toggle keeps its state on the data item, so the state survives recycling and
        // scrolling.
        holder.itemUnexport.setOnClickListener(v -> toggleExported(data, v));
    }

    private void registerVip(VipCenterCardData data, View v){
        // Opens the registration dialog with the group id and contract URL from the card's extend
        // data, then closes the list dialog.
        VipRegisterDialog dialog = new VipRegisterDialog();
        dialog.showRegisterDialog(v.getContext(),
                data.getExtend().getMemberGroupId(),
                data.getExtend().getContractUrl()
        );
        vipListDialog.dismiss();
    }

    private void openMemberHomepage(VipCenterCardData data, View v){
        // Routes to the "/web/main" page with the card's homepage URL and the nav bar shown.
        ARouter.getInstance().build("/web/main")
                        .withString("base_url",data.getMemberHomepageUrl())
                        .withBoolean("hide_nav_bar",false)
                        .navigation();
        // Tracking runs only when extend data exists.
        if (data.getExtend() != null) {
            MemberEntranceTracker.trackEnter(data.getExtend().getMemberGroupId(),data.getMemberId());
        }
        vipListDialog.dismiss();
    }

    private void toggleExported(VipCenterCardData data, View v){
        // notifyDataSetChanged rebinds every row, not only this one.
        data.setExported(!data.isExported());
        notifyDataSetChanged();
    }

    @Override
    public @NonNull VipListAdapter.VipListViewHolder onCreateViewHolder(@NonNull  ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // The view is inflated with the parent for its layout params but not attached, because
        // RecyclerView attaches it itself; there is a single view type.
        View view = inflater.inflate(R.layout.dialog_vip_list_item, parent, false);
        VipListViewHolder viewHolder = new VipListViewHolder(view);
        return viewHolder;
    }

    /**
     * Looks up each child view once per inflated item, so binding does no findViewById calls.
     */
    static class VipListViewHolder extends RecyclerView.ViewHolder {
        ImageView itemBg;
        ImageView itemIcon;
        TextView itemTitle;
        ImageView itemBtn;
        TextView itemSource;
        TextView itemInstrument;
        ImageView itemIconUnregister;
        TextView itemInstrumentUnregister;
        ImageView itemBtnUnregister;
        TextView itemTip;
        TextView itemInstrumentFit;
        TextView itemInstrumentFitUnexport;
        TextView itemInstrumentFitUnexportCount;
        TextView itemUnexport;
        View itemLineUnexport;
        View itemLintExport;

        public VipListViewHolder(View itemView) {
            super(itemView);
            itemBg = itemView.findViewById(R.id.vip_list_item_bg);
            itemIcon = itemView.findViewById(R.id.vip_list_item_icon);
            itemTitle = itemView.findViewById(R.id.vip_list_item_tv_title);
            itemBtn = itemView.findViewById(R.id.vip_list_item_btn);
            itemSource = itemView.findViewById(R.id.vip_list_item_tv_source);
            itemInstrument = itemView.findViewById(R.id.vip_list_item_tv_instrument);
            itemIconUnregister = itemView.findViewById(R.id.vip_list_item_icon_unregister);
            itemInstrumentUnregister = itemView.findViewById(R.id.vip_list_item_tv_instrument_unregister);
            itemBtnUnregister = itemView.findViewById(R.id.vip_list_item_btn_unregister);
            itemTip = itemView.findViewById(R.id.vip_list_item_tv_tip);
            itemInstrumentFit = itemView.findViewById(R.id.vip_list_item_tv_instrument_fit);
            itemInstrumentFitUnexport = itemView.findViewById(R.id.vip_list_item_tv_instrument_fit_unexport);
            itemInstrumentFitUnexportCount = itemView.findViewById(R.id.vip_list_item_tv_instrument_fit_unexport_count);
            itemUnexport = itemView.findViewById(R.id.vip_list_item_tv_unexport);
            itemLineUnexport = itemView.findViewById(R.id.vip_list_item_line_unexport);
            itemLintExport = itemView.findViewById(R.id.vip_list_item_line_export);
            // Starts hidden; onBindViewHolder sets its visibility again on every bind.
            itemLintExport.setVisibility(View.GONE);
        }
    }
}
