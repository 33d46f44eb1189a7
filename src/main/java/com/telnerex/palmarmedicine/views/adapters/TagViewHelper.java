/*
 * Builds small text pieces for list items: a name followed by a recolored comment count, and tag
 * chips added to a FlexboxLayout with margins that depend on their place in a row. Width helpers
 * let callers size tags before creating them. One splits the screen into equal columns and returns
 * dp; the other predicts a chip's pixel width from its text and its dp margins and paddings.
 */
package com.telnerex.palmarmedicine.views.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.google.android.flexbox.FlexboxLayout;
import com.renvitec.tools.span.SpanHonghuUtil;
import com.renvitec.ui.utils.Dp2pxUtils;
import com.telnerex.common.utils.UIUtils;
import com.telnerex.palmarmedicine.R;
import com.telnerex.palmarmedicine.utils.NameMaskUtils;

public class TagViewHelper {
    /**
     * Uses the shared footer color for the count.
     */
    public static void setCommentText(TextView tv, String dpName, String commentCount){
        setCommentTextWithColor(tv,dpName,commentCount, R.color.color_wm_com_footer);
    }

    public static void setCommentTextWithColor(TextView tv, String dpName, String commentCount, @ColorRes int beautyColor){
        // Nothing is drawn when the TextView is missing or there is no count.
        if(tv==null||TextUtils.isEmpty(commentCount))return;
        // The count starts after the name plus one space. For example, name "Ab" and count "12"
        // give "Ab 12" with the color on 3..5, while a null name gives " 12" with the color on
        // 1..3.
        int start=(dpName==null?0:dpName.length())+1;
        int end=start+commentCount.length();
        // After coloring, the count and 0.86 are passed to setRelSize before the text is shown in
        // tv.
        SpanHonghuUtil.create().addSection(((dpName==null?"":dpName)+" "+commentCount))
                .setForeColor(tv.getContext().getResources().getColor(beautyColor),start,end)
                .setRelSize(commentCount,0.86f).showIn(tv);
    }

    public static int getSpanWidth(Context context, int leftUseWidth, int flexDecorationHorizontal, int spanDefaultCount) {
        // The full screen width in pixels is the space to divide.
        return calcItemWidth(context,Dp2pxUtils.getScreenWidth(context), leftUseWidth, flexDecorationHorizontal, spanDefaultCount);
    }

    public static int calcItemWidth(Context context, int screenWidth, int leftUseWidth, int flexDecorationHorizontal, int spanDefaultCount) {
        // Zero columns return 0 rather than dividing by zero.
        if (spanDefaultCount == 0) return 0;
        // leftUseWidth (dp) is converted to pixels and taken off screenWidth, and the rest is
        // split by integer division. The result is converted back to dp, and one decoration gap
        // per side is subtracted. For example, at density 3: 1080px minus 30dp (90px) is 990px,
        // divided by 3 is 330px = 110dp, minus 2×5 gives 100.
        return Dp2pxUtils.toDp(context,(screenWidth - Dp2pxUtils.toPx(context,leftUseWidth)) / spanDefaultCount) - flexDecorationHorizontal * 2;
    }

    //测量tag标签长度
    public static float measureTagWidth(TextView temp,int minWidth, String tagName, boolean isSingle, int horizontalMargin, int horizontalPadding) {
        // Returns pixels, and a null TextView yields 0. A single tag is minWidth plus both
        // margins, all in dp. Other tags add the paint's width of the full tagName to both-side dp
        // margins and paddings, so the paint must already carry the text size the chip will use.
        if (null == temp) return 0;
        //如果是单个标签，标签固定宽度
        if (isSingle) return UIUtils.dp2px(minWidth+horizontalMargin * 2);
        //测量标签宽度
        return temp.getPaint().measureText(tagName) + UIUtils.dp2px(horizontalMargin * 2 + horizontalPadding * 2);
    }

    public static TextView createTagView(boolean first,
                                          boolean end,
                                          boolean isMultiEnable,
                                          FlexboxLayout flexboxLayout,
                                          String tagName,
                                          @ColorRes int normalTxtColor,
                                          @ColorRes int selectTxtColor,
                                          @DrawableRes int normalTagBgLr,
                                          @DrawableRes int selectTagBgLr,
                                          int minWidth,
                                          float leftPad,
                                          float topPad,
                                          float rightPad,
                                          float bottomPad,
                                          int horizontalMargin,
                                          int verticalMargin,
                                          boolean isSignContent,
                                          boolean isSelect,
                                          float txtSize
                                          ) {
        // All size arguments arrive in dp and are converted to pixels once here.
        int realHorizontalMargin= UIUtils.dp2px(horizontalMargin);
        int realVerticalMargin= UIUtils.dp2px(verticalMargin);
        int realLeftPad= UIUtils.dp2px(leftPad);
        int realTopPad= UIUtils.dp2px(topPad);
        int realRightPad= UIUtils.dp2px(rightPad);
        int realBottomPad= UIUtils.dp2px(bottomPad);

        TextView tagView = new TextView(flexboxLayout.getContext());
        tagView.setGravity(Gravity.CENTER);
        tagView.setIncludeFontPadding(false);
        // The float overload of setTextSize reads txtSize as sp.
        tagView.setTextSize(txtSize);
        tagView.setLines(1);//单行显示
        tagView.setEllipsize(TextUtils.TruncateAt.END);//超出...
        // The text passes through NameMaskUtils.limitLength with 18, and single-line end ellipsis
        // covers whatever still does not fit.
        tagView.setText(NameMaskUtils.limitLength(tagName, 18));
        // Selection picks both the text color and the background resource together.
        if (isSelect) {
            tagView.setTextColor(UIUtils.getColor(selectTxtColor));
            tagView.setBackgroundResource(selectTagBgLr);
        } else {
            tagView.setTextColor(UIUtils.getColor(normalTxtColor));
            tagView.setBackgroundResource(normalTagBgLr);
        }
        tagView.setPadding(realLeftPad, realTopPad, realRightPad, realBottomPad);//内部左右上下补白
        //宽度自适应，或使用固定最小宽度
        int childWidth = isSignContent ?UIUtils.dp2px(minWidth): ViewGroup.LayoutParams.WRAP_CONTENT;
        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(childWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        // In multi mode the first chip has no left margin and the end chip no right margin, so a
        // row meets the container edges; a chip flagged both first and end is treated as first.
        // Every chip gets verticalMargin below and nothing above.
        if (isMultiEnable) {
            if (first) {
                params.setMargins(0, 0, realHorizontalMargin, realVerticalMargin);
            } else if (end) {
                params.setMargins(realHorizontalMargin, 0, 0, realVerticalMargin);
            } else {
                params.setMargins(realHorizontalMargin, 0, realHorizontalMargin, realVerticalMargin);
            }
        } else {
            params.setMargins(realHorizontalMargin, 0, realHorizontalMargin, realVerticalMargin);
        }
        tagView.setLayoutParams(params);
        // The chip is appended after the existing children and also returned to the caller.
        flexboxLayout.addView(tagView);
        return tagView;
    }
}
