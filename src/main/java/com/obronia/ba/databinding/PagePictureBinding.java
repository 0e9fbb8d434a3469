/*
 * Declares the data binding class for the picture page and exposes a PictureView and a ViewPager.
 * All inflate and bind overloads pass R.layout.page_picture to the data binding runtime. Those
 * without a component argument fill in DataBindingUtil's default component. The runtime returns
 * the concrete binding, whose constructor supplies both views.
 */
package com.obronia.ba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.obronia.ba.R;
import com.obronia.ba.layout.PictureView;

public abstract class PagePictureBinding extends ViewDataBinding {
  @NonNull
  public final PictureView picture;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Both views are fixed at construction, and the field count goes straight to ViewDataBinding.
   */
  public PagePictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PictureView picture, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.picture = picture;
    this.viewPager = viewPager;
  }

  @NonNull
  public static PagePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PagePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation, optional attachment to root and creation of the binding all happen inside
    // inflateInternal.
    return ViewDataBinding.<PagePictureBinding>inflateInternal(inflater, R.layout.page_picture, root, attachToRoot, component);
  }

  @NonNull
  public static PagePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PagePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PagePictureBinding>inflateInternal(inflater, R.layout.page_picture, null, false, component);
  }

  public static PagePictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PagePictureBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from page_picture; the cast relies on that
    // layout id.
    return (PagePictureBinding)bind(component, view, R.layout.page_picture);
  }
}
