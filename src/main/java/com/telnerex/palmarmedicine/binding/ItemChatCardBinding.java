package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telnerex.palmarmedicine.R;

/**
 * A view binding class for the layout {@code item_chat_card.xml}
 */
public final class ItemChatCardBinding implements ViewBinding {

    private final FrameLayout root;

    // Fields of the binding class, each representing a view in the specified layout
    public final RecyclerView recycleContent;
    public final TextView subText;
    public final TextView textContent;
    public final TextView textView;
    public final View view3;

    /**
     * Constructor for the binding class.
     * @param rootView the root view of the specified layout {@code item_chat_card.xml}
     * @param recycleContent the view corresponding to the view with ID {@code recycleContent}
     * @param subText the view corresponding to the view with ID {@code subText}
     * @param textContent the view corresponding to the view with ID {@code textContent}
     * @param textView the view corresponding to the view with ID {@code textView}
     * @param view3 the view corresponding to the view with ID {@code view3}
     */
    private ItemChatCardBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recycleContent,
            @NonNull TextView subText, @NonNull TextView textContent, @NonNull TextView textView,
            @NonNull View view3) {
        // The fields are final and set once, so a binding always refers to the views it was built
        // from.
        this.root = rootView;

        this.recycleContent = recycleContent;
        this.subText = subText;
        this.textContent = textContent;
        this.textView = textView;
        this.view3 = view3;
    }

    /**
     * Inflates an instance of {@link ItemChatCardBinding} from the provided layout inflater.
     * @param inflater the layout inflater to use to instantiate the views
     * @return a new instance of {@link ItemChatCardBinding}
     */
    @NonNull
    public static ItemChatCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates an instance of {@link ItemChatCardBinding} from the provided layout inflater and parent.
     * @param inflater the layout inflater to use to instantiate the views
     * @param parent the parent view to add the views to
     * @param attachToParent whether to attach the inflated view to the parent
     * @return a new instance of {@link ItemChatCardBinding}
     */
    @NonNull
    public static ItemChatCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params for the root while attachment stays off, so the
        // returned view is the card's own root.
        View root = inflater.inflate(R.layout.item_chat_card, parent, false);
        // A null parent with attachToParent true throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the views in the provided root view with corresponding fields of the {@link ItemChatCardBinding}.
     * @param rootView the root view containing the views to bind
     * @return a new instance of {@link ItemChatCardBinding}
     */
    @NonNull
    public static ItemChatCardBinding bind(@NonNull View rootView) {
        // id must outlive the labeled block so the error path can name the lookup that failed.
        int id;
        RecyclerView recycleContent = null;
        TextView subText = null;
        TextView textContent = null;
        TextView textView = null;
        View view3 = null;
    // Each break skips the remaining lookups, so with several views missing only the first one in
    // this order is reported.
    findViews:
    {
        id=R.id.recycleContent;
        // Whether by this explicit cast or by inference, a view with this ID but another type
        // throws ClassCastException rather than being skipped.
        recycleContent = (RecyclerView) rootView.findViewById(id);
        if(recycleContent == null) {break findViews;}

        id=R.id.subText;
        subText = (TextView) rootView.findViewById(id);
        if(subText == null) {break findViews;}

        id=R.id.textContent;
        textContent = (TextView) rootView.findViewById(id);
        if(textContent == null) {break findViews;}

        id=R.id.textView;
        textView = (TextView) rootView.findViewById(id);
        if(textView == null) {break findViews;}

        // view3 is typed as plain View, so any widget with this ID satisfies the lookup.
        id=R.id.view3;
        view3 = rootView.findViewById(id);
        if(view3 == null) {break findViews;}

        // All views are present
        return new ItemChatCardBinding((FrameLayout) rootView,

            recycleContent, subText, textContent, textView, view3);
    }
        // This is reached only via break, so id holds the missing view's ID.
        String missingId;
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the root view.
     * @return the root view
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }
}
