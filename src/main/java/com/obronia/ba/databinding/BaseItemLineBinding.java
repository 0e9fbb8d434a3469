/*
 * Binding for base_item_line, a layout made of a single view with no children to look up. bind
 * returns an object whose root and oneLine are the same view, so changes made through either field
 * affect that one view.
 */
package com.obronia.ba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obronia.ba.R;

/**
 * 单元分割
 */
public final class BaseItemLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View oneLine;

  private BaseItemLineBinding(@NonNull View rootView, @NonNull View oneLine) {
    this.rootView = rootView;
    this.oneLine = oneLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseItemLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseItemLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_item_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseItemLineBinding bind(@NonNull View rootView) {
    // The only check bind makes; any View type is accepted because nothing is cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    View oneLine = rootView;

    return new BaseItemLineBinding(rootView, oneLine);
  }
}
