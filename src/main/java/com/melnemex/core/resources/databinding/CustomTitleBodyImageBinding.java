/*
 * Binds the image, title and body views of the custom_title_body_image layout. inflate attaches
 * the layout to a required parent and binds that parent as the root. bind checks iv, tvBody and
 * tvTitle in that order, and either builds the binding or throws for the first missing ID.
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

public final class CustomTitleBodyImageBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final TextView tvBody;

    @NonNull
    public final TextView tvTitle;

    private CustomTitleBodyImageBinding(@NonNull View rootView, @NonNull ImageView iv,
            @NonNull TextView tvBody, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.iv = iv;
        this.tvBody = tvBody;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomTitleBodyImageBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The views are found only through parent because the result of inflate is dropped, so a
        // null parent is refused with the message parent.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.custom_title_body_image, parent);
        return bind(parent);
    }

    @NonNull
    public static CustomTitleBodyImageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.tvBody;
            TextView tvBody = ViewBindings.findChildViewById(rootView, id);
            if (tvBody == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new CustomTitleBodyImageBinding(rootView, iv, tvBody, tvTitle);
        }
        // Reached only by a break, when id holds the failed lookup; getResourceName, which itself
        // throws if these resources do not know the ID, turns it into package:id/name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
