/*
 * Binds the calendar_item_date layout, a LinearLayout root holding a MonthView and a title
 * TextView. The inflate overloads create the root and pass it to bind, which looks up dmv_month
 * then tv_title and throws a NullPointerException carrying the resource name of the first one
 * missing.
 */
package com.renvitec.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.renvitec.ui.R;
import com.renvitec.ui.calendar.style1.MonthView;

public final class CalendarItemDateBinding implements ViewBinding {
    /**
     * Declared as the style1 MonthView; whatever view has ID dmv_month in the layout must be of
     * that type, or the findViewById assignment throws ClassCastException.
     */
    @NonNull
    public final MonthView dmvMonth;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    private CalendarItemDateBinding(@NonNull LinearLayout rootView, @NonNull MonthView dmvMonth,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.dmvMonth = dmvMonth;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static CalendarItemDateBinding bind(@NonNull View rootView) {
        int id = R.id.dmv_month;
        MonthView dmvMonth = rootView.findViewById(id);
        if (dmvMonth != null) {
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle != null) {
                // Only runs after both lookups return non-null, so the fields are never null; the
                // LinearLayout cast throws if the root is another type.
                return new CalendarItemDateBinding((LinearLayout) rootView, dmvMonth, tvTitle);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CalendarItemDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalendarItemDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.calendar_item_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
