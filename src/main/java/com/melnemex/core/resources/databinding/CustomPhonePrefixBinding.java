/*
 * Binds the custom_phone_prefix layout: a ConstraintLayout, a chevron image and three text views
 * for country, prefix and title. inflate attaches the layout to a required parent and binds that
 * parent as the root. bind resolves the five children one after another and builds the binding
 * only when every one of them is present.
 */
package com.melnemex.core.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.core.resources.R;

import java.util.Objects;

public final class CustomPhonePrefixBinding implements ViewBinding {
    /**
     * Holds the parent given to inflate or the view given to bind, not a view created from the
     * layout itself.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ConstraintLayout cl;

    @NonNull
    public final ImageView ivChevron;

    @NonNull
    public final TextView tvCountry;

    @NonNull
    public final TextView tvPrefix;

    @NonNull
    public final TextView tvTitle;

    private CustomPhonePrefixBinding(@NonNull View rootView, @NonNull ConstraintLayout cl,
            @NonNull ImageView ivChevron, @NonNull TextView tvCountry, @NonNull TextView tvPrefix,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.cl = cl;
        this.ivChevron = ivChevron;
        this.tvCountry = tvCountry;
        this.tvPrefix = tvPrefix;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomPhonePrefixBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // With a non-null parent the two-argument inflate attaches the views immediately, and its
        // return value is ignored because bind searches parent instead.
        inflater.inflate(R.layout.custom_phone_prefix, parent);
        return bind(parent);
    }

    @NonNull
    public static CustomPhonePrefixBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so with cl, ivChevron and tvCountry found but
        // tvPrefix missing, the break leaves id at R.id.tvPrefix and later children are never
        // searched.
        missingId: {
            id = R.id.cl;
            ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
            if (cl == null) {
                break missingId;
            }

            id = R.id.ivChevron;
            ImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
            if (ivChevron == null) {
                break missingId;
            }

            id = R.id.tvCountry;
            TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
            if (tvCountry == null) {
                break missingId;
            }

            id = R.id.tvPrefix;
            TextView tvPrefix = ViewBindings.findChildViewById(rootView, id);
            if (tvPrefix == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new CustomPhonePrefixBinding(rootView, cl, ivChevron, tvCountry, tvPrefix,
                    tvTitle);
        }
        // getResourceName resolves the remembered ID to its package:id/name form for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
