/*
 * Gives typed access to the views of the layout_widget_blank_middle layout. Both inflate overloads
 * create the view tree and pass it to bind, and bind can also be called on a root that is already
 * inflated. bind finds the preview text by its id and uses the root LinearLayout itself as the
 * widget container. If the preview text is not found, bind throws a NullPointerException that
 * names its resource id.
 */
package com.drarario.apu.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarario.apu.mobile.R;

public final class LayoutWidgetBlankMiddleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView previewText;

  @NonNull
  public final LinearLayout widgetContainer;

  private LayoutWidgetBlankMiddleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView previewText, @NonNull LinearLayout widgetContainer) {
    this.rootView = rootView;
    this.previewText = previewText;
    this.widgetContainer = widgetContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetBlankMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetBlankMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attach makes the inflater return the layout's own root instead of parent.
    // Parent still supplies the layout params, and the view is added by hand below.
    View root = inflater.inflate(R.layout.layout_widget_blank_middle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetBlankMiddleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.preview_text;
      TextView previewText = ViewBindings.findChildViewById(rootView, id);
      if (previewText == null) {
        break missingId;
      }

      // The container is the root itself, so no lookup is needed; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout widgetContainer = (LinearLayout) rootView;

      return new LayoutWidgetBlankMiddleBinding((LinearLayout) rootView, previewText,
          widgetContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
