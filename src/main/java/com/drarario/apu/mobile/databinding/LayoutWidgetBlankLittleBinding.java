/*
 * Wraps the layout_widget_blank_little tree, a LinearLayout root containing a preview text view.
 * Each inflate call ends in bind, which finds preview_text under the root or throws with its
 * resource name. It then stores the root twice, as rootView and as widgetContainer.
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

public final class LayoutWidgetBlankLittleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView previewText;

  @NonNull
  public final LinearLayout widgetContainer;

  private LayoutWidgetBlankLittleBinding(@NonNull LinearLayout rootView,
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
  public static LayoutWidgetBlankLittleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes are not turned into LayoutParams;
    // the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetBlankLittleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater derive the root's LayoutParams. addView below runs only
    // when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.layout_widget_blank_little, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetBlankLittleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.preview_text;
      TextView previewText = ViewBindings.findChildViewById(rootView, id);
      if (previewText == null) {
        break missingId;
      }

      LinearLayout widgetContainer = (LinearLayout) rootView;

      return new LayoutWidgetBlankLittleBinding((LinearLayout) rootView, previewText,
          widgetContainer);
    }
    // Reached only after the preview_text lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
