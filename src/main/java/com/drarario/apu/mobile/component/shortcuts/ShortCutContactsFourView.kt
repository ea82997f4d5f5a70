/*
 * Builds a four-contact shortcut tile from the JSON array in entity.extra, either as an inflated
 * LinearLayout for in-app display or as RemoteViews for a home-screen widget. buildChildView
 * inflates the layout chosen by comp_ratio, collects the slot views into itemViews and fills each
 * slot from the parsed array by position. onClick and updateView later reach the slots through
 * itemViews by the same index, so buildChildView must run first. When showSelected() holds,
 * tapping a slot highlights it and reports its index to the Flutter side through channel, while in
 * the widget form each slot opens the dialer for its number.
 */
package com.drarario.apu.mobile.component.shortcuts

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RemoteViews
import android.widget.TextView
import com.google.gson.Gson
import com.drarario.apu.mobile.R
import com.drarario.apu.mobile.component.CompConfig
import com.drarario.apu.mobile.component.manager.ResManager
import com.drarario.apu.mobile.component.model.CompExtraEntity
import com.drarario.apu.mobile.component.model.ComponentEntity
import io.flutter.plugin.common.MethodChannel

/*
 *常联客户
 */
class ShortCutContactsFourView(
    context: Context,
    entity: ComponentEntity,
    channel: MethodChannel?
) : ShortcutViewBuilder(context, entity, channel) {

    companion object {
        /**
         * Fallback icons by slot position, so slot 0 uses the first entry and so on; more than
         * four contacts in extra would index past this list.
         */
        private val DefaultData = arrayListOf(
            Pair(R.drawable.shortcut_contacts_default_icon1, "弟弟"),
            Pair(R.drawable.shortcut_contacts_default_icon2, "大姐"),
            Pair(R.drawable.shortcut_contacts_default_icon, "爱人"),
            Pair(R.drawable.shortcut_contacts_default_icon4, "表哥"),
        )
        /**
         * Looked up by exact float equality on comp_ratio; only 0.8F and 1.0F have a layout, and
         * any other ratio makes the !! in buildChildView throw.
         */
        private val LayoutIds = hashMapOf(
            0.8F to R.layout.layout_shortcut_contacts_four2,
            1.0F to R.layout.layout_shortcut_contacts_four
        )
    }


    /**
     * Slot views in layout order, filled by initItemViews; their indices match positions in the
     * extra array.
     */
    val itemViews = mutableListOf<View>()
    private var linLayout: LinearLayout? = null

    /**
     * buildContainer comes first because buildChildView adds linLayout into containView; the
     * border is built after the children.
     */
    override fun buildView(): ShortcutViewBuilder {
        //构建容器
        buildContainer()
        //背景
        buildBgView()
        //构建子容器
        buildChildView()
        //边框
        buildBorderView()
        return this
    }

    override fun buildChildView() {
        val layoutInflater = LayoutInflater.from(context)
        linLayout =
            layoutInflater.inflate(LayoutIds[entity.comp_ratio]!!, null, false) as LinearLayout?
        linLayout?.layoutParams = LinearLayout.LayoutParams(
            ResManager.dpToIntPx(entity.width),
            ResManager.dpToIntPx(entity.height)
        )
        val friendDataList =
            Gson().fromJson(entity.extra, Array<CompExtraEntity>::class.java)
        val textColors = ResManager.textColors
        var textColor = textColors[entity.text_color_index].toInt()
        if (entity.text_color_index == 0) {
            textColor = Color.parseColor("#${entity.picker_color}")
        }

        initItemViews(friendDataList, textColor)
        containView?.addView(linLayout)

    }

    //绑定控件
    private fun initItemViews(array: Array<CompExtraEntity>, textColor: Int) {
        val item0 = linLayout?.findViewById<View>(R.id.shortcut_contacts_one)
        val item1 = linLayout?.findViewById<View>(R.id.shortcut_contacts_two)
        val item2 = linLayout?.findViewById<View>(R.id.shortcut_contacts_three)
        val item3 = linLayout?.findViewById<View>(R.id.shortcut_contacts_four)
        item0?.let {
            itemViews.add(it)
        }
        item1?.let {
            itemViews.add(it)
        }
        item2?.let {
            itemViews.add(it)
        }
        item3?.let {
            itemViews.add(it)
        }
        // The array index doubles as the slot index, so an array longer than the number of slots
        // found in the layout fails on itemViews[index].
        for ((index, appData) in array.withIndex()) {
            val imageView = itemViews[index].findViewById<ImageView>(R.id.shortcut_contacts_icon)
            if (appData.selected && showSelected()) {
                imageView.setBackgroundResource(R.drawable.shortcut_contacts_icon_bg_selected)
            } else {
                imageView?.setBackgroundResource(R.drawable.shortcut_contacts_icon_bg)
            }
            // bg_color_index 1 or an empty bg_image falls back to the slot's default icon;
            // otherwise the image is loaded from bg_image through ResManager.
            if ((appData.bg_color_index == 1) || appData.bg_image.isEmpty()) {
                //默认图标
                imageView?.setImageResource(DefaultData[index].first)
            } else {
                imageView?.setImageURI(ResManager.getImageUri(context, appData.bg_image))
            }
            val text = itemViews[index].findViewById<TextView>(R.id.shortcut_contacts_text)
            text?.text = appData.app_name
            text?.setTextColor(textColor)
            // Click listeners are attached only in selection mode; otherwise the slots get no
            // click handling here.
            if (showSelected()) {
                itemViews[index].setOnClickListener {
                    onClick(index)
                }
            }
        }
    }

    private fun onClick(index: Int) {
        // extra is parsed again only to learn how many slots to reset. With four contacts and
        // index 2, slot 2 gets the selected background and slots 0, 1 and 3 the plain one.
        val array = Gson().fromJson(entity.extra, Array<CompExtraEntity>::class.java)
        for (i in array.indices) {
            val imageView = itemViews[i].findViewById<ImageView>(
                R.id.shortcut_contacts_icon
            )
            if (index == i) {
                imageView?.setBackgroundResource(R.drawable.shortcut_contacts_icon_bg_selected)
            } else {
                imageView?.setBackgroundResource(R.drawable.shortcut_contacts_icon_bg)
            }
        }
        // Sends a map such as {"index": 2} under the method name selectChange.
        channel?.invokeMethod(
            "selectChange", mutableMapOf(
                "index" to index
            )
        )
    }


    /**
     * Reuses the slot views built earlier instead of inflating again, so the layout keeps the
     * comp_ratio it was built with, and selection backgrounds are left as they were.
     */
    override fun updateView(updateEntity: ComponentEntity) {
        setBg(
            updateEntity.bg_color_index,
            CompConfig.shortcutDefaultBgResources[updateEntity.type],
            updateEntity.bg_image
        )
        setBorder(updateEntity.border_color_index, updateEntity.border_image)
        val friendDataList =
            Gson().fromJson(updateEntity.extra, Array<CompExtraEntity>::class.java)
        val textColors = ResManager.textColors
        var textColor = textColors[updateEntity.text_color_index].toInt()
        if (updateEntity.text_color_index == 0) {
            textColor = Color.parseColor("#${updateEntity.picker_color}")
        }
        for ((index, appData) in friendDataList.withIndex()) {
            val text = itemViews[index].findViewById<TextView>(
                R.id.shortcut_contacts_text
            )
            text.setTextColor(textColor)
            text.text = appData.app_name
            val imageView = itemViews[index].findViewById<ImageView>(
                R.id.shortcut_contacts_icon
            )
            if ((appData.bg_color_index == 1) || appData.bg_image.isEmpty()) {
                //默认图标
                imageView?.setImageResource(DefaultData[index].first)
            } else {
                imageView?.setImageURI(ResManager.getImageUri(context, appData.bg_image))
            }
        }
        // Assigned last so that later onClick and buildCompView calls read the new extra.
        entity = updateEntity
    }

    override fun buildCompView(parent: RemoteViews, color: Int) {
        Log.i("contacts 4", "buildCompView:extras=${entity.extra} ")
        // With no contacts, no row is added to parent at all.
        if (entity.extra.isEmpty()) {
            return
        }
        val friendDataList =
            Gson().fromJson(entity.extra, Array<CompExtraEntity>::class.java)
        var childView =
            RemoteViews(context.packageName, R.layout.layout_contain_hor_lin)


        for ((index, i) in friendDataList.withIndex()) {
            val contactsView =
                RemoteViews(context.packageName, R.layout.layout_shortcut_constant_container_60)


            //设置图标
            if (i.bg_color_index == 1) {
                // Only bg_color_index 1 (default icon) and 0 (custom image) are handled; any other
                // value leaves the icon the layout itself defines.
                contactsView.setImageViewResource(
                    R.id.shortcut_contacts_icon,
                    DefaultData[index].first
                )
            } else if (i.bg_color_index == 0) {
                contactsView.setImageViewUri(
                    R.id.shortcut_contacts_icon,
                    ResManager.getImageUri(context, i.bg_image)
                )
            }
            contactsView.setTextViewText(R.id.shortcut_contacts_text, i.app_name)
            contactsView.setTextColor(R.id.shortcut_contacts_text, color)

            // ACTION_DIAL opens the dialer with app_id filled in as the number, without placing
            // the call.
            val intent = Intent(
                Intent.ACTION_DIAL,
                Uri.parse("tel:${i.app_id}")
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // All slots share widget_id as the request code, yet they get separate PendingIntents
            // because their tel: URIs differ; two slots with the same number share one.
            // FLAG_IMMUTABLE is required when targeting Android 12 or later.
            val pendingIntent =
                PendingIntent.getActivity(
                    context,
                    entity.widget_id,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            contactsView.setOnClickPendingIntent(
                R.id.shortcut_contacts_item_container,
                pendingIntent
            )
            childView.addView(R.id.widget_container_hor_lin, contactsView)
        }

        // The whole row of contacts is added as a single child of widget_container.
        parent.addView(R.id.widget_container, childView)
    }
}
