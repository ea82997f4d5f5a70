/*
 * Binds the layout_calendar_cat_little_desk layout, a RelativeLayout root with a background image,
 * a border image and two text clocks. Callers reach bind either directly or through inflate, which
 * always returns bind's result. bind finds bg_image, border_image, day_text and week_text in that
 * order and stops with an exception at the first one that is absent. Otherwise it passes the
 * views, together with the root as littleContainer, to the private constructor.
 */
package com.drarario.apu.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarario.apu.mobile.R;

/**
 * 日历小组件
 */
public final class LayoutCalendarCatLittleDeskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView borderImage;

  @NonNull
  public final TextClock dayText;

  /**
   * Holds the root view itself, not a child; getRoot returns the same object.
   */
  @NonNull
  public final RelativeLayout littleContainer;

  @NonNull
  public final TextClock weekText;

  /**
   * Private: instances exist only once bind has found every view.
   */
  private LayoutCalendarCatLittleDeskBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bgImage, @NonNull ImageView borderImage, @NonNull TextClock dayText,
      @NonNull RelativeLayout littleContainer, @NonNull TextClock weekText) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.borderImage = borderImage;
    this.dayText = dayText;
    this.littleContainer = littleContainer;
    this.weekText = weekText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalendarCatLittleDeskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalendarCatLittleDeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than parent, which bind relies on;
    // parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.layout_calendar_cat_little_desk, parent, false);
    // attachToParent must not be true with a null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalendarCatLittleDeskBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and its ID is reported below.
    int id;
    missingId: {
      // id tracks the lookup in progress, so a null result can be reported by name after the
      // block.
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

      id = R.id.day_text;
      TextClock dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      // Taken from the root by a cast, with no lookup; id is left unchanged, and a root of another
      // type throws ClassCastException here.
      RelativeLayout littleContainer = (RelativeLayout) rootView;

      id = R.id.week_text;
      TextClock weekText = ViewBindings.findChildViewById(rootView, id);
      if (weekText == null) {
        break missingId;
      }

      return new LayoutCalendarCatLittleDeskBinding((RelativeLayout) rootView, bgImage, borderImage,
          dayText, littleContainer, weekText);
    }
    // id is the ID whose lookup returned null; getResourceName gives it in package:id/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
