/*
 * Wraps the view tree of layout_black_clock_middle_widget2 in an object whose final fields hold
 * its required views. Inflating goes through the three-argument inflate, which always ends in
 * bind. bind finds each child below the root by id, in field order, and builds the instance
 * through the private constructor only when none is missing. A missing view makes bind throw a
 * NullPointerException with that view's resource name instead of returning.
 */
package com.drarario.apu.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarario.apu.mobile.R;

public final class LayoutBlackClockMiddleWidget2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amText;

  @NonNull
  public final ImageView borderImage;

  @NonNull
  public final ImageView containerBgImage;

  @NonNull
  public final TextClock dateText;

  @NonNull
  public final RelativeLayout timeContainer;

  @NonNull
  public final TextClock timeText;

  @NonNull
  public final TextClock timeText2;

  @NonNull
  public final TextClock weekText;

  /**
   * Unlike timeContainer, which is searched for below the root, this field is the root view
   * itself.
   */
  @NonNull
  public final RelativeLayout widgetContainer;

  private LayoutBlackClockMiddleWidget2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView amText, @NonNull ImageView borderImage,
      @NonNull ImageView containerBgImage, @NonNull TextClock dateText,
      @NonNull RelativeLayout timeContainer, @NonNull TextClock timeText,
      @NonNull TextClock timeText2, @NonNull TextClock weekText,
      @NonNull RelativeLayout widgetContainer) {
    this.rootView = rootView;
    this.amText = amText;
    this.borderImage = borderImage;
    this.containerBgImage = containerBgImage;
    this.dateText = dateText;
    this.timeContainer = timeContainer;
    this.timeText = timeText;
    this.timeText2 = timeText2;
    this.weekText = weekText;
    this.widgetContainer = widgetContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBlackClockMiddleWidget2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the root gets no LayoutParams
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBlackClockMiddleWidget2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view itself, so the return value stays the layout root and
    // parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.layout_black_clock_middle_widget2, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBlackClockMiddleWidget2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The ids are tried in a set order and binding stops at the first null, so with timeText and
    // timeText2 both missing only timeText is named.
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

      id = R.id.container_bg_image;
      ImageView containerBgImage = ViewBindings.findChildViewById(rootView, id);
      if (containerBgImage == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextClock dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.timeContainer;
      // The result is cast to RelativeLayout on assignment; a view with this id of a different
      // class throws ClassCastException.
      RelativeLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextClock timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.timeText2;
      TextClock timeText2 = ViewBindings.findChildViewById(rootView, id);
      if (timeText2 == null) {
        break missingId;
      }

      id = R.id.weekText;
      TextClock weekText = ViewBindings.findChildViewById(rootView, id);
      if (weekText == null) {
        break missingId;
      }

      // Runs after all eight lookups; it throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout widgetContainer = (RelativeLayout) rootView;

      return new LayoutBlackClockMiddleWidget2Binding((RelativeLayout) rootView, amText, borderImage,
          containerBgImage, dateText, timeContainer, timeText, timeText2, weekText, widgetContainer);
    }
    // Only reached via break, with id naming the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
