/*
 * Binds the web popup window layout, whose root is a RelativeLayout holding one required Button.
 * inflate creates the root detached and adds it to the parent only on request. bind checks for the
 * button among the root's descendants before casting the root.
 */
package com.obronia.ba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.obronia.ba.R;

public final class ItemWebPopwindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button tvYtips;

  private ItemWebPopwindowBinding(@NonNull RelativeLayout rootView, @NonNull Button tvYtips) {
    this.rootView = rootView;
    this.tvYtips = tvYtips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWebPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWebPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the view detached, so addView below attaches it exactly once.
    View root = inflater.inflate(R.layout.item_web_popwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWebPopwindowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.tvYtips;
      // Only the button is looked up by id; the root is not searched but cast directly.
      Button tvYtips = ViewBindings.findChildViewById(rootView, id);
      if (tvYtips == null) {
        break missingId;
      }

      // Casting after the lookup means an absent button is reported before a wrong root type could
      // raise a ClassCastException.
      return new ItemWebPopwindowBinding((RelativeLayout) rootView, tvYtips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
