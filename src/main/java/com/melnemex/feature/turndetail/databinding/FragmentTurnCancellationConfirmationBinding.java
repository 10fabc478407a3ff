/*
 * Binds the fragment_turn_cancellation_confirmation layout and exposes its button, image button,
 * image view and two text views as typed final fields. inflate creates the view tree and passes
 * its root to bind. bind looks up each required child by id and builds the binding only when all
 * five are found; otherwise it throws, naming the first absent id. The binding keeps the root so
 * getRoot can return it.
 */
package com.melnemex.feature.turndetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.feature.turndetail.R;

public final class FragmentTurnCancellationConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every view has been found, so no field is ever null.
   */
  private FragmentTurnCancellationConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnClose, @NonNull ImageButton ibClose, @NonNull ImageView iv,
      @NonNull TextView tvBody, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ibClose = ibClose;
    this.iv = iv;
    this.tvBody = tvBody;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTurnCancellationConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTurnCancellationConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent still supplies layout params while bind receives
    // the layout root. With attachToParent true, a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_turn_cancellation_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTurnCancellationConfirmationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A break out of this labeled block skips the constructor and falls through to the throw, with
    // id still holding the id being searched. For example, if btnClose is found but ibClose is
    // not, the message names ibClose and the last three ids are never looked up.
    missingId: {
      id = R.id.btnClose;
      // findChildViewById searches the children of rootView, and its generic result is cast to the
      // local's type. A view with this id but of another class therefore throws ClassCastException
      // instead of returning null.
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ibClose;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tvBody;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast, not searched, and must be a ConstraintLayout or this throws
      // ClassCastException.
      return new FragmentTurnCancellationConfirmationBinding((ConstraintLayout) rootView, btnClose,
          ibClose, iv, tvBody, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
