/*
 * Binds the activity_country layout, a screen with a list of regions or countries, a back icon,
 * two titles and an error area with a retry button and message. inflate creates the tree and
 * forwards its root to bind. bind resolves each of the eight children by id in field order and
 * constructs the instance. The first one it cannot find aborts with a NullPointerException naming
 * that id.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class ActivityCountryBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; bind casts the given view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnErrorRetry;

  @NonNull
  public final FrameLayout containerRegionsCountries;

  /**
   * A ConstraintLayout Group, which is looked up by id like any view; it is stored here even
   * though it draws nothing itself.
   */
  @NonNull
  public final Group groupError;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvRegionsCountriesList;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvSelectCountryTitle;

  @NonNull
  public final TextView tvSelectRegionTitle;

  /**
   * Private, so every instance comes from bind with all eight references non-null.
   */
  private ActivityCountryBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnErrorRetry,
      @NonNull FrameLayout containerRegionsCountries, @NonNull Group groupError,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvRegionsCountriesList,
      @NonNull TextView tvErrorMessage, @NonNull TextView tvSelectCountryTitle,
      @NonNull TextView tvSelectRegionTitle) {
    this.rootView = rootView;
    this.btnErrorRetry = btnErrorRetry;
    this.containerRegionsCountries = containerRegionsCountries;
    this.groupError = groupError;
    this.ivBack = ivBack;
    this.rvRegionsCountriesList = rvRegionsCountriesList;
    this.tvErrorMessage = tvErrorMessage;
    this.tvSelectCountryTitle = tvSelectCountryTitle;
    this.tvSelectRegionTitle = tvSelectRegionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; the explicit add follows.
    View root = inflater.inflate(R.layout.activity_country, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The eight lookups run in field order and the first absent view breaks out. For example, if
    // rvRegionsCountriesList is missing, the first four succeed, id holds its constant, and
    // control jumps past the return to the throw.
    missingId: {
      id = com.eltetix.app.R.id.btnErrorRetry;
      Button btnErrorRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnErrorRetry == null) {
        break missingId;
      }

      id = R.id.containerRegionsCountries;
      FrameLayout containerRegionsCountries = ViewBindings.findChildViewById(rootView, id);
      if (containerRegionsCountries == null) {
        break missingId;
      }

      // The found view is assigned as a Group, so a view of another type under this id fails with
      // ClassCastException.
      id = com.eltetix.app.R.id.groupError;
      Group groupError = ViewBindings.findChildViewById(rootView, id);
      if (groupError == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.rvRegionsCountriesList;
      RecyclerView rvRegionsCountriesList = ViewBindings.findChildViewById(rootView, id);
      if (rvRegionsCountriesList == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tvSelectCountryTitle;
      TextView tvSelectCountryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCountryTitle == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tvSelectRegionTitle;
      TextView tvSelectRegionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectRegionTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind was passed a view that is not a
      // ConstraintLayout.
      return new ActivityCountryBinding((ConstraintLayout) rootView, btnErrorRetry,
          containerRegionsCountries, groupError, ivBack, rvRegionsCountriesList, tvErrorMessage,
          tvSelectCountryTitle, tvSelectRegionTitle);
    }
    // Reached only via break; the resource name of the failing id becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
