/*
 * Binds the views of the second middle-size blue clock layout into one object, built either by
 * inflating that layout or by wrapping a tree inflated elsewhere. The inflate overloads both end
 * in bind. bind finds each required child by id in field order, throws at the first one missing,
 * and otherwise passes the views to the private constructor. The resulting fields are public and
 * final, and getRoot gives the view to display.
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

/**
 * No public constructor exists, so every binding passes through bind and carries no null field.
 */
public final class LayoutBlueClockMiddleWidget2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amText;

  @NonNull
  public final ImageView borderImage;

  @NonNull
  public final TextView centerView;

  @NonNull
  public final ImageView containerBgImage;

  @NonNull
  public final LinearLayout dateAndWeekLin;

  @NonNull
  public final TextClock dateText;

  @NonNull
  public final LinearLayout hourLin;

  @NonNull
  public final TextClock hourText;

  @NonNull
  public final TextClock hourText2;

  @NonNull
  public final LinearLayout minLin;

  @NonNull
  public final TextClock minuteText;

  @NonNull
  public final RelativeLayout timeContainer;

  @NonNull
  public final TextView timeHourIcon;

  @NonNull
  public final TextView timeMinuteIcon;

  @NonNull
  public final TextClock weekText;

  @NonNull
  public final RelativeLayout widgetContainer;

  /**
   * Stores references only; bind has already checked every argument for null.
   */
  private LayoutBlueClockMiddleWidget2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView amText, @NonNull ImageView borderImage, @NonNull TextView centerView,
      @NonNull ImageView containerBgImage, @NonNull LinearLayout dateAndWeekLin,
      @NonNull TextClock dateText, @NonNull LinearLayout hourLin, @NonNull TextClock hourText,
      @NonNull TextClock hourText2, @NonNull LinearLayout minLin, @NonNull TextClock minuteText,
      @NonNull RelativeLayout timeContainer, @NonNull TextView timeHourIcon,
      @NonNull TextView timeMinuteIcon, @NonNull TextClock weekText,
      @NonNull RelativeLayout widgetContainer) {
    this.rootView = rootView;
    this.amText = amText;
    this.borderImage = borderImage;
    this.centerView = centerView;
    this.containerBgImage = containerBgImage;
    this.dateAndWeekLin = dateAndWeekLin;
    this.dateText = dateText;
    this.hourLin = hourLin;
    this.hourText = hourText;
    this.hourText2 = hourText2;
    this.minLin = minLin;
    this.minuteText = minuteText;
    this.timeContainer = timeContainer;
    this.timeHourIcon = timeHourIcon;
    this.timeMinuteIcon = timeMinuteIcon;
    this.weekText = weekText;
    this.widgetContainer = widgetContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout attributes on the root element are not applied as layout params, and
   * the inflated view is not attached anywhere.
   */
  @NonNull
  public static LayoutBlueClockMiddleWidget2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBlueClockMiddleWidget2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the inflater returns the inflated root, not the parent,
    // while the parent still provides layout params.
    View root = inflater.inflate(R.layout.layout_blue_clock_middle_widget2, parent, false);
    // Requires a non-null parent in this case, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBlueClockMiddleWidget2Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported below.
    int id;
    // A break from this block means a lookup failed, and id holds the view that failed; the
    // success path returns inside the block. Lookups run in field order, so only the first gap
    // counts: with am_text, border_image and centerView found but container_bg_image absent, id
    // ends as container_bg_image and the message names it, whatever else is missing.
    missingId: {
      id = R.id.am_text;
      TextView amText = ViewBindings.findChildViewById(rootView, id);
      if (amText == null) {
        break missingId;
      }

      id = R.id.border_image;
      ImageView borderImage = ViewBindings.findChildViewById(rootView, id);
      if (borderImage == null) {
        break missingId;
      }

      id = R.id.centerView;
      TextView centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.container_bg_image;
      ImageView containerBgImage = ViewBindings.findChildViewById(rootView, id);
      if (containerBgImage == null) {
        break missingId;
      }

      id = R.id.dateAndWeekLin;
      LinearLayout dateAndWeekLin = ViewBindings.findChildViewById(rootView, id);
      if (dateAndWeekLin == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextClock dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.hourLin;
      LinearLayout hourLin = ViewBindings.findChildViewById(rootView, id);
      if (hourLin == null) {
        break missingId;
      }

      id = R.id.hourText;
      TextClock hourText = ViewBindings.findChildViewById(rootView, id);
      if (hourText == null) {
        break missingId;
      }

      id = R.id.hourText2;
      TextClock hourText2 = ViewBindings.findChildViewById(rootView, id);
      if (hourText2 == null) {
        break missingId;
      }

      id = R.id.minLin;
      LinearLayout minLin = ViewBindings.findChildViewById(rootView, id);
      if (minLin == null) {
        break missingId;
      }

      id = R.id.minuteText;
      TextClock minuteText = ViewBindings.findChildViewById(rootView, id);
      if (minuteText == null) {
        break missingId;
      }

      id = R.id.timeContainer;
      RelativeLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.time_hour_icon;
      TextView timeHourIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeHourIcon == null) {
        break missingId;
      }

      id = R.id.time_minute_icon;
      TextView timeMinuteIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeMinuteIcon == null) {
        break missingId;
      }

      id = R.id.weekText;
      TextClock weekText = ViewBindings.findChildViewById(rootView, id);
      if (weekText == null) {
        break missingId;
      }

      // Not looked up: the root itself is used. The cast comes after every lookup, so a root of
      // another type fails with ClassCastException only once all children have been found.
      RelativeLayout widgetContainer = (RelativeLayout) rootView;

      // rootView and widgetContainer hold the same view after this.
      return new LayoutBlueClockMiddleWidget2Binding((RelativeLayout) rootView, amText, borderImage,
          centerView, containerBgImage, dateAndWeekLin, dateText, hourLin, hourText, hourText2,
          minLin, minuteText, timeContainer, timeHourIcon, timeMinuteIcon, weekText, widgetContainer);
    }
    // Converts the numeric id into its full resource name, made of package, type and entry, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not an inflation error, when the layout lacks a required
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
