/*
 * Binds the activity_country_search layout: a country-name text field and its input layout, a
 * country list and a toolbar, all under a LinearLayout root. inflate builds the tree and hands its
 * root to bind. bind finds each of the four children by id and constructs the instance, throwing a
 * NullPointerException that names the first absent one.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melnemex.R;
import com.melnemex.core.resources.ui.customview.toolbar.child.Toolbar;

public final class ActivityCountrySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText inputNameCountry;

  @NonNull
  public final TextInputLayout inputNameLabel;

  @NonNull
  public final RecyclerView recyclerListCountries;

  /**
   * This field is the custom Toolbar type imported above, so the view under this id in the layout
   * must be that class.
   */
  @NonNull
  public final Toolbar tb;

  private ActivityCountrySearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText inputNameCountry, @NonNull TextInputLayout inputNameLabel,
      @NonNull RecyclerView recyclerListCountries, @NonNull Toolbar tb) {
    this.rootView = rootView;
    this.inputNameCountry = inputNameCountry;
    this.inputNameLabel = inputNameLabel;
    this.recyclerListCountries = recyclerListCountries;
    this.tb = tb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountrySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountrySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; the view is added explicitly when requested.
    View root = inflater.inflate(R.layout.activity_country_search, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountrySearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups stop at the first absent view. For example, if recyclerListCountries is missing, the
    // two input views are found and id holds its constant when control reaches the throw.
    missingId: {
      id = com.eltetix.app.R.id.inputNameCountry;
      TextInputEditText inputNameCountry = ViewBindings.findChildViewById(rootView, id);
      if (inputNameCountry == null) {
        break missingId;
      }

      id = R.id.inputNameLabel;
      TextInputLayout inputNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (inputNameLabel == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.recyclerListCountries;
      RecyclerView recyclerListCountries = ViewBindings.findChildViewById(rootView, id);
      if (recyclerListCountries == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tb;
      Toolbar tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws if bind receives a root of another type.
      return new ActivityCountrySearchBinding((LinearLayout) rootView, inputNameCountry,
          inputNameLabel, recyclerListCountries, tb);
    }
    // Only reached through a break; converts the numeric id into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
