/*
 * Gives the chat screen's layout a typed wrapper: the root ConstraintLayout plus five child views,
 * each held in its own final field. Either inflate overload reads the layout resource and passes
 * the new view tree to bind. Callers that already hold an inflated tree can call bind directly.
 * bind finds every child by id and only then calls the private constructor, so an instance exists
 * only when all five children were found in that one tree.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telnerex.common.widget.ChatTipView;
import com.telnerex.palmarmedicine.R;

public final class ActivityPrivateTxChatBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Kept private and exposed through getRoot, which the ViewBinding interface requires.
     */
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final LinearLayoutCompat finishLayout;

    @androidx.annotation.NonNull
    public final FrameLayout fragment;

    @androidx.annotation.NonNull
    public final LinearLayout layoutBottom;

    @androidx.annotation.NonNull
    public final Toolbar navigation;

    @androidx.annotation.NonNull
    public final ChatTipView tipView;

    private ActivityPrivateTxChatBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull LinearLayoutCompat finishLayout,
            @androidx.annotation.NonNull FrameLayout fragment,
            @androidx.annotation.NonNull LinearLayout layoutBottom,
            @androidx.annotation.NonNull Toolbar navigation,
            @androidx.annotation.NonNull ChatTipView tipView) {
        this.rootView = rootView;
        this.finishLayout = finishLayout;
        this.fragment = fragment;
        this.layoutBottom = layoutBottom;
        this.navigation = navigation;
        this.tipView = tipView;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @androidx.annotation.NonNull
    public static ActivityPrivateTxChatBinding bind(@androidx.annotation.NonNull View rootView) {
        // Always holds the id being searched for, so after a failed lookup it names the exact view
        // that was missing.
        int id;
// Each lookup runs only if the one before it succeeded, and the first null breaks out of this
// block to the throw below. For example, if finish_layout is found but fragment is not, id still
// equals R.id.fragment when control leaves, and the message names fragment.
missingId: {
            id = R.id.finish_layout;
            LinearLayoutCompat _finishLayout = rootView.findViewById(id);
            if (_finishLayout != null) {
                id = R.id.fragment;
                FrameLayout _fragment = rootView.findViewById(id);
                if (_fragment != null) {
                    id = R.id.layout_bottom;
                    LinearLayout _layoutBottom = rootView.findViewById(id);
                    if (_layoutBottom != null) {
                        id = R.id.navigation;
                        Toolbar _navigation = rootView.findViewById(id);
                        if (_navigation != null) {
                            id = R.id.tipView;
                            ChatTipView _tipView = rootView.findViewById(id);
                            if (_tipView != null) {
                                // The root is cast here, so a tree whose top view is not a
                                // ConstraintLayout fails with ClassCastException even when every
                                // child exists.
                                return new ActivityPrivateTxChatBinding((ConstraintLayout) rootView, _finishLayout, _fragment, _layoutBottom, _navigation, _tipView);
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }

        // Converts the numeric id into its full resource name so the error message is readable.
        final String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @androidx.annotation.NonNull
    public static ActivityPrivateTxChatBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityPrivateTxChatBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets the parent supply layout params without adding
        // the view. Attaching is done separately below.
        final View root = inflater.inflate(R.layout.activity_private_tx_chat, parent, false);
        // When true, parent must be non-null, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
