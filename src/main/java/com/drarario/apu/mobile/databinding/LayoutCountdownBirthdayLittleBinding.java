/*
 * Wraps a countdown view tree whose RelativeLayout root contains background and border images plus
 * four text views. Both inflate overloads funnel into bind, which looks up the six children by id
 * in order. It returns a holder only when every lookup succeeds and otherwise throws, naming the
 * id that failed first. The container field reuses the root, and instances keep nothing but these
 * fixed references.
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

public final class LayoutCountdownBirthdayLittleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView borderImage;

  /**
   * Refers to the root view itself; bind assigns it by cast, not by id lookup.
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

  private LayoutCountdownBirthdayLittleBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutCountdownBirthdayLittleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCountdownBirthdayLittleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params fit it; attaching is a separate step
    // that needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_countdown_birthday_little, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCountdownBirthdayLittleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // id is reassigned before each lookup, so a break from this block leaves it naming exactly the
    // child that was not found.
    missingId: {
      id = R.id.bg_image;
      // The lookup covers the root's descendants only, and the result is cast to the declared
      // type, so a view of a different class under this id throws ClassCastException.
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.border_image;
      ImageView borderImage = ViewBindings.findChildViewById(rootView, id);
      if (borderImage == null) {
        break missingId;
      }

      // Never missing, because this is the root cast rather than a searched child.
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

      // All six children were found, so no field of the new holder is null.
      return new LayoutCountdownBirthdayLittleBinding((RelativeLayout) rootView, bgImage,
          borderImage, countdownContainer, countdownDayText, countdownTitleText, dayText,
          nextBirthdayText);
    }
    // Example: with the first five children present and next_birthday_text absent, id holds
    // R.id.next_birthday_text, and getResourceName turns it into the readable name shown in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
