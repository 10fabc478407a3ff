/*
 * Binds the image button and text view of the custom_toolbar_ib layout. inflate attaches the
 * layout to a required parent and binds that parent as the root. bind resolves ib and then tv,
 * throwing for the first ID that has no matching view.
 */
package com.melnemex.core.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.core.resources.R;

import java.util.Objects;

public final class CustomToolbarIbBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageButton ib;

    @NonNull
    public final TextView tv;

    private CustomToolbarIbBinding(@NonNull View rootView, @NonNull ImageButton ib,
            @NonNull TextView tv) {
        this.rootView = rootView;
        this.ib = ib;
        this.tv = tv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomToolbarIbBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches to the non-null parent straight away, and its result
        // is dropped because bind searches parent.
        inflater.inflate(R.layout.custom_toolbar_ib, parent);
        return bind(parent);
    }

    @NonNull
    public static CustomToolbarIbBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ib;
            ImageButton ib = ViewBindings.findChildViewById(rootView, id);
            if (ib == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            return new CustomToolbarIbBinding(rootView, ib, tv);
        }
        // id still holds the failed lookup, for example R.id.tv when ib exists but tv does not,
        // and getResourceName turns it into package:id/name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
