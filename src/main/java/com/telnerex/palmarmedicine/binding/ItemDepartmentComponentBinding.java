package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvitec.ui.imageview.round.RoundImageView;
import com.telnerex.palmarmedicine.R;

/**
 * A view binding class for the layout {@code item_department_component.xml}.
 */
public final class ItemDepartmentComponentBinding implements ViewBinding {

    // The root view of the {@code item_department_component.xml} layout.
    private final RelativeLayout root;

    // The view corresponding to the view with ID {@code imgDepartmentFollow}.
    public final ImageView imgDepartmentFollow;

    // The view corresponding to the view with ID {@code imgDepartmentIcon}.
    public final RoundImageView imgDepartmentIcon;

    // The view corresponding to the view with ID {@code layoutBtnDepartmentFollow}.
    public final LinearLayout layoutBtnDepartmentFollow;

    // The view corresponding to the view with ID {@code txtDepartmentFollow}.
    public final TextView txtDepartmentFollow;

    // The view corresponding to the view with ID {@code txtDepartmentName}.
    public final TextView txtDepartmentName;

    // The view corresponding to the view with ID {@code txtDepartmentTitle}.
    public final TextView txtDepartmentTitle;

    /**
     * Constructor for the {@code ItemDepartmentComponentBinding} class.
     *
     * @param rootView The root view of the {@code item_department_component.xml} layout.
     * @param imgDepartmentFollow The view corresponding to the view with ID
     *                             {@code imgDepartmentFollow}.
     * @param imgDepartmentIcon The view corresponding to the view with ID
     *                          {@code imgDepartmentIcon}.
     * @param layoutBtnDepartmentFollow The view corresponding to the view with ID
     *                                   {@code layoutBtnDepartmentFollow}.
     * @param txtDepartmentFollow The view corresponding to the view with ID
     *                             {@code txtDepartmentFollow}.
     * @param txtDepartmentName The view corresponding to the view with ID
     *                          {@code txtDepartmentName}.
     * @param txtDepartmentTitle The view corresponding to the view with ID
     *                           {@code txtDepartmentTitle}.
     */
    private ItemDepartmentComponentBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgDepartmentFollow, @NonNull RoundImageView imgDepartmentIcon,
            @NonNull LinearLayout layoutBtnDepartmentFollow, @NonNull TextView txtDepartmentFollow,
            @NonNull TextView txtDepartmentName, @NonNull TextView txtDepartmentTitle) {
        // Each reference is stored once. Nothing here changes which view a field points to.
        this.root = rootView;
        this.imgDepartmentFollow = imgDepartmentFollow;
        this.imgDepartmentIcon = imgDepartmentIcon;
        this.layoutBtnDepartmentFollow = layoutBtnDepartmentFollow;
        this.txtDepartmentFollow = txtDepartmentFollow;
        this.txtDepartmentName = txtDepartmentName;
        this.txtDepartmentTitle = txtDepartmentTitle;
    }

    /**
     * Inflates an {@code ItemDepartmentComponentBinding} from the provided layout inflater.
     *
     * @param inflater The layout inflater used to inflate the layout.
     * @return An {@code ItemDepartmentComponentBinding} object.
     */
    @NonNull
    public static ItemDepartmentComponentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates an {@code ItemDepartmentComponentBinding} from the provided layout inflater and
     * parent view.
     *
     * @param inflater       The layout inflater used to inflate the layout.
     * @param parent         The parent view to which the inflated layout will be attached.
     * @param attachToParent Whether to attach the inflated layout to the parent view.
     * @return An {@code ItemDepartmentComponentBinding} object.
     */
    @NonNull
    public static ItemDepartmentComponentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left off so the inflater returns this layout's root. The parent argument
        // only lets the root receive matching layout params.
        View root = inflater.inflate(R.layout.item_department_component, parent, false);
        // With attachToParent true, parent must not be null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the provided root view to an {@code ItemDepartmentComponentBinding} object.
     *
     * @param rootView The root view of the {@code item_department_component.xml} layout.
     * @return An {@code ItemDepartmentComponentBinding} object bound to the provided root view.
     */
    @NonNull
    public static ItemDepartmentComponentBinding bind(@NonNull View rootView) {
        // id is declared before the block so that, after any break, it still holds the ID whose
        // lookup returned null.
        int id;
        ImageView imgDepartmentFollow = null;
        RoundImageView imgDepartmentIcon = null;
        LinearLayout layoutBtnDepartmentFollow = null;
        TextView txtDepartmentFollow = null;
        TextView txtDepartmentName = null;
        TextView txtDepartmentTitle = null;

        // The label shares the method's name. This is legal because labels and methods live in
        // separate namespaces in Java, and the break targets this block only.
        bind:
        {
            // Lookups go in field order. If more than one view is absent, the exception names only
            // the first missing one in this sequence.
            id = R.id.imgDepartmentFollow;
            imgDepartmentFollow = rootView.findViewById(id);
            if (imgDepartmentFollow == null) {
                break bind;
            }

            id = R.id.imgDepartmentIcon;
            // The result is assigned to RoundImageView, so a view with this ID declared as a plain
            // ImageView throws ClassCastException.
            imgDepartmentIcon = rootView.findViewById(id);
            if (imgDepartmentIcon == null) {
                break bind;
            }

            // layoutBtnDepartmentFollow and txtDepartmentFollow are separate lookups. Finding the
            // container does not imply the text view inside it exists.
            id = R.id.layoutBtnDepartmentFollow;
            layoutBtnDepartmentFollow = rootView.findViewById(id);
            if (layoutBtnDepartmentFollow == null) {
                break bind;
            }

            id = R.id.txtDepartmentFollow;
            txtDepartmentFollow = rootView.findViewById(id);
            if (txtDepartmentFollow == null) {
                break bind;
            }

            id = R.id.txtDepartmentName;
            txtDepartmentName = rootView.findViewById(id);
            if (txtDepartmentName == null) {
                break bind;
            }

            id = R.id.txtDepartmentTitle;
            txtDepartmentTitle = rootView.findViewById(id);
            if (txtDepartmentTitle == null) {
                break bind;
            }

            // All six views were found. The cast requires the layout root to be a RelativeLayout
            // and throws ClassCastException otherwise.
            return new ItemDepartmentComponentBinding((RelativeLayout) rootView,
                    imgDepartmentFollow, imgDepartmentIcon, layoutBtnDepartmentFollow,
                    txtDepartmentFollow, txtDepartmentName, txtDepartmentTitle);
        }

        // getResourceName returns a package-qualified name such as package:id/txtDepartmentName,
        // and it throws Resources.NotFoundException for an ID not in these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the root view of the {@code item_department_component.xml} layout.
     *
     * @return The root view of the {@code item_department_component.xml} layout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }
}
