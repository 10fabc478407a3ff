/*
 * Binds the room-cancel screen's views to typed final fields: an app bar with a toolbar, an
 * illustration, title and subtitle texts, four cbCancelOption checkboxes with their container, and
 * primary and secondary buttons. inflate builds R.layout.activity_room_cancel and forwards the
 * root to bind, and bind can also be called on a view inflated elsewhere. bind checks all thirteen
 * children in a fixed order and constructs the object only when each one is found. Otherwise it
 * throws a NullPointerException that names the first absent id.
 */
package com.melnemex.works.databinding;

import androidx.viewbinding.ViewBindings;

import com.melnemex.works.R;

public final class ActivityRoomCancelBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The view bind received, returned by getRoot. It is cast to ConstraintLayout only after every
     * child lookup has succeeded.
     */
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;

    /**
     * The four checkboxes are separate fields found by separate ids. This class only holds the
     * references, so any grouping or exclusive choice among them has to be set up by the caller.
     */
    @androidx.annotation.NonNull
    public final com.melnemex.core.ds.atom.checkbox.CheckBox cbCancelOption1;

    @androidx.annotation.NonNull
    public final com.melnemex.core.ds.atom.checkbox.CheckBox cbCancelOption2;

    @androidx.annotation.NonNull
    public final com.melnemex.core.ds.atom.checkbox.CheckBox cbCancelOption3;

    @androidx.annotation.NonNull
    public final com.melnemex.core.ds.atom.checkbox.CheckBox cbCancelOption4;

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayoutContent;

    @androidx.annotation.NonNull
    public final android.widget.ImageView ivIllustration;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout llCheckBoxContainer;

    /**
     * tb and appBarLayout are each looked up from the root by their own id. The toolbar must
     * therefore be reachable from rootView, not just from inside the app bar by position.
     */
    @androidx.annotation.NonNull
    public final com.melnemex.core.resources.ui.customview.toolbar.child.Toolbar tb;

    @androidx.annotation.NonNull
    public final com.melnemex.core.ds.atom.button.TextButton textButtonPrimary;

    @androidx.annotation.NonNull
    public final com.melnemex.core.ds.atom.button.TextButton textButtonSecondary;

    @androidx.annotation.NonNull
    public final android.widget.TextView tvSubtitle;

    @androidx.annotation.NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Only bind calls this private constructor, and only after every lookup has returned a view.
     * That is what makes the NonNull annotations on the fields hold.
     */
    private ActivityRoomCancelBinding(
            @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @androidx.annotation.NonNull com.google.android.material.appbar.AppBarLayout appBarLayout,
            @androidx.annotation.NonNull com.melnemex.core.ds.atom.checkbox.CheckBox cbCancelOption1,
            @androidx.annotation.NonNull com.melnemex.core.ds.atom.checkbox.CheckBox cbCancelOption2,
            @androidx.annotation.NonNull com.melnemex.core.ds.atom.checkbox.CheckBox cbCancelOption3,
            @androidx.annotation.NonNull com.melnemex.core.ds.atom.checkbox.CheckBox cbCancelOption4,
            @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout constraintLayoutContent,
            @androidx.annotation.NonNull android.widget.ImageView ivIllustration,
            @androidx.annotation.NonNull android.widget.LinearLayout llCheckBoxContainer,
            @androidx.annotation.NonNull com.melnemex.core.resources.ui.customview.toolbar.child.Toolbar tb,
            @androidx.annotation.NonNull com.melnemex.core.ds.atom.button.TextButton textButtonPrimary,
            @androidx.annotation.NonNull com.melnemex.core.ds.atom.button.TextButton textButtonSecondary,
            @androidx.annotation.NonNull android.widget.TextView tvSubtitle,
            @androidx.annotation.NonNull android.widget.TextView tvTitle) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.cbCancelOption1 = cbCancelOption1;
        this.cbCancelOption2 = cbCancelOption2;
        this.cbCancelOption3 = cbCancelOption3;
        this.cbCancelOption4 = cbCancelOption4;
        this.constraintLayoutContent = constraintLayoutContent;
        this.ivIllustration = ivIllustration;
        this.llCheckBoxContainer = llCheckBoxContainer;
        this.tb = tb;
        this.textButtonPrimary = textButtonPrimary;
        this.textButtonSecondary = textButtonSecondary;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the view bind was given, unchanged. It is the view to add to a window or parent.
     */
    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Produces a detached tree, the same result as passing a null parent and false.
     */
    @androidx.annotation.NonNull
    public static ActivityRoomCancelBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Because attachToRoot is false, parent is passed to the inflater only for layout parameters.
     * When attachToParent is true, the view is added with addView, which needs a non-null parent,
     * and bind runs after the view is attached.
     */
    @androidx.annotation.NonNull
    public static ActivityRoomCancelBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.activity_room_cancel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order decides which id the error reports. With cbCancelOption2 and tvTitle both
     * absent, the break happens at cbCancelOption2, and tvTitle is never checked.
     */
    @androidx.annotation.NonNull
    public static ActivityRoomCancelBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Each required child is looked up in turn; the first missing one jumps to the error below.
        int id;
        // Breaking out of this label leaves id set to the failing lookup. The code after the block
        // turns that id into the error message.
        missingId:
        {
            id = R.id.appBarLayout;
            com.google.android.material.appbar.AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.cbCancelOption1;
            com.melnemex.core.ds.atom.checkbox.CheckBox cbCancelOption1 = ViewBindings.findChildViewById(rootView, id);
            if (cbCancelOption1 == null) {
                break missingId;
            }

            id = R.id.cbCancelOption2;
            com.melnemex.core.ds.atom.checkbox.CheckBox cbCancelOption2 = ViewBindings.findChildViewById(rootView, id);
            if (cbCancelOption2 == null) {
                break missingId;
            }

            id = R.id.cbCancelOption3;
            com.melnemex.core.ds.atom.checkbox.CheckBox cbCancelOption3 = ViewBindings.findChildViewById(rootView, id);
            if (cbCancelOption3 == null) {
                break missingId;
            }

            id = R.id.cbCancelOption4;
            com.melnemex.core.ds.atom.checkbox.CheckBox cbCancelOption4 = ViewBindings.findChildViewById(rootView, id);
            if (cbCancelOption4 == null) {
                break missingId;
            }

            id = R.id.constraintLayoutContent;
            androidx.constraintlayout.widget.ConstraintLayout constraintLayoutContent = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayoutContent == null) {
                break missingId;
            }

            id = R.id.ivIllustration;
            android.widget.ImageView ivIllustration = ViewBindings.findChildViewById(rootView, id);
            if (ivIllustration == null) {
                break missingId;
            }

            id = R.id.llCheckBoxContainer;
            android.widget.LinearLayout llCheckBoxContainer = ViewBindings.findChildViewById(rootView, id);
            if (llCheckBoxContainer == null) {
                break missingId;
            }

            id = R.id.tb;
            com.melnemex.core.resources.ui.customview.toolbar.child.Toolbar tb = ViewBindings.findChildViewById(rootView, id);
            if (tb == null) {
                break missingId;
            }

            id = R.id.textButtonPrimary;
            com.melnemex.core.ds.atom.button.TextButton textButtonPrimary = ViewBindings.findChildViewById(rootView, id);
            if (textButtonPrimary == null) {
                break missingId;
            }

            id = R.id.textButtonSecondary;
            com.melnemex.core.ds.atom.button.TextButton textButtonSecondary = ViewBindings.findChildViewById(rootView, id);
            if (textButtonSecondary == null) {
                break missingId;
            }

            id = R.id.tvSubtitle;
            android.widget.TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all thirteen checks pass; the root cast is the final step.
            return new ActivityRoomCancelBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
                    appBarLayout, cbCancelOption1, cbCancelOption2, cbCancelOption3, cbCancelOption4,
                    constraintLayoutContent, ivIllustration, llCheckBoxContainer, tb, textButtonPrimary,
                    textButtonSecondary, tvSubtitle, tvTitle);
        }
        // The numeric id is turned into its full name through rootView's resources, so a missing
        // toolbar gives a message ending in :id/tb.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so the caller gets either a complete binding or this
        // exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
