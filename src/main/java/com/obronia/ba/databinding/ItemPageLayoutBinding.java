/*
 * Wraps the page item layout, whose root is itself the only bound view, a LinearLayout. The
 * inflate overloads create the view without attaching it, optionally add it to the parent, and
 * then hand it to bind, which casts the root rather than searching for an id.
 */
package com.obronia.ba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obronia.ba.R;

import java.util.Objects;

public final class ItemPageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemPage;

  private ItemPageLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemPage) {
    this.rootView = rootView;
    this.itemPage = itemPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching LayoutParams; attachment happens
    // separately below, and attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPageLayoutBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // rootView and itemPage end up as the same object, and a root that is not a LinearLayout fails
    // here with a ClassCastException.
    LinearLayout itemPage = (LinearLayout) rootView;
    return new ItemPageLayoutBinding((LinearLayout) rootView, itemPage);
  }
}
