/*
 * Wraps the app widget layout: a LinearLayout root, which also serves as widgetContainer, and the
 * preview_text label inside it. The inflate overloads end in bind. bind looks up only preview_text
 * and throws an exception naming that id if it is absent.
 */
package com.drarario.apu.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarario.apu.mobile.R;

/**
 * A view binding class for the layout_app_widget.xml layout file.
 */
public final class LayoutAppWidgetBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView previewText;

    /**
     * Not looked up by id; bind fills it with the root itself.
     */
    public final LinearLayout widgetContainer;

    private LayoutAppWidgetBinding(LinearLayout rootView, TextView previewText,
        LinearLayout widgetContainer) {
        this.rootView = rootView;
        this.previewText = previewText;
        this.widgetContainer = widgetContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutAppWidgetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with parent for layout params but attaches by hand, so bind receives the layout's
     * own root. parent must be non-null when attachtoRoot is true.
     */
    public static LayoutAppWidgetBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachtoRoot) {
        View root = inflater.inflate(R.layout.layout_app_widget, parent, false);
        if (attachtoRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutAppWidgetBinding bind(View rootView) {
        // A missing required view breaks out to the error below, carrying its id.
        int id;
        missingId: {
            id = R.id.preview_text;
            TextView previewText = ViewBindings.findChildViewById(rootView, id);
            if (previewText == null) {
                break missingId;
            }

            // The root is cast once for each of the two fields, and a root that is not a
            // LinearLayout throws ClassCastException here.
            return new LayoutAppWidgetBinding((LinearLayout) rootView, previewText,
                (LinearLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
