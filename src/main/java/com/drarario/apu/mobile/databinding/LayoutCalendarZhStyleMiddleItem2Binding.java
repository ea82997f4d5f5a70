/*
 * Wraps the layout_calendar_zh_style_middle_item2 layout, whose RelativeLayout root is exposed
 * both as rootView and as dayRel, together with one required TextView, dayText. inflate passes the
 * new tree to bind, which casts the root and looks up day_text alone.
 */
package com.drarario.apu.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarario.apu.mobile.R;

public final class LayoutCalendarZhStyleMiddleItem2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dayRel;

  @NonNull
  public final TextView dayText;

  private LayoutCalendarZhStyleMiddleItem2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dayRel, @NonNull TextView dayText) {
    this.rootView = rootView;
    this.dayRel = dayRel;
    this.dayText = dayText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalendarZhStyleMiddleItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalendarZhStyleMiddleItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation so that bind receives this layout's root and not the
    // parent.
    View root = inflater.inflate(R.layout.layout_calendar_zh_style_middle_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalendarZhStyleMiddleItem2Binding bind(@NonNull View rootView) {
    // The root is reused as dayRel without any lookup; a root of another class fails here with
    // ClassCastException.
    RelativeLayout dayRel = (RelativeLayout) rootView;

    int id = R.id.day_text;
    TextView dayText = ViewBindings.findChildViewById(rootView, id);
    // With a single lookup no labeled block is needed; a missing day_text is reported at once by
    // its resource name.
    if (dayText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutCalendarZhStyleMiddleItem2Binding((RelativeLayout) rootView, dayRel, dayText);
  }
}
