/*
 * Renders one kind of custom chat message as a function card with a title, body text, an icon, an
 * optional "see more" label and an optional nurse price row, all chosen by the message's function
 * tag. On each bind, bindMessage first puts a click listener on the content frame. It then looks
 * up the card's child views into a fresh ViewHolder and fills them. The message's functionInfo
 * JSON is parsed into a string map in three places: the click handler, the tag "10" label and
 * bindNurseFixPrice. Each of these falls back to an empty map when the JSON is malformed or yields
 * null. getObjectName links this renderer to its message type, and toSpanned gives a bracketed
 * one-line form of the title.
 */
package com.telnerex.common.wmim.message.provider;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixsavan.wemay.lib.wmim_kit.base.custom.typed.AbstractTypedRenderer;
import com.ixsavan.wemay.lib.wmim_kit.message.model.CustomRawMessage;
import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.MessageViewHolder;
import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.ViewDirection;
import com.telnerex.common.R;
import com.telnerex.common.base.BaseApplication;
import com.telnerex.common.entities.H5Info;
import com.telnerex.common.third.im.message.FunctionMessage;
import com.telnerex.common.utils.ImageLoaderUtil;
import com.telnerex.common.utils.StringUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;
import java.util.Map;

public final class FunctionMessageProvider extends AbstractTypedRenderer<FunctionMessage> {

    /**
     * A non-zero iconResId wins, and the url is then ignored. With iconResId 0, the url is handed
     * to ImageLoaderUtil together with defalutResId. A null img makes the call do nothing.
     */
    private final void bindImage(Context context, ImageView img, String url, int iconResId, int defalutResId) {
        if (iconResId != 0) {
            if (img != null) {
                img.setImageResource(iconResId);
            }
        } else if (img != null) {
            ImageLoaderUtil.loadImage(context, img, url, defalutResId);
        }
    }

    /**
     * Does nothing unless the holder, the JSON and both nurse text views are present. For example,
     * {"price":"120","serviceName":"Care"} shows "¥120" and "Care". A missing price still shows
     * the "¥" prefix, followed by whatever StringUtil.emptyIfNull returns for null.
     */
    private final void bindNurseFixPrice(ViewHolder holder, String extraJson) {
        if (holder != null && extraJson != null && holder.getTvNurseServicePrice() != null && holder.getTvNurseServiceName() != null) {
            Map<String, String> map;
            try {
                map = new Gson().fromJson(extraJson, new TypeToken<Map<String, ? extends String>>() {
                }.getType());
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                // Malformed JSON becomes an empty map, so the lookups below read null instead of
                // throwing.
                map = new HashMap<>(8);
            }
            // Gson's fromJson can return null rather than throw, for example for empty input, so
            // this second fallback is also needed.
            if (map == null) {
                map = new HashMap<>(8);
            }

            holder.getTvNurseServicePrice().setText("¥" + StringUtil.emptyIfNull(map.get("price")));
            holder.getTvNurseServiceName().setText((CharSequence) map.get("serviceName"));
        }
    }

    /**
     * Tag "7" gets the take-an-assessment prompt, tag "8" gets the view-results text, and every
     * other tag gets the plain "view" text. The context is not read.
     */
    private final String getMoreTipText(Context ctx, String funcType) {
        if ("7".equals(funcType)) {
            return "进行健康测评";
        }
        return "8".equals(funcType) ? "查看测评结果" : "查看";
    }

    /**
     * True only for tags "5" through "9". Tag "10" also shows the label, but bindMessage handles
     * it in its own branch with different styling.
     */
    private final boolean isShowSeeTv(String tag) {
        return !TextUtils.isEmpty(tag)
                && ("5".equals(tag) || "6".equals(tag) || "7".equals(tag) || "8".equals(tag) || "9".equals(tag));
    }

    /**
     * Returns one layout for every direction and item type, so both sent and received cards
     * inflate the same view.
     */
    @Override
    public int getLayoutId(@Nullable Context context, @Nullable LayoutInflater inflater, @Nullable MessageViewHolder viewHolder, @Nullable ViewDirection direction, int itemType) {
        return R.layout.layout_function_card_message;
    }

    @Override
    protected void bindMessage(@Nullable ViewDirection direction, @Nullable MessageViewHolder viewHolder, @Nullable CustomRawMessage data, @Nullable FunctionMessage message) {
        // If the holder, the raw message or the parsed message is null, the whole bind is skipped
        // and nothing in the view is changed.
        if (viewHolder != null && data != null && message != null) {
            FrameLayout view = viewHolder.contentFrame;
            // The listener captures the message, so functionInfo is parsed on each tap rather than
            // at bind time. A later bind replaces this listener.
            view.setOnClickListener(clicked -> {
                Map<String, String> map;
                try {
                    map = new Gson().fromJson(message.getFunctionInfo(), new TypeToken<Map<String, ? extends String>>() {
                    }.getType());
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    map = new HashMap<>(8);
                }
                if (map == null) {
                    map = new HashMap<>(8);
                }

                // An empty tag is treated as "1". Since only tag "9" acts below, a tap on a "1"
                // card does nothing.
                String functionTag = message.getFunctionTag();
                if (TextUtils.isEmpty(functionTag)) {
                    functionTag = "1";
                }

                // Tag "9" opens the nurse order page, with "%tabType" in its address replaced
                if (!"1".equals(functionTag) && "9".equals(functionTag)) {
                    H5Info info = BaseApplication.getH5Info();
                    String tabType = "";
                    String orderUrl;
                    // The order page address comes from the application's H5 configuration. If
                    // that configuration is missing or the field is empty, orderUrl stays empty
                    // and a toast is shown instead of navigating.
                    if (info != null && !TextUtils.isEmpty(BaseApplication.getH5Info().NURSE_CARE_MINE_ORDER)) {
                        orderUrl = BaseApplication.getH5Info().NURSE_CARE_MINE_ORDER;
                    } else {
                        orderUrl = "";
                    }

                    if (TextUtils.isEmpty(orderUrl)) {
                        ToastUtils.showShort("跳转页面地址为空！");
                    } else {
                        // tabType defaults to the empty string, so the placeholder is always
                        // removed. For example, "…?tab=%tabType" with {"tabType":"2"} becomes
                        // "…?tab=2", and without the key it becomes "…?tab=".
                        if (map.get("tabType") != null) {
                            tabType = map.get("tabType");
                        }

                        String nextUrl = orderUrl.replace("%tabType", tabType);
                        // Opens the "/web/main" route through ARouter, passing the final address
                        // under the "base_url" key.
                        ARouter.getInstance().build("/web/main").withString("base_url", nextUrl).navigation();
                    }
                }
            });
            // A new holder is created on every bind and filled with findViewById under the content
            // frame. An id missing from the layout yields null, which is why every later use
            // checks for null.
            ViewHolder holder = new ViewHolder();

            holder.setTitle(view.findViewById(R.id.textViewTitle));
            holder.setContent(view.findViewById(R.id.textViewContent));
            holder.setIcon(view.findViewById(R.id.imageViewIcon));
            holder.setTvSeeMore(view.findViewById(R.id.tvSeeMore));
            holder.setRlNurseFixPrice(view.findViewById(R.id.rlNurseHomeInfo));
            holder.setTvNurseServicePrice(view.findViewById(R.id.tvPrice));
            holder.setTvNurseServiceName(view.findViewById(R.id.tvName));
            TextView textView1 = holder.getTitle();
            if (textView1 != null) {
                textView1.setText(!TextUtils.isEmpty(message.getTitle()) ? message.getTitle() : "");
            }

            TextView textView2 = holder.getContent();
            if (textView2 != null) {
                textView2.setText(!TextUtils.isEmpty(message.getContent()) ? message.getContent() : "");
            }

            // Tags "5", "6" and "7"/"8" each use a fixed mipmap with an empty url. Any other tag
            // uses the message's own getIconResId, or else its getIcon url, with the default icon
            // passed as the fallback.
            if ("5".equals(message.getFunctionTag())) {
                Context context = view.getContext();
                bindImage(context, holder.getIcon(), "", R.mipmap.ic_blood_record_chat_card, 0);
            } else {
                if ("6".equals(message.getFunctionTag())) {
                    Context context = view.getContext();
                    bindImage(context, holder.getIcon(), "", R.mipmap.ic_rong_function_card_nurse, 0);
                } else if ("8".equals(message.getFunctionTag()) || "7".equals(message.getFunctionTag())) {
                    Context context = view.getContext();
                    bindImage(
                        context, holder.getIcon(),
                        "", R.mipmap.ic_rong_function_card_chart, 0
                    );
                } else {
                    Context context = view.getContext();
                    bindImage(
                        context, holder.getIcon(), message.getIcon(),
                        message.getIconResId(), R.mipmap.ic_default_icon
                    );
                }
            }

            // The label is hidden first. Only the two branches below, for tags "5"–"9" and tag
            // "10", make it visible again.
            TextView textView3 = holder.getTvSeeMore();
            if (textView3 != null) {
                textView3.setVisibility(View.GONE);
            }
            if (isShowSeeTv(message.getFunctionTag())) {
                TextView textView4 = holder.getTvSeeMore();
                if (textView4 != null) {
                    textView4.setVisibility(View.VISIBLE);
                }
                TextView textView5 = holder.getTvSeeMore();
                if (textView5 != null) {
                    Context context = view.getContext();
                    String messageTag = message.getFunctionTag();
                    // The label text comes from getMoreTipText, so tags "5", "6" and "9" show the
                    // plain "view" text.
                    textView5.setText(getMoreTipText(context, messageTag));
                }

                TextView textView6 = holder.getTvSeeMore();
                if (textView6 != null) {
                    // Tags "5"–"9" share grey text and a grey right arrow.
                    textView6.setTextColor(ContextCompat.getColor(view.getContext(), R.color.color_999999));
                }
                TextView textView7 = holder.getTvSeeMore();
                if (textView7 != null) {
                    textView7.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_arrow_right, 0);
                }
            } else if ("10".equals(message.getFunctionTag())) {
                TextView textView8 = holder.getTvSeeMore();
                if (textView8 != null) {
                    textView8.setVisibility(View.VISIBLE);
                }
                Map<String, String> functionInfo;
                try {
                    functionInfo = new Gson().fromJson(
                            message.getFunctionInfo(),
                            new TypeToken<Map<String, ? extends String>>() {
                            }.getType()
                    );
                } catch (JsonSyntaxException jsonSyntaxException) {
                    jsonSyntaxException.printStackTrace();
                    functionInfo = new HashMap<>(8);
                }
                if (functionInfo == null) {
                    functionInfo = new HashMap<>(8);
                }

                TextView textView9 = holder.getTvSeeMore();
                if (textView9 != null) {
                        textView9.setText(StringUtil.emptyIfNull(functionInfo.get("actionName")));
                }

                TextView textView10 = holder.getTvSeeMore();
                if (textView10 != null) {
                        textView10.setTextColor(Color.parseColor("#18a2ff"));
                }

                TextView textView11 = holder.getTvSeeMore();
                if (textView11 != null) {
                        textView11.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_right_blue_arrow, 0);
                }
            } else {
                // For all other tags the label is hidden and its text cleared.
                TextView textView = holder.getTvSeeMore();
                if (textView != null) {
                        textView.setVisibility(View.GONE);
                }

                TextView textView12 = holder.getTvSeeMore();
                if (textView12 != null) {
                        textView12.setText("");
                }
            }

            // The price row is shown only for tag "9", which is also the only tag whose tap
            // navigates. Price and service name come from the same functionInfo JSON.
            if ("9".equals(message.getFunctionTag())) {
                RelativeLayout relativeLayout = holder.getRlNurseFixPrice();
                if (relativeLayout != null) {
                        relativeLayout.setVisibility(View.VISIBLE);
                }

                bindNurseFixPrice(holder, message.getFunctionInfo());
            } else {
                // Every other tag hides the price row.
                RelativeLayout rlNurseFixPrice = holder.getRlNurseFixPrice();
                if (rlNurseFixPrice != null) {
                    rlNurseFixPrice.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    @NotNull
    public String getObjectName() {
        // Name of the custom message type this renderer is registered for. It must match the name
        // the sending side uses for the same message.
        return "RCD:WMFunctionMsg";
    }

    @Override
    @NotNull
    public Spanned toSpanned(@Nullable FunctionMessage message) {
        // Wraps the title in square brackets. A null message gives "[null]" through string
        // concatenation, and so does a message whose title is null.
        return new SpannableString("[" + (message == null ? null : message.getTitle()) + "]");
    }

    /**
     * Plain container for the card's child views, filled by bindMessage on each bind. Every field
     * may be null when its id is not found in the layout.
     */
    public static final class ViewHolder {
        /**
         * Body text view.
         */
        @Nullable
        private TextView content;
        /**
         * Card icon, set through bindImage.
         */
        @Nullable
        private ImageView icon;
        /**
         * Row holding the nurse price and service name, shown only for tag "9".
         */
        @Nullable
        private RelativeLayout rlNurseFixPrice;
        @Nullable
        private TextView title;
        @Nullable
        private TextView tvNurseServiceName;
        @Nullable
        private TextView tvNurseServicePrice;
        /**
         * The "see more" label, whose visibility, text, color and arrow all depend on the function
         * tag.
         */
        @Nullable
        private TextView tvSeeMore;

        @Nullable
        public final TextView getContent() {
            return this.content;
        }

        @Nullable
        public final ImageView getIcon() {
            return this.icon;
        }

        @Nullable
        public final RelativeLayout getRlNurseFixPrice() {
            return this.rlNurseFixPrice;
        }

        @Nullable
        public final TextView getTitle() {
            return this.title;
        }

        @Nullable
        public final TextView getTvNurseServiceName() {
            return this.tvNurseServiceName;
        }

        @Nullable
        public final TextView getTvNurseServicePrice() {
            return this.tvNurseServicePrice;
        }

        @Nullable
        public final TextView getTvSeeMore() {
            return this.tvSeeMore;
        }

        public final void setContent(@Nullable TextView content) {
            this.content = content;
        }

        public final void setIcon(@Nullable ImageView icon) {
            this.icon = icon;
        }

        public final void setRlNurseFixPrice(@Nullable RelativeLayout rlNurseFixPrice) {
            this.rlNurseFixPrice = rlNurseFixPrice;
        }

        public final void setTitle(@Nullable TextView title) {
            this.title = title;
        }

        public final void setTvNurseServiceName(@Nullable TextView tvNurseServiceName) {
            this.tvNurseServiceName = tvNurseServiceName;
        }

        public final void setTvNurseServicePrice(@Nullable TextView tvNurseServicePrice) {
            this.tvNurseServicePrice = tvNurseServicePrice;
        }

        public final void setTvSeeMore(@Nullable TextView tvSeeMore) {
            this.tvSeeMore = tvSeeMore;
        }
    }
}
