package com.renvitec.lib_net_ui.placeholder;

/**
 * Empty marker class without members.
 */
public final class NetUiPlaceholder {
}
