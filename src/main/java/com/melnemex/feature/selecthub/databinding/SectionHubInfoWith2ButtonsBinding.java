/*
 * Gives typed access to the views of the section_hub_info_with_2_buttons layout, whose root is a
 * CardView. The fields match those of a single-button hub card, plus btnSecondary. Callers inflate
 * through inflate(), which optionally attaches and then binds, or call bind() on an existing root.
 * bind() resolves eleven views by id in a fixed order, takes the card from the root itself, and
 * builds the instance only when nothing is missing; otherwise it throws.
 */
package com.melnemex.feature.selecthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.feature.selecthub.R;

public final class SectionHubInfoWith2ButtonsBinding implements ViewBinding {
  /**
   * Returned by getRoot(). It is the same CardView that bind() also stores in cvHubInfo.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnPrimary;

  /**
   * Looked up directly after btnPrimary, so the layout must contain both button ids for binding to
   * succeed.
   */
  @NonNull
  public final Button btnSecondary;

  /**
   * Set from the root rather than found by id, so it always refers to the object getRoot()
   * returns.
   */
  @NonNull
  public final CardView cvHubInfo;

  @NonNull
  public final ImageView ivClock;

  @NonNull
  public final ImageView ivMarker;

  @NonNull
  public final ImageView ivTimetable;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTimetable;

  @NonNull
  public final TextView tvTimetableLabel;

  @NonNull
  public final TextView tvWaitingTime;

  @NonNull
  public final TextView tvWaitingTimeLabel;

  /**
   * Called only from bind(), with twelve non-null views for the twelve public fields; rootView and
   * cvHubInfo are the same object.
   */
  private SectionHubInfoWith2ButtonsBinding(@NonNull CardView rootView,
      @NonNull Button btnPrimary, @NonNull Button btnSecondary, @NonNull CardView cvHubInfo,
      @NonNull ImageView ivClock, @NonNull ImageView ivMarker, @NonNull ImageView ivTimetable,
      @NonNull TextView tvAddress, @NonNull TextView tvName, @NonNull TextView tvTimetable,
      @NonNull TextView tvTimetableLabel, @NonNull TextView tvWaitingTime,
      @NonNull TextView tvWaitingTimeLabel) {
    this.rootView = rootView;
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.cvHubInfo = cvHubInfo;
    this.ivClock = ivClock;
    this.ivMarker = ivMarker;
    this.ivTimetable = ivTimetable;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvTimetable = tvTimetable;
    this.tvTimetableLabel = tvTimetableLabel;
    this.tvWaitingTime = tvWaitingTime;
    this.tvWaitingTimeLabel = tvWaitingTimeLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionHubInfoWith2ButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the returned card to
    // a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionHubInfoWith2ButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, since inflating with attachToRoot true would return parent
    // instead of the card, and bind() would then look for ids in the wrong view.
    View root = inflater.inflate(R.layout.section_hub_info_with_2_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionHubInfoWith2ButtonsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Holds eleven lookups: the two buttons, then the icons, then the text views. The first null
    // leaves the block with id pointing at the view that failed.
    missingId: {
      id = R.id.btnPrimary;
      Button btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.btnSecondary;
      Button btnSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondary == null) {
        break missingId;
      }

      // The root doubles as the card, so this cast replaces a lookup. It runs after both buttons
      // are found, so a missing button is reported before a wrong root type.
      CardView cvHubInfo = (CardView) rootView;

      id = R.id.ivClock;
      ImageView ivClock = ViewBindings.findChildViewById(rootView, id);
      if (ivClock == null) {
        break missingId;
      }

      id = R.id.ivMarker;
      ImageView ivMarker = ViewBindings.findChildViewById(rootView, id);
      if (ivMarker == null) {
        break missingId;
      }

      id = R.id.ivTimetable;
      ImageView ivTimetable = ViewBindings.findChildViewById(rootView, id);
      if (ivTimetable == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTimetable;
      TextView tvTimetable = ViewBindings.findChildViewById(rootView, id);
      if (tvTimetable == null) {
        break missingId;
      }

      id = R.id.tvTimetableLabel;
      TextView tvTimetableLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimetableLabel == null) {
        break missingId;
      }

      id = R.id.tvWaitingTime;
      TextView tvWaitingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingTime == null) {
        break missingId;
      }

      id = R.id.tvWaitingTimeLabel;
      TextView tvWaitingTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingTimeLabel == null) {
        break missingId;
      }

      // Only reached with every lookup non-null. This second cast repeats the earlier one on the
      // same root, so it cannot fail at this point.
      return new SectionHubInfoWith2ButtonsBinding((CardView) rootView, btnPrimary, btnSecondary,
          cvHubInfo, ivClock, ivMarker, ivTimetable, tvAddress, tvName, tvTimetable,
          tvTimetableLabel, tvWaitingTime, tvWaitingTimeLabel);
    }
    // Turns the recorded id into its resource name. For example, a layout without btnSecondary
    // yields a message naming that id, even if later views such as tvWaitingTime are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
