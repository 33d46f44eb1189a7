/* Stand-in for the support library's Fragment (not served), which ARouter's navigation checks for; it is AndroidX's Fragment. */
package android.support.v4.app;

public class Fragment extends androidx.fragment.app.Fragment {
}
