/*
 * Binds the user-info row in a multitype RecyclerView list. onBindViewHolder reads an
 * ItemUserInfoAction and its UserData, fills the name, age line, avatar and two counters, and
 * shows or hides each view by the action's show flags. Clicks go through ARouter to the settings
 * page, a web page, or the profile page opened for a result. The row click goes through
 * AccountUtil.requireLogin with an ItemUserActionCallback, which calls back into openProfile. Each
 * bind ends by asking the base class to dispatch the action.
 */
package com.telnerex.palmarmedicine.views.holders;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telnerex.common.base.BaseApplication;
import com.telnerex.common.entities.ItemAction;
import com.telnerex.common.entities.UserData;
import com.telnerex.common.utils.AccountUtil;
import com.telnerex.common.utils.ImageLoaderUtil;
import com.telnerex.palmarmedicine.R;
import com.telnerex.palmarmedicine.base.ItemActionCallback;
import com.telnerex.palmarmedicine.entities.ItemUserInfoAction;
import com.telnerex.palmarmedicine.utils.UrlUtils;
import com.telnerex.palmarmedicine.views.holders.base.BaseItemHolder;

import kotlin.Unit;

public class ItemUserHolder extends BaseItemHolder<ItemAction, ItemUserHolder.ImageTextHorizontalHolder> {
    /**
     * These request codes go to navigation so the calling Activity can tell which page returned:
     * 100 for the web page and 101 for the profile page.
     */
    public static final int REQUEST_CODE_WEB = 100;
    public static final int REQUEST_CODE_PROFILE = 101;

    public ItemUserHolder(ItemActionCallback dataGet) {
        super(dataGet);
    }


    /**
     * Handler for the settings icon. The lambda given to requireLogin opens the action's setting
     * URL in the web route when that URL is non-empty and passes UrlUtils.isValidUrl. Otherwise it
     * opens the native /app/setting route.
     */
    private void openSettingPage(final ItemUserInfoAction itemUserInfoAction, View view) {
        AccountUtil.requireLogin(null, () -> {
            String url = itemUserInfoAction.getSettingUrl();
            if (!TextUtils.isEmpty(url) && UrlUtils.isValidUrl(url)) {
                ARouter.getInstance().build("/web/main")
                        .withString("base_url", url)
                        .navigation();
                // This return keeps the native settings route from opening as well after the web
                // page.
                return null;
            }

            ARouter.getInstance().build("/app/setting").navigation();
            return null;
        });

    }

    /**
     * The cast means callers must pass an ItemUserInfoAction. The profile page opens only when at
     * least one of the avatar, name, age or gender flags is 1. If all four are 0, a row click does
     * nothing.
     */
    private Unit openProfileIfVisible(ItemAction o, ImageTextHorizontalHolder holder) {
        ItemUserInfoAction itemUserInfoAction = (ItemUserInfoAction) o;
        if (itemUserInfoAction.getShowAvatar() == 1 ||
                itemUserInfoAction.getShowName() == 1
                || itemUserInfoAction.getShowAge() == 1 || itemUserInfoAction.getShowGender() == 1) {
            ARouter.getInstance().build("/me/main").navigation(getActivity(holder), REQUEST_CODE_PROFILE);
        }
        return null;
    }

    /**
     * Row click handler: gives requireLogin a callback bound to this binder, the action and the
     * view holder.
     */
    private void onItemClick(ItemAction o, ImageTextHorizontalHolder holder, View view) {
        AccountUtil.requireLogin(null, new ItemUserActionCallback(this, o, holder));
    }

    /**
     * This is the public entry ItemUserActionCallback calls, because openProfileIfVisible is
     * private.
     */
    public Unit openProfile(ItemAction o, ImageTextHorizontalHolder holder) {
        openProfileIfVisible(o, holder);
        return null;
    }

    /**
     * Handler for the add-info text. It opens the action's link URL for a result with
     * REQUEST_CODE_WEB, and falls back to the TJJR address from the H5 info when the link is empty
     * or invalid.
     */
    private void openLinkUrl(ItemUserInfoAction itemUserInfoAction, ImageTextHorizontalHolder holder, View view) {
        String url = itemUserInfoAction.getLinkUrl();
        if (TextUtils.isEmpty(url) || !UrlUtils.isValidUrl(url)) {
            url = BaseApplication.getH5Info().TJJR;
        }
        ARouter.getInstance().build("/web/main")
                .withString("base_url", url)
                .navigation(getActivity(holder), REQUEST_CODE_WEB);
    }

    @Override
    public long getItemId(@NonNull ItemAction itemAction) {
        // The action's type serves as the item id, so two actions of the same type get the same
        // id.
        return itemAction.getType();
    }

    @Override
    public void onBindViewHolder(@NonNull final ImageTextHorizontalHolder holder, @NonNull final ItemAction itemAction) {
        // Both casts assume the bound action is an ItemUserInfoAction whose data is a UserData;
        // any other subtype throws ClassCastException.
        final ItemUserInfoAction itemUserInfoAction = (ItemUserInfoAction) itemAction;
        holder.imageAction.setOnClickListener(view -> openSettingPage(itemUserInfoAction, view));
        UserData userData = (UserData) itemAction.getData();
        holder.itemView.setOnClickListener(view -> onItemClick(itemAction, holder, view));
        holder.textAge.setVisibility(View.VISIBLE);

        // Each entry URL uses the same rule: the action's URL if it is non-empty and valid,
        // otherwise an address from the H5 info.
        String url = itemUserInfoAction.getFamilyUrl();
        if (TextUtils.isEmpty(url) || !UrlUtils.isValidUrl(url)) {
            url = BaseApplication.getH5Info().WDJR;
        }
        FunOnClickListener toFamilyStatus = new FunOnClickListener(holder.itemView.getContext(), url);
        View.OnClickListener profileSetting = view -> openLinkUrl(itemUserInfoAction, holder, view);
        // INVISIBLE keeps the name's layout space, unlike GONE. An incomplete profile or the
        // logged-out state later makes the name visible whatever this flag says.
        if (((ItemUserInfoAction) itemAction).getShowName() == 1) {
            holder.textName.setVisibility(View.VISIBLE);
        } else {
            holder.textName.setVisibility(View.INVISIBLE);
        }


        url = itemUserInfoAction.getDoctorUrl();
        if (TextUtils.isEmpty(url) || !UrlUtils.isValidUrl(url)) {
            url = BaseApplication.getH5Info().WDGZ;
        }


        FunOnClickListener toDoctorAttention = new FunOnClickListener(holder.itemView.getContext(), url);
        String name = "";
        // Text, counts and avatar are filled only when data is present. With null data, a recycled
        // row keeps the values from its earlier bind, apart from the visibility rules below.
        if (userData != null) {
            // An incomplete profile shows a grey placeholder name and the add-info text wired to
            // openLinkUrl. A complete profile shows the real name in the dark color and clears
            // both click listeners, so a recycled row does not keep an old handler.
            if (!userData.isCompleteMySelfInfo) {
                holder.textName.setTextColor(holder.itemView.getResources().getColor(R.color.color_6E7381));
                name = "待完善";
                holder.textAdd.setVisibility(View.VISIBLE);
                holder.textAdd.setOnClickListener(profileSetting);
                holder.textName.setVisibility(View.VISIBLE);
            } else {
                name = userData.name;
                holder.textAdd.setVisibility(View.GONE);
                holder.textName.setTextColor(holder.itemView.getResources().getColor(R.color.color_181E2E));

                holder.textAdd.setOnClickListener(null);
                holder.textName.setOnClickListener(null);
            }
            holder.textName.setText(name);
            holder.textFamilyNo.setText(userData.familyCount + "");

            if (itemUserInfoAction.getShowDoctorEntry() == 1) {
                holder.textAttentionDoctor.setVisibility(View.VISIBLE);
                holder.textAttentionDoctorNo.setVisibility(View.VISIBLE);
            } else {
                holder.textAttentionDoctor.setVisibility(View.GONE);
                holder.textAttentionDoctorNo.setVisibility(View.GONE);
            }
            holder.textAttentionDoctorNo.setText(userData.attentionDoctorCount + "");
            ImageLoaderUtil.loadImage(holder.itemView.getContext(), holder.imageIcon, userData.avatar, R.mipmap.ic_default_perpeo);
            // Each part is added only when it is present and its flag is 1. Example: with the
            // gender name present and age 30, both flags 1, the text is the gender name, a space,
            // then 30 and the age suffix. Age 0 leaves the gender name with a trailing space. With
            // both flags 0 the text is empty.
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(userData.sexName) && itemUserInfoAction.getShowGender() == 1) {
                sb.append(userData.sexName + " ");
            }
            if (userData.age > 0 && itemUserInfoAction.getShowAge() == 1) {
                sb.append(userData.age + "岁");
            }
            holder.textAge.setText(sb.toString());
        }

        if (((ItemUserInfoAction) itemAction).getShowAvatar() == 1) {
            holder.imageIcon.setVisibility(View.VISIBLE);
        } else {
            holder.imageIcon.setVisibility(View.GONE);
        }

        // This repeats the doctor-entry toggle outside the data check, so it also applies when
        // data is null.
        if (itemUserInfoAction.getShowDoctorEntry() == 1) {
            holder.textAttentionDoctor.setVisibility(View.VISIBLE);
            holder.textAttentionDoctorNo.setVisibility(View.VISIBLE);
        } else {
            holder.textAttentionDoctor.setVisibility(View.GONE);
            holder.textAttentionDoctorNo.setVisibility(View.GONE);
        }
        if (itemUserInfoAction.getShowFamilyEntry() == 1) {
            holder.textFamily.setVisibility(View.VISIBLE);
            holder.textFamilyNo.setVisibility(View.VISIBLE);
        } else {
            holder.textFamily.setVisibility(View.GONE);
            holder.textFamilyNo.setVisibility(View.GONE);
        }
        if (itemUserInfoAction.getShowSetting() == 1) {
            holder.imageAction.setVisibility(View.VISIBLE);
        } else {
            holder.imageAction.setVisibility(View.GONE);
        }

        // Each entry's label and count share one listener, so tapping either one opens the same
        // URL chosen above.
        holder.textFamily.setOnClickListener(toFamilyStatus);
        holder.textFamilyNo.setOnClickListener(toFamilyStatus);
        holder.textAttentionDoctor.setOnClickListener(toDoctorAttention);
        holder.textAttentionDoctorNo.setOnClickListener(toDoctorAttention);

        // This runs last so the logged-out state overrides the show flags and any user data: a
        // login prompt as the name, zero counts, both entries visible and the age hidden.
        if (!BaseApplication.isLoggedIn()) {
            holder.textName.setText("登录/注册");
            holder.textName.setVisibility(View.VISIBLE);
            holder.textFamilyNo.setText("0");
            holder.textFamilyNo.setVisibility(View.VISIBLE);
            holder.textFamily.setVisibility(View.VISIBLE);
            holder.textAttentionDoctorNo.setText("0");
            holder.textAttentionDoctorNo.setVisibility(View.VISIBLE);
            holder.textAttentionDoctor.setVisibility(View.VISIBLE);
            holder.textAge.setVisibility(View.GONE);
        }
        // With needLogin set to true, the callback is reached only once the user is logged in.
        super.dispatchAction(itemAction, true);

    }

    @NonNull
    @Override
    public ImageTextHorizontalHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return new ImageTextHorizontalHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_user_info, parent, false));
    }

    static class ImageTextHorizontalHolder extends RecyclerView.ViewHolder {
        public TextView textName;
        public TextView textFamily;
        public TextView textFamilyNo;
        public TextView textAttentionDoctor;
        public TextView textAttentionDoctorNo;
        public TextView textAge;
        public TextView textAdd;
        public ImageView imageIcon;
        public ImageView imageAction;

        public ImageTextHorizontalHolder(View itemView) {
            super(itemView);
            imageAction = itemView.findViewById(R.id.image_action);
            imageIcon = itemView.findViewById(R.id.imageIcon);
            textName = itemView.findViewById(R.id.text_name);
            textAdd = (TextView) itemView.findViewById(R.id.text_add);
            textAge = (TextView) itemView.findViewById(R.id.text_age);
            textFamily = (TextView) itemView.findViewById(R.id.text_family);
            textFamilyNo = (TextView) itemView.findViewById(R.id.text_family_no);
            textAttentionDoctor = (TextView) itemView.findViewById(R.id.text_attention_doctor);
            textAttentionDoctorNo = (TextView) itemView.findViewById(R.id.text_attention_doctor_no);
        }
    }
}
