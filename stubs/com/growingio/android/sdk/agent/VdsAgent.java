// Stand-in for the GrowingIO SDK's VdsAgent (click auto-tracking hook; analytics vendor, not served): does nothing.
package com.growingio.android.sdk.agent;

public final class VdsAgent {
    private VdsAgent() {
    }

    public static void onClick(Object listener, android.view.View view) {
    }

    public static void onFocusChange(Object listener, android.view.View view, boolean hasFocus) {
    }

    public static void onRatingChanged(Object listener, android.widget.RatingBar ratingBar, float rating, boolean fromUser) {
    }

    public static void onProgressChangedStart(android.webkit.WebView view, int progress) {
    }

    public static void onProgressChangedEnd(android.webkit.WebView view, int progress) {
    }
}
