/*
 * Holds typed references to the views of the FAQ card layout so callers read fields instead of
 * looking views up. The inflate overloads build the layout and pass its root to bind. bind looks
 * up each of the eight required children by id in a fixed order, then either builds the binding or
 * throws naming the first missing id. The constructor is private, so an instance can only come
 * from bind.
 */
package com.melnemex.feature.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.feature.detail.R;

/**
 * Binds item_detail_content_faq_card: a question block followed by the hub contact card.
 */
public final class ItemDetailContentFaqCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnHubInfoCall;

  @NonNull
  public final Button btnHubInfoGo;

  @NonNull
  public final CardView cvHubInfo;

  @NonNull
  public final ImageView ivHubInfoIcon;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvHubInfoAddress;

  @NonNull
  public final TextView tvHubInfoName;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor only stores the references it is given; the root stays private and is reached
   * through getRoot.
   */
  private ItemDetailContentFaqCardBinding(@NonNull LinearLayout rootView, @NonNull Button btnHubInfoCall, @NonNull Button btnHubInfoGo, @NonNull CardView cvHubInfo, @NonNull ImageView ivHubInfoIcon, @NonNull TextView tvBody, @NonNull TextView tvHubInfoAddress, @NonNull TextView tvHubInfoName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnHubInfoCall = btnHubInfoCall;
    this.btnHubInfoGo = btnHubInfoGo;
    this.cvHubInfo = cvHubInfo;
    this.ivHubInfoIcon = ivHubInfoIcon;
    this.tvBody = tvBody;
    this.tvHubInfoAddress = tvHubInfoAddress;
    this.tvHubInfoName = tvHubInfoName;
    this.tvTitle = tvTitle;
  }

  /**
   * The return type is narrowed to LinearLayout, so callers get the concrete root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailContentFaqCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailContentFaqCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout params here; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_detail_content_faq_card, parent, false);
    // Attaching here, rather than passing true to inflate, keeps root as the layout's own top
    // view, because inflate with attach set returns the parent instead, and bind needs the
    // layout's root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailContentFaqCardBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, with id still holding
    // the id that failed. For example, if tvBody is absent, the three hub views and the icon
    // resolve, id is R.id.tvBody at the break, and the later lookups never run. Finishing the
    // block returns the binding.
    missingId: {
      id = R.id.btnHubInfoCall;
      // A missing view is reported only after every earlier lookup has succeeded, so the message
      // names the first absent view in this order.
      Button btnHubInfoCall = ViewBindings.findChildViewById(rootView, id);
      if (btnHubInfoCall == null) {
        break missingId;
      }

      id = R.id.btnHubInfoGo;
      Button btnHubInfoGo = ViewBindings.findChildViewById(rootView, id);
      if (btnHubInfoGo == null) {
        break missingId;
      }

      id = R.id.cvHubInfo;
      CardView cvHubInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvHubInfo == null) {
        break missingId;
      }

      id = R.id.ivHubInfoIcon;
      ImageView ivHubInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHubInfoIcon == null) {
        break missingId;
      }

      id = R.id.tvBody;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvHubInfoAddress;
      TextView tvHubInfoAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvHubInfoAddress == null) {
        break missingId;
      }

      id = R.id.tvHubInfoName;
      TextView tvHubInfoName = ViewBindings.findChildViewById(rootView, id);
      if (tvHubInfoName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemDetailContentFaqCardBinding((LinearLayout) rootView, btnHubInfoCall, btnHubInfoGo, cvHubInfo, ivHubInfoIcon, tvBody, tvHubInfoAddress, tvHubInfoName, tvTitle);
    }
    // getResourceName gives the full package:type/entry form, so the message names the view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException whose message names the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
