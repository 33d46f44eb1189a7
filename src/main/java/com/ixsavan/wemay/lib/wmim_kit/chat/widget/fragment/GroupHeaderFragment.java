/*
 * Inflates the shared general header layout for a group page and has no other logic. Its ID joins
 * a fixed prefix with uniquePageID so headers of different open pages stay distinct.
 */
package com.ixsavan.wemay.lib.wmim_kit.chat.widget.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsavan.wemay.lib.wmim_kit.R;
import com.ixsavan.wemay.lib.wmim_kit.base.AbstractRootFragment;

@SuppressLint("ValidFragment")
public class GroupHeaderFragment extends AbstractRootFragment {

    private static final String TAG = GroupHeaderFragment.class.getSimpleName();
    private final static boolean DEBUG = false;

    @Override
    public String getID() {
        return "group_header" + uniquePageID();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_general_header, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }
}
