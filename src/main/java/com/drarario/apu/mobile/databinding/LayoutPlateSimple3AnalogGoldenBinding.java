/*
 * Binds the layout_plate_simple3_analog_golden layout, whose root is itself an AnalogClock, so
 * getRoot() and analogClock are one view and bind looks up no children.
 */
package com.drarario.apu.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AnalogClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drarario.apu.mobile.R;

public final class LayoutPlateSimple3AnalogGoldenBinding implements ViewBinding {
  @NonNull
  private final AnalogClock rootView;

  @NonNull
  public final AnalogClock analogClock;

  private LayoutPlateSimple3AnalogGoldenBinding(@NonNull AnalogClock rootView,
      @NonNull AnalogClock analogClock) {
    this.rootView = rootView;
    this.analogClock = analogClock;
  }

  @Override
  @NonNull
  public AnalogClock getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlateSimple3AnalogGoldenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlateSimple3AnalogGoldenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root only; addView below does the attaching and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_plate_simple3_analog_golden, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlateSimple3AnalogGoldenBinding bind(@NonNull View rootView) {
    // Casting null would not fail, so without this check a null root would produce a binding with
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the layout's root is not an AnalogClock.
    AnalogClock analogClock = (AnalogClock) rootView;

    return new LayoutPlateSimple3AnalogGoldenBinding((AnalogClock) rootView, analogClock);
  }
}
