/*
 * Wraps the view tree of layout_calendar_cat_middle_desk and exposes ten views as final fields:
 * nine children found by id, plus the RelativeLayout root itself. Both inflate overloads build the
 * tree and pass it to bind, which either returns a fully populated instance or throws. Because
 * only bind reaches the private constructor, every field of a returned instance is non-null and
 * never changes afterwards.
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

public final class LayoutCalendarCatMiddleDeskBinding implements ViewBinding {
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
   * This is the same object as rootView. bind stores the cast root here instead of looking up a
   * child, so changes made through it affect the whole layout.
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
   * Only bind calls this, and only after every lookup has succeeded; that is what backs the
   * NonNull annotations on the fields.
   */
  private LayoutCalendarCatMiddleDeskBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutCalendarCatMiddleDeskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout parameters are not generated and nothing is attached,
    // so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalendarCatMiddleDeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it. Attach is always
    // false here and addView does the attaching below, so attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_calendar_cat_middle_desk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalendarCatMiddleDeskBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block to the throw, so ids are checked in field
    // order and the first missing one is reported. For example, if bg_image is present and
    // border_image is absent, id still holds R.id.border_image when the exception is built.
    missingId: {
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

      // There is no lookup here; the root is reused and id keeps its previous value. A root that
      // is not a RelativeLayout fails with ClassCastException rather than the missing-view
      // message.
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

      return new LayoutCalendarCatMiddleDeskBinding((RelativeLayout) rootView, bgImage, borderImage,
          dateGrid, dateRel, dayText, iconImage, littleContainer, monthText, overlayView, weekText
          );
    }
    // Converts the last id tried into its full resource name, so the message says which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
