/*
 * Binds the works home layout, whose ConstraintLayout root holds one included progress-bar view.
 * inflate builds R.layout.activity_works_home and passes the root to bind. bind finds the view
 * with id pb, wraps it in ProgressBarBinding from com.melnemex.core.resources, and returns both
 * the root and that nested binding.
 */
package com.melnemex.works.databinding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import com.melnemex.core.resources.databinding.ProgressBarBinding;
import com.melnemex.works.R;

public final class ActivityWorksHomeBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * A nested binding rather than a plain view, so callers reach the progress bar's own children
     * through pb.
     */
    @androidx.annotation.NonNull
    public final com.melnemex.core.resources.databinding.ProgressBarBinding pb;

    private ActivityWorksHomeBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
                                     @androidx.annotation.NonNull com.melnemex.core.resources.databinding.ProgressBarBinding pb) {
        this.rootView = rootView;
        this.pb = pb;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ActivityWorksHomeBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false, so parent only supplies layout parameters. A true
     * attachToParent needs a non-null parent, because addView is called on it directly.
     */
    @androidx.annotation.NonNull
    public static ActivityWorksHomeBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.activity_works_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If no view with id pb is found below rootView, the error message carries pb's full resource
     * name. The root is cast to ConstraintLayout only after the nested binding is built.
     */
    @androidx.annotation.NonNull
    public static ActivityWorksHomeBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // A missing required child jumps to the error below.
        int id;
        missingId:
        {
            id = R.id.pb;
            View pb = ViewBindings.findChildViewById(rootView, id);
            if (pb == null) {
                break missingId;
            }
            // The null check above runs first, so a missing include reports pb rather than failing
            // inside ProgressBarBinding.bind.
            ProgressBarBinding binding_pb = ProgressBarBinding.bind(pb);

            return new ActivityWorksHomeBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
                    binding_pb);
        }
        // Converts the failing numeric id into a readable resource name, ending in :id/pb, for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
