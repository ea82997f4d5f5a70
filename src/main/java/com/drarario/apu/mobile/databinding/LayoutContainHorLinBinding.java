/*
 * Binds layout_contain_hor_lin, whose root LinearLayout is the container itself. For this reason
 * widgetContainerHorLin and getRoot return the same object, and bind does no child lookup. inflate
 * creates the tree and passes the root to bind, which rejects a null root and casts it.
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

public final class LayoutContainHorLinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout widgetContainerHorLin;

  private LayoutContainHorLinBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout widgetContainerHorLin) {
    this.rootView = rootView;
    this.widgetContainerHorLin = widgetContainerHorLin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContainHorLinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContainHorLinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's own LinearLayout because attachToRoot is false, and parent
    // only shapes its LayoutParams. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_contain_hor_lin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContainHorLinBinding bind(@NonNull View rootView) {
    // The cast below accepts null, so this check is the only thing that stops a null root from
    // giving null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException, before any binding is
    // built.
    LinearLayout widgetContainerHorLin = (LinearLayout) rootView;

    return new LayoutContainHorLinBinding((LinearLayout) rootView, widgetContainerHorLin);
  }
}
