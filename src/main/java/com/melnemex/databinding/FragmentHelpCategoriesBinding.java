/*
 * Binds an inflated fragment_help_categories tree to four typed children, an ImageView, a
 * RecyclerView and two TextViews, under a ConstraintLayout root. The inflate overloads inflate the
 * layout without attaching, optionally add it to parent and pass the root to bind. bind looks up
 * each child id in order and either builds the binding or throws, naming the first id it did not
 * find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class FragmentHelpCategoriesBinding implements ViewBinding {

  /**
   * Set once from the view bind receives; bind casts it to ConstraintLayout, so any other root
   * type fails before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOrderIncidencesLoading;

  @NonNull
  public final RecyclerView rvHelpCategories;

  @NonNull
  public final TextView tvHelpCategoriesTitle;

  @NonNull
  public final TextView tvIncidenceAssociated;

  private FragmentHelpCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivOrderIncidencesLoading, @NonNull RecyclerView rvHelpCategories,
      @NonNull TextView tvHelpCategoriesTitle, @NonNull TextView tvIncidenceAssociated) {
    this.rootView = rootView;
    this.ivOrderIncidencesLoading = ivOrderIncidencesLoading;
    this.rvHelpCategories = rvHelpCategories;
    this.tvHelpCategoriesTitle = tvHelpCategoriesTitle;
    this.tvIncidenceAssociated = tvIncidenceAssociated;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from the imported R while all four child ids in bind come from the fully
    // qualified R, so those ids must be the ones the inflated layout carries.
    View root = inflater.inflate(R.layout.fragment_help_categories, parent, false);
    if (attachToParent) {
      // With attachToParent true a null parent throws NullPointerException here; the view is added
      // before bind, so it stays attached even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpCategoriesBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup leaves the block with id still holding that id; if rvHelpCategories is
    // absent, for example, neither text view is looked up.
    missingId: {
      id = com.eltetix.app.R.id.ivOrderIncidencesLoading;
      ImageView ivOrderIncidencesLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderIncidencesLoading == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.rvHelpCategories;
      RecyclerView rvHelpCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvHelpCategories == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tvHelpCategoriesTitle;
      TextView tvHelpCategoriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpCategoriesTitle == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tvIncidenceAssociated;
      TextView tvIncidenceAssociated = ViewBindings.findChildViewById(rootView, id);
      if (tvIncidenceAssociated == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast is the final type check on the root.
      return new FragmentHelpCategoriesBinding((ConstraintLayout) rootView,
          ivOrderIncidencesLoading, rvHelpCategories, tvHelpCategoriesTitle, tvIncidenceAssociated);
    }
    // Turns the numeric id into its resource name for the message, ending in :id/rvHelpCategories
    // in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
