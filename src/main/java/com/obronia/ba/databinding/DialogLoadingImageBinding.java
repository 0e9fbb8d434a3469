/*
 * Holds typed references to the dialog_loading_image layout: its RelativeLayout root, a nested
 * RelativeLayout and one ImageView. inflate builds the tree and hands it to bind. bind requires
 * both children and throws a NullPointerException naming the first missing id.
 */
package com.obronia.ba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.obronia.ba.R;

/**
 * A view binding class.
 */
public final class DialogLoadingImageBinding implements ViewBinding {
  /**
   * The root view in {@link DialogLoadingImageBinding}.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The layout DialogLoadingImage variable.
   */
  @NonNull
  public final RelativeLayout actionR0;

  /**
   * The layout DialogLoadingImage variable.
   */
  @NonNull
  public final RelativeLayout frameLayout;

  /**
   * The layout DialogLoadingImage variable.
   */
  @NonNull
  public final ImageView iv;

  /**
   * Only bind calls this; rootView and frameLayout refer to the same RelativeLayout.
   */
  private DialogLoadingImageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionR0, @NonNull RelativeLayout frameLayout,
      @NonNull ImageView iv) {
    this.rootView = rootView;
    this.actionR0 = actionR0;
    this.frameLayout = frameLayout;
    this.iv = iv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout's own root is returned; attaching afterwards
    // through addView needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_loading_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingImageBinding bind(@NonNull View rootView) {
    int id;
    // If actionR0 is missing, id is R.id.actionR0 at the break and iv is never searched.
    missingId: {
      id = R.id.actionR0;
      RelativeLayout actionR0 = ViewBindings.findChildViewById(rootView, id);
      if (actionR0 == null) {
        break missingId;
      }

      // The root is reused as frameLayout by a cast, so this step cannot break out.
      RelativeLayout frameLayout = (RelativeLayout) rootView;

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      return new DialogLoadingImageBinding((RelativeLayout) rootView, actionR0, frameLayout, iv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so the constructor never receives a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
