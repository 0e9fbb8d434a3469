/*
 * Holds typed references to the dialog_loading layout's RelativeLayout root and its four named
 * children. inflate builds the tree and calls bind, which finds each child by id in order. If a
 * child is missing, bind throws a NullPointerException naming the first id it could not find;
 * otherwise it returns a binding with every field set.
 */
package com.obronia.ba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.obronia.ba.R;

/**
 * A view binding class.
 */
public final class DialogLoadingBinding implements ViewBinding {
  /**
   * The root view in {@link DialogLoadingBinding}.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The layout DialogLoading variable.
   */
  @NonNull
  public final TableLayout actionTabeLayout;

  /**
   * The layout DialogLoading variable.
   */
  @NonNull
  public final RelativeLayout frameLayout;

  /**
   * The layout DialogLoading variable.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * The layout DialogLoading variable.
   */
  @NonNull
  public final TextView tvSpeedPoint;

  /**
   * The layout DialogLoading variable.
   */
  @NonNull
  public final TextView tvText;

  /**
   * Called only by bind once all lookups succeed; frameLayout and rootView are the same view.
   */
  private DialogLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull TableLayout actionTabeLayout, @NonNull RelativeLayout frameLayout,
      @NonNull ProgressBar progressBar, @NonNull TextView tvSpeedPoint, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.actionTabeLayout = actionTabeLayout;
    this.frameLayout = frameLayout;
    this.progressBar = progressBar;
    this.tvSpeedPoint = tvSpeedPoint;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the layout's own root comes back. Attaching, when asked,
    // is done afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set to that view's id, skipping the
    // remaining lookups.
    missingId: {
      id = R.id.actionTabeLayout;
      // actionTabeLayout must be a TableLayout in the layout, or this assignment throws
      // ClassCastException.
      TableLayout actionTabeLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionTabeLayout == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, so this step never breaks out of the
      // block.
      RelativeLayout frameLayout = (RelativeLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvSpeedPoint;
      TextView tvSpeedPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedPoint == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new DialogLoadingBinding((RelativeLayout) rootView, actionTabeLayout, frameLayout,
          progressBar, tvSpeedPoint, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only reachable through a break, so every returned binding has all its views present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
