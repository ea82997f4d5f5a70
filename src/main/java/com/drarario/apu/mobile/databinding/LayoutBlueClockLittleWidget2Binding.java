/*
 * Binds an inflated layout_blue_clock_little_widget2 tree to typed fields: eleven children located
 * by resource id, with no date or week views, plus clockBlueContainer, which is the root itself.
 * Both inflate overloads pass their root to bind. bind checks the ids in a fixed order and builds
 * the binding only when all are present. Otherwise it throws, naming the first one missing. The
 * TextClock fields keep their own text in step with the system time.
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

public final class LayoutBlueClockLittleWidget2Binding implements ViewBinding {
  /**
   * Exposed via getRoot; it is the same object as clockBlueContainer, since bind casts the one
   * root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amText;

  @NonNull
  public final ImageView borderImage;

  /**
   * Not looked up by id: bind fills it by casting the root, so it equals getRoot's result.
   */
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
   * Private so that instances come only from bind, after every view has been found.
   */
  private LayoutBlueClockLittleWidget2Binding(@NonNull RelativeLayout rootView,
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
    // Returns the root given to bind, narrowed to RelativeLayout by a covariant override.
    return rootView;
  }

  @NonNull
  public static LayoutBlueClockLittleWidget2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBlueClockLittleWidget2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so the layout root itself is returned, while parent, if given, still
    // sets its layout parameters; a parent must exist if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_blue_clock_little_widget2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBlueClockLittleWidget2Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource id.
    int id;
    // A null lookup breaks from this labeled block to the error path, with id holding that
    // lookup's id.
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

      // The root cast sits between the border_image and container_bg_image lookups, so a root that
      // is not a RelativeLayout fails here with ClassCastException before container_bg_image and
      // the later ids are searched; for example, with am_text and border_image present, the cast
      // error comes before any missing-id error.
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

      return new LayoutBlueClockLittleWidget2Binding((RelativeLayout) rootView, amText, borderImage,
          clockBlueContainer, containerBgImage, hourLin, hourText, hourText2, minLin, minuteText,
          timeContainer, timeHourIcon, timeMinuteIcon);
    }
    // Turns the failing int id into its full resource name for the message; only a break reaches
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException even though the cause is a missing view, so handlers must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
