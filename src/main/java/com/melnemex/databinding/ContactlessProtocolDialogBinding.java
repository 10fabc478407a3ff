/*
 * Binds the views of the contactless_protocol_dialog layout to typed fields, so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind looks up each of the ten required children by id and throws a NullPointerException
 * naming the first one it cannot find. A successful bind returns an immutable holder whose getRoot
 * gives the top ConstraintLayout, which callers use as the dialog's content.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

/**
 * Every field is final and is set once in the private constructor, so an instance reflects the
 * views found at bind time and keeps no other state.
 */
public final class ContactlessProtocolDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which fulfils the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is non-null once bind returns, because bind never builds the holder
   * when any lookup comes back null.
   */
  @NonNull
  public final Button btnContactlessProtocolFinish;

  @NonNull
  public final ImageView ivContactlessProtocolClose;

  @NonNull
  public final ImageView ivContactlessProtocolIcon;

  @NonNull
  public final TextView tvContactlessProtocolInfo;

  @NonNull
  public final TextView tvContactlessProtocolMessage;

  @NonNull
  public final TextView tvContactlessProtocolSection1Message;

  @NonNull
  public final TextView tvContactlessProtocolSection1Title;

  @NonNull
  public final TextView tvContactlessProtocolSection2Message;

  @NonNull
  public final TextView tvContactlessProtocolSection2Title;

  @NonNull
  public final TextView tvContactlessProtocolTitle;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private ContactlessProtocolDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContactlessProtocolFinish, @NonNull ImageView ivContactlessProtocolClose,
      @NonNull ImageView ivContactlessProtocolIcon, @NonNull TextView tvContactlessProtocolInfo,
      @NonNull TextView tvContactlessProtocolMessage,
      @NonNull TextView tvContactlessProtocolSection1Message,
      @NonNull TextView tvContactlessProtocolSection1Title,
      @NonNull TextView tvContactlessProtocolSection2Message,
      @NonNull TextView tvContactlessProtocolSection2Title,
      @NonNull TextView tvContactlessProtocolTitle) {
    this.rootView = rootView;
    this.btnContactlessProtocolFinish = btnContactlessProtocolFinish;
    this.ivContactlessProtocolClose = ivContactlessProtocolClose;
    this.ivContactlessProtocolIcon = ivContactlessProtocolIcon;
    this.tvContactlessProtocolInfo = tvContactlessProtocolInfo;
    this.tvContactlessProtocolMessage = tvContactlessProtocolMessage;
    this.tvContactlessProtocolSection1Message = tvContactlessProtocolSection1Message;
    this.tvContactlessProtocolSection1Title = tvContactlessProtocolSection1Title;
    this.tvContactlessProtocolSection2Message = tvContactlessProtocolSection2Message;
    this.tvContactlessProtocolSection2Title = tvContactlessProtocolSection2Title;
    this.tvContactlessProtocolTitle = tvContactlessProtocolTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * For callers with no parent: the layout is inflated detached, so the root's XML layout params
   * are not resolved against any parent.
   */
  @NonNull
  public static ContactlessProtocolDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ContactlessProtocolDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below lets the parent supply layout params while
    // attachment is decided separately. The inflated root is returned either way, so bind always
    // gets the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.contactless_protocol_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree inflated from this layout, including one inflated elsewhere, as long as
   * the root is a ConstraintLayout; otherwise the cast in the return throws ClassCastException.
   */
  @NonNull
  public static ContactlessProtocolDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with break, leaving
    // id set to the view that was not found.
    missingId: {
      // id is overwritten before each lookup, so it always holds the view being searched for. For
      // example, if the third lookup (the icon) returns null, id still holds the icon's id, the
      // remaining seven lookups are skipped, and the message names the icon.
      id = com.eltetix.app.R.id.btnContactlessProtocolFinish;
      Button btnContactlessProtocolFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnContactlessProtocolFinish == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.ivContactlessProtocolClose;
      ImageView ivContactlessProtocolClose = ViewBindings.findChildViewById(rootView, id);
      if (ivContactlessProtocolClose == null) {
        break missingId;
      }

      id = R.id.ivContactlessProtocolIcon;
      ImageView ivContactlessProtocolIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivContactlessProtocolIcon == null) {
        break missingId;
      }

      id = R.id.tvContactlessProtocolInfo;
      TextView tvContactlessProtocolInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvContactlessProtocolInfo == null) {
        break missingId;
      }

      id = R.id.tvContactlessProtocolMessage;
      TextView tvContactlessProtocolMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvContactlessProtocolMessage == null) {
        break missingId;
      }

      id = R.id.tvContactlessProtocolSection1Message;
      TextView tvContactlessProtocolSection1Message = ViewBindings.findChildViewById(rootView, id);
      if (tvContactlessProtocolSection1Message == null) {
        break missingId;
      }

      id = R.id.tvContactlessProtocolSection1Title;
      TextView tvContactlessProtocolSection1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvContactlessProtocolSection1Title == null) {
        break missingId;
      }

      id = R.id.tvContactlessProtocolSection2Message;
      TextView tvContactlessProtocolSection2Message = ViewBindings.findChildViewById(rootView, id);
      if (tvContactlessProtocolSection2Message == null) {
        break missingId;
      }

      id = R.id.tvContactlessProtocolSection2Title;
      TextView tvContactlessProtocolSection2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvContactlessProtocolSection2Title == null) {
        break missingId;
      }

      id = R.id.tvContactlessProtocolTitle;
      TextView tvContactlessProtocolTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContactlessProtocolTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the views are passed in field order to the
      // private constructor.
      return new ContactlessProtocolDialogBinding((ConstraintLayout) rootView,
          btnContactlessProtocolFinish, ivContactlessProtocolClose, ivContactlessProtocolIcon,
          tvContactlessProtocolInfo, tvContactlessProtocolMessage,
          tvContactlessProtocolSection1Message, tvContactlessProtocolSection1Title,
          tvContactlessProtocolSection2Message, tvContactlessProtocolSection2Title,
          tvContactlessProtocolTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for a readable
    // message. It throws Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means no caller ever gets a partly bound holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
