/*
 * Wraps the base_item_appbar layout, whose root is itself an INABarLayout, so this binding does no
 * child lookups. inflate creates the view and bind casts the root; rootView and inaBarLayout are
 * the same object.
 */
package com.obronia.ba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obronia.ba.R;
import com.obronia.ba.layout.INABarLayout;

/**
 * 自定义bar
 */
public final class BaseItemAppbarBinding implements ViewBinding {
  @NonNull
  private final INABarLayout rootView;

  @NonNull
  public final INABarLayout inaBarLayout;

  private BaseItemAppbarBinding(@NonNull INABarLayout rootView,
      @NonNull INABarLayout inaBarLayout) {
    this.rootView = rootView;
    this.inaBarLayout = inaBarLayout;
  }

  @Override
  @NonNull
  public INABarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseItemAppbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseItemAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attach set to false, so layout params come from the parent while
    // the inflated root, not the parent, is returned; attaching happens below when asked.
    View root = inflater.inflate(R.layout.base_item_appbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseItemAppbarBinding bind(@NonNull View rootView) {
    // Explicit null check, since no child lookup could fail first; a non-null root that is not an
    // INABarLayout throws ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    INABarLayout inaBarLayout = (INABarLayout) rootView;

    return new BaseItemAppbarBinding((INABarLayout) rootView, inaBarLayout);
  }
}
