/*
 * Binds the layout_contain_384 layout, a FrameLayout root with one required RelativeLayout child.
 * The inflate overloads inflate the layout and pass the root to bind. bind looks the child up by
 * id and either returns a new instance or throws a NullPointerException naming the missing id.
 */
package com.drarario.apu.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarario.apu.mobile.R;

public final class LayoutContain384Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up beneath the root, so it is a separate view from rootView.
   */
  @NonNull
  public final RelativeLayout widgetContainer;

  private LayoutContain384Binding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout widgetContainer) {
    this.rootView = rootView;
    this.widgetContainer = widgetContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContain384Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContain384Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, and parent only contributes
    // LayoutParams; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_contain_384, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContain384Binding bind(@NonNull View rootView) {
    // The lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.widget_container;
      RelativeLayout widgetContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetContainer == null) {
        break missingId;
      }

      // The FrameLayout cast happens only once the child is found, and a root of another class
      // throws ClassCastException.
      return new LayoutContain384Binding((FrameLayout) rootView, widgetContainer);
    }
    // Reached only when the widget_container lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
