/*
 * Holds typed references to the views of the dialog_confirm layout, whose root is a
 * RelativeLayout. inflate builds the tree from that resource and passes the root to bind, which
 * may also be given an existing tree. bind searches for each required child by id in a fixed order
 * inside a labelled block. Any lookup that returns null breaks out to a NullPointerException
 * naming the missing id, so a returned binding has every field filled.
 */
package com.obronia.ba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.obronia.ba.R;

/**
 * A view binding class.
 */
public final class DialogConfirmBinding implements ViewBinding {
  /**
   * The root view in {@link DialogConfirmBinding}.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The layout DialogConfirm variable.
   */
  @NonNull
  public final RelativeLayout actionR0;

  /**
   * The layout DialogConfirm variable.
   */
  @NonNull
  public final Button btnBottom;

  /**
   * The layout DialogConfirm variable.
   */
  @NonNull
  public final FrameLayout frameCancel;

  /**
   * The layout DialogConfirm variable.
   */
  @NonNull
  public final RelativeLayout frameLayout;

  /**
   * The layout DialogConfirm variable.
   */
  @NonNull
  public final View gapView0;

  /**
   * The layout DialogConfirm variable.
   */
  @NonNull
  public final View gapView1;

  /**
   * The layout DialogConfirm variable.
   */
  @NonNull
  public final View gapView2;

  /**
   * The layout DialogConfirm variable.
   */
  @NonNull
  public final View gapView3;

  /**
   * The layout DialogConfirm variable.
   */
  @NonNull
  public final ImageView ivCancel;

  /**
   * The layout DialogConfirm variable.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * The layout DialogConfirm variable.
   */
  @NonNull
  public final TextView tvProgress;

  /**
   * The layout DialogConfirm variable.
   */
  @NonNull
  public final TextView tvSpeedPoint;

  /**
   * The layout DialogConfirm variable.
   */
  @NonNull
  public final TextView tvText;

  /**
   * The layout DialogConfirm variable.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind after all lookups succeed; rootView and frameLayout are the same
   * RelativeLayout.
   */
  private DialogConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionR0, @NonNull Button btnBottom,
      @NonNull FrameLayout frameCancel, @NonNull RelativeLayout frameLayout,
      @NonNull View gapView0, @NonNull View gapView1, @NonNull View gapView2,
      @NonNull View gapView3, @NonNull ImageView ivCancel, @NonNull ProgressBar progressBar,
      @NonNull TextView tvProgress, @NonNull TextView tvSpeedPoint, @NonNull TextView tvText,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actionR0 = actionR0;
    this.btnBottom = btnBottom;
    this.frameCancel = frameCancel;
    this.frameLayout = frameLayout;
    this.gapView0 = gapView0;
    this.gapView1 = gapView1;
    this.gapView2 = gapView2;
    this.gapView3 = gapView3;
    this.ivCancel = ivCancel;
    this.progressBar = progressBar;
    this.tvProgress = tvProgress;
    this.tvSpeedPoint = tvSpeedPoint;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The returned view is the same object exposed as frameLayout.
    return rootView;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout params are dropped and the returned view is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout's own root; a non-null parent is used
    // only to build layout params of the right type.
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    // Setting attachToParent to true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both branches bind the inflated root, not parent.
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View rootView) {
    // Records which id is being searched, so the code after the block can name the missing view.
    int id;
    // The only way out with a result is the return at the end, and the first null lookup skips
    // every remaining one. For example, if ivCancel is absent, id equals R.id.ivCancel when the
    // block exits, and the views after it are never searched.
    missingId: {
      id = R.id.actionR0;
      // The view is cast to RelativeLayout at this assignment, so a different class under this id
      // throws ClassCastException before the null check.
      RelativeLayout actionR0 = ViewBindings.findChildViewById(rootView, id);
      if (actionR0 == null) {
        break missingId;
      }

      id = R.id.btnBottom;
      // Declared as Button, so the layout's view under this id must be a Button or a subclass of
      // it.
      Button btnBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.frameCancel;
      FrameLayout frameCancel = ViewBindings.findChildViewById(rootView, id);
      if (frameCancel == null) {
        break missingId;
      }

      // frameLayout is the root itself, cast instead of looked up, so id still holds
      // R.id.frameCancel at this point. A root of another class throws ClassCastException here.
      RelativeLayout frameLayout = (RelativeLayout) rootView;

      // The four gap views are typed as plain View, so any widget class is accepted for them.
      id = R.id.gapView0;
      View gapView0 = ViewBindings.findChildViewById(rootView, id);
      if (gapView0 == null) {
        break missingId;
      }

      id = R.id.gapView1;
      View gapView1 = ViewBindings.findChildViewById(rootView, id);
      if (gapView1 == null) {
        break missingId;
      }

      id = R.id.gapView2;
      View gapView2 = ViewBindings.findChildViewById(rootView, id);
      if (gapView2 == null) {
        break missingId;
      }

      id = R.id.gapView3;
      View gapView3 = ViewBindings.findChildViewById(rootView, id);
      if (gapView3 == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast again for the private root field and is the same object passed as
      // frameLayout.
      return new DialogConfirmBinding((RelativeLayout) rootView, actionR0, btnBottom, frameCancel,
          frameLayout, gapView0, gapView1, gapView2, gapView3, ivCancel, progressBar, tvProgress,
          tvSpeedPoint, tvText, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so a partly filled binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
