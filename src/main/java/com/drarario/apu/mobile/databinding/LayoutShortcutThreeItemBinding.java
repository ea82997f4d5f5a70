/*
 * Wraps the layout_shortcut_three_item tree, a RelativeLayout root holding background, border and
 * icon images, and exposes them as final fields alongside the root. Either inflate path funnels
 * into bind, which resolves the three images in a fixed order. It constructs the binding only when
 * all three are present and otherwise throws with the name of the first absent id.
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

public final class LayoutShortcutThreeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView shortcutThreeBg;

  @NonNull
  public final ImageView shortcutThreeBorder;

  @NonNull
  public final ImageView shortcutThreeIcon;

  /**
   * Refers to the root view itself, not to a separate child.
   */
  @NonNull
  public final RelativeLayout shortcutThreeItemRel;

  private LayoutShortcutThreeItemBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutShortcutThreeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShortcutThreeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is set to false here and the view is added afterwards, LayoutInflater still
    // reads layout params from the parent, while addView happens only when requested; a null
    // parent with attachToParent true then throws.
    View root = inflater.inflate(R.layout.layout_shortcut_three_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShortcutThreeItemBinding bind(@NonNull View rootView) {
    int id;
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

      // The cast throws ClassCastException if the top of the bound tree is not a RelativeLayout;
      // it runs only after all three lookups succeed.
      RelativeLayout shortcutThreeItemRel = (RelativeLayout) rootView;

      return new LayoutShortcutThreeItemBinding((RelativeLayout) rootView, shortcutThreeBg,
          shortcutThreeBorder, shortcutThreeIcon, shortcutThreeItemRel);
    }
    // Converts the id left by the failing lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
