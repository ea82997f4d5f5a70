/*
 * Wraps the views of one countdown layout in typed, non-null fields so callers need no lookups of
 * their own. Both inflate overloads build the view tree and pass its root to bind, which can also
 * be called on a tree inflated elsewhere. bind finds each required child by id and calls the
 * private constructor only once every lookup succeeds, so a missing child ends in an exception
 * naming its id rather than a null field.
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

public final class LayoutCountdownBirthdayMiddleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView borderImage;

  @NonNull
  public final RelativeLayout countDayRel;

  @NonNull
  public final RelativeLayout countdownContainer;

  @NonNull
  public final TextView countdownDayText;

  @NonNull
  public final TextView countdownTitleText;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView nextBirthdayBehindText;

  @NonNull
  public final TextView nextBirthdayHeadText;

  @NonNull
  public final TextView nextBirthdayText;

  /**
   * Private, so bind is the only way in and every field arrives already checked for null.
   */
  private LayoutCountdownBirthdayMiddleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bgImage, @NonNull ImageView borderImage,
      @NonNull RelativeLayout countDayRel, @NonNull RelativeLayout countdownContainer,
      @NonNull TextView countdownDayText, @NonNull TextView countdownTitleText,
      @NonNull TextView dayText, @NonNull TextView nextBirthdayBehindText,
      @NonNull TextView nextBirthdayHeadText, @NonNull TextView nextBirthdayText) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.borderImage = borderImage;
    this.countDayRel = countDayRel;
    this.countdownContainer = countdownContainer;
    this.countdownDayText = countdownDayText;
    this.countdownTitleText = countdownTitleText;
    this.dayText = dayText;
    this.nextBirthdayBehindText = nextBirthdayBehindText;
    this.nextBirthdayHeadText = nextBirthdayHeadText;
    this.nextBirthdayText = nextBirthdayText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCountdownBirthdayMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCountdownBirthdayMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params for the root. Attaching is left false
    // here so bind gets the layout's own root rather than the parent, and the add below does the
    // attaching.
    View root = inflater.inflate(R.layout.layout_countdown_birthday_middle, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCountdownBirthdayMiddleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the view that failed. For
    // example, if border_image is absent, bg_image has already passed, the break skips the return,
    // and the message ends with the resource name of border_image.
    missingId: {
      id = R.id.bg_image;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.border_image;
      ImageView borderImage = ViewBindings.findChildViewById(rootView, id);
      if (borderImage == null) {
        break missingId;
      }

      id = R.id.count_day_rel;
      RelativeLayout countDayRel = ViewBindings.findChildViewById(rootView, id);
      if (countDayRel == null) {
        break missingId;
      }

      // The container is the root itself, so it needs no lookup and sets no id. A root that is not
      // a RelativeLayout fails here with a ClassCastException, not the missing-view error.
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

      id = R.id.next_birthday_behind_text;
      TextView nextBirthdayBehindText = ViewBindings.findChildViewById(rootView, id);
      if (nextBirthdayBehindText == null) {
        break missingId;
      }

      id = R.id.next_birthday_head_text;
      TextView nextBirthdayHeadText = ViewBindings.findChildViewById(rootView, id);
      if (nextBirthdayHeadText == null) {
        break missingId;
      }

      id = R.id.next_birthday_text;
      TextView nextBirthdayText = ViewBindings.findChildViewById(rootView, id);
      if (nextBirthdayText == null) {
        break missingId;
      }

      // Reached only after all nine lookups found a view.
      return new LayoutCountdownBirthdayMiddleBinding((RelativeLayout) rootView, bgImage,
          borderImage, countDayRel, countdownContainer, countdownDayText, countdownTitleText,
          dayText, nextBirthdayBehindText, nextBirthdayHeadText, nextBirthdayText);
    }
    // Lookups stop at the first miss, so only one id is reported even when several views are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
