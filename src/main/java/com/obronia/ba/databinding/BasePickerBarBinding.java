/*
 * Keeps references to the views of base_picker_bar: a RelativeLayout root holding cancel and
 * submit Buttons and a title TextView. inflate creates the layout, and bind looks up the three
 * children by id before building the object; frameLayout is the root itself. Any missing child
 * makes bind throw a NullPointerException naming that id.
 */
package com.obronia.ba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obronia.ba.R;

/**
 * PickerBar
 */
public final class BasePickerBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final TextView tvTitle;

  private BasePickerBarBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSubmit, @NonNull RelativeLayout frameLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.frameLayout = frameLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasePickerBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasePickerBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent while the inflated root is returned; addView below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.base_picker_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasePickerBarBinding bind(@NonNull View rootView) {
    int id;
    // The cancel button is looked up first, so if both buttons are missing the message names
    // btnCancel.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The cast sits between lookups: with both buttons present but a root that is not a
      // RelativeLayout, ClassCastException is thrown before tvTitle is checked.
      RelativeLayout frameLayout = (RelativeLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BasePickerBarBinding((RelativeLayout) rootView, btnCancel, btnSubmit, frameLayout,
          tvTitle);
    }
    // The full resource name of the last id tried, of the form package:id/tvTitle, goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
