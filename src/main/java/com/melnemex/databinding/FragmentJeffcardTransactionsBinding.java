/*
 * Holds typed references to a transactions screen whose RelativeLayout root contains a
 * RecyclerView and a text view. inflate loads fragment_jeffcard_transactions and passes the result
 * to bind, which looks up both children by id and builds the instance only if both exist;
 * otherwise it throws a NullPointerException naming the missing id.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class FragmentJeffcardTransactionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerTransactions;

  @NonNull
  public final TextView textNoTransactions;

  private FragmentJeffcardTransactionsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerTransactions, @NonNull TextView textNoTransactions) {
    this.rootView = rootView;
    this.recyclerTransactions = recyclerTransactions;
    this.textNoTransactions = textNoTransactions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJeffcardTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJeffcardTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachment happens below, so bind always receives the inflated
    // root and not the parent.
    View root = inflater.inflate(R.layout.fragment_jeffcard_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJeffcardTransactionsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // If the RecyclerView is missing, the text view is never searched and the error names
      // recyclerTransactions.
      id = com.eltetix.app.R.id.recyclerTransactions;
      RecyclerView recyclerTransactions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTransactions == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.textNoTransactions;
      TextView textNoTransactions = ViewBindings.findChildViewById(rootView, id);
      if (textNoTransactions == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new FragmentJeffcardTransactionsBinding((RelativeLayout) rootView,
          recyclerTransactions, textNoTransactions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
