/*
 * Binding for base_item_linegap, a single-view layout with no children. The view passed to bind
 * serves as both the root and oneLine, so the two fields always refer to the same view.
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
 * 空单元
 */
public final class BaseItemLinegapBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View oneLine;

  private BaseItemLinegapBinding(@NonNull View rootView, @NonNull View oneLine) {
    this.rootView = rootView;
    this.oneLine = oneLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseItemLinegapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseItemLinegapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.base_item_linegap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseItemLinegapBinding bind(@NonNull View rootView) {
    // The only check made; bind accepts any View because nothing is cast or searched.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    View oneLine = rootView;

    return new BaseItemLinegapBinding(rootView, oneLine);
  }
}
