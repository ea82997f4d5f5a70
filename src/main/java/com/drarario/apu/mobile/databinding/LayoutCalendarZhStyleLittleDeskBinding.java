/*
 * Holds typed references into the layout_calendar_zh_style_little_desk tree: seven descendants
 * located by id and the RelativeLayout root, stored both as rootView and as littleContainer.
 * Callers obtain an instance from inflate or bind. bind checks each id in a fixed order and throws
 * a NullPointerException naming the first one it cannot find, so a returned binding is always
 * complete.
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

public final class LayoutCalendarZhStyleLittleDeskBinding implements ViewBinding {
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
   * Same object as rootView, taken from the cast root and not found by id.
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
   * Only bind constructs instances, so each argument has already been checked for null.
   */
  private LayoutCalendarZhStyleLittleDeskBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutCalendarZhStyleLittleDeskBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached, with no parent used to resolve its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalendarZhStyleLittleDeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards keeps the returned root as the
    // layout's own root. It also means attachToParent true with a null parent cannot succeed.
    View root = inflater.inflate(R.layout.layout_calendar_zh_style_little_desk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalendarZhStyleLittleDeskBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a search comes back null the break leaves id
    // naming that view. For example, if lunar_text is missing, the exception reports lunar_text
    // even though day_text was found.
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

      // The lookup uses the id date_Lin exactly as spelled.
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

      // No id check applies to this field. The root is cast as is, and a root of another type ends
      // with ClassCastException instead of the message below.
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

      return new LayoutCalendarZhStyleLittleDeskBinding((RelativeLayout) rootView, bgImage,
          borderImage, dateLin, dayText, littleContainer, lunarText, monthText, weekText);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
