/*
 * Binds an ItemAction that describes a doctor to a row with an avatar, name, subtitle, hospital
 * and a notice, reaching the views through the generated ItemMyDoctorBinding. When the item has an
 * icon link, the notice and text views open that link as a web page through ARouter; otherwise
 * they open the item through FunctionOnClickListener, as the row itself does. The binder also
 * keeps state across binds: it hands the first item it binds, once, to the ItemActionCallback
 * given to the constructor.
 */
package com.telnerex.palmarmedicine.views.holders;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.telnerex.common.entities.ItemAction;
import com.telnerex.common.utils.ImageLoaderUtil;
import com.telnerex.palmarmedicine.R;
import com.telnerex.palmarmedicine.binding.ItemMyDoctorBinding;
import com.telnerex.palmarmedicine.base.ItemActionCallback;

import me.drakeet.multitype.ItemViewBinder;

public class ItemMyDoctorHolder extends ItemViewBinder<ItemAction, ItemMyDoctorHolder.MyDoctorHolder> {

    /**
     * Returns the item's type as its id, so items of one type share an id.
     */
    @Override
    protected long getItemId(@androidx.annotation.NonNull ItemAction item) {
        return item.getType();
    }
    /**
     * Set once the first item reaches dataCallback and never reset, so this binder instance passes
     * on at most one item in its lifetime.
     */
    private boolean dataSent=false;

    public ItemMyDoctorHolder(ItemActionCallback dataCallback) {
        this.dataCallback = dataCallback;
    }

    /**
     * May be null; then no item is reported and dataSent stays false.
     */
    private ItemActionCallback dataCallback;

    static class MyDoctorHolder extends RecyclerView.ViewHolder {
        private final ItemMyDoctorBinding binding;
        public MyDoctorHolder(View itemView) {
            super(itemView);
            binding = ItemMyDoctorBinding.bind(itemView);
        }
    }

    @Override
    protected void onBindViewHolder(@androidx.annotation.NonNull MyDoctorHolder holder, @androidx.annotation.NonNull final ItemAction itemAction) {
        // Marks this holder as not reusable, so the RecyclerView does not recycle this row's view.
        holder.setIsRecyclable(false);
        // Loads the avatar with a default doctor image as fallback.
        ImageLoaderUtil.loadAvatar(holder.itemView.getContext(), holder.binding.imageIcon, itemAction.getIconPath(), R.mipmap.ic_default_doctor);
        holder.binding.textMain.setText(itemAction.getTitle());
        holder.binding.textSub.setText(itemAction.getSubTitle());
        holder.itemView.setOnClickListener(new FunctionOnClickListener(holder.itemView.getContext(), itemAction));
        // getData() is cast to String, so the item's data must be a String or null. A null or
        // empty value leaves the hospital text as it was inflated.
        String hospital = (String) itemAction.getData();
        if (!TextUtils.isEmpty(hospital)) {
            holder.binding.textHospital.setText(hospital);
        }
        View.OnClickListener listener;
        // With no icon link, the notice is hidden and its listener opens the item, just like the
        // row.
        if (TextUtils.isEmpty(itemAction.getIconLink())) {
            holder.binding.textNotice.setVisibility(View.GONE);
            listener = new FunctionOnClickListener(holder.itemView.getContext(), itemAction);
        } else {
            holder.binding.textNotice.setVisibility(View.VISIBLE);
            listener = new Click(itemAction.getIconLink());
        }
        // The same listener goes on the notice and on all three text views, so a tap on any of
        // them acts alike.
        holder.binding.textNotice.setOnClickListener(listener);
        holder.binding.textMain.setOnClickListener(listener);
        holder.binding.textSub.setOnClickListener(listener);
        holder.binding.textHospital.setOnClickListener(listener);

        // The callback receives only the first bound item
        if(!dataSent&&dataCallback!=null){
            dataCallback.onItemAction(itemAction);
            dataSent=true;
        }

    }

    /**
     * Opens its URL at the /web/main route, passing it as base_url; a null or empty URL makes the
     * click do nothing. As an inner class, each instance holds a reference to the binder.
     */
    class Click implements View.OnClickListener{

        String url;

        public Click(String url) {
            this.url = url;
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            if (TextUtils.isEmpty(url)) {
                return;
            }
            ARouter.getInstance().build("/web/main").withString("base_url",url).navigation();
        }
    }

    @androidx.annotation.NonNull
    @Override
    protected MyDoctorHolder onCreateViewHolder(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.NonNull ViewGroup parent) {
        // Inflates item_my_doctor, whose views ItemMyDoctorBinding.bind then resolves in the
        // holder.
        return new MyDoctorHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_doctor, parent, false));
    }

}
