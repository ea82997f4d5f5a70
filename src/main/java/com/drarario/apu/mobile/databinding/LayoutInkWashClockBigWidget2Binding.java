/*
 * Provides typed handles to the required views of layout_ink_wash_clock_big_widget2. The inflate
 * overloads create that view tree and pass its root to bind. bind looks up each child by id,
 * including the LinearLayout weekLin and the RelativeLayout timeContainer, then builds the
 * instance through the private constructor. When any child is missing, bind throws a
 * NullPointerException naming its id and no instance is made.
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

public final class LayoutInkWashClockBigWidget2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amText;

  @NonNull
  public final ImageView borderImage;

  @NonNull
  public final ImageView containerBgImage;

  @NonNull
  public final RelativeLayout timeContainer;

  @NonNull
  public final TextClock timeText;

  @NonNull
  public final TextClock timeText2;

  @NonNull
  public final LinearLayout weekLin;

  @NonNull
  public final TextClock weekText;

  /**
   * Same object as rootView, taken from the root by cast rather than by lookup.
   */
  @NonNull
  public final RelativeLayout widgetContainer;

  /**
   * Private so that bind, after all null checks, is the only source of instances; arguments are
   * stored without further checks.
   */
  private LayoutInkWashClockBigWidget2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView amText, @NonNull ImageView borderImage,
      @NonNull ImageView containerBgImage, @NonNull RelativeLayout timeContainer,
      @NonNull TextClock timeText, @NonNull TextClock timeText2, @NonNull LinearLayout weekLin,
      @NonNull TextClock weekText, @NonNull RelativeLayout widgetContainer) {
    this.rootView = rootView;
    this.amText = amText;
    this.borderImage = borderImage;
    this.containerBgImage = containerBgImage;
    this.timeContainer = timeContainer;
    this.timeText = timeText;
    this.timeText2 = timeText2;
    this.weekLin = weekLin;
    this.weekText = weekText;
    this.widgetContainer = widgetContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInkWashClockBigWidget2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's declared layout parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInkWashClockBigWidget2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Called with attachToRoot false so it returns the layout root, not parent; parent still sets
    // its LayoutParams.
    View root = inflater.inflate(R.layout.layout_ink_wash_clock_big_widget2, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    // Binding runs after attaching, so if it throws, the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static LayoutInkWashClockBigWidget2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Ids are checked in order and the first failure ends the block: if weekLin were missing,
    // weekText would not be checked and the error would name weekLin.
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

      id = R.id.timeContainer;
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

      id = R.id.weekLin;
      // The found view is cast to LinearLayout on assignment; a view of another class with this id
      // throws ClassCastException.
      LinearLayout weekLin = ViewBindings.findChildViewById(rootView, id);
      if (weekLin == null) {
        break missingId;
      }

      id = R.id.weekText;
      TextClock weekText = ViewBindings.findChildViewById(rootView, id);
      if (weekText == null) {
        break missingId;
      }

      // Cast only after all eight lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout widgetContainer = (RelativeLayout) rootView;

      return new LayoutInkWashClockBigWidget2Binding((RelativeLayout) rootView, amText, borderImage,
          containerBgImage, timeContainer, timeText, timeText2, weekLin, weekText, widgetContainer);
    }
    // id names the lookup that broke out, and getResourceName gives it as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
