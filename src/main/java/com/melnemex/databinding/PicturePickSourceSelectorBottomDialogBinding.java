/*
 * Binds a bottom sheet layout with a LinearLayout root and three TextViews. inflate creates the
 * layout and passes its root to bind. bind looks up the camera, gallery and plain source TextViews
 * by id, in that order, and builds the binding only after all three are found. A missing view
 * stops the lookups and raises a NullPointerException carrying that view's resource name.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class PicturePickSourceSelectorBottomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomSheetPicturePickSourceCameraTextView;

  @NonNull
  public final TextView bottomSheetPicturePickSourceGalleryTextView;

  @NonNull
  public final TextView bottomSheetPicturePickSourceTextView;

  private PicturePickSourceSelectorBottomDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomSheetPicturePickSourceCameraTextView,
      @NonNull TextView bottomSheetPicturePickSourceGalleryTextView,
      @NonNull TextView bottomSheetPicturePickSourceTextView) {
    this.rootView = rootView;
    this.bottomSheetPicturePickSourceCameraTextView = bottomSheetPicturePickSourceCameraTextView;
    this.bottomSheetPicturePickSourceGalleryTextView = bottomSheetPicturePickSourceGalleryTextView;
    this.bottomSheetPicturePickSourceTextView = bottomSheetPicturePickSourceTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicturePickSourceSelectorBottomDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and the root has no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicturePickSourceSelectorBottomDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the LinearLayout root instead of parent, while
    // parent still decides which layout params the root gets.
    View root = inflater.inflate(R.layout.picture_pick_source_selector_bottom_dialog, parent, false);
    // Passing true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicturePickSourceSelectorBottomDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // If the camera view is missing, the method jumps to the error path at once, and the gallery
      // and plain TextViews are neither checked nor named.
      id = com.eltetix.app.R.id.bottomSheetPicturePickSourceCameraTextView;
      TextView bottomSheetPicturePickSourceCameraTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetPicturePickSourceCameraTextView == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.bottomSheetPicturePickSourceGalleryTextView;
      TextView bottomSheetPicturePickSourceGalleryTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetPicturePickSourceGalleryTextView == null) {
        break missingId;
      }

      id = R.id.bottomSheetPicturePickSourceTextView;
      TextView bottomSheetPicturePickSourceTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetPicturePickSourceTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException before any binding
      // is returned.
      return new PicturePickSourceSelectorBottomDialogBinding((LinearLayout) rootView,
          bottomSheetPicturePickSourceCameraTextView, bottomSheetPicturePickSourceGalleryTextView,
          bottomSheetPicturePickSourceTextView);
    }
    // The message carries the resource name of whichever of the three ids was last assigned before
    // the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
