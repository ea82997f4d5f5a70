/*
 * Binds the layout_calendar_cat_middle layout: a RelativeLayout root with images, a GridView, a
 * nested RelativeLayout, a FrameLayout and several text clocks, each held in a final field.
 * inflate always returns the result of bind, and bind can also be called on a root that is already
 * inflated. bind searches for nine IDs in a set order and throws, naming the first one it cannot
 * find. The private constructor runs only when all nine are present.
 */
package com.drarario.apu.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarario.apu.mobile.R;

/**
 * 日历大组件
 */
public final class LayoutCalendarCatMiddleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView borderImage;

  @NonNull
  public final GridView dateGrid;

  @NonNull
  public final RelativeLayout dateRel;

  @NonNull
  public final TextClock dayText;

  @NonNull
  public final ImageView iconImage;

  /**
   * Not looked up by ID: bind stores the root view here, so this field and getRoot give the same
   * object.
   */
  @NonNull
  public final RelativeLayout littleContainer;

  @NonNull
  public final TextClock monthText;

  @NonNull
  public final FrameLayout overlayView;

  @NonNull
  public final TextClock weekText;

  /**
   * Only bind calls this, and only after confirming that none of the views is null.
   */
  private LayoutCalendarCatMiddleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bgImage, @NonNull ImageView borderImage, @NonNull GridView dateGrid,
      @NonNull RelativeLayout dateRel, @NonNull TextClock dayText, @NonNull ImageView iconImage,
      @NonNull RelativeLayout littleContainer, @NonNull TextClock monthText,
      @NonNull FrameLayout overlayView, @NonNull TextClock weekText) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.borderImage = borderImage;
    this.dateGrid = dateGrid;
    this.dateRel = dateRel;
    this.dayText = dayText;
    this.iconImage = iconImage;
    this.littleContainer = littleContainer;
    this.monthText = monthText;
    this.overlayView = overlayView;
    this.weekText = weekText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalendarCatMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalendarCatMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the returned view the layout root and not parent, which bind's cast needs;
    // parent is passed only so layout parameters fit it.
    View root = inflater.inflate(R.layout.layout_calendar_cat_middle, parent, false);
    // When this is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The attach happens before binding, so a missing view is reported only after the root has
    // been added to parent.
    return bind(root);
  }

  /**
   * Needs a RelativeLayout root that contains every ID looked up below; anything less ends in an
   * exception.
   */
  @NonNull
  public static LayoutCalendarCatMiddleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and its ID is reported below.
    int id;
    missingId: {
      // id is set ahead of each lookup so that, after a break, it names the view that was not
      // found.
      id = R.id.bg_image;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.border_image;
      ImageView borderImage = ViewBindings.findChildViewById(rootView, id);
      if (borderImage == null) {
        break missingId;
      }

      id = R.id.date_grid;
      GridView dateGrid = ViewBindings.findChildViewById(rootView, id);
      if (dateGrid == null) {
        break missingId;
      }

      id = R.id.date_rel;
      RelativeLayout dateRel = ViewBindings.findChildViewById(rootView, id);
      if (dateRel == null) {
        break missingId;
      }

      id = R.id.day_text;
      TextClock dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The root is cast directly with no lookup and id is not touched, so a ClassCastException
      // here comes before month_text, overlay_view and week_text are checked.
      RelativeLayout littleContainer = (RelativeLayout) rootView;

      id = R.id.month_text;
      TextClock monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      id = R.id.overlay_view;
      FrameLayout overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.week_text;
      TextClock weekText = ViewBindings.findChildViewById(rootView, id);
      if (weekText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new LayoutCalendarCatMiddleBinding((RelativeLayout) rootView, bgImage, borderImage,
          dateGrid, dateRel, dayText, iconImage, littleContainer, monthText, overlayView, weekText);
    }
    // Converts the failed ID into its full resource name, e.g. a missing date_grid appears in
    // package:id/date_grid form.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces as an unchecked NullPointerException, which a caller must catch by that type to
    // recover.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
