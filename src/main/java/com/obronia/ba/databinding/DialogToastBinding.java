/*
 * Holds typed references to the dialog_toast layout, whose root is a ConstraintLayout reachable
 * only through getRoot. inflate builds the tree and calls bind. bind looks up the content text,
 * header image and title text by id in that order, and throws a NullPointerException naming the
 * first one that is absent.
 */
package com.obronia.ba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.obronia.ba.R;

/**
 * A view binding class.
 */
public final class DialogToastBinding implements ViewBinding {
  /**
   * The root view in {@link DialogToastBinding}.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The layout DialogToast variable.
   */
  @NonNull
  public final TextView toastContent;

  /**
   * The layout DialogToast variable.
   */
  @NonNull
  public final ImageView toastHeader;

  /**
   * The layout DialogToast variable.
   */
  @NonNull
  public final TextView toastTitle;

  /**
   * Only bind calls this, after all three lookups have returned views.
   */
  private DialogToastBinding(@NonNull ConstraintLayout rootView, @NonNull TextView toastContent,
      @NonNull ImageView toastHeader, @NonNull TextView toastTitle) {
    this.rootView = rootView;
    this.toastContent = toastContent;
    this.toastHeader = toastHeader;
    this.toastTitle = toastTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Unlike the children, the root has no public field, so this is the only way to reach it.
    return rootView;
  }

  @NonNull
  public static DialogToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Nothing is attached during inflation, so the returned view is the layout's own root; addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogToastBinding bind(@NonNull View rootView) {
    int id;
    // For example, with toastHeader missing, id is R.id.toastHeader at the break and toastTitle is
    // never searched.
    missingId: {
      id = R.id.toastContent;
      TextView toastContent = ViewBindings.findChildViewById(rootView, id);
      if (toastContent == null) {
        break missingId;
      }

      id = R.id.toastHeader;
      ImageView toastHeader = ViewBindings.findChildViewById(rootView, id);
      if (toastHeader == null) {
        break missingId;
      }

      id = R.id.toastTitle;
      TextView toastTitle = ViewBindings.findChildViewById(rootView, id);
      if (toastTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other class throws
      // ClassCastException here.
      return new DialogToastBinding((ConstraintLayout) rootView, toastContent, toastHeader,
          toastTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so no binding with a null view is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
