// Stand-in for the GrowingIO SDK's @Instrumented marker annotation (analytics vendor, not served).
package com.growingio.android.sdk.instrumentation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Instrumented {
}
