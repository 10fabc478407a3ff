/*
 * Inflates the layout identified by fragment_vertical_not_available and gathers eleven required
 * descendant views, plus its ConstraintLayout root, into final fields. Both inflate overloads end
 * in bind. bind looks up each ID in a fixed order and returns a binding only if all of them are
 * found. Otherwise it throws a NullPointerException naming the first ID that was missing. After
 * construction nothing changes, and getRoot returns the view that was bound.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

/**
 * Implements ViewBinding, whose getRoot lets shared code host this layout without referring to the
 * concrete class.
 */
public final class FragmentVerticalNotAvailableBinding implements ViewBinding {
  /**
   * Holds the view handed to bind, cast to ConstraintLayout, and is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All public view fields are final and come only from bind's successful lookups, so each is
   * non-null for the lifetime of the object.
   */
  @NonNull
  public final Button btnVerticalNotAvailableNotify;

  @NonNull
  public final CardView cvVerticalNotAvailableNotifyContainer;

  @NonNull
  public final ImageButton ibVerticalNotAvailableClose;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout llVerticalNotAvailableContainer;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvVerticalNotAvailableAvailableServices;

  @NonNull
  public final TextView tvVerticalNotAvailableNotifyBody;

  @NonNull
  public final TextView tvVerticalNotAvailableNotifyTitle;

  @NonNull
  public final TextView tvVerticalNotAvailableTitle;

  /**
   * Assigns the fields without validation. Its only caller is bind, which passes non-null views in
   * this parameter order.
   */
  private FragmentVerticalNotAvailableBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnVerticalNotAvailableNotify,
      @NonNull CardView cvVerticalNotAvailableNotifyContainer,
      @NonNull ImageButton ibVerticalNotAvailableClose, @NonNull ImageView imageView,
      @NonNull LinearLayout llVerticalNotAvailableContainer, @NonNull RecyclerView rv,
      @NonNull TextView textView9, @NonNull TextView tvVerticalNotAvailableAvailableServices,
      @NonNull TextView tvVerticalNotAvailableNotifyBody,
      @NonNull TextView tvVerticalNotAvailableNotifyTitle,
      @NonNull TextView tvVerticalNotAvailableTitle) {
    this.rootView = rootView;
    this.btnVerticalNotAvailableNotify = btnVerticalNotAvailableNotify;
    this.cvVerticalNotAvailableNotifyContainer = cvVerticalNotAvailableNotifyContainer;
    this.ibVerticalNotAvailableClose = ibVerticalNotAvailableClose;
    this.imageView = imageView;
    this.llVerticalNotAvailableContainer = llVerticalNotAvailableContainer;
    this.rv = rv;
    this.textView9 = textView9;
    this.tvVerticalNotAvailableAvailableServices = tvVerticalNotAvailableAvailableServices;
    this.tvVerticalNotAvailableNotifyBody = tvVerticalNotAvailableNotifyBody;
    this.tvVerticalNotAvailableNotifyTitle = tvVerticalNotAvailableNotifyTitle;
    this.tvVerticalNotAvailableTitle = tvVerticalNotAvailableTitle;
  }

  /**
   * Returns the ConstraintLayout type rather than plain View, and the same instance bind was
   * given.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the caller must place getRoot() into a container
   * itself.
   */
  @NonNull
  public static FragmentVerticalNotAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerticalNotAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always declined here, even when a parent is given, so the parent only supplies
    // layout params; the explicit addView below does the attach.
    View root = inflater.inflate(R.layout.fragment_vertical_not_available, parent, false);
    // A true attachToParent needs a non-null parent, because parent.addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below rootView for each required ID in declaration order. Because each local takes
   * the generic result of findChildViewById, a view of an unexpected class under an ID throws
   * ClassCastException at that line rather than breaking out.
   */
  @NonNull
  public static FragmentVerticalNotAvailableBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Leaving this block by break means a lookup failed and id holds that ID. Falling through
    // never happens, because the last statement inside returns.
    missingId: {
      id = R.id.btnVerticalNotAvailableNotify;
      Button btnVerticalNotAvailableNotify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerticalNotAvailableNotify == null) {
        break missingId;
      }

      id = R.id.cvVerticalNotAvailableNotifyContainer;
      // If the notify button was found but this container is absent, id now holds the container's
      // ID. The break that follows reports it, and the later IDs are not searched.
      CardView cvVerticalNotAvailableNotifyContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvVerticalNotAvailableNotifyContainer == null) {
        break missingId;
      }

      id = R.id.ibVerticalNotAvailableClose;
      ImageButton ibVerticalNotAvailableClose = ViewBindings.findChildViewById(rootView, id);
      if (ibVerticalNotAvailableClose == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.llVerticalNotAvailableContainer;
      LinearLayout llVerticalNotAvailableContainer = ViewBindings.findChildViewById(rootView, id);
      if (llVerticalNotAvailableContainer == null) {
        break missingId;
      }

      id = com.melnemex.relax.R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tvVerticalNotAvailableAvailableServices;
      TextView tvVerticalNotAvailableAvailableServices = ViewBindings.findChildViewById(rootView, id);
      if (tvVerticalNotAvailableAvailableServices == null) {
        break missingId;
      }

      id = R.id.tvVerticalNotAvailableNotifyBody;
      TextView tvVerticalNotAvailableNotifyBody = ViewBindings.findChildViewById(rootView, id);
      if (tvVerticalNotAvailableNotifyBody == null) {
        break missingId;
      }

      id = R.id.tvVerticalNotAvailableNotifyTitle;
      TextView tvVerticalNotAvailableNotifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVerticalNotAvailableNotifyTitle == null) {
        break missingId;
      }

      id = R.id.tvVerticalNotAvailableTitle;
      TextView tvVerticalNotAvailableTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVerticalNotAvailableTitle == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; any other root throws
      // ClassCastException after all lookups passed.
      return new FragmentVerticalNotAvailableBinding((ConstraintLayout) rootView,
          btnVerticalNotAvailableNotify, cvVerticalNotAvailableNotifyContainer,
          ibVerticalNotAvailableClose, imageView, llVerticalNotAvailableContainer, rv, textView9,
          tvVerticalNotAvailableAvailableServices, tvVerticalNotAvailableNotifyBody,
          tvVerticalNotAvailableNotifyTitle, tvVerticalNotAvailableTitle);
    }
    // Maps the failed numeric ID to its package:type/entry name so the message shows a readable
    // entry such as id/cvVerticalNotAvailableNotifyContainer rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps every return path of bind non-null, as its @NonNull annotation states.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
