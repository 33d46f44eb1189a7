/* Stand-in for Geetest OneLogin's authorisation page theme (kept, not drawn: the stand-in has no page). */
package com.geetest.onelogin.config;

public class OneLoginThemeConfig {
    /**
     * Every setter ignores its arguments, unlike Geetest's.
     */
    public static class Builder {
        public Builder setAuthNavLayout(int color, int height, boolean hidden, boolean transparent) {
            return this;
        }

        public Builder setSwitchViewLayout(String image, int width, int height) {
            return this;
        }

        public Builder setLogBtnLayout(String image, int width, int height, int offsetY, int offsetBottomY, int offsetX) {
            return this;
        }

        public OneLoginThemeConfig build() {
            return new OneLoginThemeConfig();
        }
    }
}
