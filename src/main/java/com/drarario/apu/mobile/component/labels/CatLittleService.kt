/*
 * Feeds the home-screen version of the label list, the collection that CatLittleView.buildCompView
 * binds through setRemoteAdapter. The service creates a factory for each bound intent. That
 * factory reads the widget id, text colour and label JSON from the intent once and keeps only
 * labels with a non-empty title. getViewAt turns each kept label into a RemoteViews row using the
 * same colour rules as CatLittleAdapter. onDataSetChanged leaves the list as it is, so rows
 * reflect the intent the factory was built from.
 */
package com.drarario.apu.mobile.component.labels

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.IBinder
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.google.gson.Gson
import com.drarario.apu.mobile.R
import com.drarario.apu.mobile.component.manager.ResManager
import com.drarario.apu.mobile.component.model.LabelExtras
import com.drarario.apu.mobile.component.model.LabelItem

class CatLittleService : RemoteViewsService() {

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return super.onBind(intent)
    }

    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {
        // The application context is passed rather than the service, so the factory holds no
        // reference to this service instance.
        return LittleRemoteViewsFactory(this.applicationContext, intent)
    }


    class LittleRemoteViewsFactory(private val context: Context, intent: Intent?) : RemoteViewsFactory {

        private var widgetId: Int
        var list: ArrayList<LabelItem>
        var textColor: Int

        init {
            // "appWidgetId" is the value of AppWidgetManager.EXTRA_APPWIDGET_ID, the key
            // CatLittleView writes; a missing intent or extra yields 0.
            widgetId = intent?.getIntExtra("appWidgetId", 0) ?: 0
            textColor = intent?.getIntExtra("text_color", 0) ?: 0
            val dataList = intent?.getStringExtra("data_list")
            list = ArrayList()
            val extras = Gson().fromJson(dataList, LabelExtras::class.java)
            for (item in extras.labels) {
                if (item.title.isNotEmpty()) {
                    list.add(item)
                }
            }
            if (Looper.myLooper() == null) {
                Looper.prepare()
            }
        }

        override fun onCreate() {
            Log.e("CatLittleService", "onCreate")
        }

        override fun getCount(): Int {
            return list.size
        }

        override fun getViewAt(position: Int): RemoteViews {
            val remoteViews = RemoteViews(context.packageName, R.layout.layout_labels_cat_little_item_desk)
            val item = list[position]
            // Same half-alpha derivation as CatLittleAdapter.buildItem: only the top byte is
            // halved and truncated, so 0xFF336699 becomes 0x7F336699.
            val a = (textColor shr 24 and 0xFF) * 0.5
            val r = textColor shr 16 and 0xFF
            val g = textColor shr 8 and 0xFF
            val b = textColor and 0xFF
            val alphaColor = Color.argb(a.toInt(), r, g, b)
            val isChecked = item.state == 1
            val resId = if (isChecked) R.drawable.labels_checkbox_checked else R.drawable.labels_checkbox_normal
            val drawable = ResManager.getVectorDrawable(context, resId, if (isChecked) alphaColor else textColor)
            // RemoteViews cannot carry a Drawable, so the tinted vector is rendered to a bitmap; a
            // null drawable sets a null bitmap on the image.
            remoteViews.setImageViewBitmap(R.id.cat_little_item_box, if (drawable != null) ResManager.convertDrawableToBitmap(drawable) else null)
            if (isChecked) {
                remoteViews.setViewVisibility(R.id.enable_line, View.VISIBLE)
                // RemoteViews invokes setBackgroundColor on the line view by method name when the
                // host applies it.
                remoteViews.setInt(R.id.enable_line, "setBackgroundColor", alphaColor)
            } else {
                remoteViews.setViewVisibility(R.id.enable_line, View.GONE)
            }
            remoteViews.setTextColor(R.id.label_title, if (isChecked) alphaColor else textColor)
            remoteViews.setTextViewText(R.id.label_title, item.title)
            return remoteViews
        }

        /**
         * Returning null lets the host show its default loading row.
         */
        override fun getLoadingView(): RemoteViews? {
            return null
        }

        /**
         * Every position uses the same row layout, so there is a single view type.
         */
        override fun getViewTypeCount(): Int {
            return 1
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun hasStableIds(): Boolean {
            return false
        }

        override fun onDataSetChanged() {
        }

        override fun onDestroy() {
        }


    }

}
