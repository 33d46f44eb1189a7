/*
 * Shows a full-width dialog pinned to the bottom of the screen where the user gives a 0–5 star
 * score, picks tags that fit that score, types a short comment and submits it. On construction it
 * binds the views, wires the listeners and requests the tag groups for this order; the response
 * fills evaluateList. Each later rating change picks the group whose score is nearest the star
 * count and shows its tags. The comment switches between a read-only text view and an editor,
 * driven by taps, the back key, the close button and the keyboard listener, with the editing flag
 * tracking which mode is active. Submitting posts the score, the selected tag codes and the text,
 * then reports the outcome through the callback.
 */
package com.telnerex.common.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.util.ArrayMap;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renvitec.ui.widget.KeyBoardListener;
import com.telnerex.common.R;
import com.telnerex.common.base.BaseActivity;
import com.telnerex.common.entities.EvaluateListInfo;
import com.telnerex.common.entities.EvaluateNewTagInfo;
import com.telnerex.common.entities.HttpInfo;
import com.telnerex.common.nets.HttpRequest;
import com.telnerex.common.nets.PlatformType;
import com.telnerex.common.nets.HttpCallback;
import com.telnerex.common.utils.KeyBroadUtil;
import com.telnerex.common.utils.UIUtils;
import com.telnerex.common.utils.StringUtil;
import com.telnerex.common.widget.CommentRecommendView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 底部弹出的快速评价对话框
 */
public class QuickNoEvaluationDialog extends Dialog implements View.OnClickListener, View.OnTouchListener {

    /**
     * Upper limit on comment characters, enforced by the text watcher in the constructor.
     */
    public static final int MAX_CONTENT_LENGTH = 60;
    /**
     * A score of 0 means "not rated yet": submitting is refused and no tags are shown.
     */
    public static final int DEFAULT_SCORE = 0;
    private static final String SUBMIT_PATH = "/dprs/comment/submit";
    /**
     * Starts empty and is replaced only by a non-empty server response, so rating changes leave
     * the tags alone until labels have loaded.
     */
    private List<EvaluateListInfo> evaluateList = new ArrayList<>();
    /**
     * True while the editor is open; back and close then return to the read-only view instead of
     * dismissing.
     */
    private boolean editing = false;
    private TextView contentView;
    private RelativeLayout editLayout;
    private Button submitButton;
    private CommentRecommendView tagView;
    private EditText contentEditText;
    private TextView wordCountView;
    private Context context;
    private KeyBoardListener keyBoardListener;
    private View rootView;
    /**
     * Last rounded star count from the rating listener, in the range 0 to 5.
     */
    private int score = DEFAULT_SCORE;
    private RatingBar ratingBar;
    private TextView starTextView;
    private String type;
    private String orderId;
    private QuickEvaluateHelper.EvaluateCallback callback;
    private TextView bottomSpaceView;

    public QuickNoEvaluationDialog(@NonNull Context context,
                                   String orderId,
                                   String type,
                                   QuickEvaluateHelper.EvaluateCallback callback) {
        super(context, R.style.YxDialog_Alert);
        // Docks the window at the bottom at full screen width with content height, before the
        // layout is inflated.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        Rect rect = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(rect);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = UIUtils.getScreenWidth(context);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        setContentView(R.layout.dialog_quik_no_evaluation);

        this.context = context;
        this.type = type;//类型
        this.orderId = orderId;//订单编号
        this.callback = callback;

        // 纯文本模式
        contentView = findViewById(R.id.button_anonymous_submissions_edit);
        // Tapping the read-only text opens the editor; the scrolling movement method lets long
        // text scroll inside it.
        contentView.setOnClickListener(this);
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        // 提交评价按钮
        submitButton = findViewById(R.id.button_anonymous_submissions);
        submitButton.setOnClickListener(this);
        findViewById(R.id.button_anonymous_submissions_close).setOnClickListener(this);

        tagView = findViewById(R.id.quik_evaluation_edit_text_evaluation);
        contentEditText = findViewById(R.id.quik_evaluation_edit_text_content);
        wordCountView = findViewById(R.id.quik_evaluation_edit_text_content_number);
        editLayout = findViewById(R.id.quik_evaluation_having_edit_relay);

        ratingBar = findViewById(R.id.quik_evaluation_label_rating_bar);
        starTextView = findViewById(R.id.quik_evaluation_label_star_text);

        bottomSpaceView = findViewById(R.id.tvBottomEmptySpace);

        //默认最多输入60个字符
        contentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text longer than the limit is cut back, for example pasting 70 characters keeps
                // the first 60 with the cursor at the end; setText fires this watcher again with
                // 60 characters, so the counter then reads "60/60".
                int len = s.length();
                if (len > MAX_CONTENT_LENGTH) {
                    contentEditText.setText(s.subSequence(0, MAX_CONTENT_LENGTH));
                    contentEditText.setSelection(MAX_CONTENT_LENGTH);
                    wordCountView.setText(MAX_CONTENT_LENGTH + "/" + MAX_CONTENT_LENGTH);
                } else {
                    wordCountView.setText(len + "/" + MAX_CONTENT_LENGTH);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //初步为5颗星评价
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            @Instrumented
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                VdsAgent.onRatingChanged(this, ratingBar, rating, fromUser);
                // Rounds the bar value to the nearest whole star, so 3.5 becomes 4 and 0.4 becomes
                // 0; submitting is allowed only from one star up.
                int ratingInt = 0;
                if (rating < 0.5) {
                    ratingInt = 0;
                } else if (rating < 1.5) {
                    ratingInt = 1;
                } else if (rating < 2.5) {
                    ratingInt = 2;
                } else if (rating < 3.5) {
                    ratingInt = 3;
                } else if (rating < 4.5) {
                    ratingInt = 4;
                } else {
                    ratingInt = 5;
                }
                submitButton.setEnabled(ratingInt > 0);
                score = ratingInt;

                // Without loaded groups there are no tags to swap, so updateTagList is skipped.
                if (evaluateList.size() > 0) {
                    updateTagList(score);
                }
            }
        });

        //Activity 才需初始化下面的KeyBoardListener
        if (context instanceof Activity) {
            // KeyBoardListener is built from an Activity, so other contexts get no keyboard
            // tracking.
            initKeyBoardListener();
        }

        // Issued last so the rating bar, tag view and listeners exist when the response arrives.
        loadEvaluateLabels();//加载 评价标签
    }

    /**
     * 根据分数  取出封装好的评价标签模型
     */
    private EvaluateListInfo findEvaluateInfo(int score) {

        // A group matches when the score lies within half a point of its parsed score, for example
        // a score of 3 matches a group scored "3" because 2.5 ≤ 3 < 3.5. If nothing matches, the
        // last group is used. Returns null only when no groups are loaded. A score string that is
        // not numeric makes parseFloat throw.
        List<EvaluateListInfo> list = this.evaluateList;
        if (list != null && list.size() > 0) {
            for (EvaluateListInfo listInfo : this.evaluateList) {
                float item = Float.parseFloat(listInfo.getScore());
                float s = score;
                if (s >= (item - 0.5f) && s < (item + 0.5f)) {
                    return listInfo;
                }
            }

            //没有找到，直接取最后一个
            return this.evaluateList.get(this.evaluateList.size() - 1);
        }

        return null;
    }

    /**
     * 根据分数 更新评价标签内容
     */
    private void updateTagList(int score) {
        //取出封装好的评价标签模型
        EvaluateListInfo info = findEvaluateInfo(score);
        //更新星星下面的 提示语
        updateScoreDisplay(score, info == null ? "" : info.description);
        // Score 0 or no matching group empties the tag view, and so does a group with no labels.
        if (score == DEFAULT_SCORE || info == null) {
            tagView.setList(new ArrayList<EvaluateNewTagInfo>());
            return;
        }

        int size = info.getLabeList() != null ? info.getLabeList().size() : 0;
        if (0 == size) {
            tagView.setList(new ArrayList<EvaluateNewTagInfo>());
            return;
        }

        // Entries that are null or have an empty tag name are dropped before handing the list to
        // the tag view.
        ArrayList<EvaluateNewTagInfo> list = new ArrayList<EvaluateNewTagInfo>(size);
        for (EvaluateNewTagInfo tag : info.getLabeList()) {
            if (tag != null && !TextUtils.isEmpty(tag.getTagName())) {
                list.add(tag);
            }
        }
        //注入评价标签 到标签集合
        tagView.setList(list);
    }

    /**
     * 监听键盘弹出，切换输入模式并调整底部间距
     */
    private void initKeyBoardListener() {
        keyBoardListener = new KeyBoardListener((Activity) context) {
            @Override
            public void onKeyboardToggle(boolean isShow, int keyboardHeight) {
                // A visible keyboard opens the editor and a hidden one returns to the read-only
                // view, carrying the trimmed text across.
                switchInputMode(!isShow, contentEditText.getText().toString().trim());
                setBottomSpaceHeight(isShow ? (keyboardHeight * 0f + UIUtils.dp2px(15f)) : UIUtils.dp2px(15f));
            }
        };
    }

    private void setBottomSpaceHeight(float margin) {
        // Does nothing while submitButton is still unbound; otherwise the spacer height is set in
        // pixels and a new layout pass is requested.
        if (null == submitButton) {
            return;
        }

        ViewGroup.LayoutParams layoutParams = bottomSpaceView.getLayoutParams();
        layoutParams.height = (int) margin;
        bottomSpaceView.requestLayout();
    }

    private void loadEvaluateLabels() {
        Map<String, String> map = new ArrayMap<String, String>();
        map.put("type", type);
        map.put("orderId", orderId);

        //获取服务器的评价标签
        String url = "dprs/comment/v2/labels";
        HttpRequest.getWithParamsOnPlatform(url, map, new HttpCallback<List<EvaluateListInfo>>() {
            @Override
            public void onResult(final HttpInfo<List<EvaluateListInfo>> info) {
                // Both the success path and the failure path end by resetting the stars and prompt
                // to the unrated state and clearing the tags. On success a non-empty result
                // becomes the new tag source first.
                if (info.isSuccess()) {
                    try {
                        //评价标签有结果 则更新布局
                        if (null != info.info && info.info.size() > 0) {
                            evaluateList = info.info;
                        }

                        //更新  星级评分
                        updateScoreDisplay(DEFAULT_SCORE, "");

                        //根据 评分分数 更新标签
                        updateTagList(DEFAULT_SCORE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    //更新  星级评分
                    updateScoreDisplay(DEFAULT_SCORE, "");

                    //根据 评分分数 更新标签
                    updateTagList(DEFAULT_SCORE);
                }
            }
        }, PlatformType.Micro);
    }


    /**
     * 提交评价
     */
    private void submitEvaluation() {
        //1.先要提交分数
        int score = getScore();
        if (score <= 0) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).showToast("您还未给医生评分！");
            }
            return;
        }

        //2.再提交内容
        List<EvaluateNewTagInfo> labels = tagView.getSelectItems();
        // Joins the selected tag codes with commas and removes the trailing comma, so codes 11 and
        // 12 become "11,12"; with no selection the string stays empty.
        String labelsText = "";
        if (labels != null && labels.size() > 0) {
            for (EvaluateNewTagInfo label : labels) {
                labelsText += label.getTagCode() + ",";
            }
        }
        if (labelsText.endsWith(",")) {
            labelsText = labelsText.substring(0, labelsText.length() - 1);
        }
        // Reads the read-only view, which switchInputMode refills from the editor whenever edit
        // mode is left. The text goes through replaceByRegex with a whitespace pattern and an
        // empty replacement.
        String content = StringUtil.replaceByRegex(contentView.getText().toString(), "\\s*|\\t|\\r|\\n", "");

        Map<String, String> postParams = new ArrayMap<>();
        postParams.put("content", content);
        postParams.put("diagnostic", null);
        postParams.put("diseaseIds", null);
        postParams.put("labels", labelsText);
        postParams.put("orderId", orderId);
        postParams.put("score", String.valueOf(score));
        postParams.put("type", this.type);

        HttpRequest.postJsonOnPlatform("dprs/comment/submit", postParams, new HttpCallback<Object>() {
            @Override
            public void onResult(final HttpInfo<Object> result) {
                // On success the keyboard is hidden, a toast is shown, the callback gets true and
                // the dialog closes. On failure the callback gets false and the dialog stays open
                // so the user can retry.
                if (result.isSuccess()) {
                    KeyBroadUtil.hideKeyboard(contentEditText);
                    if (context instanceof BaseActivity) {
                        ((BaseActivity) context).showToast("评价已提交");
                    }

                    if (callback != null) {
                        callback.onResult(true);
                    }

                    //提交完评价，自动消失
                    QuickNoEvaluationDialog.this.dismiss();
                } else {
                    if (callback != null) {
                        callback.onResult(false);
                    }
                    if (context instanceof BaseActivity) {
                        ((BaseActivity) context).showToast("评价提交失败");
                    }
                }
            }
        }, PlatformType.Micro);
    }

    /**
     * 切换文本展示和编辑的显示模式
     */
    private void switchInputMode(boolean isDefault, String text) {
        // isDefault true shows the read-only text and the submit button; false shows the editor
        // and hides submit. Whichever view becomes visible receives the text, and a non-empty text
        // puts the editor cursor at its end.
        if (isDefault) {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(text);
            editLayout.setVisibility(View.GONE);
            submitButton.setVisibility(View.VISIBLE);
        } else {
            contentView.setVisibility(View.GONE);
            editLayout.setVisibility(View.VISIBLE);
            contentEditText.setText(text);
            submitButton.setVisibility(View.GONE);
        }
        int length = text == null ? 0 : text.length();
        if (length > 0) {
            contentEditText.setSelection(length);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed: it dismisses outside edit mode, and inside it saves the edited
        // text to the read-only view and closes the keyboard.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!editing) {
                KeyBroadUtil.hideKeyboard(contentEditText);
                dismiss();
            } else {
                editing = false;
                switchInputMode(true, contentEditText.getText().toString().trim());
                KeyBroadUtil.hideKeyboard(contentEditText);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onAttachedToWindow() {
        Log.i("QuickNoEvaluation", "onAttachedToWindow ");
    }

    @Override
    public void onDetachedFromWindow() {
        Log.i("QuickNoEvaluation", "onDetachedFromWindow");
        // Releases the keyboard listener started in onWindowFocusChanged once the window goes
        // away.
        if (keyBoardListener != null) {
            keyBoardListener.release();
        }
    }

    @Override
    public void show() {
        super.show();


    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        Log.i("QuickNoEvaluation", "hasFocus==" + hasFocus);
        // The keyboard listener is started each time the window gains focus, which happens after
        // show attaches the window.
        if (hasFocus && keyBoardListener != null) {
            keyBoardListener.start();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The close button follows the same rule as the back key: leave edit mode if editing,
        // otherwise dismiss.
        if (id == R.id.button_anonymous_submissions_edit) {//编辑评价
            editing = true;
            switchInputMode(false, contentView.getText().toString().trim());
            contentEditText.requestFocus();
            KeyBroadUtil.showKeyboard(contentEditText);
        } else if (id == R.id.button_anonymous_submissions) {//提交评价
            submitEvaluation();
        } else if (id == R.id.button_anonymous_submissions_close) {//关闭按钮
            if (!editing) {
                KeyBroadUtil.hideKeyboard(contentEditText);
                dismiss();
            } else {
                editing = false;
                switchInputMode(true, contentEditText.getText().toString().trim());
                KeyBroadUtil.hideKeyboard(contentEditText);
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While a finger is down the parent may not intercept the gesture, so the touched view
        // keeps it; the block is lifted on ACTION_UP. Returning false lets the view handle the
        // event as usual.
        v.getParent().requestDisallowInterceptTouchEvent(true);
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_UP:
                v.getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return false;
    }

    /**
     * 更新   评价  星级
     */
    public void updateScoreDisplay(float score, String desc) {
        // Score 0 gets a grey colour and a fixed prompt in place of desc; any other score gets an
        // orange colour and the given description.
        ratingBar.setRating(score);

        starTextView.setTextColor(score == DEFAULT_SCORE ? Color.parseColor("#999999") : Color.parseColor("#F6A91F"));
        if (score == DEFAULT_SCORE) {
            desc = "您的评价会让医生做的更好";
        }
        starTextView.setText(desc);
    }

    public int getScore() {
        // The cast drops the fraction, so a bar value of 3.5 yields 3; before the bar is bound the
        // result is 0.
        return ratingBar != null ? (int) ratingBar.getRating() : DEFAULT_SCORE;
    }

    public String getStarText() {
        return starTextView != null ? starTextView.getText().toString() : "";
    }
}
