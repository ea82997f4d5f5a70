/*
 * Binds the richest of these calendar layouts, layout_calendar_zh_style_middle2: ten children
 * found by id (images, a date GridView, a date LinearLayout and RelativeLayout, three TextClocks,
 * a lunar TextView and an overlay FrameLayout) plus the RelativeLayout root reused as
 * littleContainer. inflate builds the tree and bind resolves each id in a fixed order, throwing on
 * the first view it cannot find. A constructed instance carries eleven non-null final view fields
 * besides the root.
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

public final class LayoutCalendarZhStyleMiddle2Binding implements ViewBinding {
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
   * Not a child: bind assigns the cast root here, so this equals getRoot().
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
   * The constructor is private, so an instance can only come out of bind once all ten lookups have
   * succeeded.
   */
  private LayoutCalendarZhStyleMiddle2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bgImage, @NonNull ImageView borderImage, @NonNull GridView dateGrid,
      @NonNull LinearLayout dateLin, @NonNull RelativeLayout dateRel, @NonNull TextClock dayText,
      @NonNull RelativeLayout littleContainer, @NonNull TextView lunarText,
      @NonNull TextClock monthText, @NonNull FrameLayout overlayView, @NonNull TextClock weekText) {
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
  public static LayoutCalendarZhStyleMiddle2Binding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached and the root gets no layout parameters from a parent; add getRoot() to a
    // container afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalendarZhStyleMiddle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. Attaching waits for the addView
    // call, so bind sees the inflated root itself and attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_calendar_zh_style_middle2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalendarZhStyleMiddle2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first null breaks out with id pointing at it. For
    // example, if date_grid exists but date_Lin and overlay_view do not, id is R.id.date_Lin at
    // the throw, and overlay_view is never searched.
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

      // Note the mixed spelling: date_Lin here, but date_grid and date_rel in the lookups on
      // either side. Each id must match the layout exactly.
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

      // The root is taken directly, so id still holds R.id.day_text and no missing-view check
      // happens. A root that is not a RelativeLayout raises ClassCastException.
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

      return new LayoutCalendarZhStyleMiddle2Binding((RelativeLayout) rootView, bgImage, borderImage,
          dateGrid, dateLin, dateRel, dayText, littleContainer, lunarText, monthText, overlayView,
          weekText);
    }
    // Converts the failing id into its resource name, so the NullPointerException message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
