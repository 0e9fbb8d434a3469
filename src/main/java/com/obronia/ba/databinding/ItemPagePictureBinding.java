/*
 * Wraps the page picture layout, whose root is a PictureView and also the single exposed field.
 * inflate builds the view detached and adds it to the parent only when asked. bind casts the root
 * instead of looking up any id.
 */
package com.obronia.ba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obronia.ba.R;
import com.obronia.ba.layout.PictureView;

import java.util.Objects;

public final class ItemPagePictureBinding implements ViewBinding {
  @NonNull
  private final PictureView rootView;

  @NonNull
  public final PictureView pictureView;

  private ItemPagePictureBinding(@NonNull PictureView rootView,
      @NonNull PictureView pictureView) {
    this.rootView = rootView;
    this.pictureView = pictureView;
  }

  @Override
  @NonNull
  public PictureView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPagePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPagePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent while passing false lets the root take LayoutParams suited to that
    // parent without being attached twice when addView runs.
    View root = inflater.inflate(R.layout.item_page_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPagePictureBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // Both fields point at the same PictureView; any other root type throws a ClassCastException.
    PictureView pictureView = (PictureView) rootView;
    return new ItemPagePictureBinding((PictureView) rootView, pictureView);
  }
}
