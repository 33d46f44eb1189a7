package com.ixsavan.lib.wmagent;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.Locale;

import org.json.JSONObject;

/**
 * 全量埋点钩子回调接口
 */
public class AgentHooks {
    public static final String TAG = "TelneRexAgent";

    /**
     * Activity Hook
     *
     * @param activity Activity
     */
    public static void trackActivity(Activity activity) {
        // Each hook forwards straight to AgentCore; the activity is passed on as received, with no
        // null check here.
        AgentCore.getInstance().trackActivity(activity);
    }

    /**
     * Fragment Hook
     */
    public static void onFragmentResumed(Fragment fragment) {
    }

    /**
     * Fragment Hook
     *
     * @param fragment Fragment
     */
    public static void trackFragment(Fragment fragment) {
        AgentCore.getInstance().trackFragment(fragment);
    }

    /**
     * Fragment onViewCreated Hook
     *
     * @param view Fragment的根View
     */
    public static void tagFragmentView(Fragment fragment, View view, Bundle savedInstanceState) {
        // The "fgPath:" prefix must match the one ViewFinder.getViewPath looks for. The tag reads
        // fgPath:<activity class>/<fragment class>.
        final String SP_TAG_FRAGMENT = "fgPath:%s/%s";
        try {
            // A view that already has a tag keeps it. A fragment not attached to an activity
            // leaves its view untagged.
            if (view.getTag() == null) {
                if (fragment.getActivity() == null) {
                    return;
                }
                String fgPath = fragment.getClass().getName();
                String activityPath = fragment.getActivity().getClass().getName();
                view.setTag(String.format(Locale.CHINA, SP_TAG_FRAGMENT, activityPath, fgPath));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A null view lands here through the NullPointerException from getTag, hence the
            // check. On other failures any tag on the view is cleared.
            if (view != null) {
                view.setTag(null);
            }
        }
    }

    /**
     * Dialog onClick Hook
     */
    public static void onDialogClick(DialogInterface dialog, int which) {
    }

    /**
     * Dialog Hook
     */
    public static void onDialogCancel(DialogInterface dialog, int which) {
    }

    /**
     * View onClick Hook
     *
     * @param view View
     */
    public static void onViewClick(View view) {
        // Both click hooks record the same "click" action with the checked flag fixed to false;
        // the listener argument is not used.
        AgentCore.getInstance().trackClick(view, "click", false);
    }

    /**
     * View onClick Hook
     *
     * @param onClickListener OnClickListener
     * @param view            View
     */
    public static void onViewClicked(View.OnClickListener onClickListener, View view) {
        AgentCore.getInstance().trackClick(view, "click", false);
    }

    /**
     * View onStartTrackingTouch Hook
     *
     * @param seekBar SeekBar
     */
    public static void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * View onStopTrackingTouch Hook
     *
     * @param seekBar SeekBar
     */
    public static void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * View onCheckedChanged Hook
     *
     * @param compoundButton CompoundButton
     * @param checked        Checked
     */
    public static void onCompoundChanged(CompoundButton compoundButton, boolean checked) {
        AgentCore.getInstance().trackClick(compoundButton, "change", checked);
    }

    /**
     * View onCheckedChanged Hook
     *
     * @param compoundButton CompoundButton
     * @param checked        Checked
     */
    public static void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        AgentCore.getInstance().trackClick(compoundButton, "change", checked);
    }

    /**
     * View onCheckedChanged Hook
     *
     * @param radioGroup View
     * @param resId      int
     */
    public static void onRadioGroupChecked(RadioGroup radioGroup, @IdRes int resId) {
        // When a RadioGroup is cleared, resId is View.NO_ID (-1), findViewById returns null, and
        // that null is passed on as is.
        AgentCore.getInstance().trackClick(radioGroup.findViewById(resId), "check", true);
    }

    /**
     * View onCheckedChanged Hook
     *
     * @param radioGroup View
     * @param resId      int
     */
    public static void onRadioGroupSelected(RadioGroup radioGroup, @IdRes int resId) {
        AgentCore.getInstance().trackClick(radioGroup.findViewById(resId), "check", true);
    }

    /**
     * Activity Hook
     *
     * @param activity Activity
     */
    public static void onActivityCreated(Activity activity) {
    }

    /**
     * 直接上报消息
     * @param tag 消息Tag
     * @param obj 消息内容
     */
    public static void trackEvent(@NonNull String tag, @Nullable JSONObject obj) {
        // The JSON body is serialized to a string here; a null object is passed on as null rather
        // than "{}".
        AgentCore.getInstance().trackEvent(tag, obj == null ? null : obj.toString());
    }

}
