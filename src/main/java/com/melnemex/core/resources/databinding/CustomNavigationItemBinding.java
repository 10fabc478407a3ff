/*
 * Binds the custom_navigation_item layout, whose root is a LinearLayout holding an image, a
 * chevron image and a text view. Unlike the parent-attached bindings, inflate builds the layout
 * detached and adds it to parent only on request, so the layout's own root becomes the binding's
 * root. bind resolves the three children in order and then casts the root.
 */
package com.melnemex.core.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.core.resources.R;

public final class CustomNavigationItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final ImageView ivChevron;

    @NonNull
    public final TextView tv;

    private CustomNavigationItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
            @NonNull ImageView ivChevron, @NonNull TextView tv) {
        this.rootView = rootView;
        this.iv = iv;
        this.ivChevron = ivChevron;
        this.tv = tv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomNavigationItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container from which to create layout parameters
        // for the root, and the caller must add getRoot() somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout parameters and attachment happens
        // below; attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.custom_navigation_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomNavigationItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.ivChevron;
            ImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
            if (ivChevron == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            // The cast runs only after all three lookups succeed, and it fails with
            // ClassCastException if rootView is not a LinearLayout.
            return new CustomNavigationItemBinding((LinearLayout) rootView, iv, ivChevron, tv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
