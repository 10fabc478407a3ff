/*
 * Binds the image and two text views of the custom_image_title_body layout. inflate adds the
 * layout's views directly into a required parent and passes that parent to bind, so the parent
 * becomes the binding's root. bind then resolves each child by ID in a fixed order and builds the
 * binding only when all of them are found.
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

public final class CustomImageTitleBodyBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final TextView tvBody;

    @NonNull
    public final TextView tvTitle;

    private CustomImageTitleBodyBinding(@NonNull View rootView, @NonNull ImageView iv,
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
    public static CustomImageTitleBodyBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // With a non-null parent this inflate overload attaches the new views at once, so a second
        // call on the same parent adds a second copy.
        inflater.inflate(R.layout.custom_image_title_body, parent);
        return bind(parent);
    }

    @NonNull
    public static CustomImageTitleBodyBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, so if iv and tvBody are found but tvTitle is not, the
        // break leaves id at R.id.tvTitle and the message names tvTitle.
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

            return new CustomImageTitleBodyBinding(rootView, iv, tvBody, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
