/*
 * Connects the views of layout_shortcut_five_item_30 to typed fields. inflate builds the view tree
 * and passes the root to bind, which resolves the background image, app icon and title text by id
 * and returns a binding, or throws an exception that names the first id that is missing. The root
 * RelativeLayout is exposed both through getRoot() and through shortcutFiveItem.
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

public final class LayoutShortcutFiveItem30Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView containerBgImage;

  @NonNull
  public final ImageView shortcutAppIcon;

  /**
   * bind stores the root itself here, so this field and getRoot() refer to the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout shortcutFiveItem;

  @NonNull
  public final TextView shortcutTitleText;

  private LayoutShortcutFiveItem30Binding(@NonNull RelativeLayout rootView,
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
  public static LayoutShortcutFiveItem30Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShortcutFiveItem30Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent only lends layout parameters. attachToParent true with a
    // null parent fails at the addView below.
    View root = inflater.inflate(R.layout.layout_shortcut_five_item_30, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShortcutFiveItem30Binding bind(@NonNull View rootView) {
    int id;
    // Lookups go container_bg_image, shortcut_app_icon, shortcut_title_text, and each sets id
    // first. If only the title is absent, the message names shortcut_title_text.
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

      // The cast runs after both image lookups succeed. A root that is not a RelativeLayout throws
      // ClassCastException here before the title is checked.
      RelativeLayout shortcutFiveItem = (RelativeLayout) rootView;

      id = R.id.shortcut_title_text;
      TextView shortcutTitleText = ViewBindings.findChildViewById(rootView, id);
      if (shortcutTitleText == null) {
        break missingId;
      }

      return new LayoutShortcutFiveItem30Binding((RelativeLayout) rootView, containerBgImage,
          shortcutAppIcon, shortcutFiveItem, shortcutTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
