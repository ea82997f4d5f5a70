/*
 * Binds the layout_calendar_zh_style_little2 tree, which has a RelativeLayout root, to typed
 * fields: seven children found by id (including a plain TextView for lunar text next to three
 * TextClocks) and the root again as littleContainer. inflate creates the tree and delegates to
 * bind, which either returns an instance with all fields set or throws on the first absent view.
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

public final class LayoutCalendarZhStyleLittle2Binding implements ViewBinding {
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
   * Holds the root view rather than a child, so it is identical to what getRoot returns.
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
   * Private, so bind's checks are the only path to an instance.
   */
  private LayoutCalendarZhStyleLittle2Binding(@NonNull RelativeLayout rootView,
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
  public static LayoutCalendarZhStyleLittle2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent-derived layout parameters; the caller attaches
    // getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalendarZhStyleLittle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the optional addView below does, which means a null parent
    // only works with attachToParent false.
    View root = inflater.inflate(R.layout.layout_calendar_zh_style_little2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalendarZhStyleLittle2Binding bind(@NonNull View rootView) {
    int id;
    // Every null result jumps past the return to the throw, with id naming the view that failed.
    // Lookups run in the order written, so if both day_text and week_text are absent, day_text is
    // the one reported.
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

      // The id is spelled date_Lin, so the layout must use exactly that spelling or this lookup
      // returns null.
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

      // The root is cast directly with no null check. id is not updated, and a root of another
      // type throws ClassCastException.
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

      return new LayoutCalendarZhStyleLittle2Binding((RelativeLayout) rootView, bgImage, borderImage,
          dateLin, dayText, littleContainer, lunarText, monthText, weekText);
    }
    // Builds the error text from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
