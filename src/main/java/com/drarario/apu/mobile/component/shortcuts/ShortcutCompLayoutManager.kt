/*
 * Turns a ComponentEntity into the RemoteViews of a shortcut home-screen widget. setContainerView
 * picks and clears a 2x4 or 2x2 container layout by type, falling back to the base class's
 * size-based choice; setView then maps the type to a ShortcutViewBuilder subclass that appends its
 * rows, and setOnClickIntent2 and setOnItemClick wire taps. containViews, inherited from
 * CompLayoutManager, is the shared state, so setContainerView has to run before the other methods
 * write to it.
 */
package com.drarario.apu.mobile.component.shortcuts

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.widget.RemoteViews
import com.google.gson.Gson
import com.drarario.apu.mobile.R
import com.drarario.apu.mobile.component.manager.CompLayoutManager
import com.drarario.apu.mobile.component.manager.ResManager
import com.drarario.apu.mobile.component.model.CompExtraEntity
import com.drarario.apu.mobile.component.model.ComponentEntity

class ShortcutCompLayoutManager(context: Context,mode: Int) :CompLayoutManager(context,mode) {
    /**
     * Holds the builder chosen by the last setView call; an unrecognised type leaves it unchanged,
     * so on a fresh instance nothing gets built.
     */
    private var shortcutView: ShortcutViewBuilder? = null

    fun setContainerView(size: Pair<Int, Int>,type: String) {
        when (type) {
            "com.drarario.apu.mobile/ShortcutThreeView", "com.drarario.apu.mobile/ShortcutFiveView", "com.drarario.apu.mobile/ShortcutContactsFourView" -> {
                containViews = RemoteViews(this.context!!.packageName, R.layout.layout_contain_2x4_desk)
                // Clearing widget_container removes any children the layout declares, so the
                // builders start from an empty container.
                containViews.removeAllViews(R.id.widget_container)
            }
            "com.drarario.apu.mobile/ShortcutTwoView", "com.drarario.apu.mobile/ShortcutFourView", "com.drarario.apu.mobile/ShortcutOneView", "com.drarario.apu.mobile/AliPayView", "com.drarario.apu.mobile/WechatScanView", "com.drarario.apu.mobile/ShortcutContactsView" -> {
                containViews = RemoteViews(this.context!!.packageName, R.layout.layout_contain_2x2_desk)
                containViews.removeAllViews(R.id.widget_container)
            }
            else -> super.setContainerView(size)
        }
    }

    fun setView(component: ComponentEntity,containView: RemoteViews) {
        // Resolved once and passed to buildCompView as the text color for every row; index 0 means
        // the hex in picker_color, so "00AAFF" becomes #00AAFF.
        var textColor = ResManager.textColors[component.text_color_index].toInt()
        if (component.text_color_index == 0) {
            textColor = Color.parseColor("#${component.picker_color}")
        }
        when (component.type) {
            "com.drarario.apu.mobile/AliPayView" -> {
                shortcutView = AliPayView(this.context!!, component, null)
            }
            "com.drarario.apu.mobile/WechatScanView" -> {
                shortcutView = WechatScanView(this.context!!, component, null)
            }
            "com.drarario.apu.mobile/ShortcutContactsView" -> {
                shortcutView = ShortCutContactsOneView(this.context!!, component, null)
            }
            "com.drarario.apu.mobile/ShortcutContactsFourView" -> {
                shortcutView = ShortCutContactsFourView(this.context!!, component, null)
            }
            "com.drarario.apu.mobile/ShortcutOneView" -> {
                shortcutView = ShortcutOneView(this.context!!, component, null)
            }
            "com.drarario.apu.mobile/ShortcutTwoView" -> {
                shortcutView = ShortcutTwoView(this.context!!, component, null)
            }
            "com.drarario.apu.mobile/ShortcutThreeView" -> {
                shortcutView = ShortcutThreeView(this.context!!, component, null)
            }
            "com.drarario.apu.mobile/ShortcutFourView" -> {
                shortcutView = ShortcutFourView(this.context!!, component, null)
            }
            "com.drarario.apu.mobile/ShortcutFiveView" -> {
                shortcutView = ShortcutFiveView(this.context!!, component, null)
            }
            else -> {  }
        }
        // Builders write into the containView argument rather than containViews, and are created
        // with a null channel.
        shortcutView?.buildCompView(containView,textColor)
    }

    /**
     * Builds one tap action for the whole container from the widget type; extra is parsed only for
     * the contacts type, whose first row's app_id becomes the tel: number, and ACTION_DIAL opens
     * the dialer with it filled in rather than placing the call.
     */
    fun setOnClickIntent2(widgetId: Int,type: String,extra: String) {
        var intent: Intent? = null
        when (type) {
            "com.drarario.apu.mobile/ShortcutContactsView" -> {
                val extras = Gson().fromJson(extra, Array<CompExtraEntity>::class.java)
                intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${extras[0].app_id}"))
            }
            "com.drarario.apu.mobile/AliPayView" -> {
                intent = Intent(Intent.ACTION_VIEW)
                val url = "alipays://platformapi/startapp?appId=20000056"
                intent.data = Uri.parse(url)
            }
             "com.drarario.apu.mobile/WechatScanView" -> {
                intent = Intent(Intent.ACTION_VIEW)
                // Targets an explicit activity by package and class name and passes a boolean
                // extra with it.
                val cmp = ComponentName("com.tencent.mm","com.tencent.mm.ui.LauncherUI")
                intent.component = cmp
                intent.putExtra("LauncherUI.From.Scaner.Shortcut", true)
            }
            else -> { }
        }
        intent?.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // Using widgetId as the request code keeps a separate PendingIntent per widget;
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing one, and newer Android releases
        // require a mutability flag such as FLAG_IMMUTABLE.
        val pendingIntent = PendingIntent.getActivity(this.context, widgetId, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        containViews.setOnClickPendingIntent(R.id.widget_container, pendingIntent)
    }

    /**
     * Only the five-shortcut type reacts: a new ShortcutFiveView is built from the entity just to
     * run its onItemClick, and widgetId is not read.
     */
    fun setOnItemClick(component: ComponentEntity, widgetId: Int, position: Int) {
        if (component.type == "com.drarario.apu.mobile/ShortcutFiveView") {
            ShortcutFiveView(this.context!!, component, null).onItemClick(position)
        }
    }

    companion object {
        private const val TAG = "ShortcutCompLayoutManager"
    }
}
