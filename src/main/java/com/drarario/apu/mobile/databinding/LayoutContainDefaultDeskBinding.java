/*
 * Binds layout_contain_default_desk. Its root is held as a plain View, and it must contain a
 * RelativeLayout with the id widget_container below it. inflate creates the tree and delegates to
 * bind. bind either finds the container and returns the binding, or throws a NullPointerException
 * naming the missing id. The root's type is not checked, because it is stored without a cast.
 */
package com.drarario.apu.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarario.apu.mobile.R;

public final class LayoutContainDefaultDeskBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout widgetContainer;

  private LayoutContainDefaultDeskBinding(@NonNull View rootView,
      @NonNull RelativeLayout widgetContainer) {
    this.rootView = rootView;
    this.widgetContainer = widgetContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContainDefaultDeskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContainDefaultDeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams here. If attachToParent is true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_contain_default_desk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContainDefaultDeskBinding bind(@NonNull View rootView) {
    // The search looks below the root, so the root itself is not tested against this id.
    int id = R.id.widget_container;
    RelativeLayout widgetContainer = ViewBindings.findChildViewById(rootView, id);
    if (widgetContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // getResourceName gives the package:type/entry name, so the message ends in
      // id/widget_container.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is stored uncast, so getRoot returns a View.
    return new LayoutContainDefaultDeskBinding(rootView, widgetContainer);
  }
}
