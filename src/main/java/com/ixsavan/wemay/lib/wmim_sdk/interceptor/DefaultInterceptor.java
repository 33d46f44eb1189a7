/*
 * Converts a provider-neutral MessageBase into the conversation wrapper of the selected IM
 * provider. An implement value of 1 yields a RongConversationWrapper, 2 yields an
 * ImConversationWrapper, and any other value yields null. Inputs that are already of the target
 * wrapper type pass through unchanged. In both branches the content and title are translated
 * through GetGroupId and GetAccountId lookups before they are set on the builder.
 */
package com.ixsavan.wemay.lib.wmim_sdk.interceptor;

import com.ixsavan.wemay.lib.wmim_sdk.converter.ConversationConverter;
import com.ixsavan.wemay.lib.wmim_sdk.model.MessageBase;
import com.ixsavan.wemay.lib.wmim_sdk.network.protocol.GetAccountId;
import com.ixsavan.wemay.lib.wmim_sdk.network.protocol.GetGroupId;
import com.ixsavan.wemay.lib.wmim_sdk.impl2.RongConversationWrapper;
import com.ixsavan.wemay.lib.wmim_sdk.tim.ImConversationWrapper;
import com.ixsavan.wemay.lib.wmim_sdk.type.ImProvider;

import io.rong.imlib.model.Conversation;

public class DefaultInterceptor implements ConversationConverter {

    private static final String GROUP_ID_PATH = "/convert/groupId";

    /**
     * For provider 1 the lookup is built with 2 as its third argument, and for provider 2 with 1.
     * Any other provider returns route unchanged; for example, implement 3 gives back route as is.
     */
    private String groupIdOf(String route, @ImProvider.ProviderAnnotation int implement) {
        //实现者
        switch (implement) {
            case 1:
                //融云返回
                return new GetGroupId(route, implement, 2).getGroupId();
            case 2:
                //im返回
                return new GetGroupId(route, implement, 1).getGroupId();
        }
        return route;
    }

    /**
     * Uses the same provider switch as groupIdOf, but with GetAccountId.
     */
    private String accountIdOf(String route, @ImProvider.ProviderAnnotation int implement) {
        //实现者
        switch (implement) {
            case 1:
                //融云返回
                return new GetAccountId(route, implement, 2).getAccountId();
            case 2:
                //im返回
                return new GetAccountId(route, implement, 1).getAccountId();
        }
        return route;
    }

    @Override
    public MessageBase convert(MessageBase base, @ImProvider.ProviderAnnotation int implement) {
        //实现者
        switch (implement) {
            case 1:
                //融云返回
                if (base instanceof RongConversationWrapper) {
                    return base;
                }
                final RongConversationWrapper.Builder wrapper = new RongConversationWrapper.Builder();
                final Conversation conversation = new Conversation();
                int type;
                // Only type 1 maps to PRIVATE; every other value, such as 0 or 3, becomes GROUP.
                if (1 == base.getType()) {
                    Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
                    type = conversationType.getValue();
                    conversation.setConversationType(conversationType);
                } else {
                    Conversation.ConversationType conversationType = Conversation.ConversationType.GROUP;
                    type = conversationType.getValue();
                    conversation.setConversationType(conversationType);
                }
                // The SDK Conversation carries only the conversation type. Content becomes the
                // group name, title the private name, name the target id, and flags the priority.
                wrapper.setType(type)
                        .setGroupName(groupIdOf(base.getContent(), implement))
                        .setPrivateName(accountIdOf(base.getTitle(), implement))
                        .setTargetId(base.getName())
                        .setPriority(base.getFlags());
                return wrapper.build(conversation);
            case 2:
                if (base instanceof ImConversationWrapper) {
                    return base;
                }
                final ImConversationWrapper.ImConversationBuilder imConversationBuilder = new ImConversationWrapper.ImConversationBuilder();
                // Follows the same rule as the Rong branch: type 1 gives kind 1, and any other
                // type, say 4, gives kind 2.
                imConversationBuilder.setKind(1 != base.getType() ? 2 : 1)
                        .setDetail(groupIdOf(base.getContent(), implement))
                        .setExtra(accountIdOf(base.getTitle(), implement))
                        .setTitle(base.getName())
                        .setPriority(base.getFlags());
                // No SDK conversation object is passed to this provider's builder.
                return imConversationBuilder.build(null);
        }
        // Reached for any provider other than 1 or 2, so callers receive null.
        return null;
    }
}
