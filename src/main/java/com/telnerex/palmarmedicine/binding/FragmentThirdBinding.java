/*
 * Wraps a screen layout of nine views under a ConstraintLayout root, including a nested
 * ViewThirdBinding for an included sub-layout and a FrameLayout container. bind resolves the views
 * by id in a fixed order and throws, naming the first one it cannot find. The inflate overloads
 * read the layout resource and hand the tree to bind. The content field is not a separate child:
 * bind fills it with the root view itself.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telnerex.palmarmedicine.R;

public final class FragmentThirdBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same object as the root returned by getRoot, since bind assigns the cast
     * rootView to both.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout content;

    @androidx.annotation.NonNull
    public final ImageView imageNotice;

    /**
     * Nested binding produced by ViewThirdBinding.bind over the view found under R.id.include2.
     */
    @androidx.annotation.NonNull
    public final ViewThirdBinding include2;

    @androidx.annotation.NonNull
    public final LinearLayout linearContent;

    @androidx.annotation.NonNull
    public final TextView textSearch;

    @androidx.annotation.NonNull
    public final TextView textTitle;

    @androidx.annotation.NonNull
    public final TextView unReadNumber;

    /**
     * Typed as a plain View, so any view class carrying the view3 id is accepted.
     */
    @androidx.annotation.NonNull
    public final View view3;

    @androidx.annotation.NonNull
    public final FrameLayout webContainerView;

    private FragmentThirdBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull ConstraintLayout content,
            @androidx.annotation.NonNull ImageView imageNotice,
            @androidx.annotation.NonNull ViewThirdBinding include2,
            @androidx.annotation.NonNull LinearLayout linearContent,
            @androidx.annotation.NonNull TextView textSearch, @androidx.annotation.NonNull TextView textTitle,
            @androidx.annotation.NonNull TextView unReadNumber, @androidx.annotation.NonNull View view3,
            @androidx.annotation.NonNull FrameLayout webContainerView) {
        this.rootView = rootView;
        this.content = content;
        this.imageNotice = imageNotice;
        this.include2 = include2;
        this.linearContent = linearContent;
        this.textSearch = textSearch;
        this.textTitle = textTitle;
        this.unReadNumber = unReadNumber;
        this.view3 = view3;
        this.webContainerView = webContainerView;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentThirdBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
// The lookup order is image_notice, include2, linearContent, textSearch, text_title,
// unRead_number, view3, web_container_view. If everything up to unRead_number is found but view3
// is not, id equals R.id.view3 when the block is left, and the message names it.
missingId: {
            // This cast runs before any lookup, so a root that is not a ConstraintLayout fails
            // with ClassCastException before a missing child could be reported.
            ConstraintLayout _content = (ConstraintLayout) rootView;
            id = R.id.image_notice;
            ImageView _imageNotice = rootView.findViewById(id);
            if (_imageNotice != null) {
                id = R.id.include2;
                View include2 = rootView.findViewById(id);
                if (include2 != null) {
                    // The nested binding is built as soon as include2 is found, before the
                    // remaining lookups. If a later view is missing, this object is discarded
                    // along with the exception.
                    ViewThirdBinding _include2 = ViewThirdBinding.bind(include2);
                    id = R.id.linearContent;
                    LinearLayout _linearContent = rootView.findViewById(id);
                    if (_linearContent != null) {
                        id = R.id.textSearch;
                        TextView _textSearch = rootView.findViewById(id);
                        if (_textSearch != null) {
                            id = R.id.text_title;
                            TextView _textTitle = rootView.findViewById(id);
                            if (_textTitle != null) {
                                id = R.id.unRead_number;
                                TextView _unReadNumber = rootView.findViewById(id);
                                if (_unReadNumber != null) {
                                    id = R.id.view3;
                                    View view_3 = rootView.findViewById(id);
                                    if (view_3 != null) {
                                        id = R.id.web_container_view;
                                        FrameLayout _webContainerView = rootView.findViewById(id);
                                        if (_webContainerView != null) {
                                            // rootView fills both the root and the content
                                            // parameters, which is why the two fields share one
                                            // object.
                                            return new FragmentThirdBinding((ConstraintLayout) rootView, _content, _imageNotice, _include2, _linearContent, _textSearch, _textTitle, _unReadNumber, view_3, _webContainerView);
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
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }

        // Reached only through a break, so id names the first missing view.
        final String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @androidx.annotation.NonNull
    public static FragmentThirdBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentThirdBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent only supplies layout params.
        final View root = inflater.inflate(R.layout.fragment_third, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
