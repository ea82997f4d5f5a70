/*
 * Connects the views of layout_shortcut_five_item_60 to typed fields. inflate creates the view
 * tree and hands the root to bind, which looks up the background image, app icon and title text by
 * id and returns a binding, or throws on the first id it cannot find. It has the same fields and
 * steps as the item_30 binding but reads a different layout resource.
 */
package com.drarario.apu.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarario.apu.mobile.R;

public final class LayoutShortcutFiveItem60Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView containerBgImage;

  @NonNull
  public final ImageView shortcutAppIcon;

  /**
   * This is the root view itself, cast instead of searched for, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final RelativeLayout shortcutFiveItem;

  @NonNull
  public final TextView shortcutTitleText;

  private LayoutShortcutFiveItem60Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView containerBgImage, @NonNull ImageView shortcutAppIcon,
      @NonNull RelativeLayout shortcutFiveItem, @NonNull TextView shortcutTitleText) {
    this.rootView = rootView;
    this.containerBgImage = containerBgImage;
    this.shortcutAppIcon = shortcutAppIcon;
    this.shortcutFiveItem = shortcutFiveItem;
    this.shortcutTitleText = shortcutTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShortcutFiveItem60Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShortcutFiveItem60Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only provides layout parameters. The addView below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_shortcut_five_item_60, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShortcutFiveItem60Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break carries the failed id out of the block. If
    // container_bg_image is absent, the message names it, and no later lookup runs.
    missingId: {
      id = R.id.container_bg_image;
      ImageView containerBgImage = ViewBindings.findChildViewById(rootView, id);
      if (containerBgImage == null) {
        break missingId;
      }

      id = R.id.shortcut_app_icon;
      ImageView shortcutAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (shortcutAppIcon == null) {
        break missingId;
      }

      // Placed between the lookups: a root that is not a RelativeLayout throws ClassCastException
      // here, after both images are found but before the title is searched.
      RelativeLayout shortcutFiveItem = (RelativeLayout) rootView;

      id = R.id.shortcut_title_text;
      TextView shortcutTitleText = ViewBindings.findChildViewById(rootView, id);
      if (shortcutTitleText == null) {
        break missingId;
      }

      return new LayoutShortcutFiveItem60Binding((RelativeLayout) rootView, containerBgImage,
          shortcutAppIcon, shortcutFiveItem, shortcutTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
