/*
 * Binds the error_order_timetable_dialog layout, whose root is a ConstraintLayout, to six typed
 * child views: a close image, confirm and discard buttons, an icon, a subtitle and a title. Each
 * inflate method inflates the layout and passes its root to bind, which resolves the children one
 * after another. Only when all six are found does bind call the private constructor; the first
 * missing id ends the lookups and is reported in a NullPointerException by its resource name.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class ErrorOrderTimetableDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView errorOrderTimetableDialogCloseImageView;

    /**
     * The confirm and discard buttons are separate required views. bind fails if either is
     * missing, so the layout must define both, even when one of them is hidden.
     */
    @NonNull
    public final Button errorOrderTimetableDialogConfirmSuggestedChangeButton;

    @NonNull
    public final Button errorOrderTimetableDialogDiscardSuggestedChangeButton;

    @NonNull
    public final ImageView errorOrderTimetableDialogIconImageView;

    @NonNull
    public final TextView errorOrderTimetableDialogSubtitle;

    @NonNull
    public final TextView errorOrderTimetableDialogTitle;

    /**
     * Private, so every instance comes from bind, with each argument already checked as non-null.
     */
    private ErrorOrderTimetableDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView errorOrderTimetableDialogCloseImageView,
            @NonNull Button errorOrderTimetableDialogConfirmSuggestedChangeButton,
            @NonNull Button errorOrderTimetableDialogDiscardSuggestedChangeButton,
            @NonNull ImageView errorOrderTimetableDialogIconImageView,
            @NonNull TextView errorOrderTimetableDialogSubtitle,
            @NonNull TextView errorOrderTimetableDialogTitle) {
        this.rootView = rootView;
        this.errorOrderTimetableDialogCloseImageView = errorOrderTimetableDialogCloseImageView;
        this.errorOrderTimetableDialogConfirmSuggestedChangeButton = errorOrderTimetableDialogConfirmSuggestedChangeButton;
        this.errorOrderTimetableDialogDiscardSuggestedChangeButton = errorOrderTimetableDialogDiscardSuggestedChangeButton;
        this.errorOrderTimetableDialogIconImageView = errorOrderTimetableDialogIconImageView;
        this.errorOrderTimetableDialogSubtitle = errorOrderTimetableDialogSubtitle;
        this.errorOrderTimetableDialogTitle = errorOrderTimetableDialogTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that was passed to bind. This is the view to set as
        // the dialog's content.
        return rootView;
    }

    @NonNull
    public static ErrorOrderTimetableDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching. The root's layout_ attributes are then
        // dropped, because no container exists to create params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ErrorOrderTimetableDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the inflater the parent produces matching layout params, while false stops it
        // from attaching. That way inflate returns the layout root that bind expects, not the
        // parent.
        View root = inflater.inflate(R.layout.error_order_timetable_dialog, parent, false);
        // parent must be non-null here, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ErrorOrderTimetableDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // The labeled block turns any null lookup into a jump to the throw below. For example, if
        // the close image and the confirm button resolve but the discard button does not, id holds
        // the discard button's id. The exception names it, and the icon, subtitle and title are
        // not looked up.
        missingId: {
            id = com.eltetix.app.R.id.errorOrderTimetableDialogCloseImageView;
            // findChildViewById yields null when nothing below rootView carries this id. A view of
            // another class with this id fails the ImageView type at this assignment with a
            // ClassCastException.
            ImageView errorOrderTimetableDialogCloseImageView = ViewBindings.findChildViewById(rootView, id);
            if (errorOrderTimetableDialogCloseImageView == null) {
                break missingId;
            }

            id = com.eltetix.app.R.id.errorOrderTimetableDialogConfirmSuggestedChangeButton;
            Button errorOrderTimetableDialogConfirmSuggestedChangeButton = ViewBindings.findChildViewById(rootView, id);
            if (errorOrderTimetableDialogConfirmSuggestedChangeButton == null) {
                break missingId;
            }

            id = com.eltetix.app.R.id.errorOrderTimetableDialogDiscardSuggestedChangeButton;
            Button errorOrderTimetableDialogDiscardSuggestedChangeButton = ViewBindings.findChildViewById(rootView, id);
            if (errorOrderTimetableDialogDiscardSuggestedChangeButton == null) {
                break missingId;
            }

            id = R.id.errorOrderTimetableDialogIconImageView;
            ImageView errorOrderTimetableDialogIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (errorOrderTimetableDialogIconImageView == null) {
                break missingId;
            }

            id = com.eltetix.app.R.id.errorOrderTimetableDialogSubtitle;
            TextView errorOrderTimetableDialogSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (errorOrderTimetableDialogSubtitle == null) {
                break missingId;
            }

            id = R.id.errorOrderTimetableDialogTitle;
            TextView errorOrderTimetableDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (errorOrderTimetableDialogTitle == null) {
                break missingId;
            }

            // The cast demands a ConstraintLayout root; any other root type throws a
            // ClassCastException here, after all lookups succeeded.
            return new ErrorOrderTimetableDialogBinding((ConstraintLayout) rootView,
                    errorOrderTimetableDialogCloseImageView,
                    errorOrderTimetableDialogConfirmSuggestedChangeButton,
                    errorOrderTimetableDialogDiscardSuggestedChangeButton,
                    errorOrderTimetableDialogIconImageView, errorOrderTimetableDialogSubtitle,
                    errorOrderTimetableDialogTitle);
        }
        // Turns the failed id into its package:type/entry name so the crash message identifies the
        // view. An id with no resource entry makes this throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
