/*
 * Binds the single text view of the custom_toolbar layout. inflate attaches the layout to a
 * required parent and binds that parent as the root. bind looks up tv once and throws naming its
 * ID if it is absent.
 */
package com.melnemex.core.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.core.resources.R;

import java.util.Objects;

public final class CustomToolbarBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView tv;

    private CustomToolbarBinding(@NonNull View rootView, @NonNull TextView tv) {
        this.rootView = rootView;
        this.tv = tv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // The non-null parent makes inflate attach the views at once, so bind searches parent
        // rather than a separate inflated view.
        inflater.inflate(R.layout.custom_toolbar, parent);
        return bind(parent);
    }

    @NonNull
    public static CustomToolbarBinding bind(@NonNull View rootView) {
        // With only one required view, no labeled block is needed and the failure path is handled
        // inline.
        int id = R.id.tv;
        TextView tv = ViewBindings.findChildViewById(rootView, id);
        if (tv == null) {
            // getResourceName gives the package:id/name form shown in the message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new CustomToolbarBinding(rootView, tv);
    }
}
