/*
 * Declares a converter that turns a MessageBase into another MessageBase for a given IM provider
 * type.
 */
package com.ixsavan.wemay.lib.wmim_sdk.converter;

import com.ixsavan.wemay.lib.wmim_sdk.model.MessageBase;
import com.ixsavan.wemay.lib.wmim_sdk.type.ImProvider;

public interface ConversationConverter extends Converter2{

    MessageBase convert(MessageBase source, @ImProvider.ProviderAnnotation int providerType);
}
