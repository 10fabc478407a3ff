/*
 * Wraps the select-hub screen's root ConstraintLayout and keeps no child references, so bind does
 * nothing beyond a null check and a cast. inflate builds R.layout.activity_works_select_hub and
 * forwards it to bind.
 */
package com.melnemex.works.databinding;

import com.melnemex.works.R;

public final class ActivityWorksSelectHubBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    private ActivityWorksSelectHubBinding(
            @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ActivityWorksSelectHubBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, because addView is called on it.
     * Otherwise the view is returned detached.
     */
    @androidx.annotation.NonNull
    public static ActivityWorksSelectHubBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.activity_works_select_hub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivityWorksSelectHubBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // A null view throws a NullPointerException with the message rootView. A non-null view
        // that is not a ConstraintLayout passes this check and fails in the cast below instead.
        if (rootView == null) {
            throw new java.lang.NullPointerException("rootView");
        }

        return new ActivityWorksSelectHubBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView);
    }
}
