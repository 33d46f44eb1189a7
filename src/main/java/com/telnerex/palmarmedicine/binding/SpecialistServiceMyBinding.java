/*
 * View binding for the item_specialist_service_my layout, holding the root ConstraintLayout and
 * eight text views: date, hospital, name, title and four service-name slots numbered 0 to 3.
 * inflate always goes through bind, which looks up each id in order. bind builds an instance only
 * when all eight views are present; otherwise it throws, naming the first missing id.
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

public final class SpecialistServiceMyBinding implements ViewBinding {
    /**
     * Set by a cast from the view passed to bind, so that view must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvHospital;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvServiceName0;
    @NonNull
    public final TextView tvServiceName1;
    @NonNull
    public final TextView tvServiceName2;
    @NonNull
    public final TextView tvServiceName3;
    @NonNull
    public final TextView tvTitle;

    /**
     * Private; instances come only from bind, after every lookup has succeeded.
     */
    private SpecialistServiceMyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDate, @NonNull TextView tvHospital, @NonNull TextView tvName, @NonNull TextView tvServiceName0, @NonNull TextView tvServiceName1, @NonNull TextView tvServiceName2, @NonNull TextView tvServiceName3, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvDate = tvDate;
        this.tvHospital = tvHospital;
        this.tvName = tvName;
        this.tvServiceName0 = tvServiceName0;
        this.tvServiceName1 = tvServiceName1;
        this.tvServiceName2 = tvServiceName2;
        this.tvServiceName3 = tvServiceName3;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpecialistServiceMyBinding inflate(@NonNull LayoutInflater inflater) {
        // Short form with no parent and no attaching, so the caller must add getRoot() to a view
        // tree itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpecialistServiceMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; attaching is done by addView below, so the returned
        // root is the item layout and not the parent.
        View root = inflater.inflate(R.layout.item_specialist_service_my, parent, false);
        // Callers passing true must also pass a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpecialistServiceMyBinding bind(@NonNull View rootView) {
        // Tracks the id of the lookup in progress, so the error path can report which view was
        // absent.
        int id;
        // A break from any failed lookup skips the return and lands on the throw. For example, a
        // layout lacking tv_service_name_2 fails there even if tv_title exists.
        missingId: {
            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_hospital;
            TextView tvHospital = rootView.findViewById(id);
            if (tvHospital == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_service_name_0;
            TextView tvServiceName0 = rootView.findViewById(id);
            if (tvServiceName0 == null) {
                break missingId;
            }

            id = R.id.tv_service_name_1;
            TextView tvServiceName1 = rootView.findViewById(id);
            if (tvServiceName1 == null) {
                break missingId;
            }

            id = R.id.tv_service_name_2;
            TextView tvServiceName2 = rootView.findViewById(id);
            if (tvServiceName2 == null) {
                break missingId;
            }

            id = R.id.tv_service_name_3;
            TextView tvServiceName3 = rootView.findViewById(id);
            if (tvServiceName3 == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new SpecialistServiceMyBinding((ConstraintLayout) rootView, tvDate, tvHospital, tvName,
                    tvServiceName0, tvServiceName1, tvServiceName2, tvServiceName3, tvTitle);
        }
        // getResourceName yields the full package:type/entry name used in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
