/*
 * Binds an ItemAction whose data is an Appoint to a card, reusing the project notification layout.
 * It builds each line of text from several appointment fields and passes it through
 * TextViewUtil.setTextOrHide. A tap opens the "/web/main" route with the appointment's jumpUrl as
 * base_url.
 */
package com.telnerex.palmarmedicine.views.holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telnerex.common.entities.Appoint;
import com.telnerex.common.entities.ItemAction;
import com.telnerex.common.utils.TextViewUtil;
import com.telnerex.palmarmedicine.R;

import me.drakeet.multitype.ItemViewBinder;

public class ItemProjectAppointHolder extends ItemViewBinder<ItemAction, ItemProjectAppointHolder.TextTextHolder> {
    static class TextTextHolder extends RecyclerView.ViewHolder {
        public TextView textType;
        public TextView textDate;
        public TextView textHospital;
        public TextView textFloor;
        public TextView textDoctor;
        public TextView textPatient;

        public TextTextHolder(View itemView) {
            super(itemView);
            textType = itemView.findViewById(R.id.textType);
            textDate = itemView.findViewById(R.id.textDate);
            textHospital = itemView.findViewById(R.id.textHospital);
            textFloor = itemView.findViewById(R.id.textFloor);
            textDoctor = itemView.findViewById(R.id.textDoctor);
            textPatient = itemView.findViewById(R.id.textPatient);
        }
    }

    @Override
    protected long getItemId(@NonNull ItemAction item) {
        // The stable id is the item's type code.
        return item.getType();
    }

    @Override
    protected void onBindViewHolder(@NonNull TextTextHolder holder, @NonNull ItemAction item) {
        // The cast requires the data to be an Appoint or null. When it is null, nothing is set, so
        // a recycled card keeps its earlier texts and click listener.
        Appoint appoint = (Appoint) item.getData();
        if (null != appoint) {
            TextViewUtil.setTextOrHide(holder.textType, "预约挂号");
            // Fields are joined with plain string concatenation. Example: a clinical date D and
            // source number 12 give D, two spaces, "12", then a fixed suffix. A null field appears
            // as the text "null".
            TextViewUtil.setTextOrHide(holder.textDate, appoint.clinicalDate + "  " + appoint.hisSourceNumber + "号");
            TextViewUtil.setTextOrHide(holder.textHospital, appoint.orgName + " " + appoint.sectionName + " " + appoint.doctorName);
            TextViewUtil.setTextOrHide(holder.textFloor, appoint.sectionLocation);
            TextViewUtil.setTextOrHide(holder.textPatient, "就诊人：" + appoint.patientName);
            // The listener reads jumpUrl from the Appoint captured at bind time, and each bind
            // replaces it on the recycled card.
            holder.itemView.setOnClickListener(v -> {
                ARouter.getInstance()
                        .build("/web/main")
                        .withString("base_url", appoint.jumpUrl)
                        .navigation();
            });

        }
    }

    @NonNull
    @Override
    protected TextTextHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Uses the project notification card layout, which provides the six text views looked up
        // by TextTextHolder.
        return new TextTextHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project_notification, parent, false));
    }
}
