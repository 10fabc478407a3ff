/*
 * Binds the title and body text views of the custom_title_body layout. inflate attaches the layout
 * to a required parent and binds that parent as the root. bind looks up tvBody and then tvTitle,
 * and throws naming the first one it cannot find.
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

public final class CustomTitleBodyBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView tvBody;

    @NonNull
    public final TextView tvTitle;

    private CustomTitleBodyBinding(@NonNull View rootView, @NonNull TextView tvBody,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvBody = tvBody;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomTitleBodyBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // A non-null parent makes inflate attach the views at once, so the search in bind starts
        // from parent, which may also contain views added earlier.
        inflater.inflate(R.layout.custom_title_body, parent);
        return bind(parent);
    }

    @NonNull
    public static CustomTitleBodyBinding bind(@NonNull View rootView) {
        int id;
        // If tvBody is absent, the break fires with id still at R.id.tvBody, so tvTitle is never
        // searched and the message names tvBody.
        missingId: {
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

            return new CustomTitleBodyBinding(rootView, tvBody, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
