/*
 * Binds the layout_plate_simple2_analog_white layout, whose root is itself an AnalogClock, so
 * rootView and analogClock are the same object and bind performs no child lookup.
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

public final class LayoutPlateSimple2AnalogWhiteBinding implements ViewBinding {
  @NonNull
  private final AnalogClock rootView;

  @NonNull
  public final AnalogClock analogClock;

  private LayoutPlateSimple2AnalogWhiteBinding(@NonNull AnalogClock rootView,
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
  public static LayoutPlateSimple2AnalogWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlateSimple2AnalogWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only contributes layout params for the root; the addView below attaches it and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_plate_simple2_analog_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlateSimple2AnalogWhiteBinding bind(@NonNull View rootView) {
    // A null cast would succeed silently, so this check stops a null root from producing a binding
    // with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not an AnalogClock.
    AnalogClock analogClock = (AnalogClock) rootView;

    return new LayoutPlateSimple2AnalogWhiteBinding((AnalogClock) rootView, analogClock);
  }
}
