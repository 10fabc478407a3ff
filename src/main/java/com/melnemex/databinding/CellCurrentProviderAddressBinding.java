/*
 * Binds the provider address cell layout, a ConstraintLayout root holding a bottom view, alias and
 * address texts, and category and options icons. inflate creates the view tree and passes it to
 * bind. bind resolves the five children in order and either returns a binding with all of them set
 * or throws naming the first absent ID. Callers then reach the views through the final fields and
 * getRoot for as long as that tree lives.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class CellCurrentProviderAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its ID is the same one the current address cell uses for its bottom view, so the two layouts
   * share that child ID.
   */
  @NonNull
  public final View cellCurrentAddressBottomView;

  @NonNull
  public final TextView cellCurrentProviderAddressAliasTextView;

  @NonNull
  public final ImageView cellCurrentProviderAddressCategoryImageView;

  @NonNull
  public final ImageView cellCurrentProviderAddressOptionsImageView;

  @NonNull
  public final TextView cellCurrentProviderAddressTextView;

  /**
   * Private; bind is the only caller and passes only views it has already checked for null.
   */
  private CellCurrentProviderAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cellCurrentAddressBottomView,
      @NonNull TextView cellCurrentProviderAddressAliasTextView,
      @NonNull ImageView cellCurrentProviderAddressCategoryImageView,
      @NonNull ImageView cellCurrentProviderAddressOptionsImageView,
      @NonNull TextView cellCurrentProviderAddressTextView) {
    this.rootView = rootView;
    this.cellCurrentAddressBottomView = cellCurrentAddressBottomView;
    this.cellCurrentProviderAddressAliasTextView = cellCurrentProviderAddressAliasTextView;
    this.cellCurrentProviderAddressCategoryImageView = cellCurrentProviderAddressCategoryImageView;
    this.cellCurrentProviderAddressOptionsImageView = cellCurrentProviderAddressOptionsImageView;
    this.cellCurrentProviderAddressTextView = cellCurrentProviderAddressTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCurrentProviderAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any container, leaving the root's layout attributes unresolved until
    // it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCurrentProviderAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so attaching happens only in the next step. Passing
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.cell_current_provider_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCurrentProviderAddressBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so after a break it names the failed one. For
    // example, if the bottom view and alias text are found but the category icon is not, the error
    // names cellCurrentProviderAddressCategoryImageView.
    missingId: {
      id = com.eltetix.app.R.id.cellCurrentAddressBottomView;
      View cellCurrentAddressBottomView = ViewBindings.findChildViewById(rootView, id);
      if (cellCurrentAddressBottomView == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.cellCurrentProviderAddressAliasTextView;
      TextView cellCurrentProviderAddressAliasTextView = ViewBindings.findChildViewById(rootView, id);
      if (cellCurrentProviderAddressAliasTextView == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.cellCurrentProviderAddressCategoryImageView;
      ImageView cellCurrentProviderAddressCategoryImageView = ViewBindings.findChildViewById(rootView, id);
      if (cellCurrentProviderAddressCategoryImageView == null) {
        break missingId;
      }

      id = R.id.cellCurrentProviderAddressOptionsImageView;
      ImageView cellCurrentProviderAddressOptionsImageView = ViewBindings.findChildViewById(rootView, id);
      if (cellCurrentProviderAddressOptionsImageView == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.cellCurrentProviderAddressTextView;
      TextView cellCurrentProviderAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (cellCurrentProviderAddressTextView == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view error.
      return new CellCurrentProviderAddressBinding((ConstraintLayout) rootView,
          cellCurrentAddressBottomView, cellCurrentProviderAddressAliasTextView,
          cellCurrentProviderAddressCategoryImageView, cellCurrentProviderAddressOptionsImageView,
          cellCurrentProviderAddressTextView);
    }
    // getResourceName turns the int ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
