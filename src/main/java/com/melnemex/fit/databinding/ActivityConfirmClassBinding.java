/*
 * Wraps the view tree inflated from R.layout.activity_confirm_class so callers reach its views
 * through typed final fields instead of repeated lookups. A caller either calls inflate, which
 * builds the tree and hands its root to bind, or calls bind directly on a tree built elsewhere.
 * bind looks up each required view under the root in a fixed order and wraps the included progress
 * bar in its own binding. It constructs the object only when every lookup succeeds, and the first
 * missing id ends the call with a NullPointerException naming that id.
 */
package com.melnemex.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.core.ds.atom.chip.Chip;
import com.melnemex.core.resources.databinding.ProgressBarBinding;
import com.melnemex.core.resources.ui.customview.toolbar.child.Toolbar;
import com.melnemex.fit.R;
import com.melnemex.fit.ui.view.AttendantStackView;

/**
 * The constructor is private, so instances come only from bind, and each field holds a view that
 * bind found.
 */
public final class ActivityConfirmClassBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnPrimary;

  @NonNull
  public final Button btnSecondary;

  @NonNull
  public final Chip chipClassTrainer;

  @NonNull
  public final AttendantStackView chipGroupClassDetailAttendants;

  @NonNull
  public final ConstraintLayout classAssistantContainer;

  @NonNull
  public final ConstraintLayout classTrainerContainer;

  @NonNull
  public final ConstraintLayout containerTitle;

  /**
   * This field is not looked up by id; bind fills it with the root view cast to CoordinatorLayout,
   * so it is the same object that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView imageViewHeaderImage;

  /**
   * Holds a nested binding rather than a view: bind finds the included view with id pb and wraps
   * it with ProgressBarBinding.bind, so its inner views are reached through pb's own fields.
   */
  @NonNull
  public final ProgressBarBinding pb;

  @NonNull
  public final Toolbar tb;

  @NonNull
  public final ConstraintLayout tbi;

  @NonNull
  public final TextView textViewClassAttendantsEmpty;

  @NonNull
  public final TextView textViewClassAttendantsTitle;

  @NonNull
  public final TextView textViewClassTrainerTitle;

  @NonNull
  public final TextView textViewDateTime;

  @NonNull
  public final TextView textViewHeaderSubtitle;

  @NonNull
  public final TextView textViewHeaderTitle;

  @NonNull
  public final TextView textViewTitle;

  private ActivityConfirmClassBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnPrimary,
      @NonNull Button btnSecondary, @NonNull Chip chipClassTrainer,
      @NonNull AttendantStackView chipGroupClassDetailAttendants,
      @NonNull ConstraintLayout classAssistantContainer,
      @NonNull ConstraintLayout classTrainerContainer, @NonNull ConstraintLayout containerTitle,
      @NonNull CoordinatorLayout coordinator, @NonNull ImageView imageViewHeaderImage,
      @NonNull ProgressBarBinding pb, @NonNull Toolbar tb, @NonNull ConstraintLayout tbi,
      @NonNull TextView textViewClassAttendantsEmpty,
      @NonNull TextView textViewClassAttendantsTitle, @NonNull TextView textViewClassTrainerTitle,
      @NonNull TextView textViewDateTime, @NonNull TextView textViewHeaderSubtitle,
      @NonNull TextView textViewHeaderTitle, @NonNull TextView textViewTitle) {
    // The constructor only stores references; all null checks happen in bind before it runs.
    this.rootView = rootView;
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.chipClassTrainer = chipClassTrainer;
    this.chipGroupClassDetailAttendants = chipGroupClassDetailAttendants;
    this.classAssistantContainer = classAssistantContainer;
    this.classTrainerContainer = classTrainerContainer;
    this.containerTitle = containerTitle;
    this.coordinator = coordinator;
    this.imageViewHeaderImage = imageViewHeaderImage;
    this.pb = pb;
    this.tb = tb;
    this.tbi = tbi;
    this.textViewClassAttendantsEmpty = textViewClassAttendantsEmpty;
    this.textViewClassAttendantsTitle = textViewClassAttendantsTitle;
    this.textViewClassTrainerTitle = textViewClassTrainerTitle;
    this.textViewDateTime = textViewDateTime;
    this.textViewHeaderSubtitle = textViewHeaderSubtitle;
    this.textViewHeaderTitle = textViewHeaderTitle;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmClassBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but with
    // attachToRoot set to true the inflater would return the parent rather than the layout root,
    // and bind would be handed the wrong view.
    View root = inflater.inflate(R.layout.activity_confirm_class, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmClassBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first view that is missing.
    int id;
    // Each step stores the id in the shared id variable before the lookup, so after a break that
    // variable still names the view that was not found; for example, if btnPrimary exists but
    // btnSecondary does not, id holds R.id.btnSecondary when control reaches the exception.
    missingId: {
      id = R.id.btnPrimary;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null when no view has that id.
      Button btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.btnSecondary;
      Button btnSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondary == null) {
        break missingId;
      }

      id = R.id.chipClassTrainer;
      Chip chipClassTrainer = ViewBindings.findChildViewById(rootView, id);
      if (chipClassTrainer == null) {
        break missingId;
      }

      id = R.id.chipGroupClassDetailAttendants;
      AttendantStackView chipGroupClassDetailAttendants = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupClassDetailAttendants == null) {
        break missingId;
      }

      id = R.id.classAssistantContainer;
      ConstraintLayout classAssistantContainer = ViewBindings.findChildViewById(rootView, id);
      if (classAssistantContainer == null) {
        break missingId;
      }

      id = R.id.classTrainerContainer;
      ConstraintLayout classTrainerContainer = ViewBindings.findChildViewById(rootView, id);
      if (classTrainerContainer == null) {
        break missingId;
      }

      id = R.id.containerTitle;
      ConstraintLayout containerTitle = ViewBindings.findChildViewById(rootView, id);
      if (containerTitle == null) {
        break missingId;
      }

      // The root itself fills this field, so no lookup or null check is needed; the cast throws
      // ClassCastException if the layout root is not a CoordinatorLayout.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.imageViewHeaderImage;
      ImageView imageViewHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHeaderImage == null) {
        break missingId;
      }

      id = R.id.pb;
      // Looked up as a plain View because the id marks an included layout, which is wrapped in its
      // own binding next.
      View pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }
      ProgressBarBinding binding_pb = ProgressBarBinding.bind(pb);

      id = R.id.tb;
      Toolbar tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      id = R.id.tbi;
      ConstraintLayout tbi = ViewBindings.findChildViewById(rootView, id);
      if (tbi == null) {
        break missingId;
      }

      id = R.id.textViewClassAttendantsEmpty;
      TextView textViewClassAttendantsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textViewClassAttendantsEmpty == null) {
        break missingId;
      }

      id = R.id.textViewClassAttendantsTitle;
      TextView textViewClassAttendantsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewClassAttendantsTitle == null) {
        break missingId;
      }

      id = R.id.textViewClassTrainerTitle;
      TextView textViewClassTrainerTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewClassTrainerTitle == null) {
        break missingId;
      }

      id = R.id.textViewDateTime;
      TextView textViewDateTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateTime == null) {
        break missingId;
      }

      id = R.id.textViewHeaderSubtitle;
      TextView textViewHeaderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeaderSubtitle == null) {
        break missingId;
      }

      id = R.id.textViewHeaderTitle;
      TextView textViewHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeaderTitle == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; rootView is cast again for the root
      // field, so rootView and coordinator refer to the same object.
      return new ActivityConfirmClassBinding((CoordinatorLayout) rootView, btnPrimary, btnSecondary,
          chipClassTrainer, chipGroupClassDetailAttendants, classAssistantContainer,
          classTrainerContainer, containerTitle, coordinator, imageViewHeaderImage, binding_pb, tb,
          tbi, textViewClassAttendantsEmpty, textViewClassAttendantsTitle,
          textViewClassTrainerTitle, textViewDateTime, textViewHeaderSubtitle, textViewHeaderTitle,
          textViewTitle);
    }
    // getResourceName turns the stored integer id into its full resource name, of the form
    // package:id/name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
