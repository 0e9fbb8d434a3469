/*
 * Keeps typed references to the views of the an_item_barrage layout: a FrameLayout root holding a
 * RelativeLayout, an INACircleImageView, three GifImageViews, three ImageViews, a LinearLayout and
 * two TextViews. Both inflate overloads end in bind, which resolves each child by id once and
 * passes them to the private constructor. After that the object only stores references and does no
 * further lookups. A layout missing any of these ids makes bind throw a NullPointerException that
 * names the id.
 */
package com.obronia.ba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obronia.ba.R;
import com.obronia.ba.layout.INACircleImageView;
import com.obronia.ba.layout.gif.GifImageView;

/**
 * 弹幕
 */
public final class AnItemBarrageBinding implements ViewBinding {
  /**
   * Same object as frameLayout; both come from the view passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout action0;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final INACircleImageView ivCircle;

  @NonNull
  public final GifImageView ivGif;

  @NonNull
  public final GifImageView ivGif2;

  @NonNull
  public final GifImageView ivGif3;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final ImageView ivPrimary;

  @NonNull
  public final LinearLayout llMark;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  private AnItemBarrageBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout action0,
      @NonNull FrameLayout frameLayout, @NonNull INACircleImageView ivCircle,
      @NonNull GifImageView ivGif, @NonNull GifImageView ivGif2, @NonNull GifImageView ivGif3,
      @NonNull ImageView ivLight, @NonNull ImageView ivMark, @NonNull ImageView ivPrimary,
      @NonNull LinearLayout llMark, @NonNull TextView tvContent, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.action0 = action0;
    this.frameLayout = frameLayout;
    this.ivCircle = ivCircle;
    this.ivGif = ivGif;
    this.ivGif2 = ivGif2;
    this.ivGif3 = ivGif3;
    this.ivLight = ivLight;
    this.ivMark = ivMark;
    this.ivPrimary = ivPrimary;
    this.llMark = llMark;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnItemBarrageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnItemBarrageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false lets the parent supply layout params for
    // the root while still returning the root itself, which bind needs; attaching is then done by
    // hand.
    View root = inflater.inflate(R.layout.an_item_barrage, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnItemBarrageBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the latest lookup, so breaking out of this block on a null result
    // leaves the missing view's id for the error message below. Lookups run in field-name order,
    // so when several views are missing only the first in that order is reported.
    missingId: {
      id = R.id.action0;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches.
      RelativeLayout action0 = ViewBindings.findChildViewById(rootView, id);
      if (action0 == null) {
        break missingId;
      }

      // The root is reused as frameLayout without a lookup; a root that is not a FrameLayout
      // throws ClassCastException here, after action0 was found.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.ivCircle;
      INACircleImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.ivGif;
      GifImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.ivGif2;
      GifImageView ivGif2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGif2 == null) {
        break missingId;
      }

      id = R.id.ivGif3;
      GifImageView ivGif3 = ViewBindings.findChildViewById(rootView, id);
      if (ivGif3 == null) {
        break missingId;
      }

      id = R.id.ivLight;
      ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.ivMark;
      ImageView ivMark = ViewBindings.findChildViewById(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.ivPrimary;
      ImageView ivPrimary = ViewBindings.findChildViewById(rootView, id);
      if (ivPrimary == null) {
        break missingId;
      }

      id = R.id.llMark;
      LinearLayout llMark = ViewBindings.findChildViewById(rootView, id);
      if (llMark == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new AnItemBarrageBinding((FrameLayout) rootView, action0, frameLayout, ivCircle, ivGif,
          ivGif2, ivGif3, ivLight, ivMark, ivPrimary, llMark, tvContent, tvName);
    }
    // getResourceName gives the full name, of the form package:id/ivGif2 when ivGif2 was the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
