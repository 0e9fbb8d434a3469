/*
 * View binding for a LinearLayout-rooted layout with two required children, a LinearLayout and a
 * TextView. inflate inflates without attaching, attaches to the parent only if asked, then calls
 * bind. bind looks up each child in turn and stops at the first missing one, naming its id in a
 * NullPointerException.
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

import com.obronia.ol.R;

public final class FragmentHome2Binding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;


    @NonNull
    public final LinearLayout action0;

    /**
     * Not annotated, but bind always sets it to the same object as rootView.
     */
    public final LinearLayout activityMain;

    @NonNull
    public final TextView content;


    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private FragmentHome2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout action0,
                                @NonNull LinearLayout activityMain, @NonNull TextView content) {
        this.rootView = rootView;
        this.action0 = action0;
        this.activityMain = activityMain;
        this.content = content;
    }

    @NonNull
    public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind gets the layout root. parent must be non-null if
        // attachToParent is true.
        View root = inflater.inflate(2131492939, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHome2Binding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so after a break it names the view that was not found.
        // If action0 is found but content is not, the message names content.
        missingId:
        {
            id = R.id.action0;
            LinearLayout action0 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (action0 == null) {
                break missingId;
            }

            // The root is cast only after action0 is found; a root that is not a LinearLayout
            // throws ClassCastException here.
            LinearLayout activityMain = (LinearLayout) rootView;

            // content's id comes from a different R class than action0's; both must resolve to ids
            // present in this layout.
            id = com.obronia.ba.R.id.content;
            TextView content = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // The root is passed twice, as rootView and as activityMain.
            return new FragmentHome2Binding(activityMain, action0, activityMain,
                    content);
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
