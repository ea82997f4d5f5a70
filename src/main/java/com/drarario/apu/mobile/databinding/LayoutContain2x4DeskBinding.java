/*
 * Binds layout_contain_2x4_desk: the root is held as a plain View, and the only required child is
 * the RelativeLayout with the id widget_container. Callers go through inflate, which hands the new
 * root to bind, or call bind on an existing tree. bind either finds the container or throws. No
 * cast is applied to the root, so its type is not checked.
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

public final class LayoutContain2x4DeskBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout widgetContainer;

  private LayoutContain2x4DeskBinding(@NonNull View rootView,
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
  public static LayoutContain2x4DeskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContain2x4DeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build LayoutParams, because attachToRoot is false.
    // Attaching happens below, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_contain_2x4_desk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContain2x4DeskBinding bind(@NonNull View rootView) {
    // The search runs below rootView, so a root that itself carries widget_container does not
    // satisfy it.
    int id = R.id.widget_container;
    RelativeLayout widgetContainer = ViewBindings.findChildViewById(rootView, id);
    if (widgetContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // The thrown message ends with the missing resource's name, for example id/widget_container,
      // in package:type/entry form.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is passed on without a cast, which is why getRoot is typed as View.
    return new LayoutContain2x4DeskBinding(rootView, widgetContainer);
  }
}
