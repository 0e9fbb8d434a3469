/*
 * Keeps references to the views of base_picker_options: three INAWheelViews, options1 to options3,
 * and a LinearLayout named wheelOptions, all found under a LinearLayout root. inflate creates the
 * layout and hands it to bind, which resolves the four children by id one after another and builds
 * the object. A missing child stops bind with a NullPointerException naming its id.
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
 * 数据选择器
 */
public final class BasePickerOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final INAWheelView options1;

  @NonNull
  public final INAWheelView options2;

  @NonNull
  public final INAWheelView options3;

  @NonNull
  public final LinearLayout wheelOptions;

  private BasePickerOptionsBinding(@NonNull LinearLayout rootView, @NonNull INAWheelView options1,
      @NonNull INAWheelView options2, @NonNull INAWheelView options3,
      @NonNull LinearLayout wheelOptions) {
    this.rootView = rootView;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.wheelOptions = wheelOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasePickerOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasePickerOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.base_picker_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasePickerOptionsBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup. For example, with options2 absent the search stops
    // there, options3 and wheelOptions are never looked up, and the message names options2.
    missingId: {
      id = R.id.options1;
      INAWheelView options1 = ViewBindings.findChildViewById(rootView, id);
      if (options1 == null) {
        break missingId;
      }

      id = R.id.options2;
      INAWheelView options2 = ViewBindings.findChildViewById(rootView, id);
      if (options2 == null) {
        break missingId;
      }

      id = R.id.options3;
      INAWheelView options3 = ViewBindings.findChildViewById(rootView, id);
      if (options3 == null) {
        break missingId;
      }

      id = R.id.wheelOptions;
      LinearLayout wheelOptions = ViewBindings.findChildViewById(rootView, id);
      if (wheelOptions == null) {
        break missingId;
      }

      // The root cast comes last; a root that is not a LinearLayout throws ClassCastException even
      // when all four children exist.
      return new BasePickerOptionsBinding((LinearLayout) rootView, options1, options2, options3,
          wheelOptions);
    }
    // The name comes from the root's resources, so it matches the package that defines the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
