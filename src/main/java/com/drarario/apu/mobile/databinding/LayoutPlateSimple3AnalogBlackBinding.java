/*
 * Binds the layout_plate_simple3_analog_black layout, whose root is an AnalogClock, so rootView
 * and analogClock are the same object and bind does no lookup by id.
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

public final class LayoutPlateSimple3AnalogBlackBinding implements ViewBinding {
  @NonNull
  private final AnalogClock rootView;

  @NonNull
  public final AnalogClock analogClock;

  private LayoutPlateSimple3AnalogBlackBinding(@NonNull AnalogClock rootView,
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
  public static LayoutPlateSimple3AnalogBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlateSimple3AnalogBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for the root's layout params; attaching is done below with addView,
    // which requires a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_plate_simple3_analog_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlateSimple3AnalogBlackBinding bind(@NonNull View rootView) {
    // Since casting null succeeds, this check keeps a null root from yielding a binding with null
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    AnalogClock analogClock = (AnalogClock) rootView;

    return new LayoutPlateSimple3AnalogBlackBinding((AnalogClock) rootView, analogClock);
  }
}
