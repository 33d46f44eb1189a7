/*
 * Binds one row of a message-centre list whose wrapper item holds a MessageBean, a
 * MessageInformation or a UIConversation. onBindViewHolder checks the wrapped object's runtime
 * type and sends it to the matching bind method. Each bind method fills the same five views (icon,
 * title, summary, date, unread badge) and sets or clears the row listeners, because one recycled
 * holder can show any of the three kinds. Conversation rows open a chat on tap and offer a delete
 * dialog on long press, which removes the row from the adapter's list. Their summary text comes
 * from buildSummary.
 */
package com.telnerex.palmarmedicine.views.holders;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telnerex.common.base.BaseApplication;
import com.telnerex.common.entities.MessageBean;
import com.telnerex.common.entities.MessageCenterInfo;
import com.telnerex.common.entities.MessageInformation;
import com.telnerex.common.third.im.ImConstants;
import com.telnerex.common.utils.DateUtils;
import com.telnerex.common.utils.ImageLoaderUtil;
import com.telnerex.common.utils.SharedPrefsUtils;
import com.telnerex.common.utils.StringUtil;
import com.telnerex.common.wmim.WmImSDK;
import com.telnerex.palmarmedicine.R;
import com.telnerex.palmarmedicine.views.NoticeMessagesActivity;

import io.rong.imkit.RongContext;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.model.Conversation;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public class ItemNoticeTypeHolder extends ItemViewBinder<MessageCenterInfo, ItemNoticeTypeHolder.NoticeTypeHolder> {

    /**
     * Looks up the row's five child views once per inflated row, so each later bind only sets
     * values on them.
     */
    static class NoticeTypeHolder extends RecyclerView.ViewHolder {
        public TextView textTitle;
        public TextView textContent;
        public TextView textDate;
        public TextView textNumber;
        public ImageView imageIcon;

        public NoticeTypeHolder(View view) {
            super(view);
            imageIcon = view.findViewById(R.id.imageIcon);
            textDate = view.findViewById(R.id.text_date);
            textNumber = view.findViewById(R.id.text_number);
            textContent = view.findViewById(R.id.text_content);
            textTitle = view.findViewById(R.id.text_title);
        }
    }

    /**
     * Starts from the conversation's own content. For target ids beginning with "TG", it asks the
     * IM kit's message template for the content's class and uses that summary if it is non-empty.
     * Any exception there is only printed, so the row still renders with the original content.
     */
    private SpannableString buildSummary(Context context, UIConversation data) {
        Spannable content = data.getConversationContent();
        String targetId = data.getConversationTargetId();
        if (targetId.startsWith("TG")) {
            try {
                Spannable provider = RongContext.getInstance().getMessageTemplate(data.getMessageContent().getClass())
                        .getContentSummary(context, data.getMessageContent());
                if (!TextUtils.isEmpty(provider)) {
                    content = provider;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (TextUtils.isEmpty(content)) {
            // Empty content gets a fixed placeholder that depends on whether the conversation is
            // customer service. It returns early, so the mention tag is never added to a
            // placeholder.
            content = new SpannableString(Conversation.ConversationType.CUSTOMER_SERVICE.equals(data.getConversationType()) ? "快来找我聊天吧" : "在线咨询，专业解答");
            return new SpannableString(content);
        }

        CharSequence str = "";
        if (data.getMentionedFlag()) {
            str = "[有人@我]";
        }
        // Example: if mentioned with content "hi", the result is the tag, a space, then "hi", and
        // the colour span covers indices 0 up to the tag length. If not mentioned, str is empty,
        // the span is zero-length and colours nothing, and the text starts with a single space.
        SpannableString spannableString = new SpannableString(str + " " + content);
        spannableString.setSpan(new ForegroundColorSpan(0xffff5f5c), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Maps the conversation type to the numeric argument of WmImSDK.getStartIntent: 1 for private
     * and 3 for group. Every other type, customer service included, starts nothing on tap.
     */
    private void openConversation(Context context, UIConversation conversation) {
        String targetId = conversation.getConversationTargetId();
        switch (conversation.getConversationType()) {
            case PRIVATE:
                context.startActivity(WmImSDK.getStartIntent(targetId, 1));
                break;
            case GROUP:
                context.startActivity(WmImSDK.getStartIntent(targetId, 3));
                break;
            default:
                break;
        }
    }

    /**
     * Returns true so the long press counts as handled and no click is delivered after it. The
     * position is the one read when the press happens.
     */
    private boolean onConversationLongClick(final NoticeTypeHolder holder, MessageCenterInfo item, int postion, View view) {
        showDeleteDialog(getAdapter(), holder.itemView.getContext(), item, postion);
        return true;
    }

    private void onConversationClick(final NoticeTypeHolder holder, UIConversation item, View view) {
        openConversation(holder.itemView.getContext(), item);
    }

    /**
     * Badge example: a count of 7 shows "7", 150 shows "99+", and 0 or less hides the badge.
     */
    private void bindMessageBean(final NoticeTypeHolder holder, final MessageBean item) {
        holder.textDate.setText(item.messageSendDate);
        holder.textContent.setText(Html.fromHtml(item.content));
        holder.textTitle.setText(item.templateTypeName);
        if (item.messageCount > 0) {
            holder.textNumber.setText(item.messageCount > 99 ? "99+" : ("" + item.messageCount));
            holder.textNumber.setVisibility(View.VISIBLE);
        } else {
            holder.textNumber.setVisibility(View.GONE);
        }
        // Types 1011 and any type not listed keep this default notice icon.
        int resId = R.mipmap.icon_notice_msg;
        switch (item.type) {
            case 1001: {
                resId = R.mipmap.ic_information;
                break;
            }
            case 1011: {
                break;
            }
            case 1012: {
                resId = R.mipmap.ic_transcation_message;
                break;
            }
            case 1031: {
                resId = R.mipmap.ic_activity;
                break;
            }
            case 2000: {
                resId = R.mipmap.ic_network_clinic;
                break;
            }
        }
        holder.imageIcon.setImageResource(resId);
        // Clears a long-press listener a recycled conversation row may have set, so this row
        // cannot open the delete dialog, whose cast needs a UIConversation.
        holder.itemView.setOnLongClickListener(null);
        // Type 2000 opens the "/web/main" route with redirectUrl as base_url. Every other type
        // opens NoticeMessagesActivity with the send type, template type and template name as
        // extras.
        holder.itemView.setOnClickListener(v -> {
            // 网络门诊
            if (2000 == item.type) {
                ARouter.getInstance()
                        .build("/web/main")
                        .withString("base_url", item.redirectUrl)
                        .navigation();
            } else { // 常规消息
                Intent intent = new Intent();
                intent.setClass(holder.itemView.getContext(), NoticeMessagesActivity.class);
                intent.putExtra("message_type", item.sendType);
                intent.putExtra("template_id", item.templateType);
                intent.putExtra("title", item.templateTypeName);
                holder.itemView.getContext().startActivity(intent);
                // Only hides the view. item.messageCount is not changed here, and the next bind
                // reads it again.
                holder.textNumber.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The string type "1" to "5" picks a local fallback icon, and any other value keeps the same
     * default as "4". The remote item.icon is then loaded with that fallback.
     */
    private void bindMessageInformation(final NoticeTypeHolder holder, final MessageInformation item) {
        // 设置icon
        int defIcon = R.mipmap.ic_yishengxiaoxi;
        switch (item.type) {
            case "1": // 通知消息
                defIcon = R.mipmap.ic_tongzhixiaoxi;
                break;
            case "2": // 交易消息
                defIcon = R.mipmap.ic_jiaoyixiaoxi;
                break;
            case "3": // 推荐资讯
                defIcon = R.mipmap.ic_tuijianzixun;
                break;
            case "4": // 医生消息
                defIcon = R.mipmap.ic_yishengxiaoxi;
                break;
            case "5": // 服务消息
                defIcon = R.mipmap.ic_serversxiaoxi;
                break;

        }
        ImageLoaderUtil.loadImage(holder.itemView.getContext(), holder.imageIcon, item.icon, defIcon);
        holder.textTitle.setText(StringUtil.emptyIfNull(item.name));
        holder.textContent.setText(StringUtil.emptyIfNull(item.text));
        // Passes a time pattern, a label for yesterday and a date pattern; DateUtils chooses which
        // one applies to createTime.
        holder.textDate.setText(DateUtils.formatRelativeTime(item.createTime, "HH:mm", "昨天", "yyyy-MM-dd"));
        // Unlike the MessageBean row, there is no 99 cap. The badge hides only when the count's
        // decimal text is exactly "0", so 0 hides and 120 shows "120".
        holder.textNumber.setText("" + item.unReadCount);
        holder.textNumber.setVisibility("0".equals("" + item.unReadCount) ? View.GONE : View.VISIBLE);
        // Clears both listeners, so this row ignores taps and long presses even if the recycled
        // holder had them.
        holder.itemView.setOnLongClickListener(null);
        holder.itemView.setOnClickListener(null);
    }

    /**
     * Customer-service conversations ignore the remote icon and title and use a fixed helper icon
     * and fixed title. Others load getIconUrl, or an empty string when it is null, with a
     * doctor-head fallback.
     */
    private void bindConversation(final NoticeTypeHolder holder, final UIConversation item) {
        Conversation.ConversationType type = item.getConversationType();
        boolean isKf = Conversation.ConversationType.CUSTOMER_SERVICE.equals(type);
        String icon = isKf || item.getIconUrl() == null
                ? "" : item.getIconUrl().toString();
        ImageLoaderUtil.loadImage(holder.itemView.getContext(),
                holder.imageIcon,
                icon,
                isKf ? R.mipmap.ic_xiaomaizhushou : R.mipmap.ic_head_doc_male);
        holder.textTitle.setText(isKf ? "小脉助手" : StringUtil.emptyIfNull(item.getUIConversationTitle()));
        holder.textContent.setText(buildSummary(holder.itemView.getContext(), item));
        holder.textDate.setText(DateUtils.formatRelativeTime(item.getUIConversationTime(), "HH:mm", "昨天", "yyyy-MM-dd"));
        // Shows the exact unread count with no 99 cap, and hides the badge at zero.
        if (item.getUnReadMessageCount() > 0) {
            holder.textNumber.setText(String.valueOf(item.getUnReadMessageCount()));
            holder.textNumber.setVisibility(View.VISIBLE);
        } else {
            holder.textNumber.setVisibility(View.GONE);
        }
        // Only the tap listener is set here. The long-press listener is set in onBindViewHolder,
        // because the delete dialog needs the wrapper item.
        holder.itemView.setOnClickListener(v -> onConversationClick(holder, item, v));
    }

    /**
     * Cancel only closes the dialog. Confirm removes the entry at postion from the adapter's item
     * list and notifies the removal. If the conversation's target equals
     * ImConstants.currentServiceId, it also stores false under the current user's phone plus
     * "isFirstInMessageCenter" in shared preferences.
     */
    private void showDeleteDialog(final MultiTypeAdapter _mAdapter, Context context, final MessageCenterInfo item, final int postion) {
        // The cast holds because onBindViewHolder registers the long press only for UIConversation
        // payloads.
        final UIConversation uiConversation = (UIConversation) item.getT();
        final String targetId = uiConversation.getConversationTargetId();
        new AlertDialog.Builder(context)
                .setMessage("是否确认删除与该医生的对话？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    // Removes from the list before notifying, so the adapter's item count already
                    // matches when the removal animation runs.
                    _mAdapter.getItems().remove(postion);
                    _mAdapter.notifyItemRemoved(postion);
                    if (ImConstants.currentServiceId.equals(targetId)) {
                        SharedPrefsUtils.putPref(BaseApplication.getInstance(),
                                BaseApplication.getCurrentUser().getPhone() + "isFirstInMessageCenter", false);
                    }
                })
                .create()
                .show();
    }

    @Override
    @NonNull
    protected NoticeTypeHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflates with attachToRoot false, because RecyclerView attaches the row itself.
        return new NoticeTypeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice_type_list, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull final NoticeTypeHolder holder, @NonNull final MessageCenterInfo item) {
        // A payload of any other type binds nothing, so the recycled holder keeps its previous
        // texts and listeners.
        if (item.getT() instanceof MessageBean) {
            bindMessageBean(holder, (MessageBean) item.getT());
        } else if (item.getT() instanceof MessageInformation) {
            bindMessageInformation(holder, (MessageInformation) item.getT());
        } else if (item.getT() instanceof UIConversation) {
            bindConversation(holder, (UIConversation) item.getT());
            // getPosition runs inside the lambda, so it reads the holder's position at press time
            // and reflects rows removed since the bind.
            holder.itemView.setOnLongClickListener(v -> onConversationLongClick(holder, item, getPosition(holder), v));
        }
    }
}
