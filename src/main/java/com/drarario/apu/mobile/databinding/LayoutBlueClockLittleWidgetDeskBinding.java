/*
 * Collects the views of the desk variant of the little blue clock layout into one object, either
 * by inflating that layout or by binding a tree that is already inflated. Each inflate path
 * funnels into bind. bind resolves every required child by id in a fixed order, stops at the first
 * one it cannot find and throws, and otherwise passes all views to the private constructor. After
 * that the public final fields and getRoot are read directly.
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
 * Construction goes through bind only, so every field of a returned binding is non-null.
 */
public final class LayoutBlueClockLittleWidgetDeskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amText;

  @NonNull
  public final ImageView borderImage;

  @NonNull
  public final RelativeLayout clockBlueContainer;

  @NonNull
  public final ImageView containerBgImage;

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

  /**
   * Plain assignment with no checks; bind has already verified each argument.
   */
  private LayoutBlueClockLittleWidgetDeskBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView amText, @NonNull ImageView borderImage,
      @NonNull RelativeLayout clockBlueContainer, @NonNull ImageView containerBgImage,
      @NonNull LinearLayout hourLin, @NonNull TextClock hourText, @NonNull TextClock hourText2,
      @NonNull LinearLayout minLin, @NonNull TextClock minuteText,
      @NonNull RelativeLayout timeContainer, @NonNull TextView timeHourIcon,
      @NonNull TextView timeMinuteIcon) {
    this.rootView = rootView;
    this.amText = amText;
    this.borderImage = borderImage;
    this.clockBlueContainer = clockBlueContainer;
    this.containerBgImage = containerBgImage;
    this.hourLin = hourLin;
    this.hourText = hourText;
    this.hourText2 = hourText2;
    this.minLin = minLin;
    this.minuteText = minuteText;
    this.timeContainer = timeContainer;
    this.timeHourIcon = timeHourIcon;
    this.timeMinuteIcon = timeMinuteIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout attributes on the root element are not applied as layout
   * params and the view is left detached.
   */
  @NonNull
  public static LayoutBlueClockLittleWidgetDeskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBlueClockLittleWidgetDeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only. Passing false makes the inflater return the new
    // root instead of the parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.layout_blue_clock_little_widget_desk, parent, false);
    // With attachToParent true, parent must not be null, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBlueClockLittleWidgetDeskBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported below.
    int id;
    // Leaving this block by break means a lookup failed and id still holds that view's id; when
    // every view is found, the method returns from inside. Only the first gap in lookup order is
    // reported: if am_text and border_image exist but container_bg_image does not, the message
    // names container_bg_image regardless of later gaps.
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

      // Taken from the root, not searched for. If the root is not a RelativeLayout,
      // ClassCastException is thrown here once am_text and border_image are found.
      RelativeLayout clockBlueContainer = (RelativeLayout) rootView;

      id = R.id.container_bg_image;
      ImageView containerBgImage = ViewBindings.findChildViewById(rootView, id);
      if (containerBgImage == null) {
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

      // The same root view fills both rootView and clockBlueContainer.
      return new LayoutBlueClockLittleWidgetDeskBinding((RelativeLayout) rootView, amText,
          borderImage, clockBlueContainer, containerBgImage, hourLin, hourText, hourText2, minLin,
          minuteText, timeContainer, timeHourIcon, timeMinuteIcon);
    }
    // Maps the id to its full resource name so that the exception text identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
