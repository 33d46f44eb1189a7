// Stand-in for XBanner (com.github.xiaohaibin:XBanner, JitPack only, not served by Maven Central): banner item model.
package com.stx.xhb.androidx.entity;

public abstract class SimpleBannerInfo {
    public abstract Object getXBannerUrl();
}
