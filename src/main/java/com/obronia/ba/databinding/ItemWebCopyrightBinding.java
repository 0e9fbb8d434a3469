package com.obronia.ba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obronia.ba.R;

public abstract class ItemWebCopyrightBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCopyRightDes;

  /**
   * The fields are final and set once here; the local field count is handed straight to
   * ViewDataBinding.
   */
  public ItemWebCopyrightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAuthor, TextView tvCopyRightDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAuthor = tvAuthor;
    this.tvCopyRightDes = tvCopyRightDes;
  }

  @NonNull
  public static ItemWebCopyrightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWebCopyrightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWebCopyrightBinding>inflateInternal(inflater, R.layout.item_web_copyright, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWebCopyrightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWebCopyrightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached and the caller must add
    // it to a container.
    return ViewDataBinding.<ItemWebCopyrightBinding>inflateInternal(inflater, R.layout.item_web_copyright, null, false, component);
  }

  public static ItemWebCopyrightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWebCopyrightBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime builds the binding for this layout id from an already inflated view; the cast
    // expects that view to come from item_web_copyright.
    return (ItemWebCopyrightBinding)bind(component, view, R.layout.item_web_copyright);
  }
}
