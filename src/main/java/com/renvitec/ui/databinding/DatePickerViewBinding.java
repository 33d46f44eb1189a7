/*
 * Wraps the date_picker_view layout, whose root is a LinearLayout, and exposes its six
 * DateScrollView children as non-null public fields. The inflate overloads build the layout and
 * pass its root to bind. bind can also be called on a view inflated elsewhere. An instance exists
 * only after bind has found all six children, so callers never need to null-check the fields.
 */
package com.renvitec.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.renvitec.ui.R;
import com.renvitec.ui.calendar.style2.DateScrollView;

public final class DatePickerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DateScrollView dateDay;

  @NonNull
  public final DateScrollView dateHour;

  @NonNull
  public final DateScrollView dateMin;

  @NonNull
  public final DateScrollView dateMonth;

  @NonNull
  public final DateScrollView dateSecond;

  @NonNull
  public final DateScrollView dateYear;

  /**
   * Private, so every instance comes from bind after each argument has been checked for null.
   */
  private DatePickerViewBinding(@NonNull LinearLayout rootView, @NonNull DateScrollView dateDay,
      @NonNull DateScrollView dateHour, @NonNull DateScrollView dateMin,
      @NonNull DateScrollView dateMonth, @NonNull DateScrollView dateSecond,
      @NonNull DateScrollView dateYear) {
    this.rootView = rootView;
    this.dateDay = dateDay;
    this.dateHour = dateHour;
    this.dateMin = dateMin;
    this.dateMonth = dateMonth;
    this.dateSecond = dateSecond;
    this.dateYear = dateYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Children are looked up in the order day, hour, min, month, second, year. If date_hour and
   * date_year are both absent, the message names date_hour alone. The root must itself be a
   * LinearLayout, or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static DatePickerViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      id = R.id.date_day;
      DateScrollView dateDay = rootView.findViewById(id);
      if (dateDay == null) {
        break missingId;
      }

      id = R.id.date_hour;
      DateScrollView dateHour = rootView.findViewById(id);
      if (dateHour == null) {
        break missingId;
      }

      id = R.id.date_min;
      DateScrollView dateMin = rootView.findViewById(id);
      if (dateMin == null) {
        break missingId;
      }

      id = R.id.date_month;
      DateScrollView dateMonth = rootView.findViewById(id);
      if (dateMonth == null) {
        break missingId;
      }

      id = R.id.date_second;
      DateScrollView dateSecond = rootView.findViewById(id);
      if (dateSecond == null) {
        break missingId;
      }

      id = R.id.date_year;
      DateScrollView dateYear = rootView.findViewById(id);
      if (dateYear == null) {
        break missingId;
      }

      return new DatePickerViewBinding((LinearLayout) rootView, dateDay, dateHour, dateMin,
          dateMonth, dateSecond, dateYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DatePickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatePickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, but a non-null parent still supplies the
    // root's layout params. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.date_picker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
