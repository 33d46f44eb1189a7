/*
 * Binds an ItemAction whose data is a Remind into a follow-up row with a coloured type badge, a
 * title, an optional corner image and a list of key/value lines built in code. onBindViewHolder
 * takes the badge text and colour from the Remind's TypeBean. It loads cornerMarkUrl through
 * ImageLoaderUtil or hides the tag. It then clears linearContent and adds one horizontal
 * LinearLayout per ItemsBean. Tapping the row opens "/web/main" with jumpUrl. TextTextHolder
 * caches the views once per inflated layout, and getItemId returns the action's type.
 */
package com.telnerex.palmarmedicine.views.holders;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telnerex.common.entities.ItemAction;
import com.telnerex.common.entities.ItemsBean;
import com.telnerex.common.entities.Remind;
import com.telnerex.common.entities.TypeBean;
import com.telnerex.common.utils.ContextUtils;
import com.telnerex.common.utils.ImageLoaderUtil;
import com.telnerex.common.utils.UIUtils;
import com.telnerex.common.utils.TextViewUtil;
import com.telnerex.palmarmedicine.R;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class ItemProjectFollowHolder extends ItemViewBinder<ItemAction, ItemProjectFollowHolder.TextTextHolder> {

    @NonNull
    @Override
    protected TextTextHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                               @NonNull ViewGroup parent) {
        return new TextTextHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_project_follow, parent,
                                false)
        );
    }

    @Override
    protected void onBindViewHolder(@NonNull TextTextHolder holder,
                     @NonNull ItemAction action) {
        // The cast throws ClassCastException for any non-Remind payload. A null payload leaves
        // every view as it was last bound.
        Remind remind = (Remind) action.getData();
        if (remind != null) {
            Context context = holder.itemView.getContext();
            // A missing type passes null text instead of dereferencing it.
            TextViewUtil.setTextOrHide(holder.textType, remind.type != null ? remind.type.name : null);
            TextViewUtil.setTextOrHide(holder.textDate, remind.title);
            TypeBean typeBean = remind.type;
            if (typeBean != null) {
                // The badge background is replaced only when a type exists, so a reused holder
                // whose new Remind has no type keeps the previous badge background.
                int colorWithFallback= ContextUtils.getColorWithFallback(context,typeBean.backgroundColor);
                // A new drawable is built on every bind, so rows never share one background
                // instance.
                GradientDrawable bgDrawable = ImageLoaderUtil.createBackgroundDrawable(colorWithFallback, 0, 0, UIUtils.dpToPx(9.0F));
                holder.textType.setBackground(bgDrawable);
            }
            holder.itemView.setOnClickListener(v -> {
                ARouter.getInstance().build("/web/main")
                        .withString("base_url", remind.jumpUrl).navigation();
            });
            // Visibility is set in both branches so a reused holder never shows a corner image
            // left over from an earlier row.
            if (TextUtils.isEmpty(remind.cornerMarkUrl)) {
                holder.imageTag.setVisibility(View.GONE);
            } else {
                ImageLoaderUtil.loadImage(holder.itemView.getContext(),holder.imageTag,remind.cornerMarkUrl);
                holder.imageTag.setVisibility(View.VISIBLE);
            }
            // Clearing first is required because holders are reused: without it, every rebind
            // would append another copy of the key/value lines.
            holder.linearContent.removeAllViews();
            List<ItemsBean> items = remind.items;
            // A null or empty list leaves linearContent empty after the clear above.
            if (items != null && items.size() > 0) {
                for (int i = 0; i < remind.items.size(); i++) {
                    ItemsBean itemsBean = remind.items.get(i);
                    LinearLayout linearLayout = new LinearLayout(context);
                    linearLayout.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    TextView leftTextView = new TextView(context);
                    leftTextView.setText(itemsBean.key);
                    // The fixed 82dp key column starts every value at the same horizontal offset,
                    // whatever the length of the key text.
                    leftTextView.setWidth(UIUtils.dpToPx(82.0F));
                    leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    leftTextView.setTextColor(
                            context.getResources().getColor(R.color.color_373E4D));
                    linearLayout.addView(leftTextView);
                    // The value view is given the row's own LayoutParams object after its left
                    // margin is set to 3dp. Row and value therefore share one instance:
                    // MATCH_PARENT width, WRAP_CONTENT height and a 3dp left margin.
                    LinearLayout.LayoutParams layoutParams =
                            (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
                    layoutParams.leftMargin = UIUtils.dpToPx(3.0F);
                    TextView textView = new TextView(context);
                    textView.setLayoutParams(layoutParams);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    // valueColor is resolved by getColorWithDefault, with color_373E4D passed as
                    // the fallback resource, which is the same colour the key uses.
                    textView.setTextColor(ContextUtils.getColorWithDefault(context,itemsBean.valueColor,R.color.color_373E4D));
                    textView.setText(itemsBean.value);
                    linearLayout.addView(textView);
                    holder.linearContent.addView(linearLayout);

                }
            }

        }
    }

    static class TextTextHolder extends RecyclerView.ViewHolder {
        public TextView textType;
        public TextView textDate;
        public TextView textHospital;
        public TextView textFloor;
        public TextView textPatient;
        public ImageView imageTag;
        public LinearLayout linearContent;

        /**
         * Each lookup yields null when the layout lacks that id. imageTag and linearContent must
         * exist, because binding calls methods on them whenever the Remind is non-null.
         */
        public TextTextHolder(View view) {
            super(view);
            textType = (TextView) view.findViewById(R.id.textType);
            textDate = (TextView) view.findViewById(R.id.textDate);
            textHospital = (TextView) view.findViewById(R.id.textHospital);
            textFloor = (TextView) view.findViewById(R.id.textFloor);
            textPatient = (TextView) view.findViewById(R.id.textPatient);
            imageTag = (ImageView) view.findViewById(R.id.imageTag);
            linearContent = (LinearLayout) view.findViewById(R.id.linearContent);
        }
    }

    /**
     * The type value doubles as the row id.
     */
    @Override
    protected long getItemId(@NonNull ItemAction itemAction) {
        return itemAction.getType();
    }
}
