/*
 * Wraps the layout_shortcut_three_item2 tree, a RelativeLayout root with background, border and
 * icon images, and exposes them as final fields. Both inflate methods end in bind, which looks the
 * three images up in order and either builds the binding or throws, naming the first one missing.
 * The class matches LayoutShortcutThreeItemBinding field for field and differs only in the layout
 * resource it inflates.
 */
package com.drarario.apu.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarario.apu.mobile.R;

public final class LayoutShortcutThreeItem2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView shortcutThreeBg;

  @NonNull
  public final ImageView shortcutThreeBorder;

  @NonNull
  public final ImageView shortcutThreeIcon;

  /**
   * Same object as rootView, set from the root in bind rather than found by id.
   */
  @NonNull
  public final RelativeLayout shortcutThreeItemRel;

  private LayoutShortcutThreeItem2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView shortcutThreeBg, @NonNull ImageView shortcutThreeBorder,
      @NonNull ImageView shortcutThreeIcon, @NonNull RelativeLayout shortcutThreeItemRel) {
    this.rootView = rootView;
    this.shortcutThreeBg = shortcutThreeBg;
    this.shortcutThreeBorder = shortcutThreeBorder;
    this.shortcutThreeIcon = shortcutThreeIcon;
    this.shortcutThreeItemRel = shortcutThreeItemRel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShortcutThreeItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShortcutThreeItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done by hand below, so with attachToParent true the parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_shortcut_three_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShortcutThreeItem2Binding bind(@NonNull View rootView) {
    int id;
    // A miss breaks out of this block with id still set to the failing lookup. For example, if
    // shortcut_three_border is missing, id equals R.id.shortcut_three_border and the icon lookup
    // never runs.
    missingId: {
      id = R.id.shortcut_three_bg;
      ImageView shortcutThreeBg = ViewBindings.findChildViewById(rootView, id);
      if (shortcutThreeBg == null) {
        break missingId;
      }

      id = R.id.shortcut_three_border;
      ImageView shortcutThreeBorder = ViewBindings.findChildViewById(rootView, id);
      if (shortcutThreeBorder == null) {
        break missingId;
      }

      id = R.id.shortcut_three_icon;
      ImageView shortcutThreeIcon = ViewBindings.findChildViewById(rootView, id);
      if (shortcutThreeIcon == null) {
        break missingId;
      }

      RelativeLayout shortcutThreeItemRel = (RelativeLayout) rootView;

      return new LayoutShortcutThreeItem2Binding((RelativeLayout) rootView, shortcutThreeBg,
          shortcutThreeBorder, shortcutThreeIcon, shortcutThreeItemRel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
