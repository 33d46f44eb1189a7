/*
 * Gives typed access to the views of the activity_submit_shot_qa layout, whose root is a
 * NestedScrollView holding twenty-one required child views. Either inflate overload inflates the
 * layout and hands its root to bind, and callers who already have the root can call bind directly.
 * bind finds each child by resource ID in a fixed order and builds the instance only after all of
 * them are found, so a built instance never holds a null view. The first ID that cannot be found
 * stops binding with a NullPointerException carrying that ID's resource name.
 */
package com.renvitec.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.renvitec.ui.R;
import com.renvitec.ui.toolbar.ImmerseToolBar;

/**
 * Every reference is final and assigned once, so the binding reflects the tree as it was when bind
 * ran.
 */
public final class ActivitySubmitShotQaBinding implements ViewBinding {
    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final EditText etSuggContent;

    /**
     * Looked up and typed as a TextView, not an EditText, so no EditText-specific methods are
     * available through this field.
     */
    @NonNull
    public final TextView etSuggPicTips;

    @NonNull
    public final TextView etSuggPicTitle;

    @NonNull
    public final EditText etSuggTelContent;

    @NonNull
    public final TextView etSuggTelTitle;

    /**
     * Only the RecyclerView reference is held; nothing here sets an adapter or layout manager on
     * it.
     */
    @NonNull
    public final RecyclerView imgRecyclerView;

    @NonNull
    public final LinearLayout llPageNameH5;

    @NonNull
    public final LinearLayout llPageNameH5Short;

    @NonNull
    public final LinearLayout llPageNameNative;

    /**
     * Private and reachable only through getRoot; it is the same view object that was passed to
     * bind, narrowed to NestedScrollView.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Resolved from R.id.tool_bar, whose spelling differs from this field's name, so searching the
     * layout for the field name will not find its ID.
     */
    @NonNull
    public final ImmerseToolBar toolBar;

    @NonNull
    public final TextView tvNameH5;

    @NonNull
    public final TextView tvNameH5Cp;

    @NonNull
    public final TextView tvNameH5Short;

    @NonNull
    public final TextView tvNameH5ShortCp;

    @NonNull
    public final TextView tvNameH5ShortValue;

    @NonNull
    public final TextView tvNameH5Value;

    @NonNull
    public final TextView tvNameNative;

    @NonNull
    public final TextView tvNameNativeCp;

    @NonNull
    public final TextView tvNameNativeValue;

    @NonNull
    public final TextView tvSuggTitle;

    /**
     * Private, so instances come only from bind, which calls it after every lookup has returned
     * non-null; that is what backs the NonNull annotations on the fields.
     */
    private ActivitySubmitShotQaBinding(@NonNull NestedScrollView rootView, @NonNull Button btnSubmit,
            @NonNull EditText etSuggContent, @NonNull TextView etSuggPicTips, @NonNull TextView etSuggPicTitle,
            @NonNull EditText etSuggTelContent, @NonNull TextView etSuggTelTitle,
            @NonNull RecyclerView imgRecyclerView, @NonNull LinearLayout llPageNameH5,
            @NonNull LinearLayout llPageNameH5Short, @NonNull LinearLayout llPageNameNative,
            @NonNull ImmerseToolBar toolBar, @NonNull TextView tvNameH5, @NonNull TextView tvNameH5Cp,
            @NonNull TextView tvNameH5Short, @NonNull TextView tvNameH5ShortCp,
            @NonNull TextView tvNameH5ShortValue, @NonNull TextView tvNameH5Value,
            @NonNull TextView tvNameNative, @NonNull TextView tvNameNativeCp,
            @NonNull TextView tvNameNativeValue, @NonNull TextView tvSuggTitle) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.etSuggContent = etSuggContent;
        this.etSuggPicTips = etSuggPicTips;
        this.etSuggPicTitle = etSuggPicTitle;
        this.etSuggTelContent = etSuggTelContent;
        this.etSuggTelTitle = etSuggTelTitle;
        this.imgRecyclerView = imgRecyclerView;
        this.llPageNameH5 = llPageNameH5;
        this.llPageNameH5Short = llPageNameH5Short;
        this.llPageNameNative = llPageNameNative;
        this.toolBar = toolBar;
        this.tvNameH5 = tvNameH5;
        this.tvNameH5Cp = tvNameH5Cp;
        this.tvNameH5Short = tvNameH5Short;
        this.tvNameH5ShortCp = tvNameH5ShortCp;
        this.tvNameH5ShortValue = tvNameH5ShortValue;
        this.tvNameH5Value = tvNameH5Value;
        this.tvNameNative = tvNameNative;
        this.tvNameNativeCp = tvNameNativeCp;
        this.tvNameNativeValue = tvNameNativeValue;
        this.tvSuggTitle = tvSuggTitle;
    }

    @NonNull
    public static ActivitySubmitShotQaBinding bind(@NonNull View rootView) {
        // The single id variable is overwritten before each lookup, so it always holds the ID of
        // the last view searched for. When a lookup returns null, control falls out of every
        // nested if with id still set to that ID; for example, if etSuggContent is absent, id
        // equals R.id.etSuggContent at the throw below and the message names it.
        int id = R.id.btnSubmit;
        // findViewById searches rootView and its descendants; lookups stop at the first missing
        // view, so if several are absent only the earliest in this order is reported.
        Button btnSubmit = rootView.findViewById(id);
        if (btnSubmit != null) {
            id = R.id.etSuggContent;
            EditText etSuggContent = rootView.findViewById(id);
            if (etSuggContent != null) {
                id = R.id.etSuggPicTips;
                TextView etSuggPicTips = rootView.findViewById(id);
                if (etSuggPicTips != null) {
                    id = R.id.etSuggPicTitle;
                    TextView etSuggPicTitle = rootView.findViewById(id);
                    if (etSuggPicTitle != null) {
                        id = R.id.etSuggTelContent;
                        EditText etSuggTelContent = rootView.findViewById(id);
                        if (etSuggTelContent != null) {
                            id = R.id.etSuggTelTitle;
                            TextView etSuggTelTitle = rootView.findViewById(id);
                            if (etSuggTelTitle != null) {
                                id = R.id.imgRecyclerView;
                                RecyclerView imgRecyclerView = rootView.findViewById(id);
                                if (imgRecyclerView != null) {
                                    id = R.id.llPageNameH5;
                                    LinearLayout llPageNameH5 = rootView.findViewById(id);
                                    if (llPageNameH5 != null) {
                                        id = R.id.llPageNameH5Short;
                                        LinearLayout llPageNameH5Short = rootView.findViewById(id);
                                        if (llPageNameH5Short != null) {
                                            id = R.id.llPageNameNative;
                                            LinearLayout llPageNameNative = rootView.findViewById(id);
                                            if (llPageNameNative != null) {
                                                id = R.id.tool_bar;
                                                ImmerseToolBar toolBar = rootView.findViewById(id);
                                                if (toolBar != null) {
                                                    id = R.id.tvNameH5;
                                                    TextView tvNameH5 = rootView.findViewById(id);
                                                    if (tvNameH5 != null) {
                                                        id = R.id.tvNameH5Cp;
                                                        TextView tvNameH5Cp = rootView.findViewById(id);
                                                        if (tvNameH5Cp != null) {
                                                            id = R.id.tvNameH5Short;
                                                            TextView tvNameH5Short = rootView.findViewById(id);
                                                            if (tvNameH5Short != null) {
                                                                id = R.id.tvNameH5ShortCp;
                                                                TextView tvNameH5ShortCp = rootView.findViewById(id);
                                                                if (tvNameH5ShortCp != null) {
                                                                    id = R.id.tvNameH5ShortValue;
                                                                    TextView tvNameH5ShortValue = rootView.findViewById(id);
                                                                    if (tvNameH5ShortValue != null) {
                                                                        id = R.id.tvNameH5Value;
                                                                        TextView tvNameH5Value = rootView.findViewById(id);
                                                                        if (tvNameH5Value != null) {
                                                                            id = R.id.tvNameNative;
                                                                            TextView tvNameNative = rootView.findViewById(id);
                                                                            if (tvNameNative != null) {
                                                                                id = R.id.tvNameNativeCp;
                                                                                TextView tvNameNativeCp = rootView.findViewById(id);
                                                                                if (tvNameNativeCp != null) {
                                                                                    id = R.id.tvNameNativeValue;
                                                                                    TextView tvNameNativeValue = rootView.findViewById(id);
                                                                                    if (tvNameNativeValue != null) {
                                                                                        id = R.id.tvSuggTitle;
                                                                                        TextView tvSuggTitle = rootView.findViewById(id);
                                                                                        if (tvSuggTitle != null) {
                                                                                            // The cast happens only after all twenty-one lookups
                                                                                            // succeed; a root that is not a NestedScrollView
                                                                                            // fails here with a ClassCastException rather than
                                                                                            // the missing-view message.
                                                                                            return new ActivitySubmitShotQaBinding((NestedScrollView) rootView, btnSubmit, etSuggContent, etSuggPicTips, etSuggPicTitle, etSuggTelContent, etSuggTelTitle, imgRecyclerView, llPageNameH5, llPageNameH5Short, llPageNameNative, toolBar, tvNameH5, tvNameH5Cp, tvNameH5Short, tvNameH5ShortCp, tvNameH5ShortValue, tvNameH5Value, tvNameNative, tvNameNativeCp, tvNameNativeValue, tvSuggTitle);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a failed lookup. getResourceName turns the integer ID into its full
        // package:type/entry name, which can be matched against the layout far more easily than
        // the raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so it propagates out of both inflate overloads without any
        // declaration.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivitySubmitShotQaBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build LayoutParams from, so the root's
        // layout_ attributes in the XML are not turned into LayoutParams.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since it is dereferenced for addView.
     */
    @NonNull
    public static ActivitySubmitShotQaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attaching: with true, inflate would return
        // parent rather than the layout root, and bind would then search and cast the wrong view.
        // Passing parent still lets the inflater build LayoutParams of the parent's type for the
        // root.
        View root = inflater.inflate(R.layout.activity_submit_shot_qa, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a required view is missing the exception is thrown with
        // the root already attached to parent.
        return bind(root);
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        // Returns the outermost view of the layout, the one to place in a hierarchy when inflate
        // was not asked to attach it.
        return rootView;
    }
}
