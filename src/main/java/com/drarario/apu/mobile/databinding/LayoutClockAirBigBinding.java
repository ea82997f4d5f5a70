/*
 * Gives calling code typed references to the children of the layout_clock_air_big layout, so
 * callers need no id lookups of their own. Both inflate overloads build the view tree and pass its
 * root to bind, which resolves each required child and throws if any is absent; bind also accepts
 * a tree inflated elsewhere. All references are set once in the private constructor and tie the
 * binding to that single tree.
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

public final class LayoutClockAirBigBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike the TextClock fields, amText is a plain TextView, so it does not refresh its text by
   * itself.
   */
  @NonNull
  public final TextView amText;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final RelativeLayout bigContainer;

  @NonNull
  public final ImageView borderImage;

  @NonNull
  public final TextClock dateText;

  @NonNull
  public final TextClock hourText;

  @NonNull
  public final TextClock hourText2;

  @NonNull
  public final LinearLayout minLin;

  @NonNull
  public final TextClock minuteText;

  @NonNull
  public final LinearLayout timeContainer;

  @NonNull
  public final TextClock weekText;

  private LayoutClockAirBigBinding(@NonNull RelativeLayout rootView, @NonNull TextView amText,
      @NonNull ImageView bgImage, @NonNull RelativeLayout bigContainer,
      @NonNull ImageView borderImage, @NonNull TextClock dateText, @NonNull TextClock hourText,
      @NonNull TextClock hourText2, @NonNull LinearLayout minLin, @NonNull TextClock minuteText,
      @NonNull LinearLayout timeContainer, @NonNull TextClock weekText) {
    this.rootView = rootView;
    this.amText = amText;
    this.bgImage = bgImage;
    this.bigContainer = bigContainer;
    this.borderImage = borderImage;
    this.dateText = dateText;
    this.hourText = hourText;
    this.hourText2 = hourText2;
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

  @NonNull
  public static LayoutClockAirBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClockAirBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout parameters for the root;
    // attaching is left to the addView below, which means attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_clock_air_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClockAirBigBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves this block only when a lookup returns null, and success returns from inside
    // it, so the lines after it run only on failure, with id holding the missing view's id.
    missingId: {
      // Lookups stop at the first null in this order, so with date_text and week_text both absent
      // the message names date_text alone.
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

      // The root itself serves as bigContainer, so it is never looked up and equals getRoot; the
      // cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout bigContainer = (RelativeLayout) rootView;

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

      return new LayoutClockAirBigBinding((RelativeLayout) rootView, amText, bgImage, bigContainer,
          borderImage, dateText, hourText, hourText2, minLin, minuteText, timeContainer, weekText);
    }
    // getResourceName turns the numeric id into its full name, in package:id/entry form, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
