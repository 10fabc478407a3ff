/*
 * Binds the fragment_taxes_detail layout, whose root view is itself the RecyclerView exposed as
 * rvTaxes. The inflate overloads create the tree and pass its root to bind. bind only checks for
 * null and casts, without looking up any children.
 */
package com.melnemex.core.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melnemex.core.resources.R;

public final class FragmentTaxesDetailBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvTaxes;

  private FragmentTaxesDetailBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvTaxes) {
    this.rootView = rootView;
    this.rvTaxes = rvTaxes;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaxesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned list has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaxesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_taxes_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaxesDetailBinding bind(@NonNull View rootView) {
    // Throws NullPointerException with the message "rootView" for a null argument, before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rvTaxes is the root itself, so getRoot and rvTaxes return the same object. A root that is
    // not a RecyclerView throws ClassCastException here.
    RecyclerView rvTaxes = (RecyclerView) rootView;

    return new FragmentTaxesDetailBinding((RecyclerView) rootView, rvTaxes);
  }
}
