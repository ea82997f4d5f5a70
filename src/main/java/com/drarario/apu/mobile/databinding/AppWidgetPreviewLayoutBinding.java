/*
 * Wraps the widget preview layout, whose root LinearLayout is also the only bound view,
 * previewContainer. Inflating and binding need no child lookup, so bind fails only on a null root
 * or a root that is not a LinearLayout.
 */
package com.drarario.apu.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.drarario.apu.mobile.R;

/**
 * A view binding class for the app_widget_preview_layout.xml layout file.
 */
public final class AppWidgetPreviewLayoutBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Same object as the root; bind sets both from one view.
     */
    public final LinearLayout previewContainer;

    private AppWidgetPreviewLayoutBinding(LinearLayout rootView, LinearLayout previewContainer) {
        this.rootView = rootView;
        this.previewContainer = previewContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AppWidgetPreviewLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only shapes layout params during inflation. With attachtoRoot true it must be
     * non-null for addView.
     */
    public static AppWidgetPreviewLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachtoRoot) {
        View root = inflater.inflate(R.layout.app_widget_preview_layout, parent, false);
        if (attachtoRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AppWidgetPreviewLayoutBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Both arguments are the same cast root, so getRoot and previewContainer return one view.
        return new AppWidgetPreviewLayoutBinding((LinearLayout) rootView, (LinearLayout) rootView);
    }
}
