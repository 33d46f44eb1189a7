/*
 * Builds the user header row, type 202, for a server menu by combining the signed-in user's name
 * and avatar with the menu's userInfo entry URLs and show flags into one ItemUserInfoAction.
 * Nothing is added unless the menu has functions and a userInfo block.
 */
package com.telnerex.palmarmedicine.utils.parse;

import com.growingio.android.sdk.utils.CollectionsUtil;
import com.telnerex.common.base.BaseApplication;
import com.telnerex.common.entities.ItemAction;
import com.telnerex.common.entities.ServerMenu;
import com.telnerex.common.entities.User;
import com.telnerex.palmarmedicine.entities.ItemUserInfoAction;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class UserInfoParseStrategy implements IBaseComponentParseStrategy {

    @Override
    @NotNull
    public int[] getType() {
        return new int[]{202};
    }

    @Override
    public boolean isWeb() {
        return IBaseComponentParseStrategy.DefaultImpls.isWeb(this);
    }

    @Override
    public boolean isFunctionsEnableEmpty(@NotNull ServerMenu menu) {
        return IBaseComponentParseStrategy.DefaultImpls.isFunctionsEnableEmpty(this, menu);
    }

    @Override
    public void parse(@NotNull List<ItemAction> items, @NotNull ServerMenu meMenu) {
        // An empty or missing functions list suppresses the header entirely, even when userInfo is
        // present.
        if (!CollectionsUtil.isEmpty(meMenu.functions)) {
            User user = BaseApplication.getCurrentUser();
            // Name and avatar default to empty strings when nobody is signed in or the user has no
            // info bean, so the row is still built with blank fields.
            String name = "";
            String avatar = "";
            if (user != null) {
                User.UserInfoBean userInfoBean = user.getUserInfo();
                if (userInfoBean != null) {
                    name = userInfoBean.name;
                    avatar = userInfoBean.avatar;
                }
            }
            ItemUserInfoAction userInfoAction = null;
            // Without a userInfo block there are no entry URLs or show flags to pass, so
            // userInfoAction stays null and the add below is skipped.
            if (meMenu.userInfo != null)
                userInfoAction =
                        new ItemUserInfoAction(name, avatar, "", 202,
                                meMenu.userInfo.doctorUrl, meMenu.userInfo.familyUrl, meMenu.userInfo.linkUrl,
                                meMenu.userInfo.settingUrl
                                , meMenu.userInfo.showAge, meMenu.userInfo.showAvatar,
                                meMenu.userInfo.showDoctorEntry,
                                meMenu.userInfo.showFamilyEntry, meMenu.userInfo.showGender,
                                meMenu.userInfo.showName,
                                meMenu.userInfo.showSettingEntry);
            if (userInfoAction != null)
                items.add(userInfoAction);
        }
    }
}
