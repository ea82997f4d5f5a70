/*
 * Wraps the layout_calendar_zh_style_middle_item layout: the RelativeLayout root serves as both
 * rootView and dayRel, and bind requires just one child, the day_text TextView. Inflation and
 * binding follow the same path as the item2 binding.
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

public final class LayoutCalendarZhStyleMiddleItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dayRel;

  @NonNull
  public final TextView dayText;

  private LayoutCalendarZhStyleMiddleItemBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutCalendarZhStyleMiddleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalendarZhStyleMiddleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is applied afterwards with addView, so the inflater returns this layout's
    // root for bind to cast.
    View root = inflater.inflate(R.layout.layout_calendar_zh_style_middle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalendarZhStyleMiddleItemBinding bind(@NonNull View rootView) {
    // dayRel is not searched for; it is the root itself, cast, so a root that is not a
    // RelativeLayout throws ClassCastException.
    RelativeLayout dayRel = (RelativeLayout) rootView;

    int id = R.id.day_text;
    TextView dayText = ViewBindings.findChildViewById(rootView, id);
    // Absence of day_text is the only failure bind reports, using the id's resource name in the
    // message.
    if (dayText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutCalendarZhStyleMiddleItemBinding((RelativeLayout) rootView, dayRel, dayText);
  }
}
