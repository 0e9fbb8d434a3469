/*
 * Keeps typed references to the views of the base_item_error layout: a RelativeLayout root
 * containing a LinearLayout, an ImageView and three TextViews. inflate creates the layout and
 * passes its root to bind, which finds each child by id in a fixed order and builds the object
 * through the private constructor. No lookups happen afterwards. frameLayout is the root itself
 * rather than a child.
 */
package com.obronia.ba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obronia.ba.R;

/**
 * 基础错误页面
 */
public final class BaseItemErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout action0;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final TextView tvClick;

  @NonNull
  public final TextView tvLight;

  @NonNull
  public final TextView tvTopDistance;

  private BaseItemErrorBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout action0,
      @NonNull RelativeLayout frameLayout, @NonNull ImageView ivError, @NonNull TextView tvClick,
      @NonNull TextView tvLight, @NonNull TextView tvTopDistance) {
    this.rootView = rootView;
    this.action0 = action0;
    this.frameLayout = frameLayout;
    this.ivError = ivError;
    this.tvClick = tvClick;
    this.tvLight = tvLight;
    this.tvTopDistance = tvTopDistance;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseItemErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseItemErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; with attachToParent true it must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.base_item_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseItemErrorBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves the id of the first missing
    // view for the message. For example, with tvClick absent the search stops there, and tvLight
    // and tvTopDistance are never looked up.
    missingId: {
      id = R.id.action0;
      LinearLayout action0 = ViewBindings.findChildViewById(rootView, id);
      if (action0 == null) {
        break missingId;
      }

      // Root cast with no lookup; a root of another type throws ClassCastException instead of the
      // missing-id error.
      RelativeLayout frameLayout = (RelativeLayout) rootView;

      id = R.id.ivError;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.tvClick;
      TextView tvClick = ViewBindings.findChildViewById(rootView, id);
      if (tvClick == null) {
        break missingId;
      }

      id = R.id.tvLight;
      TextView tvLight = ViewBindings.findChildViewById(rootView, id);
      if (tvLight == null) {
        break missingId;
      }

      id = R.id.tvTopDistance;
      TextView tvTopDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTopDistance == null) {
        break missingId;
      }

      return new BaseItemErrorBinding((RelativeLayout) rootView, action0, frameLayout, ivError,
          tvClick, tvLight, tvTopDistance);
    }
    // Builds the message from the full resource name of the missing id, then throws; no partial
    // binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
