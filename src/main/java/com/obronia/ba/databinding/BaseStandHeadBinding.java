/*
 * Holds typed references to every view of the base_stand_head layout, whose root is a
 * RelativeLayout. Both inflate overloads build the tree from that resource and hand its root to
 * bind, which can also be called directly on a tree that already exists. bind looks up each
 * required child by id in a fixed order inside a labelled block. The first lookup that returns
 * null breaks out and ends in a NullPointerException naming that id, so a binding is only built
 * with every field filled. The fields are final, so a binding keeps pointing at the views it was
 * bound to.
 */
package com.obronia.ba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
public final class BaseStandHeadBinding implements ViewBinding {
  /**
   * The root view in {@link BaseStandHeadBinding}.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The layout BaseStandHead variable.
   */
  @NonNull
  public final ProgressBar bProgressBar;

  /**
   * The layout BaseStandHead variable.
   */
  @NonNull
  public final ProgressBar cProgressBar;

  /**
   * The layout BaseStandHead variable.
   */
  @NonNull
  public final View fitCenterView;

  /**
   * The layout BaseStandHead variable.
   */
  @NonNull
  public final View fitRightViewA;

  /**
   * The layout BaseStandHead variable.
   */
  @NonNull
  public final View fitRightViewB;

  /**
   * The layout BaseStandHead variable.
   */
  @NonNull
  public final LinearLayout frameBack;

  /**
   * The layout BaseStandHead variable.
   */
  @NonNull
  public final LinearLayout frameCenter;

  /**
   * The layout BaseStandHead variable.
   */
  @NonNull
  public final LinearLayout frameCenterMain;

  /**
   * The layout BaseStandHead variable.
   */
  @NonNull
  public final LinearLayout frameCenterSpec;

  /**
   * The layout BaseStandHead variable.
   */
  @NonNull
  public final RelativeLayout frameLayout;

  /**
   * The layout BaseStandHead variable.
   */
  @NonNull
  public final RelativeLayout frameRight;

  /**
   * The layout BaseStandHead variable.
   */
  @NonNull
  public final LinearLayout frameRightA;

  /**
   * The layout BaseStandHead variable.
   */
  @NonNull
  public final LinearLayout frameRightB;

  /**
   * The layout BaseStandHead variable.
   */
  @NonNull
  public final View gapView1;

  /**
   * The layout BaseStandHead variable.
   */
  @NonNull
  public final View gapView2;

  /**
   * The layout BaseStandHead variable.
   */
  @NonNull
  public final ImageView ivProgressSpec;

  /**
   * The layout BaseStandHead variable.
   */
  @NonNull
  public final ImageView mBackIv;

  /**
   * The layout BaseStandHead variable.
   */
  @NonNull
  public final TextView mBackTx;

  /**
   * The layout BaseStandHead variable.
   */
  @NonNull
  public final TextView rightTxA;

  /**
   * The layout BaseStandHead variable.
   */
  @NonNull
  public final TextView rightTxB;

  /**
   * The layout BaseStandHead variable.
   */
  @NonNull
  public final ProgressBar tProgressBar;

  /**
   * The layout BaseStandHead variable.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * The layout BaseStandHead variable.
   */
  @NonNull
  public final TextView tvTitleSpec;

  /**
   * Private, so bind is the only caller, and bind reaches it only after every lookup has returned
   * a view; rootView and frameLayout receive the same object.
   */
  private BaseStandHeadBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar bProgressBar,
      @NonNull ProgressBar cProgressBar, @NonNull View fitCenterView,
      @NonNull View fitRightViewA, @NonNull View fitRightViewB, @NonNull LinearLayout frameBack,
      @NonNull LinearLayout frameCenter, @NonNull LinearLayout frameCenterMain,
      @NonNull LinearLayout frameCenterSpec, @NonNull RelativeLayout frameLayout,
      @NonNull RelativeLayout frameRight, @NonNull LinearLayout frameRightA,
      @NonNull LinearLayout frameRightB, @NonNull View gapView1, @NonNull View gapView2,
      @NonNull ImageView ivProgressSpec, @NonNull ImageView mBackIv, @NonNull TextView mBackTx,
      @NonNull TextView rightTxA, @NonNull TextView rightTxB, @NonNull ProgressBar tProgressBar,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleSpec) {
    this.rootView = rootView;
    this.bProgressBar = bProgressBar;
    this.cProgressBar = cProgressBar;
    this.fitCenterView = fitCenterView;
    this.fitRightViewA = fitRightViewA;
    this.fitRightViewB = fitRightViewB;
    this.frameBack = frameBack;
    this.frameCenter = frameCenter;
    this.frameCenterMain = frameCenterMain;
    this.frameCenterSpec = frameCenterSpec;
    this.frameLayout = frameLayout;
    this.frameRight = frameRight;
    this.frameRightA = frameRightA;
    this.frameRightB = frameRightB;
    this.gapView1 = gapView1;
    this.gapView2 = gapView2;
    this.ivProgressSpec = ivProgressSpec;
    this.mBackIv = mBackIv;
    this.mBackTx = mBackTx;
    this.rightTxA = rightTxA;
    this.rightTxB = rightTxB;
    this.tProgressBar = tProgressBar;
    this.tvTitle = tvTitle;
    this.tvTitleSpec = tvTitleSpec;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the same RelativeLayout that is exposed as frameLayout.
    return rootView;
  }

  @NonNull
  public static BaseStandHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are dropped and the view stays
    // detached; the caller must add it to a container to show it.
    return inflate(inflater, null, false);
  }

  /**
   * With a null parent and attachToParent false, this behaves exactly like the one-argument
   * overload.
   */
  @NonNull
  public static BaseStandHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root rather than
    // parent; a non-null parent still lets the root's XML layout params be built for that
    // container type.
    View root = inflater.inflate(R.layout.base_stand_head, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // In both cases bind runs on the inflated root, never on parent.
    return bind(root);
  }

  @NonNull
  public static BaseStandHeadBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so that after a break the code below knows which
    // one was missing.
    int id;
    // The only way to succeed is to pass every check and reach the return at the end of the block.
    // For example, if tvTitle is absent, every earlier view was found, id still equals
    // R.id.tvTitle, and control jumps past the return to the exception.
    missingId: {
      id = R.id.bProgressBar;
      // The result is cast to the declared type at this assignment, so a view of another class
      // under this id throws ClassCastException here instead of reaching the null check.
      ProgressBar bProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (bProgressBar == null) {
        break missingId;
      }

      id = R.id.cProgressBar;
      ProgressBar cProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (cProgressBar == null) {
        break missingId;
      }

      // Typed as plain View, so any widget class under this id is accepted; the same holds for the
      // other View-typed lookups.
      id = R.id.fitCenterView;
      View fitCenterView = ViewBindings.findChildViewById(rootView, id);
      if (fitCenterView == null) {
        break missingId;
      }

      id = R.id.fitRightViewA;
      View fitRightViewA = ViewBindings.findChildViewById(rootView, id);
      if (fitRightViewA == null) {
        break missingId;
      }

      id = R.id.fitRightViewB;
      View fitRightViewB = ViewBindings.findChildViewById(rootView, id);
      if (fitRightViewB == null) {
        break missingId;
      }

      id = R.id.frameBack;
      LinearLayout frameBack = ViewBindings.findChildViewById(rootView, id);
      if (frameBack == null) {
        break missingId;
      }

      id = R.id.frameCenter;
      LinearLayout frameCenter = ViewBindings.findChildViewById(rootView, id);
      if (frameCenter == null) {
        break missingId;
      }

      id = R.id.frameCenterMain;
      LinearLayout frameCenterMain = ViewBindings.findChildViewById(rootView, id);
      if (frameCenterMain == null) {
        break missingId;
      }

      id = R.id.frameCenterSpec;
      LinearLayout frameCenterSpec = ViewBindings.findChildViewById(rootView, id);
      if (frameCenterSpec == null) {
        break missingId;
      }

      // frameLayout is the root itself, so it is cast instead of looked up, and id keeps its
      // previous value. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout frameLayout = (RelativeLayout) rootView;

      id = R.id.frameRight;
      // Must be a RelativeLayout in the layout, unlike the LinearLayout frames around it.
      RelativeLayout frameRight = ViewBindings.findChildViewById(rootView, id);
      if (frameRight == null) {
        break missingId;
      }

      id = R.id.frameRightA;
      LinearLayout frameRightA = ViewBindings.findChildViewById(rootView, id);
      if (frameRightA == null) {
        break missingId;
      }

      id = R.id.frameRightB;
      LinearLayout frameRightB = ViewBindings.findChildViewById(rootView, id);
      if (frameRightB == null) {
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

      id = R.id.ivProgressSpec;
      ImageView ivProgressSpec = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressSpec == null) {
        break missingId;
      }

      id = R.id.mBackIv;
      ImageView mBackIv = ViewBindings.findChildViewById(rootView, id);
      if (mBackIv == null) {
        break missingId;
      }

      id = R.id.mBackTx;
      TextView mBackTx = ViewBindings.findChildViewById(rootView, id);
      if (mBackTx == null) {
        break missingId;
      }

      id = R.id.rightTxA;
      TextView rightTxA = ViewBindings.findChildViewById(rootView, id);
      if (rightTxA == null) {
        break missingId;
      }

      id = R.id.rightTxB;
      TextView rightTxB = ViewBindings.findChildViewById(rootView, id);
      if (rightTxB == null) {
        break missingId;
      }

      id = R.id.tProgressBar;
      ProgressBar tProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (tProgressBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleSpec;
      TextView tvTitleSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSpec == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root field; it is the same object already
      // passed as frameLayout.
      return new BaseStandHeadBinding((RelativeLayout) rootView, bProgressBar, cProgressBar,
          fitCenterView, fitRightViewA, fitRightViewB, frameBack, frameCenter, frameCenterMain,
          frameCenterSpec, frameLayout, frameRight, frameRightA, frameRightB, gapView1, gapView2,
          ivProgressSpec, mBackIv, mBackTx, rightTxA, rightTxB, tProgressBar, tvTitle, tvTitleSpec);
    }
    // Turns the numeric id into its resource name, for example "com.obronia.ba:id/tvTitle", so the
    // error can be read.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so a lookup failure can never return a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
