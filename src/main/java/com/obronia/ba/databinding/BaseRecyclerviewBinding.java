/*
 * Declares the data-binding type for base_recyclerview, with a LinearLayout, an INAStatusLayout, a
 * RecyclerView and a title TextView held as public fields. Every inflate and bind path funnels
 * into ViewDataBinding, with either an explicit binding component or DataBindingUtil's default
 * one, and the result is cast to this abstract type. Because the class is abstract, the object
 * returned is a subclass supplied by data binding's mapper for R.layout.base_recyclerview.
 */
package com.obronia.ba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obronia.ba.R;
import com.obronia.ba.layout.INAStatusLayout;

public abstract class BaseRecyclerviewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout frameLayout;

  @NonNull
  public final INAStatusLayout inaStatusLayout;

  /**
   * 滚动控件
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * 标题
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses pass the binding component, the root and the count of observed local fields on to
   * ViewDataBinding; the four views are then stored as given.
   */
  public BaseRecyclerviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout frameLayout, INAStatusLayout inaStatusLayout, RecyclerView recyclerView,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.inaStatusLayout = inaStatusLayout;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static BaseRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component set through DataBindingUtil, which is null unless one was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and binds it in one step, honouring root and
    // attachToRoot.
    return ViewDataBinding.<BaseRecyclerviewBinding>inflateInternal(inflater, R.layout.base_recyclerview, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static BaseRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as above but without a parent, so no container supplies layout params and nothing is
    // attached.
    return ViewDataBinding.<BaseRecyclerviewBinding>inflateInternal(inflater, R.layout.base_recyclerview, null, false, bindingComponent);
  }

  public static BaseRecyclerviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseRecyclerviewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // ViewDataBinding.bind returns the base type; the cast holds only for a view inflated from
    // base_recyclerview.
    return (BaseRecyclerviewBinding)bind(bindingComponent, view, R.layout.base_recyclerview);
  }
}
