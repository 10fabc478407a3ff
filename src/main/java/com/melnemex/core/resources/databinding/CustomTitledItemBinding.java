/*
 * Binds the custom_titled_item layout: an image, a chevron image, a subtitle and a title. inflate
 * attaches the layout to a required parent and binds that parent as the root. bind resolves the
 * four children in a fixed order and builds the binding only when all of them exist.
 */
package com.melnemex.core.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.core.resources.R;

import java.util.Objects;

public final class CustomTitledItemBinding implements ViewBinding {
    /**
     * Holds the view that bind was called with, which after inflate is the caller's parent and not
     * a view created from the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final ImageView ivChevron;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvTitle;

    private CustomTitledItemBinding(@NonNull View rootView, @NonNull ImageView iv,
            @NonNull ImageView ivChevron, @NonNull TextView tvSubtitle,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.iv = iv;
        this.ivChevron = ivChevron;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomTitledItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // With a non-null parent this overload attaches immediately; inflating twice into one
        // parent duplicates the IDs, and the lookups in bind may then return the first copy.
        inflater.inflate(R.layout.custom_titled_item, parent);
        return bind(parent);
    }

    @NonNull
    public static CustomTitledItemBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a missing tvSubtitle leaves id at R.id.tvSubtitle and
        // tvTitle is not checked.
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

            id = R.id.tvSubtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new CustomTitledItemBinding(rootView, iv, ivChevron, tvSubtitle, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
