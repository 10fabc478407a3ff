/*
 * Binds the single text view of the custom_toolbar_bold layout. inflate adds the layout into a
 * required parent and treats that parent as the binding's root. bind finds tv beneath it or throws
 * a NullPointerException naming the ID.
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

public final class CustomToolbarBoldBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView tv;

    private CustomToolbarBoldBinding(@NonNull View rootView, @NonNull TextView tv) {
        this.rootView = rootView;
        this.tv = tv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomToolbarBoldBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Because the return value of inflate is ignored and parent is searched instead, a null
        // parent is rejected immediately with the message parent.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.custom_toolbar_bold, parent);
        return bind(parent);
    }

    @NonNull
    public static CustomToolbarBoldBinding bind(@NonNull View rootView) {
        int id = R.id.tv;
        TextView tv = ViewBindings.findChildViewById(rootView, id);
        if (tv == null) {
            // Turns the missing ID into its package:id/name form for the message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new CustomToolbarBoldBinding(rootView, tv);
    }
}
