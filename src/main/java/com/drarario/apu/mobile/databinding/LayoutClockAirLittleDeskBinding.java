/*
 * Gives calling code typed references to the children of the layout_clock_air_little_desk layout;
 * its fields and lookup order match the little binding, and only the inflated resource differs.
 * Inflating builds the tree and hands the root to bind, which walks the required ids in a fixed
 * order and throws at the first one it cannot find. Calling bind directly suits a tree that was
 * inflated some other way, as long as it uses the same ids.
 */
package com.drarario.apu.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarario.apu.mobile.R;

public final class LayoutClockAirLittleDeskBinding implements ViewBinding {
  /**
   * rootView and littleContainer hold the same object; getRoot returns it typed as RelativeLayout,
   * narrower than the View the ViewBinding interface declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView borderImage;

  @NonNull
  public final TextClock dateText;

  @NonNull
  public final TextClock hourText;

  @NonNull
  public final TextClock hourText2;

  @NonNull
  public final RelativeLayout littleContainer;

  @NonNull
  public final LinearLayout minLin;

  @NonNull
  public final TextClock minuteText;

  @NonNull
  public final LinearLayout timeContainer;

  /**
   * Arguments are stored as given; the non-null rule is kept by bind, the only caller.
   */
  private LayoutClockAirLittleDeskBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bgImage, @NonNull ImageView borderImage, @NonNull TextClock dateText,
      @NonNull TextClock hourText, @NonNull TextClock hourText2,
      @NonNull RelativeLayout littleContainer, @NonNull LinearLayout minLin,
      @NonNull TextClock minuteText, @NonNull LinearLayout timeContainer) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.borderImage = borderImage;
    this.dateText = dateText;
    this.hourText = hourText;
    this.hourText2 = hourText2;
    this.littleContainer = littleContainer;
    this.minLin = minLin;
    this.minuteText = minuteText;
    this.timeContainer = timeContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClockAirLittleDeskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClockAirLittleDeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout parameters for the root from it while still
    // not attaching, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_clock_air_little_desk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClockAirLittleDeskBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The label turns each null check into a jump to the error code below, so the throw is written
    // once for every view.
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

      id = R.id.date_text;
      TextClock dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.hour_text;
      TextClock hourText = ViewBindings.findChildViewById(rootView, id);
      if (hourText == null) {
        break missingId;
      }

      id = R.id.hour_text2;
      TextClock hourText2 = ViewBindings.findChildViewById(rootView, id);
      if (hourText2 == null) {
        break missingId;
      }

      // Assigned from the cast root rather than found by id, so this step cannot break out of the
      // block.
      RelativeLayout littleContainer = (RelativeLayout) rootView;

      id = R.id.minLin;
      LinearLayout minLin = ViewBindings.findChildViewById(rootView, id);
      if (minLin == null) {
        break missingId;
      }

      id = R.id.minute_text;
      TextClock minuteText = ViewBindings.findChildViewById(rootView, id);
      if (minuteText == null) {
        break missingId;
      }

      id = R.id.time_container;
      LinearLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      // Reached only when all eight looked-up views were found; the root is cast again for the
      // rootView parameter.
      return new LayoutClockAirLittleDeskBinding((RelativeLayout) rootView, bgImage, borderImage,
          dateText, hourText, hourText2, littleContainer, minLin, minuteText, timeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
