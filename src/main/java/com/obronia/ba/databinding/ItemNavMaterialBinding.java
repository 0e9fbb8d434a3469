/*
 * Binds an icon, a label and a RoundMessageView that the item_nav_material layout places directly
 * inside a parent the caller supplies. There is no separate root: inflate adds the views to parent
 * and then binds parent itself, so getRoot returns that parent. bind throws a NullPointerException
 * naming the first of the three ids it cannot find.
 */
package com.obronia.ba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.obronia.ba.R;
import com.obronia.ba.layout.inner.RoundMessageView;

import java.util.Objects;

/**
 * A view binding class.
 */
public final class ItemNavMaterialBinding implements ViewBinding {
  /**
   * The root view in {@link ItemNavMaterialBinding}.
   */
  @NonNull
  private final View rootView;

  /**
   * The layout ItemNavMaterial variable.
   */
  @NonNull
  public final ImageView icon;

  /**
   * The layout ItemNavMaterial variable.
   */
  @NonNull
  public final TextView label;

  /**
   * The layout ItemNavMaterial variable.
   */
  @NonNull
  public final RoundMessageView messages;

  private ItemNavMaterialBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull TextView label, @NonNull RoundMessageView messages) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
    this.messages = messages;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNavMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout's views are added to it and it becomes the root; a
    // null parent fails here with the message "parent".
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the result to parent, so the views are already in place
    // when bind searches parent for them.
    inflater.inflate(R.layout.item_nav_material, parent);
    // Binds parent rather than the value inflate returned, so rootView is the container the caller
    // supplied.
    return bind(parent);
  }

  @NonNull
  public static ItemNavMaterialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.messages;
      // The view under this id must be a RoundMessageView, or this assignment throws
      // ClassCastException.
      RoundMessageView messages = ViewBindings.findChildViewById(rootView, id);
      if (messages == null) {
        break missingId;
      }

      // rootView is whatever view was passed to bind; when called from inflate, it is the parent.
      return new ItemNavMaterialBinding(rootView, icon, label, messages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
