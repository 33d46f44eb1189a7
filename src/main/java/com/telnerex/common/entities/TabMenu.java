/*
 * Tab bar settings: colors as Strings, a float topMargin and the menus list.
 */
package com.telnerex.common.entities;

import java.util.List;

public class TabMenu {

    public String topMarginColor;

    public float topMargin;

    public String defaultFontColor;

    public String backgroundColor;

    public List<MenusBean> menus;
}
