/*
 * Holds typed references to the ScrollView root and the two child views of
 * R.layout.fragment_subscription_plan_faqs. inflate loads the layout, and bind looks up rvFaqsList
 * then tvFaqsTitle, throwing with the name of the first one missing.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class FragmentSubscriptionPlanFaqsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView rvFaqsList;

  @NonNull
  public final TextView tvFaqsTitle;

  /**
   * Private, so instances exist only after both lookups in bind have succeeded.
   */
  private FragmentSubscriptionPlanFaqsBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView rvFaqsList, @NonNull TextView tvFaqsTitle) {
    this.rootView = rootView;
    this.rvFaqsList = rvFaqsList;
    this.tvFaqsTitle = tvFaqsTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionPlanFaqsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionPlanFaqsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout params. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_subscription_plan_faqs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionPlanFaqsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // If both views are missing, rvFaqsList is checked first and breaks the block, so only its
    // name is reported.
    missingId: {
      id = R.id.rvFaqsList;
      RecyclerView rvFaqsList = ViewBindings.findChildViewById(rootView, id);
      if (rvFaqsList == null) {
        break missingId;
      }

      id = R.id.tvFaqsTitle;
      TextView tvFaqsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFaqsTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; another class throws
      // ClassCastException, not the missing-view error. rvFaqsList gets no adapter here.
      return new FragmentSubscriptionPlanFaqsBinding((ScrollView) rootView, rvFaqsList, tvFaqsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
