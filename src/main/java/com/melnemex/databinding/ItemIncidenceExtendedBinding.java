/*
 * Binds the item_incidence_extended layout: a CardView root with three required text views,
 * tvInfo, tvOrder and tvTitle. inflate takes the layout id from this package's R and hands the
 * root to bind. bind looks up the three ids from R classes of other packages, in that order. It
 * throws a NullPointerException naming the first id that is missing.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

/**
 * Binding for R.layout.item_incidence_extended; none of its ids come from com.melnemex.R.
 */
public final class ItemIncidenceExtendedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvTitle;

  private ItemIncidenceExtendedBinding(@NonNull CardView rootView, @NonNull TextView tvInfo,
      @NonNull TextView tvOrder, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvInfo = tvInfo;
    this.tvOrder = tvOrder;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncidenceExtendedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncidenceExtendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the CardView root, not the parent, reaches bind;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_incidence_extended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncidenceExtendedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // A lookup matches only if the inflated view carries the id value from the R class named
      // here. A mismatch looks the same as a missing view and ends in the exception below.
      id = com.eltetix.app.R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tvOrder;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = com.melnemex.relax.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CardView, and only after
      // all three views were found.
      return new ItemIncidenceExtendedBinding((CardView) rootView, tvInfo, tvOrder, tvTitle);
    }
    // getResourceName resolves the id through the root's Resources, so the message shows the
    // package that the failing id belongs to.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
