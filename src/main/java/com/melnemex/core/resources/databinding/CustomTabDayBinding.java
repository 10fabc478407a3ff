/*
 * Binds the custom_tab_day layout, a ConstraintLayout root holding day-of-month and day-of-week
 * text views. inflate creates the layout detached, optionally adds it to parent, and binds the
 * layout's own root. bind resolves both text views before casting the root.
 */
package com.melnemex.core.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.core.resources.R;

public final class CustomTabDayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvDayOfMonth;

    @NonNull
    public final TextView tvDayOfWeek;

    private CustomTabDayBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvDayOfMonth, @NonNull TextView tvDayOfWeek) {
        this.rootView = rootView;
        this.tvDayOfMonth = tvDayOfMonth;
        this.tvDayOfWeek = tvDayOfWeek;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomTabDayBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attachment, so the caller must add getRoot() to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomTabDayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's root rather than parent, which is
        // why that view and not parent is bound; parent only supplies layout parameters here.
        View root = inflater.inflate(R.layout.custom_tab_day, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true; otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomTabDayBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tvDayOfMonth;
            TextView tvDayOfMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvDayOfMonth == null) {
                break missingId;
            }

            id = R.id.tvDayOfWeek;
            TextView tvDayOfWeek = ViewBindings.findChildViewById(rootView, id);
            if (tvDayOfWeek == null) {
                break missingId;
            }

            // The cast to ConstraintLayout happens only after both lookups succeed, and it throws
            // ClassCastException for any other root type.
            return new CustomTabDayBinding((ConstraintLayout) rootView, tvDayOfMonth, tvDayOfWeek);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
