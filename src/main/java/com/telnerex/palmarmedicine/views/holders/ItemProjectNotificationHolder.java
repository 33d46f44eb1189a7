/*
 * Binds a plain ItemAction into a notification row without casting any payload. The title goes
 * into textType, an optional subtitle goes into textDoctor, and a tap opens "/web/main" with the
 * action's link as "base_url". TextTextHolder looks up six text views, and binding writes two of
 * them.
 */
package com.telnerex.palmarmedicine.views.holders;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telnerex.common.entities.ItemAction;
import com.telnerex.palmarmedicine.R;

import me.drakeet.multitype.ItemViewBinder;

public class ItemProjectNotificationHolder extends ItemViewBinder<ItemAction, ItemProjectNotificationHolder
        .TextTextHolder> {

    @NonNull
    @Override
    protected TextTextHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                               @NonNull ViewGroup parent) {
        return new TextTextHolder(
                LayoutInflater.from(parent.getContext())
                              .inflate(R.layout.item_project_notification, parent,
                                      false)
        );
    }

    @Override
    protected void onBindViewHolder(@NonNull TextTextHolder holder,
                     @NonNull ItemAction data) {
        // The title is set without a check, and TextView shows empty text for a null value.
        holder.textType.setText(data.getTitle());
        // Both branches set visibility, so a reused row never keeps a stale subtitle. A null or
        // empty subtitle uses GONE, which also removes the space the view would take.
        if (!TextUtils.isEmpty(data.getSubTitle())) {
            holder.textDoctor.setText(data.getSubTitle());
            holder.textDoctor.setVisibility(View.VISIBLE);
        }else{
            holder.textDoctor.setVisibility(View.GONE);
        }
        // The listener captures this bind's action and replaces the one from any earlier bind.
        holder.itemView.setOnClickListener(v -> {
            ARouter.getInstance().build("/web/main")
                              .withString("base_url", data.getLink()).navigation();
        });
    }

    static class TextTextHolder extends RecyclerView.ViewHolder {
        public TextView textType;
        public TextView textDate;
        public TextView textHospital;
        public TextView textFloor;
        public TextView textDoctor;
        public TextView textPatient;

        /**
         * findViewById returns null for ids missing from item_project_notification. Binding
         * dereferences only textType and textDoctor.
         */
        public TextTextHolder(View view) {
            super(view);
            textType = (TextView) view.findViewById(R.id.textType);
            textDate = (TextView) view.findViewById(R.id.textDate);
            textHospital = (TextView) view.findViewById(R.id.textHospital);
            textFloor = (TextView) view.findViewById(R.id.textFloor);
            textDoctor = (TextView) view.findViewById(R.id.textDoctor);
            textPatient = (TextView) view.findViewById(R.id.textPatient);
        }
    }

    /**
     * The row id is the action's type.
     */
    @Override
    protected long getItemId(@NonNull ItemAction itemAction) {
        return itemAction.getType();
    }
}
