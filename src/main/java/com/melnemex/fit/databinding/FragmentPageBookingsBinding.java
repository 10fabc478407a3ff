/*
 * Holds typed references to the fragment_page_bookings layout: a ConstraintLayout root, plain
 * views (ImageView, CardView, RecyclerView, TextView) and two nested bindings. clEmpty and pb are
 * found as plain views and each is wrapped by its own binding class, EmptyClassesBookedBinding and
 * ProgressBarBinding. inflate builds the tree and passes its root to bind, which checks the
 * children in declaration order. The first failure ends bind with an exception.
 */
package com.melnemex.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.core.resources.databinding.ProgressBarBinding;
import com.melnemex.fit.R;

public final class FragmentPageBookingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding for an included layout, not a view; its root is reached through
   * clEmpty.getRoot().
   */
  @NonNull
  public final EmptyClassesBookedBinding clEmpty;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final CardView mcvWarning;

  /**
   * Like clEmpty, this holds a nested binding rather than the progress view itself.
   */
  @NonNull
  public final ProgressBarBinding pb;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvWarning;

  private FragmentPageBookingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyClassesBookedBinding clEmpty, @NonNull ImageView ivWarning,
      @NonNull CardView mcvWarning, @NonNull ProgressBarBinding pb, @NonNull RecyclerView rv,
      @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.clEmpty = clEmpty;
    this.ivWarning = ivWarning;
    this.mcvWarning = mcvWarning;
    this.pb = pb;
    this.rv = rv;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageBookingsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageBookingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning this root rather than the parent; addView below attaches
    // when asked.
    View root = inflater.inflate(R.layout.fragment_page_bookings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageBookingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id set to that view's id, so the message names the first
    // missing view.
    missingId: {
      id = R.id.clEmpty;
      // Looked up as a plain View because it only serves as the root handed to the nested bind
      // below.
      View clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so if the included layout lacks
      // titleBody, its exception names titleBody and the views after clEmpty are never checked.
      EmptyClassesBookedBinding binding_clEmpty = EmptyClassesBookedBinding.bind(clEmpty);

      id = R.id.ivWarning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.mcvWarning;
      CardView mcvWarning = ViewBindings.findChildViewById(rootView, id);
      if (mcvWarning == null) {
        break missingId;
      }

      id = R.id.pb;
      // Found as a plain View, then wrapped by ProgressBarBinding.bind on the next line.
      View pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }
      ProgressBarBinding binding_pb = ProgressBarBinding.bind(pb);

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order; both lists must change together.
      // The cast throws ClassCastException for a root that is not a ConstraintLayout.
      return new FragmentPageBookingsBinding((ConstraintLayout) rootView, binding_clEmpty,
          ivWarning, mcvWarning, binding_pb, rv, tvWarning);
    }
    // A missing rv, for example, gives a message ending in ":id/rv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
