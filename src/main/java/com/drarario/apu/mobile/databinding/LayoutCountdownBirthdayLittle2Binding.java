/*
 * Binds a countdown layout: a RelativeLayout root holding two ImageViews and four TextViews, each
 * kept as a public final field. inflate creates the tree, optionally attaches it, and hands it to
 * bind. bind resolves the six children by id in a fixed order and either returns a fully populated
 * holder or throws an exception naming the first absent id. countdownContainer is the root itself,
 * so it never needs a lookup.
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

public final class LayoutCountdownBirthdayLittle2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView borderImage;

  /**
   * Same object as rootView, exposed under a second name.
   */
  @NonNull
  public final RelativeLayout countdownContainer;

  @NonNull
  public final TextView countdownDayText;

  @NonNull
  public final TextView countdownTitleText;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView nextBirthdayText;

  private LayoutCountdownBirthdayLittle2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bgImage, @NonNull ImageView borderImage,
      @NonNull RelativeLayout countdownContainer, @NonNull TextView countdownDayText,
      @NonNull TextView countdownTitleText, @NonNull TextView dayText,
      @NonNull TextView nextBirthdayText) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.borderImage = borderImage;
    this.countdownContainer = countdownContainer;
    this.countdownDayText = countdownDayText;
    this.countdownTitleText = countdownTitleText;
    this.dayText = dayText;
    this.nextBirthdayText = nextBirthdayText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCountdownBirthdayLittle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCountdownBirthdayLittle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root suitable layout params even though attaching waits for
    // attachToParent; with the flag true the parent must be non-null.
    View root = inflater.inflate(R.layout.layout_countdown_birthday_little2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCountdownBirthdayLittle2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Breaking out of this labeled block sends any failed lookup to the error path, with id still
    // holding the id being searched.
    missingId: {
      id = R.id.bg_image;
      // findChildViewById searches the root's descendants; the result is cast to ImageView, so a
      // view of another type under this id throws ClassCastException instead of reaching the error
      // path.
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.border_image;
      ImageView borderImage = ViewBindings.findChildViewById(rootView, id);
      if (borderImage == null) {
        break missingId;
      }

      // The container is the root, not a child, so it has no id check and can never be reported
      // missing.
      RelativeLayout countdownContainer = (RelativeLayout) rootView;

      id = R.id.countdown_day_text;
      TextView countdownDayText = ViewBindings.findChildViewById(rootView, id);
      if (countdownDayText == null) {
        break missingId;
      }

      id = R.id.countdown_title_text;
      TextView countdownTitleText = ViewBindings.findChildViewById(rootView, id);
      if (countdownTitleText == null) {
        break missingId;
      }

      id = R.id.day_text;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.next_birthday_text;
      TextView nextBirthdayText = ViewBindings.findChildViewById(rootView, id);
      if (nextBirthdayText == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view, so every field of the holder is non-null.
      return new LayoutCountdownBirthdayLittle2Binding((RelativeLayout) rootView, bgImage,
          borderImage, countdownContainer, countdownDayText, countdownTitleText, dayText,
          nextBirthdayText);
    }
    // Example: if bg_image and border_image are found but countdown_day_text is not, id still
    // equals R.id.countdown_day_text, and its full resource name is the one placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
