/*
 * Supplies the rows of the home-screen labels list as RemoteViews. onGetViewFactory creates a
 * MiddleRemoteViewsFactory from the launching intent. The factory reads the text colour and the
 * label JSON once, in its constructor, and keeps only labels that have a non-empty title.
 * getViewAt draws each row with the same checked and unchecked rules as CatMiddleAdapter, turning
 * the checkbox vector into a bitmap because RemoteViews cannot hold a Drawable object.
 * onDataSetChanged leaves the list alone, so fresh labels arrive only through a factory built from
 * a new intent.
 */
package com.drarario.apu.mobile.component.labels

import android.appwidget.AppWidgetManager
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

class CatMiddleService : RemoteViewsService() {
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return super.onBind(intent)
    }

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        return MiddleRemoteViewsFactory(this.applicationContext, intent)
    }

    class MiddleRemoteViewsFactory(
        private val context: Context,
        intent: Intent?,
    ) : RemoteViewsFactory {

        private var widgetId = 0
        /**
         * Filled once in init and never changed afterwards, so getCount and getViewAt both see the
         * list as it was at construction.
         */
        var list = ArrayList<LabelItem>()
        /**
         * A missing "text_color" extra gives 0, which is fully transparent; checked rows then get
         * alpha 0 * 0.5 = 0 as well.
         */
        var textColor: Int

        init {
            widgetId = intent?.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0) ?: 0
            textColor = intent?.getIntExtra("text_color", 0) ?: 0
            val data = intent?.getStringExtra("data_list")
            // "data_list" carries the entity's LabelExtras JSON. Untitled labels are dropped
            // below, so a row position counts only titled labels.
            val extras = Gson().fromJson(data, LabelExtras::class.java)

            for (item in extras.labels) {
                if (item.title.isNotEmpty()) {
                    list.add(item)
                }
            }
            // Looper.prepare throws if the thread already has a Looper, so a Looper is created
            // only when the calling thread has none.
            if (Looper.myLooper() == null) {
                Looper.prepare()
            }
        }


        override fun onCreate() {
            Log.e(TAG, "onCreate")
        }

        /**
         * Left empty, so a refresh redraws the same list that was read in init.
         */
        override fun onDataSetChanged() {
        }

        override fun onDestroy() {

        }

        override fun getCount(): Int {
            return list.size
        }

        override fun getViewAt(position: Int): RemoteViews {
            val item = list[position]

            val views =
                RemoteViews(context.packageName, R.layout.layout_labels_cat_middle_item_desk)

            //初始化控件状态，判断是选中、未选中状态
            // Same half-alpha rule as CatMiddleAdapter. For example, 0xFF000000 becomes
            // 0x7F000000.
            val alpha = ((textColor shr 24 and 0xFF) * 0.5).toInt()
            val red = textColor shr 16 and 0xFF
            val green = textColor shr 8 and 0xFF
            val blue = textColor and 0xFF
            val newColor = Color.argb(alpha, red, green, blue)
            val isChecked = item.state == 1


            val drawable = ResManager.getVectorDrawable(
                context,
                if (isChecked) {
                    R.drawable.labels_checkbox_checked
                } else {
                    R.drawable.labels_checkbox_normal
                },
                if (isChecked) {
                    newColor
                } else {
                    this.textColor
                }
            )
            // When the vector cannot be loaded, null is passed and the row shows no checkbox
            // image.
            views.setImageViewBitmap(
                R.id.cat_little_item_box,
                if (drawable != null) {
                    ResManager.convertDrawableToBitmap(drawable)
                } else {
                    null
                }
            )
            if (isChecked) {
                views.setViewVisibility(R.id.enable_line, View.VISIBLE)
                views.setInt(R.id.enable_line, "setBackgroundColor", newColor)
            } else {
                views.setViewVisibility(R.id.enable_line, View.GONE)
            }
            // Unchecked rows use the full text colour; checked rows use the half-alpha newColor.
            views.setTextColor(
                R.id.label_title, if (!isChecked) {
                    this.textColor
                } else {
                    newColor
                }
            )
            views.setTextViewText(R.id.label_title, item.title ?: "清单$position")

            return views

        }

        /**
         * Returning null lets the host use its default loading view while rows are built.
         */
        override fun getLoadingView(): RemoteViews? {
            return null
        }

        /**
         * Every row comes from the single layout_labels_cat_middle_item_desk layout.
         */
        override fun getViewTypeCount(): Int {
            return 1
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Ids are positions and shift whenever the list content differs, so they are reported as
         * unstable.
         */
        override fun hasStableIds(): Boolean {
            return false
        }


    }

    companion object {
        private const val TAG = "CatMiddleService"
    }
}
