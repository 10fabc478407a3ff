/*
 * Binds the activity_detail layout: a ConstraintLayout root holding an app bar, a toolbar, two
 * TextButtons, a nested ConstraintLayout container and a RecyclerView. inflate creates the tree
 * and delegates to bind. bind resolves the six children by id in declaration order and throws with
 * the resource name of the first one missing. Every public field of a built instance is therefore
 * non-null and final. The toolbar field uses the project's own Toolbar class, so the view found
 * under tb must be an instance of that class for the typed lookup to succeed.
 */
package com.melnemex.feature.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.melnemex.core.ds.atom.button.TextButton;
import com.melnemex.core.resources.ui.customview.toolbar.child.Toolbar;
import com.melnemex.feature.detail.R;

public final class ActivityDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextButton btnPrimaryAction;

  @NonNull
  public final TextButton btnSecondaryAction;

  @NonNull
  public final ConstraintLayout flContainer;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final Toolbar tb;

  /**
   * Private, reached only from bind after all six lookups returned non-null views.
   */
  private ActivityDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextButton btnPrimaryAction,
      @NonNull TextButton btnSecondaryAction, @NonNull ConstraintLayout flContainer,
      @NonNull RecyclerView rv, @NonNull Toolbar tb) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnPrimaryAction = btnPrimaryAction;
    this.btnSecondaryAction = btnSecondaryAction;
    this.flContainer = flContainer;
    this.rv = rv;
    this.tb = tb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root rather than parent; parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_detail, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id naming the missing view; the block ends in a return, so
    // the code after it runs only on a break.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, R.id.appBarLayout);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnPrimaryAction;
      TextButton btnPrimaryAction = ViewBindings.findChildViewById(rootView, R.id.btnPrimaryAction);
      if (btnPrimaryAction == null) {
        break missingId;
      }

      id = R.id.btnSecondaryAction;
      TextButton btnSecondaryAction = ViewBindings.findChildViewById(rootView, R.id.btnSecondaryAction);
      if (btnSecondaryAction == null) {
        break missingId;
      }

      id = R.id.flContainer;
      ConstraintLayout flContainer = ViewBindings.findChildViewById(rootView, R.id.flContainer);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, R.id.rv);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tb;
      Toolbar tb = ViewBindings.findChildViewById(rootView, R.id.tb);
      if (tb == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a tree with any other root type throws
      // ClassCastException here.
      return new ActivityDetailBinding((ConstraintLayout) rootView, appBarLayout,
          btnPrimaryAction, btnSecondaryAction, flContainer, rv, tb);
    }
    // For example, if the RecyclerView is absent, id equals R.id.rv and the message ends with that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
