/*
 * Binding for base_item_lineone, a LinearLayout root with one descendant view under the id
 * oneLine. Unlike the single-view line bindings, oneLine here is a separate view found by id, not
 * the root itself. inflate creates the layout and bind resolves that view once.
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

/**
 * 单元分割
 */
public final class BaseItemLineoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View oneLine;

  private BaseItemLineoneBinding(@NonNull LinearLayout rootView, @NonNull View oneLine) {
    this.rootView = rootView;
    this.oneLine = oneLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseItemLineoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseItemLineoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_item_lineone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseItemLineoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so the error below can name it. findChildViewById does not
      // match the root itself, so a root that carries this id still counts as missing.
      id = R.id.oneLine;
      View oneLine = ViewBindings.findChildViewById(rootView, id);
      if (oneLine == null) {
        break missingId;
      }

      // The cast happens only after the child is found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new BaseItemLineoneBinding((LinearLayout) rootView, oneLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
