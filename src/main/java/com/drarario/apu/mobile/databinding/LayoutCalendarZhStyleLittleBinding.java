/*
 * Gives typed access to the views of layout_calendar_zh_style_little: background and border
 * images, a date LinearLayout, day, month and week TextClocks, a lunar TextView, and the
 * RelativeLayout root exposed twice. The inflate overloads produce the tree, and bind validates it
 * by looking up each required id in turn. A returned instance therefore has every field non-null
 * and final.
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

public final class LayoutCalendarZhStyleLittleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView borderImage;

  @NonNull
  public final LinearLayout dateLin;

  @NonNull
  public final TextClock dayText;

  /**
   * Refers to the root, assigned by casting rather than by id, so it is the same view as rootView.
   */
  @NonNull
  public final RelativeLayout littleContainer;

  @NonNull
  public final TextView lunarText;

  @NonNull
  public final TextClock monthText;

  @NonNull
  public final TextClock weekText;

  /**
   * Reached only from bind after all seven lookups have returned views.
   */
  private LayoutCalendarZhStyleLittleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bgImage, @NonNull ImageView borderImage, @NonNull LinearLayout dateLin,
      @NonNull TextClock dayText, @NonNull RelativeLayout littleContainer,
      @NonNull TextView lunarText, @NonNull TextClock monthText, @NonNull TextClock weekText) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.borderImage = borderImage;
    this.dateLin = dateLin;
    this.dayText = dayText;
    this.littleContainer = littleContainer;
    this.lunarText = lunarText;
    this.monthText = monthText;
    this.weekText = weekText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalendarZhStyleLittleBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is unattached and its XML root layout parameters are not resolved, because no
    // parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalendarZhStyleLittleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so bind always receives the inflated root itself. Attaching
    // then happens through addView, which requires parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_calendar_zh_style_little, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalendarZhStyleLittleBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns the chain of null checks into a single exit. Any miss breaks to the
    // code after the block, where id still identifies the missing view.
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

      // This lookup depends on the exact id name date_Lin, capital L included.
      id = R.id.date_Lin;
      LinearLayout dateLin = ViewBindings.findChildViewById(rootView, id);
      if (dateLin == null) {
        break missingId;
      }

      id = R.id.day_text;
      TextClock dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      // The root doubles as littleContainer without a lookup, leaving id at R.id.day_text. A
      // non-RelativeLayout root throws ClassCastException here.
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

      id = R.id.week_text;
      TextClock weekText = ViewBindings.findChildViewById(rootView, id);
      if (weekText == null) {
        break missingId;
      }

      return new LayoutCalendarZhStyleLittleBinding((RelativeLayout) rootView, bgImage, borderImage,
          dateLin, dayText, littleContainer, lunarText, monthText, weekText);
    }
    // getResourceName turns the integer id into a readable name, such as the package-qualified
    // name of week_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
