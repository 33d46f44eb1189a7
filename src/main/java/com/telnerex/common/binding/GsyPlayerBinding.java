/*
 * Binds the activity_gsy_player layout, exposing its video player widget and close button as typed
 * fields. The inflate overloads build the view tree and pass its root to bind. bind finds the
 * player first and then the close icon, and returns a binding only when both exist.
 */
package com.telnerex.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.telnerex.common.R;

public final class GsyPlayerBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final StandardGSYVideoPlayer gsyPlayer;

    @NonNull
    public final ImageView ivClose;

    private GsyPlayerBinding(@NonNull RelativeLayout rootView,
            @NonNull StandardGSYVideoPlayer gsyPlayer, @NonNull ImageView ivClose) {
        this.rootView = rootView;
        this.gsyPlayer = gsyPlayer;
        this.ivClose = ivClose;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GsyPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GsyPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; adding to it happens below, and only
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_gsy_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GsyPlayerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.gsyPlayer;
            // findViewById searches the root and its descendants, so the player may sit at any
            // depth under the root.
            StandardGSYVideoPlayer gsyPlayer = rootView.findViewById(id);
            if (gsyPlayer == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            return new GsyPlayerBinding((RelativeLayout) rootView, gsyPlayer, ivClose);
        }
        // Reached only by a break, with id holding the lookup that failed; the resource name turns
        // that number into a readable id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
