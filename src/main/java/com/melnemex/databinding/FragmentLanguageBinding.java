/*
 * Holds typed references to a language list screen with a ConstraintLayout root: a RecyclerView of
 * languages, a retry button, a Group and two text views. inflate loads fragment_language and
 * passes the new root to bind, which finds the five children by id in field order. It returns an
 * instance only when all five exist; the first missing one ends the search with a
 * NullPointerException carrying its resource name.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class FragmentLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnErrorRetry;

  /**
   * A ConstraintLayout Group draws nothing itself; it refers to other views by id so that their
   * visibility can be switched together.
   */
  @NonNull
  public final Group groupError;

  @NonNull
  public final RecyclerView rvLanguages;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvlanguageCommingSoon;

  private FragmentLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnErrorRetry, @NonNull Group groupError, @NonNull RecyclerView rvLanguages,
      @NonNull TextView tvErrorMessage, @NonNull TextView tvlanguageCommingSoon) {
    this.rootView = rootView;
    this.btnErrorRetry = btnErrorRetry;
    this.groupError = groupError;
    this.rvLanguages = rvLanguages;
    this.tvErrorMessage = tvErrorMessage;
    this.tvlanguageCommingSoon = tvlanguageCommingSoon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true to the inflater would make it return parent rather than the new view, so
    // attachment is done separately and bind gets the layout's own root.
    View root = inflater.inflate(R.layout.fragment_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = com.eltetix.app.R.id.btnErrorRetry;
      Button btnErrorRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnErrorRetry == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.groupError;
      // Group is a View subclass placed in the layout, so it is found by id like any other child.
      Group groupError = ViewBindings.findChildViewById(rootView, id);
      if (groupError == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.rvLanguages;
      RecyclerView rvLanguages = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguages == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tvlanguageCommingSoon;
      TextView tvlanguageCommingSoon = ViewBindings.findChildViewById(rootView, id);
      if (tvlanguageCommingSoon == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root is cast to ConstraintLayout, which
      // must be the layout's top-level element.
      return new FragmentLanguageBinding((ConstraintLayout) rootView, btnErrorRetry, groupError,
          rvLanguages, tvErrorMessage, tvlanguageCommingSoon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
