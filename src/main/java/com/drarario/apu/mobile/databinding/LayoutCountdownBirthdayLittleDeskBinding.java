/*
 * Binds a desk variant of the countdown layout: a RelativeLayout root with two images and four
 * text views exposed as public final fields. inflate builds the tree, attaches it only on request,
 * and delegates to bind. bind resolves the children one at a time in a fixed order and either
 * constructs the holder or throws on the first missing id. The container field is the root itself,
 * so it bypasses the lookups.
 */
package com.drarario.apu.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarario.apu.mobile.R;

public final class LayoutCountdownBirthdayLittleDeskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView borderImage;

  /**
   * Points at the same view as rootView.
   */
  @NonNull
  public final RelativeLayout countdownContainer;

  @NonNull
  public final TextView countdownDayText;

  @NonNull
  public final TextView countdownTitleText;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView nextBirthdayText;

  private LayoutCountdownBirthdayLittleDeskBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bgImage, @NonNull ImageView borderImage,
      @NonNull RelativeLayout countdownContainer, @NonNull TextView countdownDayText,
      @NonNull TextView countdownTitleText, @NonNull TextView dayText,
      @NonNull TextView nextBirthdayText) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.borderImage = borderImage;
    this.countdownContainer = countdownContainer;
    this.countdownDayText = countdownDayText;
    this.countdownTitleText = countdownTitleText;
    this.dayText = dayText;
    this.nextBirthdayText = nextBirthdayText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCountdownBirthdayLittleDeskBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is not attached and gets default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCountdownBirthdayLittleDeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent affects only the root's layout params; attachment follows the flag, and a true
    // flag with a null parent would fail when the view is added.
    View root = inflater.inflate(R.layout.layout_countdown_birthday_little_desk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCountdownBirthdayLittleDeskBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each failed check breaks out of this block with id left at the id that was just searched,
    // which the code after the block reports.
    missingId: {
      id = R.id.bg_image;
      // findChildViewById looks among the root's descendants; the returned view is cast to
      // ImageView, so a different view type under this id throws ClassCastException rather than
      // the missing-view exception.
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.border_image;
      ImageView borderImage = ViewBindings.findChildViewById(rootView, id);
      if (borderImage == null) {
        break missingId;
      }

      // Taken from the root by cast, so it has no id to check and cannot appear in the error.
      RelativeLayout countdownContainer = (RelativeLayout) rootView;

      id = R.id.countdown_day_text;
      TextView countdownDayText = ViewBindings.findChildViewById(rootView, id);
      if (countdownDayText == null) {
        break missingId;
      }

      id = R.id.countdown_title_text;
      TextView countdownTitleText = ViewBindings.findChildViewById(rootView, id);
      if (countdownTitleText == null) {
        break missingId;
      }

      id = R.id.day_text;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.next_birthday_text;
      TextView nextBirthdayText = ViewBindings.findChildViewById(rootView, id);
      if (nextBirthdayText == null) {
        break missingId;
      }

      // Reached only after all six lookups returned views, so the holder never holds a null field.
      return new LayoutCountdownBirthdayLittleDeskBinding((RelativeLayout) rootView, bgImage,
          borderImage, countdownContainer, countdownDayText, countdownTitleText, dayText,
          nextBirthdayText);
    }
    // Example: if border_image is absent, the lookups stop after bg_image, id still holds
    // R.id.border_image, and that resource's full name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
