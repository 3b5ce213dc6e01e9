// Stand-in for androidx.viewbinding.ViewBinding, written from this app's calls: the checked-in
// binding classes implement it and expose their root view. Not the AndroidX artifact.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    /** The outermost view of the bound layout. */
    @NonNull
    View getRoot();
}
