/*
 * Gives typed access to the views of the layout_black_clock_big_widget2 layout. Either inflate
 * overload builds the view tree and passes its root to bind. bind resolves every required child by
 * id and only then calls the private constructor, so an instance exists only when all its views
 * were found. The fields are final and fixed at construction. A missing child ends binding with a
 * NullPointerException that names its id.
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

public final class LayoutBlackClockBigWidget2Binding implements ViewBinding {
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
   * Points at the same object as rootView, because bind casts the root instead of searching for a
   * child with this id.
   */
  @NonNull
  public final RelativeLayout widgetContainer;

  private LayoutBlackClockBigWidget2Binding(@NonNull RelativeLayout rootView, @NonNull TextView amText,
      @NonNull ImageView borderImage, @NonNull ImageView containerBgImage,
      @NonNull TextClock dateText, @NonNull TextClock hourText, @NonNull TextClock hourText2,
      @NonNull TextClock minuteText, @NonNull TextClock weekText,
      @NonNull RelativeLayout widgetContainer) {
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
  public static LayoutBlackClockBigWidget2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout parameters for the root, so the caller must
    // supply them when adding it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBlackClockBigWidget2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root rather than parent, while parent
    // still shapes its layout parameters; attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_black_clock_big_widget2, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    // Binding runs after attaching, so if a lookup fails the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static LayoutBlackClockBigWidget2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and the first null breaks out of this block, so only one id is
    // reported: if dateText and weekText were both absent, the message would name dateText.
    missingId: {
      id = R.id.am_text;
      // The generic result is cast to the declared type, so a view with this id but of another
      // class throws ClassCastException here.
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

      // Throws ClassCastException if the root is not a RelativeLayout, and only after all eight
      // lookups have succeeded.
      RelativeLayout widgetContainer = (RelativeLayout) rootView;

      return new LayoutBlackClockBigWidget2Binding((RelativeLayout) rootView, amText, borderImage,
          containerBgImage, dateText, hourText, hourText2, minuteText, weekText, widgetContainer);
    }
    // id still holds the lookup that failed, and getResourceName renders it as package:type/name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
