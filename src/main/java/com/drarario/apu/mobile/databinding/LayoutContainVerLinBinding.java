/*
 * Wraps a layout whose root LinearLayout is exposed both through getRoot and through the public
 * field. Each inflate overload creates the tree and defers to bind, which casts the root and
 * builds the holder; bind can also wrap a view built elsewhere.
 */
package com.drarario.apu.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drarario.apu.mobile.R;

public final class LayoutContainVerLinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout widgetContainerVerLin;

  private LayoutContainVerLinBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout widgetContainerVerLin) {
    this.rootView = rootView;
    this.widgetContainerVerLin = widgetContainerVerLin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContainVerLinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets default layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContainVerLinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root get matching layout params without attaching it yet; the
    // view is added only when the flag asks, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.layout_contain_ver_lin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContainVerLinBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The bound field is the root cast once, so both references point at one view; a root of
    // another type throws ClassCastException.
    LinearLayout widgetContainerVerLin = (LinearLayout) rootView;

    return new LayoutContainVerLinBinding((LinearLayout) rootView, widgetContainerVerLin);
  }
}
