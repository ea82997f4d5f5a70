/*
 * Connects the views of layout_shortcut_contacts_one to typed fields. inflate builds the view tree
 * and passes its root to bind, which resolves the icon, phone and text views by id and returns a
 * binding over them, or throws an exception that names the first id not found. Unlike the
 * four-item binding, it also carries the shortcutContactsPhone image.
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

public final class LayoutShortcutContactsOneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView shortcutContactsIcon;

  /**
   * Holds the root view itself, which is cast rather than looked up, so it is the same object as
   * getRoot().
   */
  @NonNull
  public final RelativeLayout shortcutContactsIconRel;

  @NonNull
  public final ImageView shortcutContactsPhone;

  @NonNull
  public final TextView shortcutContactsText;

  private LayoutShortcutContactsOneBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView shortcutContactsIcon, @NonNull RelativeLayout shortcutContactsIconRel,
      @NonNull ImageView shortcutContactsPhone, @NonNull TextView shortcutContactsText) {
    this.rootView = rootView;
    this.shortcutContactsIcon = shortcutContactsIcon;
    this.shortcutContactsIconRel = shortcutContactsIconRel;
    this.shortcutContactsPhone = shortcutContactsPhone;
    this.shortcutContactsText = shortcutContactsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShortcutContactsOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShortcutContactsOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only lends layout parameters. Attaching is done
    // by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_shortcut_contacts_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShortcutContactsOneBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order icon, phone, text, and each one sets id first. If both phone and
    // text are absent, the exception names shortcut_contacts_phone, because it is checked first.
    missingId: {
      id = R.id.shortcut_contacts_icon;
      ImageView shortcutContactsIcon = ViewBindings.findChildViewById(rootView, id);
      if (shortcutContactsIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout. This is reached only once
      // the icon has been found.
      RelativeLayout shortcutContactsIconRel = (RelativeLayout) rootView;

      id = R.id.shortcut_contacts_phone;
      ImageView shortcutContactsPhone = ViewBindings.findChildViewById(rootView, id);
      if (shortcutContactsPhone == null) {
        break missingId;
      }

      id = R.id.shortcut_contacts_text;
      TextView shortcutContactsText = ViewBindings.findChildViewById(rootView, id);
      if (shortcutContactsText == null) {
        break missingId;
      }

      return new LayoutShortcutContactsOneBinding((RelativeLayout) rootView, shortcutContactsIcon,
          shortcutContactsIconRel, shortcutContactsPhone, shortcutContactsText);
    }
    // getResourceName turns the int id into its full resource name, so the message shows a
    // readable name instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
