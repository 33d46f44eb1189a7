/*
 * Renders the membership banner row of a RecyclerView list. onCreateViewHolder inflates
 * item_vip_banner into a VipBannerHolder, which caches every sub-view once. onBindViewHolder then
 * fills that holder from an ItemAction whose data is a list of VipCenterCardData. Binding first
 * branches on login state: logged-out users get only a tappable image that starts login. Logged-in
 * users have their cards split by whether each carries a member id, and the size of each group
 * decides which of the title bar, single card, multi card and pending-join strip are shown.
 * bindVipBanner paints the visible card from the first registered entry, and taps open its
 * homepage or a VipListDialog.
 */
package com.telnerex.palmarmedicine.views.holders;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixsavan.wemay.lib.wmim_kit.chat.widget.image.OnDoubleClickListener;
import com.telnerex.common.base.BaseApplication;
import com.telnerex.common.entities.ItemAction;
import com.telnerex.common.entities.VipCenterCardData;
import com.telnerex.common.utils.AccountUtil;
import com.telnerex.palmarmedicine.R;
import com.telnerex.palmarmedicine.base.ItemActionCallback;
import com.telnerex.palmarmedicine.utils.agent.MemberEntranceTracker;
import com.telnerex.palmarmedicine.views.dialogs.VipListDialog;
import com.telnerex.palmarmedicine.views.holders.base.BaseItemHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Adapter piece typed on ItemAction items and VipBannerHolder view holders; it keeps no state of
 * its own, so everything shown comes from the bound item and from the login flag read at bind
 * time.
 */
public final class ItemVipBannerHolder extends BaseItemHolder<ItemAction, ItemVipBannerHolder.VipBannerHolder> {

    /**
     * Passes the callback to BaseItemHolder first; the Kotlin null check runs only after super
     * returns, so a null dataGet still reaches the base constructor before the check fails.
     */
    public ItemVipBannerHolder(@NotNull ItemActionCallback dataGet) {
        super(dataGet);
        Intrinsics.checkNotNullParameter(dataGet, "dataGet");
    }

    // 供匿名内部类获取宿主 Activity
    public static final Activity getHolderActivity(ItemVipBannerHolder holder, RecyclerView.ViewHolder viewHolder) {
        // Static bridge so the OnDoubleClickListener bodies below can call getActivity with an
        // explicit holder and view holder; the returned Activity is what VipListDialog.show
        // receives.
        return holder.getActivity(viewHolder);
    }

    /**
     * Login entry for the logged-out image; the clicked view is ignored and only the fixed
     * arguments shown are passed.
     */
    private static final void onNotLoginClick(View it) {
        AccountUtil.login(null, null, 3, null);
    }

    /**
     * Tap handler for the multi-card layout. It always uses element 0 of the registered list, so
     * with three registered cards only the first card's homepage opens and is tracked. The list
     * must be non-empty, which onBindViewHolder ensures by installing this only when
     * banners.size() > 0.
     */
    private static final void onMultiBannerClick(List<VipCenterCardData> $banners, View it) {
        Intrinsics.checkNotNullParameter($banners, "$banners");

        // Routes to /web/main with the card's homepage URL as base_url and the navigation bar kept
        // visible, building and navigating in one chain.
        ARouter.getInstance().build("/web/main")
                .withString("base_url", $banners.get(0).getMemberHomepageUrl())
                .withBoolean("hide_nav_bar", false)
                .navigation();
        //埋点：进入会员主页
        VipCenterCardData.Extend extend = ((VipCenterCardData) $banners.get(0)).getExtend();
        // A card without extend data is still tracked, passing a null group id together with its
        // member id.
        String famId = extend == null ? null : extend.getMemberGroupId();
        MemberEntranceTracker.trackEnter(famId, $banners.get(0).getMemberId());
    }

    /**
     * Same effect as onMultiBannerClick, navigation to element 0's homepage followed by tracking,
     * but attached to the single-card layout.
     */
    private static final void onSingleBannerClick(List<VipCenterCardData> $banners, View it) {
        Intrinsics.checkNotNullParameter($banners, "$banners");

        ARouter.getInstance().build("/web/main")
                .withString("base_url", $banners.get(0).getMemberHomepageUrl())
                .withBoolean("hide_nav_bar", false)
                .navigation();
        //埋点：进入会员主页
        VipCenterCardData.Extend extend = ((VipCenterCardData) $banners.get(0)).getExtend();
        String famId = extend == null ? null : extend.getMemberGroupId();
        MemberEntranceTracker.trackEnter(famId, $banners.get(0).getMemberId());
    }

    /**
     * Paints one card into the six views of either the single or the multi set. The theme-color
     * chain compares case-insensitively, so "#b1cffa" picks the same images as "#B1CFFA"; a null
     * or unlisted theme falls to the else branch. Text color defaults to white when the card gives
     * none, and must be a string Color.parseColor accepts, otherwise the parse throws.
     */
    public final void bindVipBanner(@NotNull ImageView bgView, @NotNull ImageView iconView, @NotNull TextView titleView, @NotNull ImageView btnView, @NotNull TextView sourceView, @NotNull TextView instrumentView, @NotNull VipCenterCardData item) {
        Intrinsics.checkNotNullParameter(bgView, "bgView");
        Intrinsics.checkNotNullParameter(iconView, "iconView");
        Intrinsics.checkNotNullParameter(titleView, "titleView");
        Intrinsics.checkNotNullParameter(btnView, "btnView");
        Intrinsics.checkNotNullParameter(sourceView, "sourceView");
        Intrinsics.checkNotNullParameter(instrumentView, "instrumentView");
        Intrinsics.checkNotNullParameter(item, "item");
        // 按主题色选择背景、图标与按钮
        if (StringsKt.equals("#B1CFFA", item.getLevelThemeColor(), true)) {
            // Each branch sets background, icon and button together, so the three images of one
            // card always come from the same theme.
            bgView.setBackgroundResource(R.mipmap.b1cffa);
            iconView.setBackgroundResource(R.mipmap.icon_b1cffa);
            btnView.setBackgroundResource(R.mipmap.btn_b1cffa);
        } else if (StringsKt.equals("#FBCCAF", item.getLevelThemeColor(), true)) {
            bgView.setBackgroundResource(R.mipmap.fbccaf);
            iconView.setBackgroundResource(R.mipmap.icon_fbccaf);
            btnView.setBackgroundResource(R.mipmap.btn_fbccaf);
        } else if (StringsKt.equals("#B7E0BC", item.getLevelThemeColor(), true)) {
            bgView.setBackgroundResource(R.mipmap.b7e0bc);
            iconView.setBackgroundResource(R.mipmap.icon_b7e0bc);
            btnView.setBackgroundResource(R.mipmap.btn_b7e0bc);
        } else if (StringsKt.equals("#F7D9B6", item.getLevelThemeColor(), true)) {
            bgView.setBackgroundResource(R.mipmap.f7d9b6);
            iconView.setBackgroundResource(R.mipmap.icon_f7d9b6);
            btnView.setBackgroundResource(R.mipmap.btn_f7d9b6);
        } else if (StringsKt.equals("#C1C8D9", item.getLevelThemeColor(), true)) {
            bgView.setBackgroundResource(R.mipmap.c1c8d9);
            iconView.setBackgroundResource(R.mipmap.icon_c1c8d9);
            btnView.setBackgroundResource(R.mipmap.btn_c1c8d9);
        } else if (StringsKt.equals("#E8B1A0", item.getLevelThemeColor(), true)) {
            bgView.setBackgroundResource(R.mipmap.e8b1a0);
            iconView.setBackgroundResource(R.mipmap.icon_e8b1a0);
            btnView.setBackgroundResource(R.mipmap.btn_e8b1a0);
        } else {
            // Default set, identical to the "#B1CFFA" branch.
            bgView.setBackgroundResource(R.mipmap.b1cffa);
            iconView.setBackgroundResource(R.mipmap.icon_b1cffa);
            btnView.setBackgroundResource(R.mipmap.btn_b1cffa);
        }

        // White is replaced only by a non-empty card color, so null and "" both keep white.
        String textColor = "#FFFFFF";
        if (!TextUtils.isEmpty(item.getTextColor())) {
            textColor = String.valueOf(item.getTextColor());
        }

        // Parsed once and shared by title and score so both draw in the same color.
        int parseColor = Color.parseColor(textColor);
        titleView.setTextColor(parseColor);
        titleView.setText(item.getCurrentLevelPackageName());

        sourceView.setTextColor(parseColor);
        // A null or empty score shows as 0, so the label reads "积分值 0" instead of a missing value.
        sourceView.setText(Intrinsics.stringPlus("积分值 ", TextUtils.isEmpty(item.getUserScore()) ? "0" : item.getUserScore()));

        // 在颜色值的“#”后插入透明度
        StringBuffer stringBuffer = new StringBuffer(textColor);
        // Inserting at index 1 puts "99" right after "#", turning six-digit #RRGGBB into #AARRGGBB
        // with alpha 0x99; for example "#FFFFFF" becomes "#99FFFFFF", the same white drawn partly
        // transparent.
        stringBuffer.insert(1, "99");
        Log.d("hzcp",Intrinsics.stringPlus("instrumentTextColor:",stringBuffer));
        // The group-name view therefore shows a faded version of the title color.
        instrumentView.setTextColor(Color.parseColor(stringBuffer.toString()));
        VipCenterCardData.Extend extend = item.getExtend();
        // Without extend data the view gets null text, so a recycled view does not keep the
        // previous card's group name.
        instrumentView.setText(extend == null ? null : extend.getMemberGroupName());
    }

    /**
     * The stable id is the item type widened to long, so two rows of the same type would share an
     * id.
     */
    @Override
    protected long getItemId(@NotNull ItemAction item) {
        Intrinsics.checkNotNullParameter(item, "item");

        return (long) item.getType();
    }

    /**
     * Rebuilds the row on each bind. Visibility is set explicitly in the branches below because
     * holders are recycled; a section left untouched keeps whatever state the last item bound into
     * this holder gave it.
     */
    @Override
    @SuppressLint({"SetTextI18n"})
    protected void onBindViewHolder(@NotNull VipBannerHolder holder, @NotNull ItemAction itemAction) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(itemAction, "itemAction");

        // 当前未登陆状态
        if (!BaseApplication.isLoggedIn()) {
            // Logged out: the member layout is hidden and the login image takes its place.
            holder.getLineVipLayout().setVisibility(View.GONE);
            holder.getIvUserNotLogin().setVisibility(View.VISIBLE);
            holder.getIvUserNotLogin().setImageResource(R.mipmap.bg_vip_bg_un_login);

            // 登陆点击事件
            holder.getIvUserNotLogin().setOnClickListener((it) -> {
                onNotLoginClick(it);
            });

            // Returns before reading the item data, so logged-out users never see card content and
            // dispatchAction is not called for them.
            return;
        }

        // Logged in: the reverse of the branch above, applied before any data check so it holds
        // even when the list is null or empty.
        holder.getLineVipLayout().setVisibility(View.VISIBLE);
        holder.getIvUserNotLogin().setVisibility(View.GONE);

        Object object = itemAction.getData();
        // Data is accepted only when it is a List; the cast is unchecked, so elements are taken to
        // be VipCenterCardData and anything else fails with ClassCastException in the loop below.
        // Non-list data becomes null.
        List<VipCenterCardData> items = object instanceof List ? (List) object : null;
        // Called once per logged-in bind with false as its second argument, before any section is
        // bound and whether or not the list is usable.
        super.dispatchAction(itemAction,false);

        // Null or empty data ends the bind here, so the title, card and pending-join sections keep
        // their state from earlier binds.
        if (items !=null && !items.isEmpty()) {
            final List<VipCenterCardData> banners = new ArrayList();
            final List<VipCenterCardData> unregisterBanners = new ArrayList();
            for (VipCenterCardData card : items) {

                // 区分未注册与注册
                if (TextUtils.isEmpty(card.getMemberId())) {
                    // A null or empty member id counts as not yet joined; such cards are only
                    // counted for the strip and never painted as cards.
                    unregisterBanners.add(card);

                } else {
                    // Registered cards keep their source order, so the card painted later is the
                    // first registered one in the list.
                    banners.add(card);
                }
            }

            // 全部
            holder.getTitleSumTextView().setText("全部(" + items.size() + ")");
            // The total counts both groups, e.g. two registered plus one pending shows "全部(3)";
            // with exactly one card in all, the count and arrow are hidden.
            if (items.size() == 1) {
                holder.getTitleSumTextView().setVisibility(View.GONE);
                holder.getTitleRightArrow().setVisibility(View.GONE);
            } else {
                holder.getTitleSumTextView().setVisibility(View.VISIBLE);
                holder.getTitleRightArrow().setVisibility(View.VISIBLE);
            }
            // This and the strip listener both open VipListDialog with the full list, pending
            // cards included.
            holder.getTitleSumTextView().setOnClickListener(new OnDoubleClickListener() {
                @Override
                public void onNoDoubleClick(@Nullable View v) {
                    new VipListDialog().show(getHolderActivity(ItemVipBannerHolder.this, holder), items);
                }
            });

            // 注册页面点击事件
            if (banners.size() > 0) {
                // Installed only when a registered card exists, which keeps banners.get(0) in the
                // handlers in range; both layouts get a listener although at most one is visible
                // at a time.
                holder.getVipMultiLayout().setOnClickListener((it) -> {
                    onMultiBannerClick(banners, it);
                });
                holder.getVipSingleLayout().setOnClickListener((it) -> {
                    onSingleBannerClick(banners, it);
                });
            }

            // 存在未注册的banner
            if (unregisterBanners.size() > 0) {

                // 设置展示
                holder.getVipUnregisterLayout().setVisibility(View.VISIBLE);
                // Tapping the pending-join strip opens the same full-list dialog as the count
                // label.
                holder.getVipUnregisterLayout().setOnClickListener(new OnDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(@Nullable View v) {
                        new VipListDialog().show(getHolderActivity(ItemVipBannerHolder.this, holder), items);
                    }
                });

                // Text is "您有" + count + "个健康联盟待加入"; the span covers index 2 only, the first
                // character after "您有", e.g. 3 pending gives "您有3个…" with "3" in the highlight
                // color.
                SpannableString spannableString = new SpannableString("您有" + unregisterBanners.size() + "个健康联盟待加入");

                // 设置高亮颜色
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#CC7412")), 2, 3,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.getVipUnregisterSum().setText(spannableString);

                // 设置未注册情况
                if (banners.size() <= 0) {
                    // With pending cards present the title bar shows in all three cases, so the
                    // strip always has its header; zero registered cards shows no card at all.
                    holder.getTitleLayout().setVisibility(View.VISIBLE);
                    holder.getVipSingleLayout().setVisibility(View.GONE);
                    holder.getVipMultiLayout().setVisibility(View.GONE);

                } else if (banners.size() == 1) {
                    holder.getTitleLayout().setVisibility(View.VISIBLE);
                    holder.getVipSingleLayout().setVisibility(View.VISIBLE);
                    holder.getVipMultiLayout().setVisibility(View.GONE);
                    // Exactly one registered card uses the single layout, and banners.get(0) is
                    // that card.
                    bindVipBanner(holder.getVipSingleBg(), holder.getVipSingleIcon(), holder.getVipSingleTitle(), holder.getVipSingleBtn(),
                            holder.getVipSingleSource(), holder.getVipSingleInstrument(), banners.get(0));

                } else {
                    holder.getTitleLayout().setVisibility(View.VISIBLE);
                    holder.getVipSingleLayout().setVisibility(View.GONE);
                    holder.getVipMultiLayout().setVisibility(View.VISIBLE);
                    // Two or more registered cards use the multi layout, still painted from
                    // banners.get(0); the others are reachable only through the dialog.
                    bindVipBanner(holder.getVipMultiBg(), holder.getVipMultiIcon(), holder.getVipMultiTitle(), holder.getVipMultiBtn(),
                            holder.getVipMultiSource(), holder.getVipMultiInstrument(), banners.get(0));
                }

                // 没有未注册的banner
            } else {

                // 设置隐藏
                holder.getVipUnregisterLayout().setVisibility(View.GONE);

                // 设置注册情况
                if (banners.size() <= 0) {
                    // No pending and no registered cards: title and both card layouts are hidden
                    // along with the strip, so the row shows no member content.
                    holder.getTitleLayout().setVisibility(View.GONE);
                    holder.getVipSingleLayout().setVisibility(View.GONE);
                    holder.getVipMultiLayout().setVisibility(View.GONE);

                } else if (banners.size() == 1) {
                    // Without pending cards, one registered card shows alone with no title bar.
                    holder.getTitleLayout().setVisibility(View.GONE);
                    holder.getVipSingleLayout().setVisibility(View.VISIBLE);
                    holder.getVipMultiLayout().setVisibility(View.GONE);
                    bindVipBanner(holder.getVipSingleBg(), holder.getVipSingleIcon(), holder.getVipSingleTitle(), holder.getVipSingleBtn(),
                            holder.getVipSingleSource(), holder.getVipSingleInstrument(), banners.get(0));

                } else {
                    // Two or more registered cards bring the title bar back, and its count label
                    // and arrow were already made visible above since the list holds more than one
                    // item.
                    holder.getTitleLayout().setVisibility(View.VISIBLE);
                    holder.getVipSingleLayout().setVisibility(View.GONE);
                    holder.getVipMultiLayout().setVisibility(View.VISIBLE);
                    bindVipBanner(holder.getVipMultiBg(), holder.getVipMultiIcon(), holder.getVipMultiTitle(), holder.getVipMultiBtn(),
                            holder.getVipMultiSource(), holder.getVipMultiInstrument(), banners.get(0));
                }
            }
        }
    }

    /**
     * Inflates from the parent's context rather than the supplied inflater; attachToRoot is false
     * because RecyclerView attaches item views itself.
     */
    @NotNull
    @Override
    protected ItemVipBannerHolder.VipBannerHolder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(parent, "parent");

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_banner, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context)\n   \u2026ip_banner, parent, false)");
        // All sub-views are resolved once in the holder's constructor, so each bind only reads
        // cached references.
        return new ItemVipBannerHolder.VipBannerHolder(view);
    }

    /**
     * Caches the row's sub-views. The single and multi sets hold the same six roles, background,
     * icon, title, button, score and group name, so bindVipBanner can paint either set.
     */
    public static final class VipBannerHolder extends RecyclerView.ViewHolder {
        /**
         * Container that onBindViewHolder swaps with ivUserNotLogin according to login state.
         */
        @NotNull
        private LinearLayout lineVipLayout;
        @NotNull
        private ConstraintLayout titleLayout;
        @NotNull
        private TextView titleTextView;
        /**
         * Shows the total card count and opens the full-list dialog when tapped.
         */
        @NotNull
        private TextView titleSumTextView;
        @NotNull
        private ImageView titleRightArrow;
        @NotNull
        private ConstraintLayout vipSingleLayout;
        @NotNull
        private ImageView vipSingleBg;
        @NotNull
        private ImageView vipSingleIcon;
        @NotNull
        private TextView vipSingleTitle;
        @NotNull
        private ImageView vipSingleBtn;
        @NotNull
        private TextView vipSingleSource;
        @NotNull
        private TextView vipSingleInstrument;
        @NotNull
        private ConstraintLayout vipMultiLayout;
        @NotNull
        private ImageView vipMultiBg;
        @NotNull
        private ImageView vipMultiIcon;
        @NotNull
        private TextView vipMultiTitle;
        @NotNull
        private ImageView vipMultiBtn;
        @NotNull
        private TextView vipMultiSource;
        @NotNull
        private TextView vipMultiInstrument;
        @NotNull
        private ConstraintLayout vipUnregisterLayout;
        /**
         * Receives the spanned pending-join count built in onBindViewHolder.
         */
        @NotNull
        private TextView vipUnregisterSum;
        /**
         * Login image shown instead of lineVipLayout while logged out; tapping it starts login.
         */
        @NotNull
        private ImageView ivUserNotLogin;


        /**
         * Getters return the cached references; setters replace them and reject null through the
         * Kotlin parameter check.
         */
        @NotNull
        public final LinearLayout getLineVipLayout() {
            return this.lineVipLayout;
        }

        public final void setLineVipLayout(@NotNull LinearLayout lineVipLayout) {
            Intrinsics.checkNotNullParameter(lineVipLayout, "<set-?>");
            this.lineVipLayout = lineVipLayout;
        }

        @NotNull
        public final ConstraintLayout getTitleLayout() {
            return this.titleLayout;
        }

        public final void setTitleLayout(@NotNull ConstraintLayout titleLayout) {
            Intrinsics.checkNotNullParameter(titleLayout, "<set-?>");
            this.titleLayout = titleLayout;
        }

        @NotNull
        public final TextView getTitleTextView() {
            return this.titleTextView;
        }

        public final void setTitleTextView(@NotNull TextView titleTextView) {
            Intrinsics.checkNotNullParameter(titleTextView, "<set-?>");
            this.titleTextView = titleTextView;
        }

        @NotNull
        public final TextView getTitleSumTextView() {
            return this.titleSumTextView;
        }

        public final void setTitleSumTextView(@NotNull TextView titleSumTextView) {
            Intrinsics.checkNotNullParameter(titleSumTextView, "<set-?>");
            this.titleSumTextView = titleSumTextView;
        }

        @NotNull
        public final ImageView getTitleRightArrow() {
            return this.titleRightArrow;
        }

        public final void setTitleRightArrow(@NotNull ImageView titleRightArrow) {
            Intrinsics.checkNotNullParameter(titleRightArrow, "<set-?>");
            this.titleRightArrow = titleRightArrow;
        }

        @NotNull
        public final ConstraintLayout getVipSingleLayout() {
            return this.vipSingleLayout;
        }

        public final void setVipSingleLayout(@NotNull ConstraintLayout vipSingleLayout) {
            Intrinsics.checkNotNullParameter(vipSingleLayout, "<set-?>");
            this.vipSingleLayout = vipSingleLayout;
        }

        @NotNull
        public final ImageView getVipSingleBg() {
            return this.vipSingleBg;
        }

        public final void setVipSingleBg(@NotNull ImageView vipSingleBg) {
            Intrinsics.checkNotNullParameter(vipSingleBg, "<set-?>");
            this.vipSingleBg = vipSingleBg;
        }

        @NotNull
        public final ImageView getVipSingleIcon() {
            return this.vipSingleIcon;
        }

        public final void setVipSingleIcon(@NotNull ImageView vipSingleIcon) {
            Intrinsics.checkNotNullParameter(vipSingleIcon, "<set-?>");
            this.vipSingleIcon = vipSingleIcon;
        }

        @NotNull
        public final TextView getVipSingleTitle() {
            return this.vipSingleTitle;
        }

        public final void setVipSingleTitle(@NotNull TextView vipSingleTitle) {
            Intrinsics.checkNotNullParameter(vipSingleTitle, "<set-?>");
            this.vipSingleTitle = vipSingleTitle;
        }

        @NotNull
        public final ImageView getVipSingleBtn() {
            return this.vipSingleBtn;
        }

        public final void setVipSingleBtn(@NotNull ImageView vipSingleBtn) {
            Intrinsics.checkNotNullParameter(vipSingleBtn, "<set-?>");
            this.vipSingleBtn = vipSingleBtn;
        }

        @NotNull
        public final TextView getVipSingleSource() {
            return this.vipSingleSource;
        }

        public final void setVipSingleSource(@NotNull TextView vipSingleSource) {
            Intrinsics.checkNotNullParameter(vipSingleSource, "<set-?>");
            this.vipSingleSource = vipSingleSource;
        }

        @NotNull
        public final TextView getVipSingleInstrument() {
            return this.vipSingleInstrument;
        }

        public final void setVipSingleInstrument(@NotNull TextView vipSingleInstrument) {
            Intrinsics.checkNotNullParameter(vipSingleInstrument, "<set-?>");
            this.vipSingleInstrument = vipSingleInstrument;
        }

        @NotNull
        public final ConstraintLayout getVipMultiLayout() {
            return this.vipMultiLayout;
        }

        public final void setVipMultiLayout(@NotNull ConstraintLayout vipMultiLayout) {
            Intrinsics.checkNotNullParameter(vipMultiLayout, "<set-?>");
            this.vipMultiLayout = vipMultiLayout;
        }

        @NotNull
        public final ImageView getVipMultiBg() {
            return this.vipMultiBg;
        }

        public final void setVipMultiBg(@NotNull ImageView vipMultiBg) {
            Intrinsics.checkNotNullParameter(vipMultiBg, "<set-?>");
            this.vipMultiBg = vipMultiBg;
        }

        @NotNull
        public final ImageView getVipMultiIcon() {
            return this.vipMultiIcon;
        }

        public final void setVipMultiIcon(@NotNull ImageView vipMultiIcon) {
            Intrinsics.checkNotNullParameter(vipMultiIcon, "<set-?>");
            this.vipMultiIcon = vipMultiIcon;
        }

        @NotNull
        public final TextView getVipMultiTitle() {
            return this.vipMultiTitle;
        }

        public final void setVipMultiTitle(@NotNull TextView vipMultiTitle) {
            Intrinsics.checkNotNullParameter(vipMultiTitle, "<set-?>");
            this.vipMultiTitle = vipMultiTitle;
        }

        @NotNull
        public final ImageView getVipMultiBtn() {
            return this.vipMultiBtn;
        }

        public final void setVipMultiBtn(@NotNull ImageView vipMultiBtn) {
            Intrinsics.checkNotNullParameter(vipMultiBtn, "<set-?>");
            this.vipMultiBtn = vipMultiBtn;
        }

        @NotNull
        public final TextView getVipMultiSource() {
            return this.vipMultiSource;
        }

        public final void setVipMultiSource(@NotNull TextView vipMultiSource) {
            Intrinsics.checkNotNullParameter(vipMultiSource, "<set-?>");
            this.vipMultiSource = vipMultiSource;
        }

        @NotNull
        public final TextView getVipMultiInstrument() {
            return this.vipMultiInstrument;
        }

        public final void setVipMultiInstrument(@NotNull TextView vipMultiInstrument) {
            Intrinsics.checkNotNullParameter(vipMultiInstrument, "<set-?>");
            this.vipMultiInstrument = vipMultiInstrument;
        }

        @NotNull
        public final ConstraintLayout getVipUnregisterLayout() {
            return this.vipUnregisterLayout;
        }

        public final void setVipUnregisterLayout(@NotNull ConstraintLayout vipUnregisterLayout) {
            Intrinsics.checkNotNullParameter(vipUnregisterLayout, "<set-?>");
            this.vipUnregisterLayout = vipUnregisterLayout;
        }

        @NotNull
        public final TextView getVipUnregisterSum() {
            return this.vipUnregisterSum;
        }

        public final void setVipUnregisterSum(@NotNull TextView vipUnregisterSum) {
            Intrinsics.checkNotNullParameter(vipUnregisterSum, "<set-?>");
            this.vipUnregisterSum = vipUnregisterSum;
        }

        @NotNull
        public final ImageView getIvUserNotLogin() {
            return this.ivUserNotLogin;
        }

        public final void setIvUserNotLogin(@NotNull ImageView ivUserNotLogin) {
            Intrinsics.checkNotNullParameter(ivUserNotLogin, "<set-?>");
            this.ivUserNotLogin = ivUserNotLogin;
        }

        /**
         * Looks up every view by id in the inflated item_vip_banner; each cast assumes the layout
         * declares that id with the matching view type, otherwise construction fails with
         * ClassCastException.
         */
        public VipBannerHolder(@NotNull View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            this.lineVipLayout = (LinearLayout) itemView.findViewById(R.id.vip_banner_view);
            this.titleLayout = (ConstraintLayout) itemView.findViewById(R.id.vip_banner_title_view);
            this.titleTextView = (TextView) itemView.findViewById(R.id.vip_banner_title);
            this.titleSumTextView = (TextView) itemView.findViewById(R.id.vip_banner_title_sum);
            this.titleRightArrow = (ImageView) itemView.findViewById(R.id.vip_banner_title_right_arrow);
            this.vipSingleLayout = (ConstraintLayout) itemView.findViewById(R.id.vip_banner_vip_single_view);
            this.vipSingleBg = (ImageView) itemView.findViewById(R.id.vip_banner_vip_single_bg);
            this.vipSingleIcon = (ImageView) itemView.findViewById(R.id.vip_banner_vip_single_icon);
            this.vipSingleTitle = (TextView) itemView.findViewById(R.id.vip_banner_vip_single_tv_title);
            this.vipSingleBtn = (ImageView) itemView.findViewById(R.id.vip_banner_vip_single_btn);
            this.vipSingleSource = (TextView) itemView.findViewById(R.id.vip_banner_vip_single_tv_source);
            this.vipSingleInstrument = (TextView) itemView.findViewById(R.id.vip_banner_vip_single_tv_instrument);
            this.vipMultiLayout = (ConstraintLayout) itemView.findViewById(R.id.vip_banner_vip_view);
            this.vipMultiBg = (ImageView) itemView.findViewById(R.id.vip_banner_vip_bg);
            this.vipMultiIcon = (ImageView) itemView.findViewById(R.id.vip_banner_vip_icon);
            this.vipMultiTitle = (TextView) itemView.findViewById(R.id.vip_banner_vip_tv_title);
            this.vipMultiBtn = (ImageView) itemView.findViewById(R.id.vip_banner_vip_btn);
            this.vipMultiSource = (TextView) itemView.findViewById(R.id.vip_banner_vip_tv_source);
            this.vipMultiInstrument = (TextView) itemView.findViewById(R.id.vip_banner_vip_tv_instrument);
            this.vipUnregisterLayout = (ConstraintLayout) itemView.findViewById(R.id.vip_banner_vip_unregister_view);
            this.vipUnregisterSum = (TextView) itemView.findViewById(R.id.vip_banner_vip_unregister_sum);
            this.ivUserNotLogin = (ImageView) itemView.findViewById(R.id.iv_user_not_login);
        }
    }
}
