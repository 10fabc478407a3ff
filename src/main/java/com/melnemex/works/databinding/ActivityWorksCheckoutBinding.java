/*
 * Binds the works checkout screen's views to typed final fields: app bar and toolbar, a card,
 * three checkboxes, two constraint containers, a summary list, the main button, and the plan and
 * total texts. inflate builds R.layout.activity_works_checkout and hands the root to bind, which
 * can also be used on a view inflated elsewhere. bind checks fourteen children by id in a fixed
 * order. It constructs the object only when all are present, and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.melnemex.works.databinding;

import androidx.viewbinding.ViewBindings;

import com.melnemex.works.R;

public final class ActivityWorksCheckoutBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The view bind received, returned by getRoot. It is cast to ConstraintLayout only after all
     * fourteen lookups succeed.
     */
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;

    @androidx.annotation.NonNull
    public final com.melnemex.core.ds.atom.card.Card card;

    /**
     * cbMinor, cbRecurring and cbTos are separate references. Their checked state is neither read
     * nor set here, so any rule tying the main button to them lives with the caller.
     */
    @androidx.annotation.NonNull
    public final com.melnemex.core.ds.atom.checkbox.CheckBox cbMinor;

    @androidx.annotation.NonNull
    public final com.melnemex.core.ds.atom.checkbox.CheckBox cbRecurring;

    @androidx.annotation.NonNull
    public final com.melnemex.core.ds.atom.checkbox.CheckBox cbTos;

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clBottom;

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clContent;

    /**
     * Only the RecyclerView itself is bound. No adapter or layout manager is attached here, so the
     * caller must supply them before the summary list shows any rows.
     */
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSummaryItem;

    @androidx.annotation.NonNull
    public final com.melnemex.core.resources.ui.customview.toolbar.child.Toolbar tb;

    @androidx.annotation.NonNull
    public final com.melnemex.core.ds.atom.button.TextButton textButtonCTA;

    @androidx.annotation.NonNull
    public final android.widget.TextView tvSubscriptionPlanSubtitle;

    @androidx.annotation.NonNull
    public final android.widget.TextView tvSubscriptionPlanTitle;

    @androidx.annotation.NonNull
    public final android.widget.TextView tvTotalAmount;

    @androidx.annotation.NonNull
    public final android.widget.TextView tvTotalTitle;

    /**
     * Private and reached only from bind once every child is found, which keeps every field
     * non-null. The values are stored as passed.
     */
    private ActivityWorksCheckoutBinding(
            @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @androidx.annotation.NonNull com.google.android.material.appbar.AppBarLayout appBarLayout,
            @androidx.annotation.NonNull com.melnemex.core.ds.atom.card.Card card,
            @androidx.annotation.NonNull com.melnemex.core.ds.atom.checkbox.CheckBox cbMinor,
            @androidx.annotation.NonNull com.melnemex.core.ds.atom.checkbox.CheckBox cbRecurring,
            @androidx.annotation.NonNull com.melnemex.core.ds.atom.checkbox.CheckBox cbTos,
            @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout clBottom,
            @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout clContent,
            @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView rvSummaryItem,
            @androidx.annotation.NonNull com.melnemex.core.resources.ui.customview.toolbar.child.Toolbar tb,
            @androidx.annotation.NonNull com.melnemex.core.ds.atom.button.TextButton textButtonCTA,
            @androidx.annotation.NonNull android.widget.TextView tvSubscriptionPlanSubtitle,
            @androidx.annotation.NonNull android.widget.TextView tvSubscriptionPlanTitle,
            @androidx.annotation.NonNull android.widget.TextView tvTotalAmount,
            @androidx.annotation.NonNull android.widget.TextView tvTotalTitle) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.card = card;
        this.cbMinor = cbMinor;
        this.cbRecurring = cbRecurring;
        this.cbTos = cbTos;
        this.clBottom = clBottom;
        this.clContent = clContent;
        this.rvSummaryItem = rvSummaryItem;
        this.tb = tb;
        this.textButtonCTA = textButtonCTA;
        this.tvSubscriptionPlanSubtitle = tvSubscriptionPlanSubtitle;
        this.tvSubscriptionPlanTitle = tvSubscriptionPlanTitle;
        this.tvTotalAmount = tvTotalAmount;
        this.tvTotalTitle = tvTotalTitle;
    }

    /**
     * Returns the view that was passed to bind, the one to add to a window or parent.
     */
    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the tree is returned detached, with no layout
     * parameters from a parent.
     */
    @androidx.annotation.NonNull
    public static ActivityWorksCheckoutBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation always uses attachToRoot false, so parent only supplies layout parameters. With
     * attachToParent true, addView is called on parent directly, so parent must not be null, and
     * binding follows attachment.
     */
    @androidx.annotation.NonNull
    public static ActivityWorksCheckoutBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.activity_works_checkout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The error names the earliest absent id in lookup order. If card and tvTotalTitle are both
     * missing, the message names card, because its lookup comes second and the block is left
     * before tvTotalTitle is checked.
     */
    @androidx.annotation.NonNull
    public static ActivityWorksCheckoutBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Each required child is looked up in turn; the first missing one jumps to the error below.
        int id;
        // Each break from this label carries id out of the block so the code after it can name the
        // missing view.
        missingId:
        {
            id = R.id.appBarLayout;
            com.google.android.material.appbar.AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.card;
            com.melnemex.core.ds.atom.card.Card card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.cbMinor;
            com.melnemex.core.ds.atom.checkbox.CheckBox cbMinor = ViewBindings.findChildViewById(rootView, id);
            if (cbMinor == null) {
                break missingId;
            }

            id = R.id.cbRecurring;
            com.melnemex.core.ds.atom.checkbox.CheckBox cbRecurring = ViewBindings.findChildViewById(rootView, id);
            if (cbRecurring == null) {
                break missingId;
            }

            id = R.id.cbTos;
            com.melnemex.core.ds.atom.checkbox.CheckBox cbTos = ViewBindings.findChildViewById(rootView, id);
            if (cbTos == null) {
                break missingId;
            }

            id = R.id.clBottom;
            androidx.constraintlayout.widget.ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
            if (clBottom == null) {
                break missingId;
            }

            id = R.id.clContent;
            androidx.constraintlayout.widget.ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            // Only the presence of the list view is checked, not whether it has any items, so an
            // empty list still binds normally.
            id = R.id.rvSummaryItem;
            androidx.recyclerview.widget.RecyclerView rvSummaryItem = ViewBindings.findChildViewById(rootView, id);
            if (rvSummaryItem == null) {
                break missingId;
            }

            id = R.id.tb;
            com.melnemex.core.resources.ui.customview.toolbar.child.Toolbar tb = ViewBindings.findChildViewById(rootView, id);
            if (tb == null) {
                break missingId;
            }

            id = R.id.textButtonCTA;
            com.melnemex.core.ds.atom.button.TextButton textButtonCTA = ViewBindings.findChildViewById(rootView, id);
            if (textButtonCTA == null) {
                break missingId;
            }

            id = R.id.tvSubscriptionPlanSubtitle;
            android.widget.TextView tvSubscriptionPlanSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubscriptionPlanSubtitle == null) {
                break missingId;
            }

            id = R.id.tvSubscriptionPlanTitle;
            android.widget.TextView tvSubscriptionPlanTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubscriptionPlanTitle == null) {
                break missingId;
            }

            id = R.id.tvTotalAmount;
            android.widget.TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalAmount == null) {
                break missingId;
            }

            id = R.id.tvTotalTitle;
            android.widget.TextView tvTotalTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalTitle == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups returned views; the root cast happens here,
            // last.
            return new ActivityWorksCheckoutBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
                    appBarLayout, card, cbMinor, cbRecurring, cbTos, clBottom, clContent, rvSummaryItem, tb,
                    textButtonCTA, tvSubscriptionPlanSubtitle, tvSubscriptionPlanTitle, tvTotalAmount, tvTotalTitle);
        }
        // The failing numeric id becomes its full resource name through rootView's resources, so a
        // missing rvSummaryItem yields a message ending in :id/rvSummaryItem.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so callers never hold a half-filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
