/*
 * Declares the data binding class for the web page screen and exposes a RelativeLayout, a sliding
 * layout, a status layout, a location TextView and a NestedWebView. Each inflate and bind overload
 * goes through the data binding runtime with R.layout.page_webh5. The default component is filled
 * in when none is given. The concrete binding returned by the runtime supplies all five views to
 * the constructor.
 */
package com.obronia.ba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obronia.ba.R;
import com.obronia.ba.layout.INASlidingLayout;
import com.obronia.ba.layout.INAStatusLayout;
import com.obronia.ba.layout.NestedWebView;

public abstract class PageWebh5Binding extends ViewDataBinding {
  /**
   * Unlike the other exposed views, this one is the layout's root, taken from slot 0 of the mapped
   * views.
   */
  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final INASlidingLayout slidingLayout;

  @NonNull
  public final INAStatusLayout staLayout;

  @NonNull
  public final TextView tvAtLocation;

  @NonNull
  public final NestedWebView webView;

  public PageWebh5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout frameLayout, INASlidingLayout slidingLayout, INAStatusLayout staLayout,
      TextView tvAtLocation, NestedWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.slidingLayout = slidingLayout;
    this.staLayout = staLayout;
    this.tvAtLocation = tvAtLocation;
    this.webView = webView;
  }

  @NonNull
  public static PageWebh5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PageWebh5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload takes this path: the layout is inflated, attached to root if
    // attachToRoot is true, and bound in one call.
    return ViewDataBinding.<PageWebh5Binding>inflateInternal(inflater, R.layout.page_webh5, root, attachToRoot, component);
  }

  @NonNull
  public static PageWebh5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PageWebh5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PageWebh5Binding>inflateInternal(inflater, R.layout.page_webh5, null, false, component);
  }

  public static PageWebh5Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PageWebh5Binding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from page_webh5, and the result is cast to this type.
    return (PageWebh5Binding)bind(component, view, R.layout.page_webh5);
  }
}
