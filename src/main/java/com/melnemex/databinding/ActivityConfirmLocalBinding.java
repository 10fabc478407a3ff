/*
 * Turns the activity_confirm_local layout into typed references to its views. inflate builds the
 * view tree and hands its root to bind. bind looks up each required child by id and passes them
 * all to the private constructor. If any child is absent, bind throws a NullPointerException
 * naming that id, so a constructed instance always holds every view. The included provider-details
 * section is wrapped in its own LayoutProviderInfoBinding rather than kept as a raw view.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melnemex.R;
import com.melnemex.core.resources.ui.customview.toolbar.child.Toolbar;

public final class ActivityConfirmLocalBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the view it receives to
   * ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btnCenterLocationConfirmLocal;

  @NonNull
  public final Button btnConfirmProviderGeolocationSuccess;

  /**
   * Holds a nested binding over the included section, so that section's children are reached
   * through this object, not as fields of this class.
   */
  @NonNull
  public final LayoutProviderInfoBinding containerProviderDetailsLayout;

  @NonNull
  public final ConstraintLayout containerSearchAddress;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final ConstraintLayout mapFragmentContainer;

  @NonNull
  public final FrameLayout mapFragmentView;

  @NonNull
  public final AppCompatAutoCompleteTextView placesAutoCompleteTextView;

  @NonNull
  public final Toolbar tb;

  /**
   * Private, so bind is the only way in, and bind calls this only after every lookup has returned
   * a non-null view.
   */
  private ActivityConfirmLocalBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btnCenterLocationConfirmLocal,
      @NonNull Button btnConfirmProviderGeolocationSuccess,
      @NonNull LayoutProviderInfoBinding containerProviderDetailsLayout,
      @NonNull ConstraintLayout containerSearchAddress, @NonNull Guideline guideline8,
      @NonNull ConstraintLayout mapFragmentContainer, @NonNull FrameLayout mapFragmentView,
      @NonNull AppCompatAutoCompleteTextView placesAutoCompleteTextView, @NonNull Toolbar tb) {
    this.rootView = rootView;
    this.btnCenterLocationConfirmLocal = btnCenterLocationConfirmLocal;
    this.btnConfirmProviderGeolocationSuccess = btnConfirmProviderGeolocationSuccess;
    this.containerProviderDetailsLayout = containerProviderDetailsLayout;
    this.containerSearchAddress = containerSearchAddress;
    this.guideline8 = guideline8;
    this.mapFragmentContainer = mapFragmentContainer;
    this.mapFragmentView = mapFragmentView;
    this.placesAutoCompleteTextView = placesAutoCompleteTextView;
    this.tb = tb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmLocalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only supplies layout params; attaching is done
    // separately below, and bind sees the same root either way.
    View root = inflater.inflate(R.layout.activity_confirm_local, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmLocalBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first absent view. The break skips the return and
    // lands on the throw below, with id still set to that view's id. For example, if guideline8 is
    // absent, the first four lookups and the nested bind succeed, id holds R.id.guideline8, and
    // the message names that entry.
    missingId: {
      // This id constant is read from a different R class than the layout constant, so the lookup
      // succeeds only if the value matches the id given in the inflated layout.
      id = com.eltetix.app.R.id.btnCenterLocationConfirmLocal;
      FloatingActionButton btnCenterLocationConfirmLocal = ViewBindings.findChildViewById(rootView, id);
      if (btnCenterLocationConfirmLocal == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.btnConfirmProviderGeolocationSuccess;
      Button btnConfirmProviderGeolocationSuccess = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmProviderGeolocationSuccess == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.containerProviderDetailsLayout;
      View containerProviderDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerProviderDetailsLayout == null) {
        break missingId;
      }
      // The included section is bound right away, so anything thrown while binding it propagates
      // before the remaining lookups run.
      LayoutProviderInfoBinding binding_containerProviderDetailsLayout = LayoutProviderInfoBinding.bind(containerProviderDetailsLayout);

      id = R.id.containerSearchAddress;
      ConstraintLayout containerSearchAddress = ViewBindings.findChildViewById(rootView, id);
      if (containerSearchAddress == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.mapFragmentContainer;
      ConstraintLayout mapFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapFragmentContainer == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.mapFragmentView;
      FrameLayout mapFragmentView = ViewBindings.findChildViewById(rootView, id);
      if (mapFragmentView == null) {
        break missingId;
      }

      // This id comes from yet another R class and, like the others, must equal the id actually
      // used in activity_confirm_local.
      id = com.melnemex.fit.R.id.placesAutoCompleteTextView;
      AppCompatAutoCompleteTextView placesAutoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (placesAutoCompleteTextView == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tb;
      Toolbar tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a
      // ConstraintLayout, such as the root of another layout.
      return new ActivityConfirmLocalBinding((ConstraintLayout) rootView,
          btnCenterLocationConfirmLocal, btnConfirmProviderGeolocationSuccess,
          binding_containerProviderDetailsLayout, containerSearchAddress, guideline8,
          mapFragmentContainer, mapFragmentView, placesAutoCompleteTextView, tb);
    }
    // Reached only through a break. getResourceName turns the int id into a package:type/entry
    // name for the message, and itself throws Resources.NotFoundException if the id is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
