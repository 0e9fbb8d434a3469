/*
 * Binds the page layout, a ScrollView root that contains a header image, description text and two
 * LinearLayouts. inflate creates the root detached and adds it to the parent only on request. bind
 * resolves each id among the root's descendants in a fixed order and throws a NullPointerException
 * with the resource name of the first id it cannot find.
 */
package com.obronia.ba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.obronia.ba.R;

public final class PageLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout action0;

  @NonNull
  public final TextView description;

  /**
   * Refers to the same ScrollView as the root rather than to a separately found child.
   */
  @NonNull
  public final ScrollView frameLayout;

  @NonNull
  public final ImageView header;

  @NonNull
  public final LinearLayout pageLayout;

  private PageLayoutBinding(@NonNull ScrollView rootView, @NonNull LinearLayout action0,
      @NonNull TextView description, @NonNull ScrollView frameLayout, @NonNull ImageView header,
      @NonNull LinearLayout pageLayout) {
    this.rootView = rootView;
    this.action0 = action0;
    this.description = description;
    this.frameLayout = frameLayout;
    this.header = header;
    this.pageLayout = pageLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; addView attaches the view explicitly when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.action0;
      // Checks run in the order action0, description, header, pageLayout; for example, if header
      // and pageLayout are both absent, the exception names header once action0 and description
      // have been found.
      LinearLayout action0 = ViewBindings.findChildViewById(rootView, id);
      if (action0 == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // frameLayout needs no lookup because it is the root itself; a non-ScrollView root throws a
      // ClassCastException here, but only after action0 and description were found.
      ScrollView frameLayout = (ScrollView) rootView;

      id = R.id.header;
      ImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.pageLayout;
      LinearLayout pageLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageLayout == null) {
        break missingId;
      }

      // The root and frameLayout are passed as the same object.
      return new PageLayoutBinding((ScrollView) rootView, action0, description, frameLayout, header,
          pageLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
