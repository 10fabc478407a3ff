/*
 * Binds item_turn_for_now, a CardView root with a single text view, through the same
 * inflate-then-bind path as the other bindings here.
 */
package com.melnemex.feature.turnscheduled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.feature.turnscheduled.R;

public final class ItemTurnForNowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvTurn;

  private ItemTurnForNowBinding(@NonNull CardView rootView, @NonNull TextView tvTurn) {
    this.rootView = rootView;
    this.tvTurn = tvTurn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTurnForNowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTurnForNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_turn_for_now, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one required view there is nothing to short-circuit, so the check throws inline
   * instead of using a labeled block. The message has the same format as in the other bindings.
   */
  @NonNull
  public static ItemTurnForNowBinding bind(@NonNull View rootView) {
    int id = R.id.tvTurn;
    TextView tvTurn = ViewBindings.findChildViewById(rootView, id);
    if (tvTurn == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // If the item layout's root is not a CardView, this cast fails with ClassCastException.
    return new ItemTurnForNowBinding((CardView) rootView, tvTurn);
  }
}
