/*
 * Wraps the room-booking screen, whose whole layout is one FragmentContainerView, so that single
 * view serves as both the root and nhf. inflate builds R.layout.activity_room_booking and passes
 * it to bind, which null-checks and casts the view without looking up any children.
 */
package com.melnemex.works.databinding;

import com.melnemex.works.R;

import java.util.Objects;

public final class ActivityRoomBookingBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The same object as rootView, because bind passes the one view for both constructor
     * arguments.
     */
    @androidx.annotation.NonNull
    public final androidx.fragment.app.FragmentContainerView nhf;

    @androidx.annotation.NonNull
    private final androidx.fragment.app.FragmentContainerView rootView;

    private ActivityRoomBookingBinding(@androidx.annotation.NonNull androidx.fragment.app.FragmentContainerView rootView,
                                       @androidx.annotation.NonNull androidx.fragment.app.FragmentContainerView nhf) {
        this.rootView = rootView;
        this.nhf = nhf;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.fragment.app.FragmentContainerView getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ActivityRoomBookingBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since addView is called on it directly.
     * Otherwise the inflated view is returned detached.
     */
    @androidx.annotation.NonNull
    public static ActivityRoomBookingBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.activity_room_booking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivityRoomBookingBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // A null rootView fails here with a NullPointerException whose message is rootView, before
        // either cast runs. A non-null view of another type fails in the cast with
        // ClassCastException instead.
        Objects.requireNonNull(rootView, "rootView");
        return new ActivityRoomBookingBinding((androidx.fragment.app.FragmentContainerView) rootView,
                (androidx.fragment.app.FragmentContainerView) rootView);
    }
}
