/*
 * Inflates seven view-binding classes with a themed activity's inflater. For each one, it checks
 * that the generated field for one child view is non-null, so a layout that loses that id or fails
 * to inflate fails the test. No view is attached to a window; the bindings are built and then
 * discarded.
 */
package com.renvitec.ui;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.LayoutInflater;

import com.renvitec.ui.databinding.CalendarItemDateBinding;
import com.renvitec.ui.databinding.DatePickerViewBinding;
import com.renvitec.ui.databinding.HomeLaunchPrivacyAgreementDialogBinding;
import com.renvitec.ui.databinding.LayoutCalenderDialogBinding;
import com.renvitec.ui.databinding.LayoutDatePickerDialogBinding;
import com.renvitec.ui.databinding.LayoutSmartKeyboardBaseContainorBinding;
import com.telnerex.common.binding.ActivityCaptureBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Bindings that no screen inflates yet (calendar, date picker, privacy, smart keyboard, QR capture): each binds its layout. */
@RunWith(RobolectricTestRunner.class)
public class UnusedBindingsTest {

    @Test
    public void eachBindsItsLayoutWithItsWidgets() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The NoActionBar AppCompat theme is set before inflation, because the layouts resolve
        // their theme attributes through this activity's inflater.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        LayoutInflater inflater = activity.getLayoutInflater();
        // Each line inflates a fresh layout with no parent and reads one child field from the
        // returned binding.
        assertNotNull(CalendarItemDateBinding.inflate(inflater).dmvMonth);
        assertNotNull(LayoutCalenderDialogBinding.inflate(inflater).calendarView);
        assertNotNull(DatePickerViewBinding.inflate(inflater).dateSecond);
        assertNotNull(LayoutDatePickerDialogBinding.inflate(inflater).switcherView);
        assertNotNull(HomeLaunchPrivacyAgreementDialogBinding.inflate(inflater).pavContent);
        assertNotNull(LayoutSmartKeyboardBaseContainorBinding.inflate(inflater).safeKeyboardLetter);
        assertNotNull(ActivityCaptureBinding.inflate(inflater).viewfinderView);
    }
}
