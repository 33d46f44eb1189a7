/* Stand-in for the support library's ActivityOptionsCompat (not served), referenced by ARouter's Postcard. */
package android.support.v4.app;

import android.os.Bundle;

public class ActivityOptionsCompat {

    public Bundle toBundle() {
        return null;
    }
}
