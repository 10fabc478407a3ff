/*
 * Holds typed references to a balance screen's views: a LinearLayout root with a button, two text
 * views, a TabLayout and a ViewPager. Callers either inflate the fragment_jeffcard layout, which
 * hands the new view to bind, or call bind on a view they already have. bind looks up each child
 * by id in a fixed order and builds the instance only when all five are found; otherwise it throws
 * a NullPointerException naming the first missing id. All fields are final and set once in the
 * private constructor, so an instance keeps referring to the same views.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melnemex.R;

public final class FragmentJeffcardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button rechargeDoneButton;

  @NonNull
  public final TextView rechargeSuccessfullText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textBalanceJeffcard;

  @NonNull
  public final ViewPager viewpagerjeffcard;

  private FragmentJeffcardBinding(@NonNull LinearLayout rootView,
      @NonNull Button rechargeDoneButton, @NonNull TextView rechargeSuccessfullText,
      @NonNull TabLayout tabLayout, @NonNull TextView textBalanceJeffcard,
      @NonNull ViewPager viewpagerjeffcard) {
    this.rootView = rootView;
    this.rechargeDoneButton = rechargeDoneButton;
    this.rechargeSuccessfullText = rechargeSuccessfullText;
    this.tabLayout = tabLayout;
    this.textBalanceJeffcard = textBalanceJeffcard;
    this.viewpagerjeffcard = viewpagerjeffcard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJeffcardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJeffcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attachment is done by hand below, so parent
    // only supplies layout params; when attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.fragment_jeffcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJeffcardBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // id is set before each search, so after a break it holds the id that failed; for example, if
    // the TabLayout is absent, the first two lookups succeed and the message names the tab_layout
    // resource.
    missingId: {
      id = com.eltetix.app.R.id.rechargeDoneButton;
      Button rechargeDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (rechargeDoneButton == null) {
        break missingId;
      }

      id = R.id.rechargeSuccessfullText;
      TextView rechargeSuccessfullText = ViewBindings.findChildViewById(rootView, id);
      if (rechargeSuccessfullText == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.textBalanceJeffcard;
      TextView textBalanceJeffcard = ViewBindings.findChildViewById(rootView, id);
      if (textBalanceJeffcard == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.viewpagerjeffcard;
      ViewPager viewpagerjeffcard = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerjeffcard == null) {
        break missingId;
      }

      // The cast needs the bound view to be a LinearLayout; any other root type throws
      // ClassCastException here even after every lookup has succeeded.
      return new FragmentJeffcardBinding((LinearLayout) rootView, rechargeDoneButton,
          rechargeSuccessfullText, tabLayout, textBalanceJeffcard, viewpagerjeffcard);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
