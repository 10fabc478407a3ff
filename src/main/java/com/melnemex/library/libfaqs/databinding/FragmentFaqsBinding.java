/*
 * Binds the views of the fragment_faqs layout. inflate builds it, and bind finds the RecyclerView
 * by ID and pairs it with the root, which must be a ScrollView or the cast throws
 * ClassCastException. A missing RecyclerView ends in a NullPointerException naming its resource.
 */
package com.melnemex.library.libfaqs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.library.libfaqs.R;

public final class FragmentFaqsBinding implements ViewBinding {
  private final ScrollView rootView;

  public final RecyclerView rvFaqs;

  private FragmentFaqsBinding(ScrollView rootView, RecyclerView rvFaqs) {
    this.rootView = rootView;
    this.rvFaqs = rvFaqs;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static FragmentFaqsBinding inflate(LayoutInflater inflater) {
    // Passing a null parent means the root's layout attributes are ignored and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  public static FragmentFaqsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_faqs, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentFaqsBinding bind(View rootView) {
    int id;
    // A break skips the return and falls through to the error path with id still set to the lookup
    // that failed.
    missingId: {
      id = R.id.rvFaqs;
      RecyclerView rvFaqs = ViewBindings.findChildViewById(rootView, id);
      if (rvFaqs == null) {
        break missingId;
      }

      return new FragmentFaqsBinding((ScrollView) rootView, rvFaqs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
