/*
 * Wraps the dialog_vip_list_item layout, exposing its root ConstraintLayout plus sixteen child
 * views: five ImageViews, two plain Views and nine TextViews. Both inflate overloads end in bind,
 * which resolves every child by id in a fixed order. bind throws NullPointerException naming the
 * first id it cannot find, so an instance exists only once all sixteen are present. Callers reach
 * children through the public final fields and the root through getRoot.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telnerex.palmarmedicine.R;

/**
 * Holds references only: it creates no views of its own, and its fields are set once in the
 * constructor and never reassigned.
 */
public final class DialogVipListItemBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;
    @androidx.annotation.NonNull
    public final ImageView itemBg;
    @androidx.annotation.NonNull
    public final ImageView itemBtn;
    @androidx.annotation.NonNull
    public final ImageView itemBtnUnregister;
    @androidx.annotation.NonNull
    public final ImageView itemIcon;
    @androidx.annotation.NonNull
    public final ImageView itemIconUnregister;
    /**
     * Typed as plain View, so only View methods are available on these two fields without a cast.
     */
    @androidx.annotation.NonNull
    public final View itemLineExport;
    @androidx.annotation.NonNull
    public final View itemLineUnexport;
    @androidx.annotation.NonNull
    public final TextView tvInstrument;
    @androidx.annotation.NonNull
    public final TextView tvInstrumentFit;
    @androidx.annotation.NonNull
    public final TextView tvInstrumentFitUnexport;
    @androidx.annotation.NonNull
    public final TextView tvInstrumentFitUnexportCount;
    @androidx.annotation.NonNull
    public final TextView tvInstrumentUnregister;
    @androidx.annotation.NonNull
    public final TextView tvSource;
    @androidx.annotation.NonNull
    public final TextView tvTip;
    @androidx.annotation.NonNull
    public final TextView tvTitle;
    @androidx.annotation.NonNull
    public final TextView tvUnexport;

    /**
     * Private so that instances come only from bind, which has already null-checked every
     * argument; bind passes the views in the same order as the fields are declared.
     */
    private DialogVipListItemBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
                                     @androidx.annotation.NonNull ImageView itemBg, @androidx.annotation.NonNull ImageView itemBtn,
                                     @androidx.annotation.NonNull ImageView itemBtnUnregister, @androidx.annotation.NonNull ImageView itemIcon,
                                     @androidx.annotation.NonNull ImageView itemIconUnregister,
                                     @androidx.annotation.NonNull View itemLineExport, @androidx.annotation.NonNull View itemLineUnexport,
                                     @androidx.annotation.NonNull TextView tvInstrument,
                                     @androidx.annotation.NonNull TextView tvInstrumentFit,
                                     @androidx.annotation.NonNull TextView tvInstrumentFitUnexport,
                                     @androidx.annotation.NonNull TextView tvInstrumentFitUnexportCount,
                                     @androidx.annotation.NonNull TextView tvInstrumentUnregister,
                                     @androidx.annotation.NonNull TextView tvSource, @androidx.annotation.NonNull TextView tvTip,
                                     @androidx.annotation.NonNull TextView tvTitle, @androidx.annotation.NonNull TextView tvUnexport) {
        this.rootView = rootView;
        this.itemBg = itemBg;
        this.itemBtn = itemBtn;
        this.itemBtnUnregister = itemBtnUnregister;
        this.itemIcon = itemIcon;
        this.itemIconUnregister = itemIconUnregister;
        this.itemLineExport = itemLineExport;
        this.itemLineUnexport = itemLineUnexport;
        this.tvInstrument = tvInstrument;
        this.tvInstrumentFit = tvInstrumentFit;
        this.tvInstrumentFitUnexport = tvInstrumentFitUnexport;
        this.tvInstrumentFitUnexportCount = tvInstrumentFitUnexportCount;
        this.tvInstrumentUnregister = tvInstrumentUnregister;
        this.tvSource = tvSource;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
        this.tvUnexport = tvUnexport;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static DialogVipListItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout parameters from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static DialogVipListItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                   @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching; parent, when given, still supplies
        // layout parameters, and the add happens below only when attachToParent is true, which
        // then requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_vip_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The id checks run on the freshly inflated tree, so a layout missing any of the ids fails
        // here rather than on first use of a field.
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static DialogVipListItemBinding bind(@androidx.annotation.NonNull View rootView) {
        // A missing view breaks out of the block with its id left in id.
        int id;
        missingId: {
            // Ids are checked top to bottom. If, say, both vip_list_item_btn and
            // vip_list_item_tv_tip are absent, the exception names vip_list_item_btn only, because
            // the block exits at the first miss.
            id = R.id.vip_list_item_bg;
            ImageView itemBg = rootView.findViewById(id);
            if (itemBg == null) {
                break missingId;
            }

            id = R.id.vip_list_item_btn;
            ImageView itemBtn = rootView.findViewById(id);
            if (itemBtn == null) {
                break missingId;
            }

            id = R.id.vip_list_item_btn_unregister;
            ImageView itemBtnUnregister = rootView.findViewById(id);
            if (itemBtnUnregister == null) {
                break missingId;
            }

            id = R.id.vip_list_item_icon;
            ImageView itemIcon = rootView.findViewById(id);
            if (itemIcon == null) {
                break missingId;
            }

            id = R.id.vip_list_item_icon_unregister;
            ImageView itemIconUnregister = rootView.findViewById(id);
            if (itemIconUnregister == null) {
                break missingId;
            }

            id = R.id.vip_list_item_line_export;
            // findViewById searches the root and all its descendants, so each of these views may
            // sit at any depth inside the layout.
            View itemLineExport = rootView.findViewById(id);
            if (itemLineExport == null) {
                break missingId;
            }

            id = R.id.vip_list_item_line_unexport;
            View itemLineUnexport = rootView.findViewById(id);
            if (itemLineUnexport == null) {
                break missingId;
            }

            id = R.id.vip_list_item_tv_instrument;
            TextView tvInstrument = rootView.findViewById(id);
            if (tvInstrument == null) {
                break missingId;
            }

            id = R.id.vip_list_item_tv_instrument_fit;
            TextView tvInstrumentFit = rootView.findViewById(id);
            if (tvInstrumentFit == null) {
                break missingId;
            }

            id = R.id.vip_list_item_tv_instrument_fit_unexport;
            TextView tvInstrumentFitUnexport = rootView.findViewById(id);
            if (tvInstrumentFitUnexport == null) {
                break missingId;
            }

            id = R.id.vip_list_item_tv_instrument_fit_unexport_count;
            TextView tvInstrumentFitUnexportCount = rootView.findViewById(id);
            if (tvInstrumentFitUnexportCount == null) {
                break missingId;
            }

            id = R.id.vip_list_item_tv_instrument_unregister;
            TextView tvInstrumentUnregister = rootView.findViewById(id);
            if (tvInstrumentUnregister == null) {
                break missingId;
            }

            id = R.id.vip_list_item_tv_source;
            TextView tvSource = rootView.findViewById(id);
            if (tvSource == null) {
                break missingId;
            }

            id = R.id.vip_list_item_tv_tip;
            TextView tvTip = rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.vip_list_item_tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vip_list_item_tv_unexport;
            TextView tvUnexport = rootView.findViewById(id);
            if (tvUnexport == null) {
                break missingId;
            }

            // Reaching this return means all sixteen lookups succeeded; the cast then requires the
            // layout root itself to be a ConstraintLayout and throws ClassCastException otherwise.
            return new DialogVipListItemBinding((ConstraintLayout) rootView, itemBg, itemBtn,
                    itemBtnUnregister, itemIcon, itemIconUnregister, itemLineExport, itemLineUnexport,
                    tvInstrument, tvInstrumentFit, tvInstrumentFitUnexport,
                    tvInstrumentFitUnexportCount, tvInstrumentUnregister, tvSource, tvTip, tvTitle,
                    tvUnexport);
        }
        // Runs only after a break; id still holds the value assigned just before the failed
        // lookup, and getResourceName turns it into the readable package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
