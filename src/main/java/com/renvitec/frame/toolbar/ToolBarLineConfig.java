/*
 * Holds only the divider visibility, VISIBLE by default; ToolBarViewInstaller sets GONE unless the
 * annotation asks for the line.
 */
package com.renvitec.frame.toolbar;

import android.view.View;

/**
 * ToolBar 底部分割线的配置
 */
public final class ToolBarLineConfig {
    private int visibility = View.VISIBLE;

    public int getVisibility() { return visibility; }
    public void setVisibility(int visibility) { this.visibility = visibility; }
}
