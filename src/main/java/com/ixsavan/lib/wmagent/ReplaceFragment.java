/*
 * Fragment base that reports visibility to AgentHooks: it calls trackFragment when the fragment
 * becomes shown and onFragmentResumed when it becomes hidden. Visibility combines start and stop
 * with hide changes and the user-visible hint. The reported flag makes the two calls strictly
 * alternate. Hide and hint changes dispatch only after onActivityCreated; before that, onStart
 * makes the first report.
 */
package com.ixsavan.lib.wmagent;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 在显示/隐藏状态变化时通知 FragmentVisibilityTracker 的 Fragment 基类
 */
public class ReplaceFragment extends Fragment {

    private boolean hidden;
    private boolean activityCreated;
    /**
     * True after trackFragment and false after onFragmentResumed, so repeated triggers do nothing.
     */
    private boolean reported;

    private void dispatchHide() {
        if (reported) {
            reported = false;
            AgentHooks.onFragmentResumed(this);
        }
    }

    private void dispatchShow() {
        if (!reported) {
            reported = true;
            AgentHooks.trackFragment(this);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activityCreated = true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        boolean wasHidden = this.hidden;
        this.hidden = hidden;

        if (activityCreated) {
            if (wasHidden && !hidden) {
                dispatchShow();
            } else if (!wasHidden && hidden) {
                dispatchHide();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        if (!hidden) {
            dispatchShow();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Skipped while hidden, because the hide was already dispatched when the fragment became
        // hidden, or no show was ever reported.
        if (!hidden) {
            dispatchHide();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AgentHooks.tagFragmentView(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        boolean wasHidden = this.hidden;
        // The hint feeds the same hidden flag as onHiddenChanged, so both paths share one state.
        this.hidden = !isVisibleToUser;

        if (activityCreated) {
            if (wasHidden && !hidden) {
                dispatchShow();
            } else if (!wasHidden && hidden) {
                dispatchHide();
            }
        }
    }
}
