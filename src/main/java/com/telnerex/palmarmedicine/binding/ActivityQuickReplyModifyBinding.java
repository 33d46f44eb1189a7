/*
 * Wraps the quick-reply edit layout: two buttons, an edit field, a text view and a nested
 * HeadBinding built over an included sub-layout. inflate reads the layout resource and passes the
 * tree to bind. bind resolves the children in a fixed order and builds the instance only when all
 * of them are present. If any child is absent, it throws an exception that names that child.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telnerex.palmarmedicine.R;

public final class ActivityQuickReplyModifyBinding implements androidx.viewbinding.ViewBinding {
    
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;
    
    @androidx.annotation.NonNull
    public final Button buttonDelete;
    
    @androidx.annotation.NonNull
    public final Button buttonSave;
    
    @androidx.annotation.NonNull
    public final EditText editContent;
    
    /**
     * Built by HeadBinding.bind over the view found under R.id.include, so the views inside that
     * sub-layout are reached through this field, not through lookups on this class.
     */
    @androidx.annotation.NonNull
    public final HeadBinding include;
    
    @androidx.annotation.NonNull
    public final TextView textLeft;

    private ActivityQuickReplyModifyBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull Button buttonDelete,
            @androidx.annotation.NonNull Button buttonSave,
            @androidx.annotation.NonNull EditText editContent, @androidx.annotation.NonNull HeadBinding include,
            @androidx.annotation.NonNull TextView textLeft) {
        this.rootView = rootView;
        this.buttonDelete = buttonDelete;
        this.buttonSave = buttonSave;
        this.editContent = editContent;
        this.include = include;
        this.textLeft = textLeft;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @androidx.annotation.NonNull
    public static ActivityQuickReplyModifyBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
// The lookup order is buttonDelete, buttonSave, editContent, include, textLeft. The first null
// leaves the block with id set to that view, so a layout missing only textLeft reports textLeft.
missingId: {
            id = R.id.buttonDelete;
            Button _buttonDelete = rootView.findViewById(id);
            if (_buttonDelete != null) {
                id = R.id.buttonSave;
                Button _buttonSave = rootView.findViewById(id);
                if (_buttonSave != null) {
                    id = R.id.editContent;
                    EditText _editContent = rootView.findViewById(id);
                    if (_editContent != null) {
                        id = R.id.include;
                        // Looked up as a plain View, because its typed children are resolved by
                        // HeadBinding.bind. Any exception from that call propagates out of this
                        // method before textLeft is searched.
                        View include = rootView.findViewById(id);
                        if (include != null) {
                            HeadBinding _include = HeadBinding.bind(include);
                            id = R.id.textLeft;
                            TextView _textLeft = rootView.findViewById(id);
                            if (_textLeft != null) {
                                // Casting the root here requires the layout's top view to be a
                                // ConstraintLayout.
                                return new ActivityQuickReplyModifyBinding((ConstraintLayout) rootView, _buttonDelete, _buttonSave, _editContent, _include, _textLeft);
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

        // The resource name of the last id tried becomes part of the NullPointerException message.
        final String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @androidx.annotation.NonNull
    public static ActivityQuickReplyModifyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityQuickReplyModifyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, then added by hand below if asked. In that case parent must
        // be non-null.
        final View root = inflater.inflate(R.layout.activity_quick_reply_modify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
