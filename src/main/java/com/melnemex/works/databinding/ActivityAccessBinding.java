/*
 * Gives typed, final references to the access screen's views so callers can reach them without
 * repeated lookups. A caller gets an instance from an inflate overload, which inflates
 * R.layout.activity_access and hands the root to bind, or calls bind directly on a view inflated
 * elsewhere. bind finds every required child by id below the root and wraps the four included row
 * views in RowAccessCheckStateBinding objects. It builds the binding only when every lookup
 * succeeds; a missing child throws a NullPointerException that names its id. Because the fields
 * are final, the set of bound views is fixed once bind returns.
 */
package com.melnemex.works.databinding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import com.melnemex.works.R;

public final class ActivityAccessBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The view bind was given, exposed only through getRoot. bind casts it to ConstraintLayout as
     * its last step, after all children are found, so a root of another type fails there with
     * ClassCastException.
     */
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clBottom;

    @androidx.annotation.NonNull
    public final android.widget.ImageButton ibClose;

    @androidx.annotation.NonNull
    public final android.widget.ImageView ivIllustration;

    @androidx.annotation.NonNull
    public final android.widget.ImageView ivSaltoLogo;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout llStateContainter;

    /**
     * The four row fields hold bindings rather than plain views. bind finds each row by id and
     * passes it to RowAccessCheckStateBinding.bind, so callers reach a row's own children through
     * these objects.
     */
    @androidx.annotation.NonNull
    public final com.melnemex.works.databinding.RowAccessCheckStateBinding rowAccessActivation;

    @androidx.annotation.NonNull
    public final com.melnemex.works.databinding.RowAccessCheckStateBinding rowAccessBluetooth;

    @androidx.annotation.NonNull
    public final com.melnemex.works.databinding.RowAccessCheckStateBinding rowAccessDoorOpen;

    @androidx.annotation.NonNull
    public final com.melnemex.works.databinding.RowAccessCheckStateBinding rowAccessGeolocation;

    @androidx.annotation.NonNull
    public final com.melnemex.core.ds.atom.button.TextButton textButtonCTA;

    @androidx.annotation.NonNull
    public final android.widget.TextView tvStateSubtitle;

    @androidx.annotation.NonNull
    public final android.widget.TextView tvStateTitle;

    /**
     * Private, so instances come only from bind, which supplies each argument after checking that
     * it is present. The arguments are stored as given, with no further checks.
     */
    private ActivityAccessBinding(
            @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout clBottom,
            @androidx.annotation.NonNull android.widget.ImageButton ibClose,
            @androidx.annotation.NonNull android.widget.ImageView ivIllustration,
            @androidx.annotation.NonNull android.widget.ImageView ivSaltoLogo,
            @androidx.annotation.NonNull android.widget.LinearLayout llStateContainter,
            @androidx.annotation.NonNull com.melnemex.works.databinding.RowAccessCheckStateBinding rowAccessActivation,
            @androidx.annotation.NonNull com.melnemex.works.databinding.RowAccessCheckStateBinding rowAccessBluetooth,
            @androidx.annotation.NonNull com.melnemex.works.databinding.RowAccessCheckStateBinding rowAccessDoorOpen,
            @androidx.annotation.NonNull com.melnemex.works.databinding.RowAccessCheckStateBinding rowAccessGeolocation,
            @androidx.annotation.NonNull com.melnemex.core.ds.atom.button.TextButton textButtonCTA,
            @androidx.annotation.NonNull android.widget.TextView tvStateSubtitle,
            @androidx.annotation.NonNull android.widget.TextView tvStateTitle) {
        this.rootView = rootView;
        this.clBottom = clBottom;
        this.ibClose = ibClose;
        this.ivIllustration = ivIllustration;
        this.ivSaltoLogo = ivSaltoLogo;
        this.llStateContainter = llStateContainter;
        this.rowAccessActivation = rowAccessActivation;
        this.rowAccessBluetooth = rowAccessBluetooth;
        this.rowAccessDoorOpen = rowAccessDoorOpen;
        this.rowAccessGeolocation = rowAccessGeolocation;
        this.textButtonCTA = textButtonCTA;
        this.tvStateSubtitle = tvStateSubtitle;
        this.tvStateTitle = tvStateTitle;
    }

    /**
     * Returns the same view that was passed to bind. Add this to a window or parent to show the
     * bound layout.
     */
    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflate(inflater, null, false), so the returned tree is detached and has no
     * parent layout parameters.
     */
    @androidx.annotation.NonNull
    public static ActivityAccessBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attachToRoot false, so parent only supplies layout
     * parameters, and attaching is done afterwards with addView. When attachToParent is true,
     * parent must be non-null because addView is called on it directly. bind runs after the view
     * is attached.
     */
    @androidx.annotation.NonNull
    public static ActivityAccessBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.activity_access, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose tree contains the listed ids, not only one produced by inflate. id
     * always holds the id being checked, so a failure reports the first absent view in lookup
     * order. For example, if clBottom and ibClose are both missing, the message names clBottom,
     * because its lookup runs first.
     */
    @androidx.annotation.NonNull
    public static ActivityAccessBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Each required child is looked up in turn; the first missing one jumps to the error below.
        int id;
        // The labeled block lets each failed lookup leave with break missingId. That skips the
        // return and falls through to the shared error code after the block.
        missingId:
        {
            id = R.id.clBottom;
            androidx.constraintlayout.widget.ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
            if (clBottom == null) {
                break missingId;
            }

            id = R.id.ibClose;
            android.widget.ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
            if (ibClose == null) {
                break missingId;
            }

            id = R.id.ivIllustration;
            android.widget.ImageView ivIllustration = ViewBindings.findChildViewById(rootView, id);
            if (ivIllustration == null) {
                break missingId;
            }

            id = R.id.ivSaltoLogo;
            android.widget.ImageView ivSaltoLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivSaltoLogo == null) {
                break missingId;
            }

            id = R.id.llStateContainter;
            android.widget.LinearLayout llStateContainter = ViewBindings.findChildViewById(rootView, id);
            if (llStateContainter == null) {
                break missingId;
            }

            id = R.id.rowAccessActivation;
            View rowAccessActivation = ViewBindings.findChildViewById(rootView, id);
            if (rowAccessActivation == null) {
                break missingId;
            }
            // The row is checked for null before its binding is made, so a missing row reports its
            // own id rather than failing inside RowAccessCheckStateBinding.bind. The same order is
            // used for the other three rows.
            RowAccessCheckStateBinding binding_rowAccessActivation = RowAccessCheckStateBinding.bind(rowAccessActivation);

            id = R.id.rowAccessBluetooth;
            View rowAccessBluetooth = ViewBindings.findChildViewById(rootView, id);
            if (rowAccessBluetooth == null) {
                break missingId;
            }
            RowAccessCheckStateBinding binding_rowAccessBluetooth = RowAccessCheckStateBinding.bind(rowAccessBluetooth);

            id = R.id.rowAccessDoorOpen;
            View rowAccessDoorOpen = ViewBindings.findChildViewById(rootView, id);
            if (rowAccessDoorOpen == null) {
                break missingId;
            }
            RowAccessCheckStateBinding binding_rowAccessDoorOpen = RowAccessCheckStateBinding.bind(rowAccessDoorOpen);

            id = R.id.rowAccessGeolocation;
            View rowAccessGeolocation = ViewBindings.findChildViewById(rootView, id);
            if (rowAccessGeolocation == null) {
                break missingId;
            }
            RowAccessCheckStateBinding binding_rowAccessGeolocation = RowAccessCheckStateBinding.bind(rowAccessGeolocation);

            id = R.id.textButtonCTA;
            com.melnemex.core.ds.atom.button.TextButton textButtonCTA = ViewBindings.findChildViewById(rootView, id);
            if (textButtonCTA == null) {
                break missingId;
            }

            id = R.id.tvStateSubtitle;
            android.widget.TextView tvStateSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvStateSubtitle == null) {
                break missingId;
            }

            id = R.id.tvStateTitle;
            android.widget.TextView tvStateTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvStateTitle == null) {
                break missingId;
            }

            // Reached only when all twelve children were found. The root cast happens here, last,
            // so a root of the wrong type still passes every lookup before failing.
            return new ActivityAccessBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, clBottom,
                    ibClose, ivIllustration, ivSaltoLogo, llStateContainter, binding_rowAccessActivation,
                    binding_rowAccessBluetooth, binding_rowAccessDoorOpen, binding_rowAccessGeolocation, textButtonCTA,
                    tvStateSubtitle, tvStateTitle);
        }
        // getResourceName turns the numeric id into its full resource name of the form
        // package:id/entry. For a missing tvStateTitle, the message therefore ends in
        // :id/tvStateTitle instead of showing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so a caller gets either a complete binding or this
        // exception, never a partly filled one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
