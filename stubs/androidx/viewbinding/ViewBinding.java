/* Stand-in for androidx.viewbinding.ViewBinding (the AGP databinding artifact is not served): the one member that view bindings implement. */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
