/*
 * Connects the views of layout_shortcut_contacts_four_item to typed fields. inflate builds the
 * view tree and passes its root to bind, which finds each required child by id and returns a
 * binding that holds them, or throws an exception that names the first id it could not find. All
 * fields are final, so a binding does not change after it is built.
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

public final class LayoutShortcutContactsFourItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView shortcutContactsIcon;

  /**
   * This is not a child lookup: bind stores the root view itself here, so it is the same object
   * that getRoot() returns.
   */
  @NonNull
  public final RelativeLayout shortcutContactsIconRel;

  @NonNull
  public final TextView shortcutContactsText;

  private LayoutShortcutContactsFourItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView shortcutContactsIcon, @NonNull RelativeLayout shortcutContactsIconRel,
      @NonNull TextView shortcutContactsText) {
    this.rootView = rootView;
    this.shortcutContactsIcon = shortcutContactsIcon;
    this.shortcutContactsIconRel = shortcutContactsIconRel;
    this.shortcutContactsText = shortcutContactsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShortcutContactsFourItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShortcutContactsFourItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so parent only supplies layout parameters.
    // Attaching is done by addView below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_shortcut_contacts_four_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShortcutContactsFourItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the id that failed. For example,
    // a missing shortcut_contacts_text makes the exception message name that resource.
    missingId: {
      id = R.id.shortcut_contacts_icon;
      ImageView shortcutContactsIcon = ViewBindings.findChildViewById(rootView, id);
      if (shortcutContactsIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout. This line is reached only
      // after the icon has been found.
      RelativeLayout shortcutContactsIconRel = (RelativeLayout) rootView;

      id = R.id.shortcut_contacts_text;
      TextView shortcutContactsText = ViewBindings.findChildViewById(rootView, id);
      if (shortcutContactsText == null) {
        break missingId;
      }

      return new LayoutShortcutContactsFourItemBinding((RelativeLayout) rootView,
          shortcutContactsIcon, shortcutContactsIconRel, shortcutContactsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
