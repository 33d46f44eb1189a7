/*
 * Gives typed access to the item_add_doctor layout, which has one required child, a TextView with
 * id textSub. bind throws NullPointerException naming that id when it is absent. Otherwise it
 * wraps the child with the root ConstraintLayout.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telnerex.palmarmedicine.R;

/**
 * 添加医生
 */
public final class ItemAddDoctorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * subtitle holds the view with id textSub; the field name and the constructor parameter name
     * differ from that id.
     */
    @NonNull
    public final TextView subtitle;

    private ItemAddDoctorBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView textSub) {
        this.rootView = rootView;
        this.subtitle = textSub;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddDoctorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddDoctorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attaching happens below through addView, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_add_doctor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddDoctorBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so a missing view can be reported by its resource name.
        int id;
        // The only lookup is textSub, so it is the only id the error path can report.
        missingId: {
            id = R.id.textSub;
            TextView subtitle = rootView.findViewById(id);
            if (subtitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new ItemAddDoctorBinding((ConstraintLayout) rootView, subtitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
