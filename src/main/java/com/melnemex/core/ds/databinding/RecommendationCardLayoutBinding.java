/*
 * View binding for the recommendation card layout, whose Card root contains action buttons, an
 * info chip, top and end product frames and images, and several detail text views. inflate creates
 * the card without attaching it, adds it to the parent only when asked, and hands the root to
 * bind. bind resolves each of twelve children by ID and reuses the root as the Card item. It
 * builds the binding only if every lookup succeeds.
 */
package com.melnemex.core.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnemex.core.ds.R;
import com.melnemex.core.ds.atom.button.IconButton;
import com.melnemex.core.ds.atom.button.TextButton;
import com.melnemex.core.ds.atom.card.Card;
import com.melnemex.core.ds.atom.chip.Chip;

public final class RecommendationCardLayoutBinding implements ViewBinding {
  /**
   * The root is typed as Card, so getRoot gives callers the card without a cast.
   */
  @NonNull
  private final Card rootView;

  @NonNull
  public final IconButton btnActionEnd;

  @NonNull
  public final TextButton btnActionText;

  @NonNull
  public final Chip chipInfo;

  /**
   * Refers to the same Card as the root; bind takes it from the root view instead of a lookup.
   */
  @NonNull
  public final Card dsCardItem;

  @NonNull
  public final FrameLayout flProductEnd;

  @NonNull
  public final FrameLayout flProductTop;

  @NonNull
  public final ImageView ivProductEnd;

  @NonNull
  public final ImageView ivProductTop;

  @NonNull
  public final TextView tvMiniInfoBanner;

  @NonNull
  public final TextView tvSecondaryDetail;

  @NonNull
  public final TextView tvTertiaryDetail;

  @NonNull
  public final TextView tvTertiaryDetailStrike;

  @NonNull
  public final TextView tvTitle;

  private RecommendationCardLayoutBinding(@NonNull Card rootView, @NonNull IconButton btnActionEnd,
      @NonNull TextButton btnActionText, @NonNull Chip chipInfo, @NonNull Card dsCardItem,
      @NonNull FrameLayout flProductEnd, @NonNull FrameLayout flProductTop,
      @NonNull ImageView ivProductEnd, @NonNull ImageView ivProductTop,
      @NonNull TextView tvMiniInfoBanner, @NonNull TextView tvSecondaryDetail,
      @NonNull TextView tvTertiaryDetail, @NonNull TextView tvTertiaryDetailStrike,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnActionEnd = btnActionEnd;
    this.btnActionText = btnActionText;
    this.chipInfo = chipInfo;
    this.dsCardItem = dsCardItem;
    this.flProductEnd = flProductEnd;
    this.flProductTop = flProductTop;
    this.ivProductEnd = ivProductEnd;
    this.ivProductTop = ivProductTop;
    this.tvMiniInfoBanner = tvMiniInfoBanner;
    this.tvSecondaryDetail = tvSecondaryDetail;
    this.tvTertiaryDetail = tvTertiaryDetail;
    this.tvTertiaryDetailStrike = tvTertiaryDetailStrike;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public Card getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendationCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to create layout parameters for the card,
    // so the caller must add the returned card somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendationCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies layout parameters.
    // Attachment happens through addView, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.recommendation_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendationCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each sets id before searching so a break reports the view
    // just searched. For example, if the chip exists but flProductEnd does not, the message names
    // flProductEnd.
    missingId: {
      id = R.id.btnActionEnd;
      IconButton btnActionEnd = rootView.findViewById(id);
      if (btnActionEnd == null) {
        break missingId;
      }

      id = R.id.btnActionText;
      TextButton btnActionText = rootView.findViewById(id);
      if (btnActionText == null) {
        break missingId;
      }

      id = R.id.chipInfo;
      Chip chipInfo = rootView.findViewById(id);
      if (chipInfo == null) {
        break missingId;
      }

      // Casting the root does not touch id, and a root that is not a Card throws
      // ClassCastException rather than the missing-view exception.
      Card dsCardItem = (Card) rootView;

      id = R.id.flProductEnd;
      FrameLayout flProductEnd = rootView.findViewById(id);
      if (flProductEnd == null) {
        break missingId;
      }

      id = R.id.flProductTop;
      FrameLayout flProductTop = rootView.findViewById(id);
      if (flProductTop == null) {
        break missingId;
      }

      id = R.id.ivProductEnd;
      ImageView ivProductEnd = rootView.findViewById(id);
      if (ivProductEnd == null) {
        break missingId;
      }

      id = R.id.ivProductTop;
      ImageView ivProductTop = rootView.findViewById(id);
      if (ivProductTop == null) {
        break missingId;
      }

      id = R.id.tvMiniInfoBanner;
      TextView tvMiniInfoBanner = rootView.findViewById(id);
      if (tvMiniInfoBanner == null) {
        break missingId;
      }

      id = R.id.tvSecondaryDetail;
      TextView tvSecondaryDetail = rootView.findViewById(id);
      if (tvSecondaryDetail == null) {
        break missingId;
      }

      id = R.id.tvTertiaryDetail;
      TextView tvTertiaryDetail = rootView.findViewById(id);
      if (tvTertiaryDetail == null) {
        break missingId;
      }

      id = R.id.tvTertiaryDetailStrike;
      TextView tvTertiaryDetailStrike = rootView.findViewById(id);
      if (tvTertiaryDetailStrike == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and dsCardItem end up holding
      // the same object.
      return new RecommendationCardLayoutBinding((Card) rootView, btnActionEnd, btnActionText,
          chipInfo, dsCardItem, flProductEnd, flProductTop, ivProductEnd, ivProductTop,
          tvMiniInfoBanner, tvSecondaryDetail, tvTertiaryDetail, tvTertiaryDetailStrike, tvTitle);
    }
    // Builds the message from the resource name of the ID stored in id, which after any break is
    // the first child in lookup order that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
