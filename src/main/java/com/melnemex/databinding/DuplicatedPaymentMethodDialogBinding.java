/*
 * Binds the duplicated_payment_method_dialog layout, whose root is a RelativeLayout, to five typed
 * child-view fields: two images, a button and two texts. The inflate methods inflate the layout
 * and pass its root to bind, which resolves the children in a fixed order. bind constructs the
 * binding only when all five exist; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

/**
 * Every field is final and non-null, and is fixed at construction. A binding therefore always
 * refers to the single root it was made from.
 */
public final class DuplicatedPaymentMethodDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView errorCardCloseImageView;

    @NonNull
    public final Button errorCardDialogButton;

    @NonNull
    public final ImageView errorCardDialogIconImageView;

    @NonNull
    public final TextView errorCardDialogSubtitle;

    @NonNull
    public final TextView errorCardDialogTitle;

    private DuplicatedPaymentMethodDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView errorCardCloseImageView, @NonNull Button errorCardDialogButton,
            @NonNull ImageView errorCardDialogIconImageView,
            @NonNull TextView errorCardDialogSubtitle, @NonNull TextView errorCardDialogTitle) {
        this.rootView = rootView;
        this.errorCardCloseImageView = errorCardCloseImageView;
        this.errorCardDialogButton = errorCardDialogButton;
        this.errorCardDialogIconImageView = errorCardDialogIconImageView;
        this.errorCardDialogSubtitle = errorCardDialogSubtitle;
        this.errorCardDialogTitle = errorCardDialogTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DuplicatedPaymentMethodDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DuplicatedPaymentMethodDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent yields layout params suited to it, and false keeps the inflater from
        // attaching, so that it returns the root that bind needs.
        View root = inflater.inflate(R.layout.duplicated_payment_method_dialog, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DuplicatedPaymentMethodDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Lookups run in declared order, and the first null breaks out of the block to the throw.
        // For example, a layout lacking only errorCardDialogSubtitle fails after three successful
        // lookups, and the message names errorCardDialogSubtitle.
        missingId: {
            id = com.eltetix.app.R.id.errorCardCloseImageView;
            ImageView errorCardCloseImageView = ViewBindings.findChildViewById(rootView, id);
            if (errorCardCloseImageView == null) {
                break missingId;
            }

            id = com.eltetix.app.R.id.errorCardDialogButton;
            Button errorCardDialogButton = ViewBindings.findChildViewById(rootView, id);
            if (errorCardDialogButton == null) {
                break missingId;
            }

            id = R.id.errorCardDialogIconImageView;
            ImageView errorCardDialogIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (errorCardDialogIconImageView == null) {
                break missingId;
            }

            id = R.id.errorCardDialogSubtitle;
            TextView errorCardDialogSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (errorCardDialogSubtitle == null) {
                break missingId;
            }

            id = R.id.errorCardDialogTitle;
            TextView errorCardDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (errorCardDialogTitle == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout; any other root type throws a
            // ClassCastException here.
            return new DuplicatedPaymentMethodDialogBinding((RelativeLayout) rootView,
                    errorCardCloseImageView, errorCardDialogButton, errorCardDialogIconImageView,
                    errorCardDialogSubtitle, errorCardDialogTitle);
        }
        // Resolves the failed numeric id to its package:type/entry name for the exception message.
        // It throws Resources.NotFoundException if the id has no entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
