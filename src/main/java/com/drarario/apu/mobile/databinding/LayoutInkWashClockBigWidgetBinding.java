/*
 * Binds R.layout.layout_ink_wash_clock_big_widget to typed view references. Either inflate
 * overload builds the view tree and passes it to bind(), which finds eight children by id under a
 * RelativeLayout root and stores them with the root in one immutable object. If any required child
 * is absent, bind() throws before an object is made, so a caller holding a binding can use every
 * field without null checks.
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
 * Holds only final view references fixed at construction. The private constructor means instances
 * come only from bind(), directly or through inflate().
 */
public final class LayoutInkWashClockBigWidgetBinding implements ViewBinding {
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
   * Refers to the same RelativeLayout as rootView, because it is taken from the root itself rather
   * than found among its children.
   */
  @NonNull
  public final RelativeLayout widgetContainer;

  private LayoutInkWashClockBigWidgetBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutInkWashClockBigWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInkWashClockBigWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the new layout instead of the
    // parent, and that view is what bind() must receive.
    View root = inflater.inflate(R.layout.layout_ink_wash_clock_big_widget, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since it is dereferenced here.
      // The one-argument inflate passes null and false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInkWashClockBigWidgetBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block to the throw below, with id still set to the
    // view that was not found. Reaching the return means all eight lookups succeeded.
    missingId: {
      id = R.id.am_text;
      // findChildViewById searches the root's children and their subtrees, not the root itself,
      // and yields null when no such view carries the id.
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
      LinearLayout weekLin = ViewBindings.findChildViewById(rootView, id);
      if (weekLin == null) {
        break missingId;
      }

      id = R.id.weekText;
      TextClock weekText = ViewBindings.findChildViewById(rootView, id);
      if (weekText == null) {
        break missingId;
      }

      // Cast from the root rather than looked up, so widgetContainer needs no id check and cannot
      // be the reason bind() throws.
      RelativeLayout widgetContainer = (RelativeLayout) rootView;

      return new LayoutInkWashClockBigWidgetBinding((RelativeLayout) rootView, amText, borderImage,
          containerBgImage, timeContainer, timeText, timeText2, weekLin, weekText,
          widgetContainer);
    }
    // For example, if weekText is absent, the message gives the resource name for R.id.weekText,
    // because id was assigned just before that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
