/*
 * View binding for a layout whose root is a LinearLayout that contains one required TextView.
 * inflate inflates without attaching, adds the root to the parent only if asked, then calls bind.
 * bind looks the TextView up by id and builds the binding, or throws if the view is absent.
 */
package com.dravevan.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.obronia.ba.R;

public final class FragmentHome1Binding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;


    /**
     * The same object as rootView, because bind passes the root for both.
     */
    public final LinearLayout activityMain;

    @NonNull
    public final TextView content;


    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private FragmentHome1Binding(@NonNull LinearLayout rootView,
                                @NonNull LinearLayout activityMain,
                                @NonNull TextView content) {
        this.rootView = rootView;
        this.activityMain = activityMain;
        this.content = content;
    }

    @NonNull
    public static FragmentHome1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToParent false, so that bind receives the layout root itself
        // rather than the parent; attaching is done separately below.
        View root = inflater.inflate(2131492938, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHome1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHome1Binding bind(@NonNull View rootView) {
        // The root must be a LinearLayout, or this cast throws ClassCastException before any
        // lookup.
        LinearLayout activityMain = (LinearLayout) rootView;

        int id;
        // The labelled block lets a failed lookup break out with id still holding the missing
        // view's id. The code after the block turns that id into a resource name for the error
        // message.
        missingId:
        {
            id = R.id.content;
            TextView content = (TextView) ViewBindings.findChildViewById(rootView, id);

            if (content == null) {
                break missingId;
            }

            return new FragmentHome1Binding(activityMain, activityMain,
                content);
        }

        String missingId = rootView.getResources().getResourceName(id);
        // For example, if the lookup for R.id.content returns null, the message ends with that
        // id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
