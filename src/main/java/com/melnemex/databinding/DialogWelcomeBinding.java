/*
 * Binds the dialog_welcome layout's seven child views to typed final fields, rooted at a
 * ConstraintLayout. Both inflate methods inflate the layout and hand its root to bind. bind looks
 * each view up in turn and builds the binding only if all are found; otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class DialogWelcomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btn;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final ImageView ivCross;

    @NonNull
    public final TextView tvMessage1;

    @NonNull
    public final TextView tvMessage2;

    @NonNull
    public final TextView tvMessage3;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so the only way to build an instance is through bind, after every lookup has
     * succeeded.
     */
    private DialogWelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btn,
            @NonNull ImageView iv, @NonNull ImageView ivCross, @NonNull TextView tvMessage1,
            @NonNull TextView tvMessage2, @NonNull TextView tvMessage3, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btn = btn;
        this.iv = iv;
        this.ivCross = ivCross;
        this.tvMessage1 = tvMessage1;
        this.tvMessage2 = tvMessage2;
        this.tvMessage3 = tvMessage3;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWelcomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the root gets layout params from it. Attaching stays off
        // here, so that inflate returns the layout's root and not the parent.
        View root = inflater.inflate(R.layout.dialog_welcome, parent, false);
        // A null parent with attachToParent true makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWelcomeBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // If btn and iv resolve but ivCross is absent, break leaves id set to R.id.ivCross. The
        // thrown message then names ivCross, and tvMessage1 through tvTitle are never searched.
        missingId: {
            id = R.id.btn;
            Button btn = ViewBindings.findChildViewById(rootView, id);
            if (btn == null) {
                break missingId;
            }

            id = R.id.iv;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.ivCross;
            ImageView ivCross = ViewBindings.findChildViewById(rootView, id);
            if (ivCross == null) {
                break missingId;
            }

            id = R.id.tvMessage1;
            TextView tvMessage1 = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage1 == null) {
                break missingId;
            }

            id = R.id.tvMessage2;
            TextView tvMessage2 = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage2 == null) {
                break missingId;
            }

            id = R.id.tvMessage3;
            TextView tvMessage3 = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage3 == null) {
                break missingId;
            }

            id = com.melnemex.relax.R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casting throws a ClassCastException if the root passed in is not a ConstraintLayout.
            return new DialogWelcomeBinding((ConstraintLayout) rootView, btn, iv, ivCross,
                    tvMessage1, tvMessage2, tvMessage3, tvTitle);
        }
        // Converts the failed id into its full resource name, which is readable in a crash log. An
        // id with no resource entry makes this call throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
