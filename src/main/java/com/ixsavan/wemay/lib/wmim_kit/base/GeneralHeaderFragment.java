/*
 * Minimal header that inflates fragment_general_header and reports its ID as "header" plus the
 * page ID. BaseConversationFragment.getHeaderID reads that ID when this class is returned by
 * header().
 */
package com.ixsavan.wemay.lib.wmim_kit.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsavan.wemay.lib.wmim_kit.R;

@SuppressLint("ValidFragment")
public class GeneralHeaderFragment extends AbstractRootFragment {


    private static final String TAG = "GeneralHeaderFragment";
    private static final boolean DEBUG = false;

    @Override
    public String getID() {
        return "header" + uniquePageID();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_general_header, container, false);

        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
