/*
 * Binds the error_card_cash_dialog layout, rooted at a RelativeLayout, to six typed child views: a
 * close image, two buttons, an icon and two texts. Both inflate methods inflate the layout and
 * route its root into bind. bind finds each child in order and builds the binding only if all six
 * exist; otherwise it throws a NullPointerException carrying the first missing id's resource name.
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

public final class ErrorCardCashDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView errorCardCloseImageView;

    @NonNull
    public final Button errorCardDialogButton;

    /**
     * A second Button, looked up right after errorCardDialogButton. Both must exist in the layout
     * for bind to succeed.
     */
    @NonNull
    public final Button errorCardDialogButton2;

    @NonNull
    public final ImageView errorCardDialogIconImageView;

    @NonNull
    public final TextView errorCardDialogSubtitle;

    @NonNull
    public final TextView errorCardDialogTitle;

    /**
     * Private, so only bind creates instances, after confirming that all six views are present.
     */
    private ErrorCardCashDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView errorCardCloseImageView, @NonNull Button errorCardDialogButton,
            @NonNull Button errorCardDialogButton2, @NonNull ImageView errorCardDialogIconImageView,
            @NonNull TextView errorCardDialogSubtitle, @NonNull TextView errorCardDialogTitle) {
        this.rootView = rootView;
        this.errorCardCloseImageView = errorCardCloseImageView;
        this.errorCardDialogButton = errorCardDialogButton;
        this.errorCardDialogButton2 = errorCardDialogButton2;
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
    public static ErrorCardCashDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ErrorCardCashDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params for the root, while attaching is held back so that
        // inflate returns the root itself for bind.
        View root = inflater.inflate(R.layout.error_card_cash_dialog, parent, false);
        // Calling with attachToParent true and a null parent makes addView throw a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ErrorCardCashDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // id is reassigned before each lookup, so at any break it names the view that was not
        // found. For example, if errorCardDialogButton exists but errorCardDialogButton2 does not,
        // the message names errorCardDialogButton2, and the icon and text views are never
        // searched.
        missingId: {
            id = com.eltetix.app.R.id.errorCardCloseImageView;
            // findChildViewById returns null when no view with this id lies below rootView. A
            // match of a different class fails the declared type with a ClassCastException at this
            // assignment.
            ImageView errorCardCloseImageView = ViewBindings.findChildViewById(rootView, id);
            if (errorCardCloseImageView == null) {
                break missingId;
            }

            id = com.eltetix.app.R.id.errorCardDialogButton;
            Button errorCardDialogButton = ViewBindings.findChildViewById(rootView, id);
            if (errorCardDialogButton == null) {
                break missingId;
            }

            id = com.eltetix.app.R.id.errorCardDialogButton2;
            Button errorCardDialogButton2 = ViewBindings.findChildViewById(rootView, id);
            if (errorCardDialogButton2 == null) {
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

            // The root must be a RelativeLayout; otherwise this cast throws a ClassCastException
            // even though every child was found.
            return new ErrorCardCashDialogBinding((RelativeLayout) rootView, errorCardCloseImageView,
                    errorCardDialogButton, errorCardDialogButton2, errorCardDialogIconImageView,
                    errorCardDialogSubtitle, errorCardDialogTitle);
        }
        // Maps the failed id to its full resource name for the message. An id with no resource
        // entry makes this throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
