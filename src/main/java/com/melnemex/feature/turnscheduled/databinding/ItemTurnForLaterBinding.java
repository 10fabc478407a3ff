/*
 * Binds item_turn_for_later, whose CardView root holds a ConstraintLayout with three text views.
 * Its inflate overloads and bind follow the same path as the other bindings: inflate without
 * attaching, then resolve each child by ID and throw on the first absent one. For list rows, the
 * three-argument inflate with a parent and false gives the card layout parameters from that parent
 * without attaching it, which is the form RecyclerView expects from onCreateViewHolder.
 */
package com.melnemex.feature.turnscheduled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.feature.turnscheduled.R;

public final class ItemTurnForLaterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the inner container; the card itself is the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout clTurn;

  @NonNull
  public final TextView tvTurn;

  @NonNull
  public final TextView tvTurnBody;

  @NonNull
  public final TextView tvTurnTitle;

  private ItemTurnForLaterBinding(@NonNull CardView rootView, @NonNull ConstraintLayout clTurn,
      @NonNull TextView tvTurn, @NonNull TextView tvTurnBody, @NonNull TextView tvTurnTitle) {
    this.rootView = rootView;
    this.clTurn = clTurn;
    this.tvTurn = tvTurn;
    this.tvTurnBody = tvTurnBody;
    this.tvTurnTitle = tvTurnTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTurnForLaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTurnForLaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the card here. Attaching happens only on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_turn_for_later, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTurnForLaterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be reported by name.
    int id;
    // The checks run in the order clTurn, tvTurn, tvTurnBody, tvTurnTitle. For example, if tvTurn
    // and tvTurnTitle are both missing, the error names tvTurn.
    missingId: {
      id = R.id.clTurn;
      ConstraintLayout clTurn = ViewBindings.findChildViewById(rootView, id);
      if (clTurn == null) {
        break missingId;
      }

      id = R.id.tvTurn;
      TextView tvTurn = ViewBindings.findChildViewById(rootView, id);
      if (tvTurn == null) {
        break missingId;
      }

      id = R.id.tvTurnBody;
      TextView tvTurnBody = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnBody == null) {
        break missingId;
      }

      id = R.id.tvTurnTitle;
      TextView tvTurnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnTitle == null) {
        break missingId;
      }

      // A root that is not a CardView fails this cast with ClassCastException.
      return new ItemTurnForLaterBinding((CardView) rootView, clTurn, tvTurn, tvTurnBody,
          tvTurnTitle);
    }
    // id still holds the failed lookup, because each break happens right after its assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
