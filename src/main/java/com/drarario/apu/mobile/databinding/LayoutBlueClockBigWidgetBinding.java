/*
 * Binds an inflated layout_blue_clock_big_widget tree to typed fields: fifteen children located by
 * resource id, plus widgetContainer, which is the root view itself. Both inflate overloads funnel
 * into bind. bind tries each id in a fixed order and constructs the binding only when none is
 * missing. A missing id ends the lookups at once with an exception naming that id. After
 * construction the object only holds references, and the TextClock fields refresh their own text
 * from the system time.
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

public final class LayoutBlueClockBigWidgetBinding implements ViewBinding {
  /**
   * Reachable only via getRoot; it holds the same object as widgetContainer because bind casts the
   * one root for both.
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
   * Not found by id: bind sets it from the cast root, so it is the same RelativeLayout that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout widgetContainer;

  /**
   * Private so that callers must go through bind, which passes only views it actually found.
   */
  private LayoutBlueClockBigWidgetBinding(@NonNull RelativeLayout rootView,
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
    // Returns the root that bind received, narrowed to RelativeLayout through a covariant override
    // of ViewBinding.getRoot.
    return rootView;
  }

  @NonNull
  public static LayoutBlueClockBigWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and without a parent, so the root's layout parameters come from no
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBlueClockBigWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout's own root instead of the parent, while
    // parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.layout_blue_clock_big_widget, parent, false);
    if (attachToParent) {
      // Adds the root manually after inflation; a null parent with attachToParent true fails at
      // this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBlueClockBigWidgetBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource id.
    int id;
    // A null lookup breaks out of this labeled block, skipping the constructor, while id keeps the
    // last id tried; if dateText is absent, for instance, the message names dateText and hourLin
    // onward are never searched.
    missingId: {
      id = R.id.am_text;
      // Generic inference fixes the expected class, so a view with this id but a different class
      // causes ClassCastException rather than a null result.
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

      // The root is cast rather than searched for; a non-RelativeLayout root fails here only after
      // all fifteen children were located.
      RelativeLayout widgetContainer = (RelativeLayout) rootView;

      return new LayoutBlueClockBigWidgetBinding((RelativeLayout) rootView, amText, borderImage,
          centerView, containerBgImage, dateAndWeekLin, dateText, hourLin, hourText, hourText2,
          minLin, minuteText, timeContainer, timeHourIcon, timeMinuteIcon, weekText,
          widgetContainer);
    }
    // Converts the int id to its full resource name so the error says which view is missing; only
    // a break reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException even though the cause is a missing view, so any handler must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
