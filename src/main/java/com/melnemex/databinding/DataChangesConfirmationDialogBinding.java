/*
 * Binds the data_changes_confirmation_dialog layout: close and icon images, an OK button and a
 * title. inflate creates the tree and hands the root to bind. bind checks that each of the four
 * children exists before building the holder, and throws a NullPointerException naming the first
 * one it cannot find. Callers keep the holder to wire up the button and image clicks and to set
 * the title.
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

/**
 * Holds final references only, so the binding stays valid for as long as the inflated tree it came
 * from.
 */
public final class DataChangesConfirmationDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dataChangesConfirmationDialogCloseImageView;

  @NonNull
  public final ImageView dataChangesConfirmationDialogIconImageView;

  /**
   * Non-null once bind succeeds, so listeners can be set on it without a null check.
   */
  @NonNull
  public final Button dataChangesConfirmationDialogOkButton;

  @NonNull
  public final TextView dataChangesConfirmationDialogTitle;

  /**
   * Private, so the bind method's null checks are the only way in.
   */
  private DataChangesConfirmationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dataChangesConfirmationDialogCloseImageView,
      @NonNull ImageView dataChangesConfirmationDialogIconImageView,
      @NonNull Button dataChangesConfirmationDialogOkButton,
      @NonNull TextView dataChangesConfirmationDialogTitle) {
    this.rootView = rootView;
    this.dataChangesConfirmationDialogCloseImageView = dataChangesConfirmationDialogCloseImageView;
    this.dataChangesConfirmationDialogIconImageView = dataChangesConfirmationDialogIconImageView;
    this.dataChangesConfirmationDialogOkButton = dataChangesConfirmationDialogOkButton;
    this.dataChangesConfirmationDialogTitle = dataChangesConfirmationDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is not attached and its layout params come only from the XML.
   */
  @NonNull
  public static DataChangesConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataChangesConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the returned view is the layout root even when a parent
    // is passed. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.data_changes_confirmation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast in the return throws ClassCastException after
   * every child was found.
   */
  @NonNull
  public static DataChangesConfirmationDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this labeled block jumps to the error path, with id still set to the child
    // just looked up.
    missingId: {
      // With four lookups, a missing OK button (the third) stops binding before the title is
      // looked up, and the message names the OK button.
      id = com.eltetix.app.R.id.dataChangesConfirmationDialogCloseImageView;
      ImageView dataChangesConfirmationDialogCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (dataChangesConfirmationDialogCloseImageView == null) {
        break missingId;
      }

      id = R.id.dataChangesConfirmationDialogIconImageView;
      ImageView dataChangesConfirmationDialogIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (dataChangesConfirmationDialogIconImageView == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.dataChangesConfirmationDialogOkButton;
      Button dataChangesConfirmationDialogOkButton = ViewBindings.findChildViewById(rootView, id);
      if (dataChangesConfirmationDialogOkButton == null) {
        break missingId;
      }

      id = R.id.dataChangesConfirmationDialogTitle;
      TextView dataChangesConfirmationDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dataChangesConfirmationDialogTitle == null) {
        break missingId;
      }

      // Runs only when all four views were found.
      return new DataChangesConfirmationDialogBinding((ConstraintLayout) rootView,
          dataChangesConfirmationDialogCloseImageView, dataChangesConfirmationDialogIconImageView,
          dataChangesConfirmationDialogOkButton, dataChangesConfirmationDialogTitle);
    }
    // Turns the id into a readable resource name; this call throws Resources.NotFoundException if
    // the id is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
