/*
 * Binds an ItemAction that carries a Consultation into one card row of a multitype list.
 * onCreateViewHolder inflates item_project_consultation, and TextTextHolder looks up its text
 * views once. onBindViewHolder casts the payload, fills four of those views through
 * TextViewUtil.setTextOrHide, and makes the whole row open the "/web/main" route with the
 * consultation's jumpUrl as "base_url". getItemId reuses the action's type value as the row id.
 */
package com.telnerex.palmarmedicine.views.holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telnerex.common.entities.Consultation;
import com.telnerex.common.entities.ItemAction;
import com.telnerex.common.utils.TextViewUtil;
import com.telnerex.palmarmedicine.R;

import me.drakeet.multitype.ItemViewBinder;

public class ItemProjectConsultationHolder extends ItemViewBinder<ItemAction, ItemProjectConsultationHolder.TextTextHolder> {

    @NonNull
    @Override
    protected TextTextHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                               @NonNull ViewGroup parent) {
        return new TextTextHolder(
                LayoutInflater.from(parent.getContext())
                              .inflate(R.layout.item_project_consultation, parent,
                                      false)
        );
    }

    @Override
    protected void onBindViewHolder(@NonNull TextTextHolder holder,
                          @NonNull ItemAction data) {
        // The cast assumes this binder only receives actions whose data is a Consultation, and any
        // other payload type throws ClassCastException. When the payload is null, binding is
        // skipped completely, so a reused holder keeps the text and click listener of the row it
        // last showed.
        Consultation consultation = (Consultation) data.getData();
        if (consultation != null) {
            // The type label is a fixed string here, not read from the consultation.
            TextViewUtil.setTextOrHide(holder.textType, "视频问诊");
            TextViewUtil.setTextOrHide(holder.textDate,
                    consultation.startTime + "-" + consultation.endTime + "  " + consultation.scheduleNo);
            TextViewUtil.setTextOrHide(holder.textHospital, consultation.orgName + " " + consultation.doctorName);
            TextViewUtil.setTextOrHide(holder.textPatient, "就诊人：" + consultation.patientName);
            // The listener is replaced on every bind, so the captured consultation always matches
            // the row currently shown.
            holder.itemView.setOnClickListener(v -> {
                ARouter.getInstance().build("/web/main")
                              .withString("base_url", consultation.jumpUrl).navigation();
            });
        }
    }

    static class TextTextHolder extends RecyclerView.ViewHolder {
        public TextView textType;
        public TextView textDate;
        public TextView textHospital;
        public TextView textFloor;
        public TextView textDoctor;
        public TextView textPatient;

        /**
         * findViewById returns null for any id the inflated layout does not contain. Only
         * textType, textDate, textHospital and textPatient are written during binding.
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
     * The id comes from the action's type, so it names the kind of row rather than the individual
     * consultation.
     */
    @Override
    protected long getItemId(@NonNull ItemAction itemAction) {
        return itemAction.getType();
    }
}
