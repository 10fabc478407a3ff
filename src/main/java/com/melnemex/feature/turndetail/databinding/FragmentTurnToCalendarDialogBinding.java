/*
 * Binds the fragment_turn_to_calendar_dialog layout, holding its cancel and confirm buttons, an
 * image and a body text view as non-null fields. inflate builds the tree and defers to bind. bind
 * finds all four children by id and returns a binding only if each is present; otherwise it throws
 * with the missing id's name.
 */
package com.melnemex.feature.turndetail.databinding;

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

import com.melnemex.feature.turndetail.R;

public final class FragmentTurnToCalendarDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button confirm;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textViewBody;

  /**
   * Called only from bind. The two Buttons are adjacent and of the same type, so swapping cancel
   * and confirm here or at the call would compile and bind each to the other's view.
   */
  private FragmentTurnToCalendarDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancel, @NonNull Button confirm, @NonNull ImageView imageView,
      @NonNull TextView textViewBody) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.imageView = imageView;
    this.textViewBody = textViewBody;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTurnToCalendarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTurnToCalendarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent supplies layout params while bind gets the layout
    // root. With attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_turn_to_calendar_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTurnToCalendarDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in the order cancel, confirm, imageView, textViewBody. If confirm is absent,
    // imageView and textViewBody are never searched and the message names confirm.
    missingId: {
      id = R.id.cancel;
      // The generic result is cast to Button. A view with this id but another class throws
      // ClassCastException instead of yielding null.
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textViewBody;
      TextView textViewBody = ViewBindings.findChildViewById(rootView, id);
      if (textViewBody == null) {
        break missingId;
      }

      // The root is cast, not searched. A layout whose root is not a ConstraintLayout throws
      // ClassCastException here even when all four children exist.
      return new FragmentTurnToCalendarDialogBinding((ConstraintLayout) rootView, cancel, confirm,
          imageView, textViewBody);
    }
    // getResourceName converts the id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
