/*
 * Holds typed references to the views of the layout_calendar_zh_style_middle_desk layout, with the
 * same ten required children that the middle calendar binding checks. inflate builds the tree from
 * the resource and passes its root to bind. bind looks each id up in turn and constructs the
 * instance only after all of them have been found. When an id is absent, bind stops at once and
 * throws a NullPointerException naming that id. The RelativeLayout root doubles as
 * littleContainer, so the two fields share one view.
 */
package com.drarario.apu.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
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
 * Immutable once built: the constructor is private and every field is final, so callers obtain
 * instances only through inflate or bind.
 */
public final class LayoutCalendarZhStyleMiddleDeskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView borderImage;

  @NonNull
  public final GridView dateGrid;

  @NonNull
  public final LinearLayout dateLin;

  @NonNull
  public final RelativeLayout dateRel;

  @NonNull
  public final TextClock dayText;

  /**
   * Not a separate child: bind assigns the cast root here, so this and getRoot() return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout littleContainer;

  @NonNull
  public final TextView lunarText;

  @NonNull
  public final TextClock monthText;

  @NonNull
  public final FrameLayout overlayView;

  @NonNull
  public final TextClock weekText;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view.
   */
  private LayoutCalendarZhStyleMiddleDeskBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bgImage, @NonNull ImageView borderImage, @NonNull GridView dateGrid,
      @NonNull LinearLayout dateLin, @NonNull RelativeLayout dateRel, @NonNull TextClock dayText,
      @NonNull RelativeLayout littleContainer, @NonNull TextView lunarText,
      @NonNull TextClock monthText, @NonNull FrameLayout overlayView,
      @NonNull TextClock weekText) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.borderImage = borderImage;
    this.dateGrid = dateGrid;
    this.dateLin = dateLin;
    this.dateRel = dateRel;
    this.dayText = dayText;
    this.littleContainer = littleContainer;
    this.lunarText = lunarText;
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
  public static LayoutCalendarZhStyleMiddleDeskBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attach false; the returned root is detached
    // and has no container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalendarZhStyleMiddleDeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is never passed through to the inflater, so the returned view is this layout's root
    // and can be cast in bind; attaching happens in the next step instead.
    View root = inflater.inflate(R.layout.layout_calendar_zh_style_middle_desk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalendarZhStyleMiddleDeskBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one is reported.
    int id;
    // Lookups run in this fixed order, so when several ids are absent the exception names the
    // earliest one, for example bg_image before week_text.
    missingId: {
      id = R.id.bg_image;
      // A null result means no descendant of rootView carries this id; a descendant of another
      // class fails the assignment with ClassCastException.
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

      id = R.id.date_Lin;
      LinearLayout dateLin = ViewBindings.findChildViewById(rootView, id);
      if (dateLin == null) {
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

      // The root is taken directly rather than found by id; if the layout's root is not a
      // RelativeLayout this cast throws ClassCastException.
      RelativeLayout littleContainer = (RelativeLayout) rootView;

      id = R.id.lunar_text;
      TextView lunarText = ViewBindings.findChildViewById(rootView, id);
      if (lunarText == null) {
        break missingId;
      }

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

      // Reached only when all ten lookups have succeeded; the root is cast again for the rootView
      // field, which therefore holds the same object as littleContainer.
      return new LayoutCalendarZhStyleMiddleDeskBinding((RelativeLayout) rootView, bgImage,
          borderImage, dateGrid, dateLin, dateRel, dayText, littleContainer, lunarText, monthText,
          overlayView, weekText);
    }
    // The numeric id is turned into a readable package:type/entry name for the message, for
    // example one ending in id/overlay_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
