/*
 * Binds the layout_plate_simple2_analog_blue layout, whose root is an AnalogClock, so getRoot()
 * and analogClock return the same view and bind looks nothing up by id.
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

public final class LayoutPlateSimple2AnalogBlueBinding implements ViewBinding {
  @NonNull
  private final AnalogClock rootView;

  @NonNull
  public final AnalogClock analogClock;

  private LayoutPlateSimple2AnalogBlueBinding(@NonNull AnalogClock rootView,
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
  public static LayoutPlateSimple2AnalogBlueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlateSimple2AnalogBlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for the root's layout params only; addView below attaches it, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_plate_simple2_analog_blue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlateSimple2AnalogBlueBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds, which would otherwise give a binding holding null
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException when the layout's root is not an AnalogClock.
    AnalogClock analogClock = (AnalogClock) rootView;

    return new LayoutPlateSimple2AnalogBlueBinding((AnalogClock) rootView, analogClock);
  }
}
