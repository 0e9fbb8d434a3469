/*
 * Keeps references to the views of base_picker_date: five INAWheelViews named year, month, day,
 * hour and min, plus a LinearLayout named timepicker, all found under a LinearLayout root. inflate
 * creates the layout, and bind resolves all six by id before the private constructor stores them.
 * Any one of them missing stops bind with a NullPointerException naming its id, and no binding is
 * built.
 */
package com.obronia.ba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obronia.ba.R;
import com.obronia.ba.layout.INAWheelView;

/**
 * 时间选择器
 */
public final class BasePickerDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final INAWheelView day;

  @NonNull
  public final INAWheelView hour;

  @NonNull
  public final INAWheelView min;

  @NonNull
  public final INAWheelView month;

  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final INAWheelView year;

  private BasePickerDateBinding(@NonNull LinearLayout rootView, @NonNull INAWheelView day,
      @NonNull INAWheelView hour, @NonNull INAWheelView min, @NonNull INAWheelView month,
      @NonNull LinearLayout timepicker, @NonNull INAWheelView year) {
    this.rootView = rootView;
    this.day = day;
    this.hour = hour;
    this.min = min;
    this.month = month;
    this.timepicker = timepicker;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasePickerDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasePickerDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; the root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.base_picker_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasePickerDateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run alphabetically (day, hour, min, month, timepicker, year) rather than in date
    // order, so with both year and day missing the message names day.
    missingId: {
      id = R.id.day;
      INAWheelView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      INAWheelView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.min;
      INAWheelView min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = R.id.month;
      INAWheelView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout timepicker = ViewBindings.findChildViewById(rootView, id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.year;
      INAWheelView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // The root cast comes last, after all six lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new BasePickerDateBinding((LinearLayout) rootView, day, hour, min, month, timepicker,
          year);
    }
    // The full resource name of the first missing id, read from the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
