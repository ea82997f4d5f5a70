/*
 * Wraps the layout_shortcut_two tree, a RelativeLayout root holding a background image and an icon
 * image. The inflate methods create the tree and pass it to bind. bind finds the two images in
 * order and builds the binding, or throws naming the first missing id; shortcutTwoRel is the root
 * itself.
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

public final class LayoutShortcutTwoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView shortcutTwoBg;

  @NonNull
  public final ImageView shortcutTwoIcon;

  @NonNull
  public final RelativeLayout shortcutTwoRel;

  private LayoutShortcutTwoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView shortcutTwoBg, @NonNull ImageView shortcutTwoIcon,
      @NonNull RelativeLayout shortcutTwoRel) {
    this.rootView = rootView;
    this.shortcutTwoBg = shortcutTwoBg;
    this.shortcutTwoIcon = shortcutTwoIcon;
    this.shortcutTwoRel = shortcutTwoRel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShortcutTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShortcutTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout params here. Adding to it happens below and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_shortcut_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShortcutTwoBinding bind(@NonNull View rootView) {
    int id;
    // If shortcut_two_bg is missing, id stays R.id.shortcut_two_bg, the icon lookup is skipped,
    // and the exception reports that name.
    missingId: {
      id = R.id.shortcut_two_bg;
      ImageView shortcutTwoBg = ViewBindings.findChildViewById(rootView, id);
      if (shortcutTwoBg == null) {
        break missingId;
      }

      id = R.id.shortcut_two_icon;
      ImageView shortcutTwoIcon = ViewBindings.findChildViewById(rootView, id);
      if (shortcutTwoIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the top view is not a RelativeLayout.
      RelativeLayout shortcutTwoRel = (RelativeLayout) rootView;

      return new LayoutShortcutTwoBinding((RelativeLayout) rootView, shortcutTwoBg, shortcutTwoIcon,
          shortcutTwoRel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
