/*
 * One bottom-navigation entry: its name and ids, normal and checked icons, checked text color,
 * badge settings and the page it opens. Both classes are Serializable, so an entry can travel in
 * an Intent or Bundle.
 */
package com.telnerex.common.entities;

import java.io.Serializable;

/**
 * 底部导航菜单项
 */
public class MenusBean implements Serializable {
    public String name;
    public int navigationBar;
    public int tabId;
    public String iconUrl;
    public String checkIconUrl;
    public String checkFontColor;
    public boolean isNumber;
    public int numberScriptCode;
    public String subscriptImageUrl;
    /**
     * PageVOBean must stay Serializable too, or serializing the menu item fails.
     */
    public PageVOBean pageVO;

    public static class PageVOBean implements Serializable {
        public String id;
        public String name;
        public int type;
    }
}
