/*
 * Binds the views of the dialog_new_rate_service_laundry layout to typed final fields, so callers
 * reach each view without repeated lookups. A caller either inflates the layout through one of the
 * two inflate methods, which both end in bind, or passes an already inflated root straight to
 * bind. bind resolves all seventeen child views in a fixed order and calls the private constructor
 * only when every one is present. Otherwise it throws, naming the first id it could not find. The
 * root must be a ConstraintLayout, because bind casts it to that type.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

/**
 * Holds one reference per required view. Every field is set once in the constructor and never
 * reassigned, so a binding stays tied to the root it was built from.
 */
public final class DialogNewRateServiceLaundryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnRateServiceSend;

    @NonNull
    public final EditText etRateServiceExtraComments;

    @NonNull
    public final Group groupRateServiceRated;

    @NonNull
    public final Group groupRateServiceUnrated;

    @NonNull
    public final ImageView ivRateServiceClose;

    @NonNull
    public final ImageView ivRateServiceSent;

    /**
     * The five star images are separate fields rather than an array, so code that treats them as a
     * scale must name them one by one, from star1 to star5.
     */
    @NonNull
    public final ImageView ivRateServiceStar1;

    @NonNull
    public final ImageView ivRateServiceStar2;

    @NonNull
    public final ImageView ivRateServiceStar3;

    @NonNull
    public final ImageView ivRateServiceStar4;

    @NonNull
    public final ImageView ivRateServiceStar5;

    /**
     * Only the widget itself is bound here. A RecyclerView shows no items until an adapter is
     * attached to it.
     */
    @NonNull
    public final RecyclerView rvRateServiceOptions;

    @NonNull
    public final TextView tvRateServiceContact;

    @NonNull
    public final TextView tvRateServiceNotArrived;

    @NonNull
    public final TextView tvRateServiceSubtitle;

    @NonNull
    public final TextView tvRateServiceTitle;

    @NonNull
    public final View viewRateSeparator;

    /**
     * Private, so instances come only from bind, which passes a non-null view found under rootView
     * for every argument.
     */
    private DialogNewRateServiceLaundryBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnRateServiceSend, @NonNull EditText etRateServiceExtraComments,
            @NonNull Group groupRateServiceRated, @NonNull Group groupRateServiceUnrated,
            @NonNull ImageView ivRateServiceClose, @NonNull ImageView ivRateServiceSent,
            @NonNull ImageView ivRateServiceStar1, @NonNull ImageView ivRateServiceStar2,
            @NonNull ImageView ivRateServiceStar3, @NonNull ImageView ivRateServiceStar4,
            @NonNull ImageView ivRateServiceStar5, @NonNull RecyclerView rvRateServiceOptions,
            @NonNull TextView tvRateServiceContact, @NonNull TextView tvRateServiceNotArrived,
            @NonNull TextView tvRateServiceSubtitle, @NonNull TextView tvRateServiceTitle,
            @NonNull View viewRateSeparator) {
        this.rootView = rootView;
        this.btnRateServiceSend = btnRateServiceSend;
        this.etRateServiceExtraComments = etRateServiceExtraComments;
        this.groupRateServiceRated = groupRateServiceRated;
        this.groupRateServiceUnrated = groupRateServiceUnrated;
        this.ivRateServiceClose = ivRateServiceClose;
        this.ivRateServiceSent = ivRateServiceSent;
        this.ivRateServiceStar1 = ivRateServiceStar1;
        this.ivRateServiceStar2 = ivRateServiceStar2;
        this.ivRateServiceStar3 = ivRateServiceStar3;
        this.ivRateServiceStar4 = ivRateServiceStar4;
        this.ivRateServiceStar5 = ivRateServiceStar5;
        this.rvRateServiceOptions = rvRateServiceOptions;
        this.tvRateServiceContact = tvRateServiceContact;
        this.tvRateServiceNotArrived = tvRateServiceNotArrived;
        this.tvRateServiceSubtitle = tvRateServiceSubtitle;
        this.tvRateServiceTitle = tvRateServiceTitle;
        this.viewRateSeparator = viewRateSeparator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNewRateServiceLaundryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNewRateServiceLaundryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root from the parent's
        // type, while false keeps the root detached. Attaching by hand afterward means bind always
        // receives the layout's own root. When inflate attaches, it returns the parent instead.
        View root = inflater.inflate(R.layout.dialog_new_rate_service_laundry, parent, false);
        // When attachToParent is true, parent must not be null, or the addView call throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNewRateServiceLaundryBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        missingId: {
            // For example, if btnRateServiceSend resolves but etRateServiceExtraComments does not,
            // id holds the second id when break runs and the exception names that view. No later
            // view is looked up.
            id = com.eltetix.app.R.id.btnRateServiceSend;
            // findChildViewById returns null when no view with this id exists below rootView. A
            // view of another class under this id would fail the Button type at this assignment
            // with a ClassCastException.
            Button btnRateServiceSend = ViewBindings.findChildViewById(rootView, id);
            if (btnRateServiceSend == null) {
                break missingId;
            }

            id = com.eltetix.app.R.id.etRateServiceExtraComments;
            EditText etRateServiceExtraComments = ViewBindings.findChildViewById(rootView, id);
            if (etRateServiceExtraComments == null) {
                break missingId;
            }

            id = com.eltetix.app.R.id.groupRateServiceRated;
            Group groupRateServiceRated = ViewBindings.findChildViewById(rootView, id);
            if (groupRateServiceRated == null) {
                break missingId;
            }

            id = com.eltetix.app.R.id.groupRateServiceUnrated;
            Group groupRateServiceUnrated = ViewBindings.findChildViewById(rootView, id);
            if (groupRateServiceUnrated == null) {
                break missingId;
            }

            id = com.eltetix.app.R.id.ivRateServiceClose;
            ImageView ivRateServiceClose = ViewBindings.findChildViewById(rootView, id);
            if (ivRateServiceClose == null) {
                break missingId;
            }

            id = com.eltetix.app.R.id.ivRateServiceSent;
            ImageView ivRateServiceSent = ViewBindings.findChildViewById(rootView, id);
            if (ivRateServiceSent == null) {
                break missingId;
            }

            id = com.eltetix.app.R.id.ivRateServiceStar1;
            ImageView ivRateServiceStar1 = ViewBindings.findChildViewById(rootView, id);
            if (ivRateServiceStar1 == null) {
                break missingId;
            }

            id = com.eltetix.app.R.id.ivRateServiceStar2;
            ImageView ivRateServiceStar2 = ViewBindings.findChildViewById(rootView, id);
            if (ivRateServiceStar2 == null) {
                break missingId;
            }

            id = com.eltetix.app.R.id.ivRateServiceStar3;
            ImageView ivRateServiceStar3 = ViewBindings.findChildViewById(rootView, id);
            if (ivRateServiceStar3 == null) {
                break missingId;
            }

            id = com.eltetix.app.R.id.ivRateServiceStar4;
            ImageView ivRateServiceStar4 = ViewBindings.findChildViewById(rootView, id);
            if (ivRateServiceStar4 == null) {
                break missingId;
            }

            id = com.eltetix.app.R.id.ivRateServiceStar5;
            ImageView ivRateServiceStar5 = ViewBindings.findChildViewById(rootView, id);
            if (ivRateServiceStar5 == null) {
                break missingId;
            }

            id = com.eltetix.app.R.id.rvRateServiceOptions;
            RecyclerView rvRateServiceOptions = ViewBindings.findChildViewById(rootView, id);
            if (rvRateServiceOptions == null) {
                break missingId;
            }

            id = com.eltetix.app.R.id.tvRateServiceContact;
            TextView tvRateServiceContact = ViewBindings.findChildViewById(rootView, id);
            if (tvRateServiceContact == null) {
                break missingId;
            }

            id = R.id.tvRateServiceNotArrived;
            TextView tvRateServiceNotArrived = ViewBindings.findChildViewById(rootView, id);
            if (tvRateServiceNotArrived == null) {
                break missingId;
            }

            id = com.eltetix.app.R.id.tvRateServiceSubtitle;
            TextView tvRateServiceSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRateServiceSubtitle == null) {
                break missingId;
            }

            id = com.eltetix.app.R.id.tvRateServiceTitle;
            TextView tvRateServiceTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRateServiceTitle == null) {
                break missingId;
            }

            id = R.id.viewRateSeparator;
            View viewRateSeparator = ViewBindings.findChildViewById(rootView, id);
            if (viewRateSeparator == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if rootView is not a ConstraintLayout, even
            // after every child was found.
            return new DialogNewRateServiceLaundryBinding((ConstraintLayout) rootView,
                    btnRateServiceSend, etRateServiceExtraComments, groupRateServiceRated,
                    groupRateServiceUnrated, ivRateServiceClose, ivRateServiceSent,
                    ivRateServiceStar1, ivRateServiceStar2, ivRateServiceStar3, ivRateServiceStar4,
                    ivRateServiceStar5, rvRateServiceOptions, tvRateServiceContact,
                    tvRateServiceNotArrived, tvRateServiceSubtitle, tvRateServiceTitle,
                    viewRateSeparator);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        // It throws Resources.NotFoundException if the id has no resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break. The message text is the one place the missing view's name
        // appears.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
