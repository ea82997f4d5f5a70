/*
 * Gives callers direct, typed references to the views of the layout_clock_air_middle layout, so
 * they can reach the am/pm label, the two images, the clock texts and the containers without
 * searching the tree again. Both inflate overloads build the view tree and pass its root to bind.
 * bind resolves every id once and either returns a complete binding or throws. Because the
 * constructor is private and is only called from bind, every field of a returned binding is
 * non-null. Callers either start with inflate, or call bind on a tree that was inflated elsewhere,
 * and then read the public fields or getRoot.
 */
package com.drarario.apu.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarario.apu.mobile.R;

public final class LayoutClockAirMiddleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amText;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView borderImage;

  @NonNull
  public final TextClock dateText;

  @NonNull
  public final TextClock hourText;

  @NonNull
  public final TextClock hourText2;

  /**
   * This is the root RelativeLayout itself, not a child view, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout middleContainer;

  @NonNull
  public final LinearLayout minLin;

  @NonNull
  public final TextClock minuteText;

  @NonNull
  public final LinearLayout timeContainer;

  @NonNull
  public final TextClock weekText;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private LayoutClockAirMiddleBinding(@NonNull RelativeLayout rootView, @NonNull TextView amText,
      @NonNull ImageView bgImage, @NonNull ImageView borderImage, @NonNull TextClock dateText,
      @NonNull TextClock hourText, @NonNull TextClock hourText2,
      @NonNull RelativeLayout middleContainer, @NonNull LinearLayout minLin,
      @NonNull TextClock minuteText, @NonNull LinearLayout timeContainer,
      @NonNull TextClock weekText) {
    this.rootView = rootView;
    this.amText = amText;
    this.bgImage = bgImage;
    this.borderImage = borderImage;
    this.dateText = dateText;
    this.hourText = hourText;
    this.hourText2 = hourText2;
    this.middleContainer = middleContainer;
    this.minLin = minLin;
    this.minuteText = minuteText;
    this.timeContainer = timeContainer;
    this.weekText = weekText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is left
   * detached; the caller must add getRoot() to a parent.
   */
  @NonNull
  public static LayoutClockAirMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClockAirMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create LayoutParams that suit it. attachToRoot is
    // false, so this call returns the layout's own root rather than parent, and that root is what
    // bind expects. Attaching happens separately below.
    View root = inflater.inflate(R.layout.layout_clock_air_middle, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClockAirMiddleBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Each lookup sets id before it searches, and a missing view breaks out of this labelled
    // block, skipping the return and reaching the throw. Only the first missing id in this order
    // is reported. For example, if am_text is found but bg_image is not, id still holds
    // R.id.bg_image when the break happens.
    missingId: {
      id = R.id.am_text;
      TextView amText = ViewBindings.findChildViewById(rootView, id);
      if (amText == null) {
        break missingId;
      }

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

      id = R.id.date_text;
      TextClock dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.hour_text;
      TextClock hourText = ViewBindings.findChildViewById(rootView, id);
      if (hourText == null) {
        break missingId;
      }

      id = R.id.hour_text2;
      TextClock hourText2 = ViewBindings.findChildViewById(rootView, id);
      if (hourText2 == null) {
        break missingId;
      }

      // No lookup is done here: the root is cast directly. If the layout's root is not a
      // RelativeLayout, this throws ClassCastException instead of taking the missing-id path.
      RelativeLayout middleContainer = (RelativeLayout) rootView;

      id = R.id.minLin;
      LinearLayout minLin = ViewBindings.findChildViewById(rootView, id);
      if (minLin == null) {
        break missingId;
      }

      id = R.id.minute_text;
      TextClock minuteText = ViewBindings.findChildViewById(rootView, id);
      if (minuteText == null) {
        break missingId;
      }

      id = R.id.time_container;
      LinearLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.week_text;
      TextClock weekText = ViewBindings.findChildViewById(rootView, id);
      if (weekText == null) {
        break missingId;
      }

      // Reached only after all ten lookups have found their views.
      return new LayoutClockAirMiddleBinding((RelativeLayout) rootView, amText, bgImage,
          borderImage, dateText, hourText, hourText2, middleContainer, minLin, minuteText,
          timeContainer, weekText);
    }
    // getResourceName returns the full name in package:type/entry form, so for the example above
    // the message ends in id/bg_image.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so a caller that handles this failure
    // by type must catch that exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
