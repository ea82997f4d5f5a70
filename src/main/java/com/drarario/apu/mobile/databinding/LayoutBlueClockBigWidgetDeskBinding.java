/*
 * Gives typed field access to an inflated layout_blue_clock_big_widget_desk tree: fifteen child
 * views matched by resource id, plus widgetContainer, which is the root itself. The two inflate
 * overloads both hand their root to bind. bind searches the ids one after another in a fixed
 * order. It returns a new binding only if every search succeeds, and otherwise throws naming the
 * first absent id. The instance keeps references only, and its TextClock fields update their
 * displayed time from the system clock without help.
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

public final class LayoutBlueClockBigWidgetDeskBinding implements ViewBinding {
  /**
   * Read through getRoot; bind supplies the same cast root for this field and for widgetContainer.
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
   * Filled by casting the root rather than by id lookup, so it is always identical to the value
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout widgetContainer;

  /**
   * Private so that bind is the only way to construct one, and bind supplies only views it has
   * found.
   */
  private LayoutBlueClockBigWidgetDeskBinding(@NonNull RelativeLayout rootView,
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
    // Returns the root passed to bind, with the return type narrowed from View to RelativeLayout
    // by a covariant override.
    return rootView;
  }

  @NonNull
  public static LayoutBlueClockBigWidgetDeskBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated with no container layout parameters and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBlueClockBigWidgetDeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself rather than the parent; parent is
    // still supplied so the root's layout parameters fit it.
    View root = inflater.inflate(R.layout.layout_blue_clock_big_widget_desk, parent, false);
    if (attachToParent) {
      // Attachment is done here by hand, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBlueClockBigWidgetDeskBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource id.
    int id;
    // Each null lookup breaks out of this labeled block and skips the constructor, and id still
    // holds the failing id; if weekText alone is missing, all fourteen earlier lookups succeed
    // first and the message names weekText.
    missingId: {
      id = R.id.am_text;
      // The target class is inferred from the local variable, so a view with this id but another
      // class fails with ClassCastException rather than null.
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

      // The root is cast instead of looked up; a root that is not a RelativeLayout throws here
      // only after every child was found.
      RelativeLayout widgetContainer = (RelativeLayout) rootView;

      return new LayoutBlueClockBigWidgetDeskBinding((RelativeLayout) rootView, amText, borderImage,
          centerView, containerBgImage, dateAndWeekLin, dateText, hourLin, hourText, hourText2,
          minLin, minuteText, timeContainer, timeHourIcon, timeMinuteIcon, weekText,
          widgetContainer);
    }
    // Maps the int id back to its full resource name for the message; only a break leads here.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException, so code that handles this failure must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
