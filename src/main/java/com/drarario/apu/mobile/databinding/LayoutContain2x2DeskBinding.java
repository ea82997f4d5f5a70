/*
 * Binds layout_contain_2x2_desk. Its root is kept as a plain View, and the one required child is a
 * RelativeLayout with the id widget_container. inflate builds the tree and passes the root to
 * bind. bind returns the binding or throws with the missing id's name. Because the root is never
 * cast, any root type is accepted as long as the container is found below it.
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

public final class LayoutContain2x2DeskBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout widgetContainer;

  private LayoutContain2x2DeskBinding(@NonNull View rootView,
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
  public static LayoutContain2x2DeskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContain2x2DeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with a false attachToRoot gives the layout root LayoutParams suited to parent
    // without attaching it. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_contain_2x2_desk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContain2x2DeskBinding bind(@NonNull View rootView) {
    // The container is looked up below the root, so the root itself never matches this id.
    int id = R.id.widget_container;
    RelativeLayout widgetContainer = ViewBindings.findChildViewById(rootView, id);
    if (widgetContainer == null) {
      // If the container is missing, its id is turned into a package:type/entry name for the
      // NullPointerException message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is stored uncast, so getRoot returns a View and callers must cast it themselves to
    // use it as a container.
    return new LayoutContain2x2DeskBinding(rootView, widgetContainer);
  }
}
