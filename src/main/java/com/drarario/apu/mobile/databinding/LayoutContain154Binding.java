/*
 * Binds the layout_contain_154 layout, whose FrameLayout root holds one required RelativeLayout
 * child. inflate builds the tree and always delegates to bind. bind finds that child by id and
 * builds the instance, or throws a NullPointerException naming the id when it is absent.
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

public final class LayoutContain154Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A child found below the root by id, not the root itself.
   */
  @NonNull
  public final RelativeLayout widgetContainer;

  private LayoutContain154Binding(@NonNull FrameLayout rootView,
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
  public static LayoutContain154Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContain154Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root, not parent; attachment, which needs a non-null parent, is done
    // below.
    View root = inflater.inflate(R.layout.layout_contain_154, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContain154Binding bind(@NonNull View rootView) {
    // The lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.widget_container;
      RelativeLayout widgetContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetContainer == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, and a root that is not a FrameLayout
      // throws ClassCastException.
      return new LayoutContain154Binding((FrameLayout) rootView, widgetContainer);
    }
    // id still holds widget_container, the only lookup that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
