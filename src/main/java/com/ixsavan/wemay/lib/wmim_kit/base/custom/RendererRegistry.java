/*
 * Process-wide holder for one CustomViewRenderer; getRenderer returns null until setRenderer is
 * called.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.custom;

public enum RendererRegistry {
  INSTANCE;
  private CustomViewRenderer renderer;

  public CustomViewRenderer getRenderer() {
    return renderer;
  }

  public void setRenderer(CustomViewRenderer renderer) {
    this.renderer = renderer;
  }
}
