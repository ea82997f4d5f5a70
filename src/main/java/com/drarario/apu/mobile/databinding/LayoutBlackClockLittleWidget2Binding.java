/*
 * Binds the views of layout_black_clock_little_widget2 to public final fields so callers need no
 * lookups of their own. The inflate overloads create the view tree from that layout and hand its
 * root to bind. bind finds each required child under the root by id, then passes them to the
 * private constructor. Any absent child stops the process with a NullPointerException carrying the
 * id's resource name, so no partly filled instance is returned.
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

public final class LayoutBlackClockLittleWidget2Binding implements ViewBinding {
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
  public final TextClock hourText;

  @NonNull
  public final TextClock hourText2;

  @NonNull
  public final TextClock minuteText;

  @NonNull
  public final TextClock weekText;

  /**
   * Is the root view itself, so this field and getRoot() return the same object.
   */
  @NonNull
  public final RelativeLayout widgetContainer;

  /**
   * Private, so instances come only from bind after every view has been found non-null.
   */
  private LayoutBlackClockLittleWidget2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView amText, @NonNull ImageView borderImage,
      @NonNull ImageView containerBgImage, @NonNull TextClock dateText,
      @NonNull TextClock hourText, @NonNull TextClock hourText2, @NonNull TextClock minuteText,
      @NonNull TextClock weekText, @NonNull RelativeLayout widgetContainer) {
    this.rootView = rootView;
    this.amText = amText;
    this.borderImage = borderImage;
    this.containerBgImage = containerBgImage;
    this.dateText = dateText;
    this.hourText = hourText;
    this.hourText2 = hourText2;
    this.minuteText = minuteText;
    this.weekText = weekText;
    this.widgetContainer = widgetContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBlackClockLittleWidget2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout parameters declared on the root element are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBlackClockLittleWidget2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the result is the inflated root; when attachment is wanted it
    // is done with addView next, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_black_clock_little_widget2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBlackClockLittleWidget2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null from any lookup breaks to the error path below with id left at that lookup; for
    // example, if hourText is the first missing view, the ids after it are never checked.
    missingId: {
      id = R.id.am_text;
      // findChildViewById looks below rootView, not at rootView itself, and yields null when no
      // match is found.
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

      id = R.id.minuteText;
      TextClock minuteText = ViewBindings.findChildViewById(rootView, id);
      if (minuteText == null) {
        break missingId;
      }

      id = R.id.weekText;
      TextClock weekText = ViewBindings.findChildViewById(rootView, id);
      if (weekText == null) {
        break missingId;
      }

      // Cast last, after the eight child lookups; a root of another class throws
      // ClassCastException rather than the missing-view error.
      RelativeLayout widgetContainer = (RelativeLayout) rootView;

      return new LayoutBlackClockLittleWidget2Binding((RelativeLayout) rootView, amText, borderImage,
          containerBgImage, dateText, hourText, hourText2, minuteText, weekText, widgetContainer);
    }
    // Reached only via break; the message is the fixed prefix followed by the failed id as
    // package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
