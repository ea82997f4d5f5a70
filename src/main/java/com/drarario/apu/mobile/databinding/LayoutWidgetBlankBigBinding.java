/*
 * Wraps the layout_widget_blank_big tree, a LinearLayout root holding a preview text view.
 * Inflating routes through bind, which requires preview_text under the root and otherwise throws
 * naming it; widgetContainer is the root itself. The code matches LayoutWidgetBlankLittleBinding
 * except for the layout resource.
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

public final class LayoutWidgetBlankBigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView previewText;

  @NonNull
  public final LinearLayout widgetContainer;

  private LayoutWidgetBlankBigBinding(@NonNull LinearLayout rootView,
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
  public static LayoutWidgetBlankBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetBlankBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so a null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.layout_widget_blank_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetBlankBigBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A miss breaks out with id set to R.id.preview_text, which the code after the block turns
      // into the resource name.
      id = R.id.preview_text;
      TextView previewText = ViewBindings.findChildViewById(rootView, id);
      if (previewText == null) {
        break missingId;
      }

      // Same object as rootView; the cast throws ClassCastException if the top view is not a
      // LinearLayout.
      LinearLayout widgetContainer = (LinearLayout) rootView;

      return new LayoutWidgetBlankBigBinding((LinearLayout) rootView, previewText, widgetContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
