/*
 * Binding for base_picker_layout, a FrameLayout root with one FrameLayout child, contentContainer.
 * The root is stored twice, as rootView and outMostView, so getRoot and outMostView return the
 * same object. inflate creates the layout and bind finds the single child before building the
 * object.
 */
package com.obronia.ba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obronia.ba.R;

/**
 * 弹出视图
 */
public final class BasePickerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final FrameLayout outMostView;

  private BasePickerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull FrameLayout outMostView) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.outMostView = outMostView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasePickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasePickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.base_picker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasePickerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only child looked up; if it is absent, id still holds R.id.contentContainer for the
      // message.
      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // No lookup for outMostView: the root is cast, and a root of another type throws
      // ClassCastException.
      FrameLayout outMostView = (FrameLayout) rootView;

      return new BasePickerLayoutBinding((FrameLayout) rootView, contentContainer, outMostView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
