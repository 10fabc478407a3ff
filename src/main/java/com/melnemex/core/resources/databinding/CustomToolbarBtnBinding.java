/*
 * Binds the button and text view of the custom_toolbar_btn layout. inflate attaches the layout to
 * a required parent and binds that parent as the root. bind resolves btn before tv and throws
 * naming the first ID it cannot find.
 */
package com.melnemex.core.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.core.resources.R;

import java.util.Objects;

public final class CustomToolbarBtnBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final Button btn;

    @NonNull
    public final TextView tv;

    private CustomToolbarBtnBinding(@NonNull View rootView, @NonNull Button btn,
            @NonNull TextView tv) {
        this.rootView = rootView;
        this.btn = btn;
        this.tv = tv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomToolbarBtnBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.custom_toolbar_btn, parent);
        // parent now contains the inflated views, so it is both the view searched and the view
        // stored as root.
        return bind(parent);
    }

    @NonNull
    public static CustomToolbarBtnBinding bind(@NonNull View rootView) {
        int id;
        // If btn is missing, the break fires with id at R.id.btn and tv is never looked up; the
        // binding is built only when both views are found.
        missingId: {
            id = R.id.btn;
            Button btn = ViewBindings.findChildViewById(rootView, id);
            if (btn == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            return new CustomToolbarBtnBinding(rootView, btn, tv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
