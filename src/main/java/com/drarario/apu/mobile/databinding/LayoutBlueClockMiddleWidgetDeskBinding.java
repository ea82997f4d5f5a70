/*
 * Wraps the inflated clock widget layout, whose top-level element is a RelativeLayout, and exposes
 * its text clocks, images, text views and linear rows as final fields. Callers either go through
 * inflate, which always ends in bind, or pass an already inflated root straight to bind. bind
 * looks up fifteen child IDs in a fixed order and stops at the first one it cannot find, throwing
 * with that ID's resource name. The private constructor runs only after every lookup has
 * succeeded, so no field is ever null.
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
 * 时钟小组件
 */
public final class LayoutBlueClockMiddleWidgetDeskBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot; widgetContainer refers to this same object.
   */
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

  /**
   * Not found by ID: bind fills it with the root view itself, so this field and getRoot return the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout widgetContainer;

  /**
   * Private so that instances come only from bind, which has already checked every argument before
   * calling here.
   */
  private LayoutBlueClockMiddleWidgetDeskBinding(@NonNull RelativeLayout rootView,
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

  /**
   * Returns the top-level view, which the caller must add to a container itself when inflate was
   * not asked to attach it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, so the root gets no layout parameters from any
   * container.
   */
  @NonNull
  public static LayoutBlueClockMiddleWidgetDeskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBlueClockMiddleWidgetDeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root; with true the inflater would
    // return parent instead, and the cast in bind would act on the wrong view. parent is still
    // passed so the root gets layout parameters suited to it.
    View root = inflater.inflate(R.layout.layout_blue_clock_middle_widget_desk, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws even though the root may already be
    // inside parent.
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout and must contain every ID looked up below; otherwise the
   * call throws instead of returning.
   */
  @NonNull
  public static LayoutBlueClockMiddleWidgetDeskBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and its ID is reported below.
    int id;
    missingId: {
      // id is set before each lookup so that, when the lookup fails, it still holds the ID that
      // the code after the block reports.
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

      // The cast is not guarded: a root of another type fails with ClassCastException rather than
      // the missing-view exception.
      RelativeLayout widgetContainer = (RelativeLayout) rootView;

      // Reached only when all fifteen lookups returned non-null views.
      return new LayoutBlueClockMiddleWidgetDeskBinding((RelativeLayout) rootView, amText,
          borderImage, centerView, containerBgImage, dateAndWeekLin, dateText, hourLin, hourText,
          hourText2, minLin, minuteText, timeContainer, timeHourIcon, timeMinuteIcon, weekText,
          widgetContainer);
    }
    // Converts the ID of the failed lookup into its full resource name, e.g. a missing
    // time_hour_icon is reported in the package:id/time_hour_icon form.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked NullPointerException, so a caller that wants to recover
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
