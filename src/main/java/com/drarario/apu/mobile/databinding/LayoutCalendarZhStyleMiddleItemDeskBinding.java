/*
 * Wraps the layout_calendar_zh_style_middle_item_desk layout, exposing its RelativeLayout root
 * twice, as rootView and dayRel, plus the day_text TextView. inflate creates the tree without
 * attaching it, then bind casts the root and checks for that single child.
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

public final class LayoutCalendarZhStyleMiddleItemDeskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dayRel;

  @NonNull
  public final TextView dayText;

  private LayoutCalendarZhStyleMiddleItemDeskBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutCalendarZhStyleMiddleItemDeskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalendarZhStyleMiddleItemDeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attach stays false here so the returned view is the
    // item root, which bind needs to cast.
    View root = inflater.inflate(R.layout.layout_calendar_zh_style_middle_item_desk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalendarZhStyleMiddleItemDeskBinding bind(@NonNull View rootView) {
    // Shares the root object, so dayRel and getRoot() refer to the same view; a root that is not a
    // RelativeLayout fails this cast.
    RelativeLayout dayRel = (RelativeLayout) rootView;

    int id = R.id.day_text;
    TextView dayText = ViewBindings.findChildViewById(rootView, id);
    // day_text is the only looked-up view, so it is also the only id this message can name.
    if (dayText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutCalendarZhStyleMiddleItemDeskBinding((RelativeLayout) rootView, dayRel, dayText);
  }
}
