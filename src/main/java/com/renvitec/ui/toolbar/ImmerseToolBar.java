/*
 * A title bar made of a status-bar spacer, a toolbar with back, close, share and menu icons, a
 * title, and a bottom line, whose background fades in as the page scrolls. The caller first runs
 * setImmerseTitleBarColor, which picks text and icon colors from how light the background is,
 * calls StatusBarUtil, and installs a fully transparent background drawable. Each setImmerseAlpha
 * call then turns a scroll distance into an alpha for the spacer, that drawable and the line, and
 * swaps the icon colors at the halfway point. setTitleBarColor is the non-fading alternative.
 * Clicks on back, close, share, the first menu icon and the title go to one
 * OnToolBarClickListener.
 */
package com.renvitec.ui.toolbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renvitec.ui.R;
import com.renvitec.ui.imageview.TintImageView;
import com.renvitec.ui.textview.TextIconView;
import com.renvitec.ui.utils.Dp2pxUtils;
import com.renvitec.ui.utils.StatusBarUtil;

/**
 * Descripition: 沉浸式标题栏
 *
 */
@Deprecated
public class ImmerseToolBar extends LinearLayout implements View.OnClickListener {
    //隐藏statusbar,标题区域消失
    public static final int STATUS_TYPE_ALL_HIDE = 0;
    //隐藏statusbar,但标题区域保留高度
    public static final int STATUS_TYPE_HIDE_BAR_BUT_KEEP_HEIGHT = 1;
    //显示statusbar,状态为原本的样式
    public static final int STATUS_TYPE_JUST_SHOW_AS_NORMAL = 2;
    //statusbar与toolbar背景沉浸效果
    public static final int STATUS_TYPE_SHOW_AS_IMMERSE = 3;
    /**
     * The scroll distance in pixels at which the fade reaches full opacity, fixed at construction
     * from Dp2pxUtils.toPx(context, 80.0f).
     */
    private final int mMaxScrollDistance;

    /**
     * Set by setImmerseTitleBarColor; setStyleColor changes the status-bar mode only when this is
     * positive.
     */
    private int mDarkModeFlag;
    /**
     * The last applied fade level in 0..1, starting at 0, so setImmerseAlpha can skip repeated
     * values.
     */
    private float mAlpha;

    /**
     * Created only in the final branch of setImmerseTitleBarColor. The fade is carried by this
     * drawable's alpha, not the toolbar view's, so there is no fade until that call.
     */
    private Drawable mToolbarBackground;
    private View mStatusBar;
    private Toolbar mToolbar;

    private int mIconColor;
    private int mTextColor;

    /**
     * Boxed so that null can mean setImmerseTitleBarColor has not run; setStyleColor then skips
     * the status-bar mode change.
     */
    private Boolean mIsLight;

    private View mLine;
    private TintImageView mImageBack;
    private TintImageView mImageClose;
    private TextIconView mIconShare;
    private TextIconView mMenu0;
    private TextIconView mMenu1;

    private TextView mTvTitle;

    /**
     * The text color last applied by setStyleColor. It starts at 0, so a first call with text
     * color 0 changes nothing.
     */
    private int mCurrentStyleColor;


    public ImmerseToolBar(Context context) {
        this(context, null);
    }


    public ImmerseToolBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImmerseToolBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMaxScrollDistance = Dp2pxUtils.toPx(context, 80.0f);
        setOrientation(LinearLayout.VERTICAL);
        // Inflating with this as the parent attaches the layout's children directly to this
        // vertical LinearLayout, so the lookups below find them.
        View view = LayoutInflater.from(context).inflate(R.layout.view_immerse_toolbar, this);

        mStatusBar = view.findViewById(R.id.immerse_statusbar);
        mToolbar = view.findViewById(R.id.immerse_toolbar);
        mLine = view.findViewById(R.id.view_line);

        mImageBack = view.findViewById(R.id.img_back);
        mImageClose = view.findViewById(R.id.img_close);
        mIconShare = view.findViewById(R.id.icon_share);
        mMenu0 = view.findViewById(R.id.icon_menu0);

        mTvTitle = view.findViewById(R.id.tv_title);

        // All wired views share this listener, so the callback tells them apart only by the View
        // passed to it.
        mImageBack.setOnClickListener(this);
        mImageClose.setOnClickListener(this);
        mIconShare.setOnClickListener(this);
        mMenu0.setOnClickListener(this);
        mTvTitle.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The click is reported to VdsAgent before the optional listener runs; with no listener
        // set, the click does nothing more.
        VdsAgent.onClick(this, v);
        if (mToolBarClickListener != null) {
            mToolBarClickListener.onToolBarClick(v, this);
        }
    }

    /**
     * Example: if mMaxScrollDistance is 160, a scroll of 40 gives alpha 0.25 and a background
     * alpha of 63 (255 × 0.25 = 63.75, truncated); a scroll of 200 clamps to 1, and negative
     * values clamp to 0.
     */
    public void setImmerseAlpha(Activity activity, int scrollDistance) {
        float alpha = scrollDistance / (float) mMaxScrollDistance;
        if (alpha < 0) {
            alpha = 0.0f;
        } else if (alpha > 1) {
            alpha = 1.0f;
        }
        // The exact float compare skips work when a clamped value repeats, such as every scroll
        // past the maximum. Because mAlpha starts at 0, an initial scroll of 0 also returns here.
        if (mAlpha == alpha) {
            return;
        }
        mAlpha = alpha;
        if (mStatusBar != null) {
            mStatusBar.setAlpha(alpha);
        }

        if (mToolbarBackground != null) {
            mToolbarBackground.setAlpha((int) (255 * alpha));
        }

        if (mLine != null) {
            mLine.setAlpha(alpha);
        }
        // Below half opacity, the icons and title are drawn in opaque white. From half on, the
        // colors chosen in setImmerseTitleBarColor apply, together with the status-bar mode for
        // mIsLight.
        if (alpha < 0.5) {
            setStyleColor(0xffffffff, 0xffffffff, activity, false);
        } else {
            setStyleColor(mTextColor, mIconColor, activity, mIsLight);
        }
    }

    /**
     * Must run before setImmerseAlpha, so that the fade has colors and a background drawable to
     * work on.
     */
    public void setImmerseTitleBarColor(Activity activity, int backgroundColor, int statusBarType) {

        // A light background selects the two fixed colors below; otherwise text and icons both use
        // opaque white.
        mIsLight = StatusBarUtil.isLightColor(backgroundColor);
        mDarkModeFlag = StatusBarUtil.checkSupportDarkMode();
        if (mIsLight) {
            mTextColor = 0xff0c0f22;
            mIconColor = 0xff353b4d;
        } else {
            mIconColor = mTextColor = 0xffffffff;
        }

        // Types 2 and 3, and any other value, fall through to the final branch; both hide types
        // set this whole view to GONE.
        if (ImmerseToolBar.STATUS_TYPE_ALL_HIDE == statusBarType) {
            StatusBarUtil.setStatusBarTransparent(activity, false);
            if (mDarkModeFlag > 0) {
                StatusBarUtil.darkMode(mDarkModeFlag, activity.getWindow(), mIsLight);
            }
            setVisibility(GONE);
        } else if (ImmerseToolBar.STATUS_TYPE_HIDE_BAR_BUT_KEEP_HEIGHT == statusBarType) {
            StatusBarUtil.setStatusBarColor(activity, backgroundColor);
            setVisibility(GONE);
        } else {
            StatusBarUtil.setStatusBarTransparent(activity, false);
            // The spacer takes the system status-bar height. When the dark-mode flag is not
            // positive and the background is light, the spacer gets the fixed fill 0xffcdcdcd
            // instead of the background color.
            if (mStatusBar != null) {
                // 设置高度
                mStatusBar.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(activity);
                if ((mDarkModeFlag <= 0) && mIsLight) {
                    mStatusBar.setBackgroundColor(0xffcdcdcd);
                } else {
                    mStatusBar.setBackgroundColor(backgroundColor);
                    StatusBarUtil.darkMode(mDarkModeFlag, activity.getWindow(), false);
                }
            }
            if (mToolbar != null) {
                // Starts fully transparent and only setImmerseAlpha raises it, so the toolbar
                // shows no background until the page scrolls.
                mToolbarBackground = new ColorDrawable(backgroundColor);
                mToolbarBackground.setAlpha(0);
                mToolbar.setBackground(mToolbarBackground);
            }

            // Matches the below-half state of setImmerseAlpha; a null activity and isLight leave
            // the status-bar mode untouched.
            setStyleColor(0xffffffff, 0xffffffff, null, null);
        }
    }

    public void setRightIconTxt(@DrawableRes int shareRes, @DrawableRes int menuRes0, String shareTxt, String menuName) {

    }

    /**
     * A 0 id leaves that icon unchanged; neither icon is ever hidden here.
     */
    public void setLeftIcons(@DrawableRes int backRes, @DrawableRes int closeRes) {
        if (backRes != 0) {
            mImageBack.setImageResource(backRes);
            mImageBack.setVisibility(VISIBLE);
        }

        if (closeRes != 0) {
            mImageClose.setImageResource(closeRes);
            mImageClose.setVisibility(VISIBLE);
        }
    }

    /**
     * Checks the current visibility first, so menus that are already gone are not touched.
     */
    public void resetOptionMenu() {
        if (mMenu1 != null && mMenu1.getVisibility() != GONE) {
            mMenu1.setVisibility(GONE);
        }
        if (mMenu0 != null && mMenu0.getVisibility() != GONE) {
            mMenu0.setVisibility(GONE);
        }
    }

    private OnToolBarClickListener mToolBarClickListener;

    public interface OnToolBarClickListener {
        void onToolBarClick(View v, ImmerseToolBar immerseToolBar);
    }

    public void setOnToolBarClickListener(OnToolBarClickListener listener) {
        mToolBarClickListener = listener;
    }

    /**
     * 设置样式颜色
     *
     * @param textColor
     * @param iconColor
     * @param activity
     * @param isLight
     */
    public void setStyleColor(int textColor, int iconColor, Activity activity, Boolean isLight) {
        // Only the text color is compared, so a call that changes just the icon color or just
        // isLight returns here with no effect. Example: with a non-light background, both colors
        // are white, so when setImmerseAlpha crosses 0.5 this returns early.
        if (mCurrentStyleColor == textColor) {
            return;
        }
        mCurrentStyleColor = textColor;
        if (mImageBack != null) {
            mImageBack.setTintColor(iconColor);
        }
        if (mImageClose != null) {
            mImageClose.setTintColor(iconColor);
        }
        if (mIconShare != null) {
            mIconShare.setTextColor(iconColor);
        }
        if (mMenu0 != null) {
            mMenu0.setTextColor(iconColor);
        }

        if (mMenu1 != null) {
            mMenu1.setTextColor(iconColor);
        }
        if (mTvTitle != null) {
            mTvTitle.setTextColor(textColor);
        }

        // All three conditions are required. The alpha path passes an activity and isLight, while
        // setImmerseTitleBarColor and setTitleBarColor pass null and handle the mode themselves.
        if (activity != null && isLight != null && mDarkModeFlag > 0) {
            StatusBarUtil.darkMode(mDarkModeFlag, activity.getWindow(), isLight);
        }
    }

    public void setTitle(String title) {
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        }
    }

    /**
     * Sets a solid, non-fading bar: the toolbar view gets the color directly and the line becomes
     * fully opaque. mToolbarBackground, mIsLight and the spacer view are left as they were.
     */
    public void setTitleBarColor(Activity activity, int titleBarColor) {
        // For a light color, a positive dark-mode flag lets the status bar share the bar's color;
        // otherwise the status bar gets the fixed fill 0xffcdcdcd and darkMode is called with
        // false.
        if (StatusBarUtil.isLightColor(titleBarColor)) {
            int supportDarkMode = StatusBarUtil.checkSupportDarkMode();
            if (supportDarkMode > 0) {
                StatusBarUtil.setStatusBarDarkColor(activity.getWindow(), titleBarColor);
                StatusBarUtil.darkMode(supportDarkMode, activity.getWindow(), true);
            } else {
                StatusBarUtil.setStatusBarDarkColor(activity.getWindow(), 0xffcdcdcd);
                StatusBarUtil.darkMode(supportDarkMode, activity.getWindow(), false);
            }
            setStyleColor(0xff0c0f22, 0xff353b4d, null, null);
        } else {
            StatusBarUtil.setStatusBarDarkColor(activity.getWindow(), titleBarColor);
            // Uses the two-argument darkMode overload, which takes no support flag.
            StatusBarUtil.darkMode(activity.getWindow(), false);
            setStyleColor(0xffffffff, 0xffffffff, null, null);
        }

        if (mToolbar != null) {
            mToolbar.setBackgroundColor(titleBarColor);
        }

        if (mLine != null) {
            mLine.setAlpha(1);
        }
    }

    /**
     * 控制底部横线展示
     *
     * @param show 是否展示
     */
    public void showBottomLine(boolean show) {
        if (this.mLine != null) {
            // INVISIBLE keeps the line's height in the layout, unlike GONE.
            this.mLine.setVisibility(show ? VISIBLE : INVISIBLE);
        }
    }

    /**
     * 展示右侧分享入口
     *
     * @param show 是否展示
     */
    public void showShareView(boolean show) {
        // Each branch checks the current state, so setVisibility runs only on a real change;
        // hiding uses GONE, so the slot gives up its space.
        if (this.mIconShare != null) {
            if (show && this.mIconShare.getVisibility() != VISIBLE) {
                this.mIconShare.setVisibility(VISIBLE);
            } else if (!show && this.mIconShare.getVisibility() != GONE) {
                this.mIconShare.setVisibility(GONE);
            }
        }
    }

    /**
     * 展示关闭入口
     */
    public void showCloseView() {
        // Only shows the icon; setLeftIcons with a nonzero close id also shows it.
        if (this.mImageClose != null && this.mImageClose.getVisibility() != VISIBLE) {
            this.mImageClose.setVisibility(VISIBLE);
        }
    }
}
