/*
 * Wraps the item_agenda_recommendations layout, whose root is itself a RecommendationCardList, so
 * no child lookup is made. inflate produces that root and bind casts it, storing the same view
 * both as the private root and as rvRecommendationCards.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnemex.R;
import com.melnemex.core.ds.organism.RecommendationCardList;

public final class ItemAgendaRecommendationsBinding implements ViewBinding {
  @NonNull
  private final RecommendationCardList rootView;

  @NonNull
  public final RecommendationCardList rvRecommendationCards;

  private ItemAgendaRecommendationsBinding(@NonNull RecommendationCardList rootView,
      @NonNull RecommendationCardList rvRecommendationCards) {
    this.rootView = rootView;
    this.rvRecommendationCards = rvRecommendationCards;
  }

  @Override
  @NonNull
  public RecommendationCardList getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgendaRecommendationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgendaRecommendationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflater returns the list itself rather than the
    // parent, which bind casts. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_agenda_recommendations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgendaRecommendationsBinding bind(@NonNull View rootView) {
    // The root is used directly instead of being searched, so a null root is rejected here with
    // the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a RecommendationCardList; getRoot and
    // rvRecommendationCards then return the same object.
    RecommendationCardList rvRecommendationCards = (RecommendationCardList) rootView;

    return new ItemAgendaRecommendationsBinding((RecommendationCardList) rootView,
        rvRecommendationCards);
  }
}
