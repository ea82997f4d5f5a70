/*
 * Builds a labels widget in two forms: an in-app view tree and a RemoteViews home-screen layout.
 * buildView picks layouts by comp_ratio, parses the JSON extra into LabelExtras, tints the tag
 * images and inflates one row for each label with a non-empty title. updateView must run after
 * buildView, because it reuses the rows, tags and logo collected there. It compares the new entity
 * with the stored one and stores the new entity last. buildCompView rebuilds the whole remote
 * layout from the current entity on every call.
 */
package com.drarario.apu.mobile.component.labels

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.RemoteViews
import android.widget.TextClock
import android.widget.TextView

import com.google.gson.Gson
import com.drarario.apu.mobile.R
import com.drarario.apu.mobile.component.manager.ResManager
import com.drarario.apu.mobile.component.model.ComponentEntity
import com.drarario.apu.mobile.component.model.LabelExtras
import com.drarario.apu.mobile.component.model.LabelItem

import io.flutter.plugin.common.MethodChannel

class SmileMiddleView(context: Context, entity: ComponentEntity, channel: MethodChannel?) : LabelsViewBuilder(context, entity, channel) {
    /**
     * Rows in list order, so row i shows label i of the filtered list; updateView compares this
     * size with the new label count to decide whether rows can be reused.
     */
    private val itemViews = ArrayList<View>()
    private var logoImage: ImageView? = null
    private var listView: LinearLayout? = null
    /**
     * Filled once by buildView in tagIds order; updateView reads it by tagIds index, so it needs
     * buildView to have run first.
     */
    private val tagViews = ArrayList<ImageView?>()
    var borderImage2: ImageView? = null
    private var timeText: TextClock? = null
    override fun buildView(): LabelsViewBuilder {
        Log.i("SmileLittleView", "buildView: extras=${entity.extra}")
        val inflater = LayoutInflater.from(context)
        // content view
        val layoutId = layoutIds[entity.comp_ratio]!!
        containView = inflater.inflate(layoutId, null, false) as RelativeLayout
        // Both sides are scaled by comp_ratio before the dp conversion, e.g. width 160 at ratio
        // 0.8 gives 128 dp.
        containView?.layoutParams = RelativeLayout.LayoutParams(
            ResManager.dpToIntPx(entity.width.times(entity.comp_ratio)),
            ResManager.dpToIntPx(entity.height.times(entity.comp_ratio))
        )
        buildBgView(R.drawable.widget_bg_3)
        listView = containView?.findViewById(R.id.labels_list)
        logoImage = containView?.findViewById(R.id.labels_smile_little_icon)
        timeText = containView?.findViewById(R.id.timeText)
        val extras = Gson().fromJson(entity.extra, LabelExtras::class.java)
        if (extras.show_logo) {
            logoImage?.visibility = View.VISIBLE
        } else {
            logoImage?.visibility = View.GONE
        }
        for (tagId in tagIds) {
            val iv = containView?.findViewById<ImageView>(tagId)
            // A border index above 1 takes the bgDrawables entry one past it, e.g. index 3 uses
            // entry 4; indexes 0 and 1 both fall back to entry 9.
            if (entity.border_color_index > 1) {
                iv?.setImageResource(ResManager.bgDrawables[entity.border_color_index + 1])
            } else {
                iv?.setImageResource(ResManager.bgDrawables[9])
            }
            tagViews.add(iv)
        }
        val textColor = entity.textColor
        timeText?.setTextColor(textColor)
        if (extras.labels.isNotEmpty()) {
            // Labels with empty titles are dropped here, so both the numbering and the row count
            // include only the labels that are kept.
            val myLabels: List<LabelItem> = extras.labels.
            filter { it.title.isNotEmpty() }

            (0 until myLabels.size).forEachIndexed { index, _ ->
                //item
                val itemLayoutId = listItemIds[entity.comp_ratio]!!
                val itemView = inflater.inflate(itemLayoutId, null, false)
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so each row spans the
                // list and is as tall as its content.
                itemView.layoutParams = ViewGroup.LayoutParams(-1, -2)
                buildItemView(itemView, index, myLabels[index], textColor)
                listView?.addView(itemView)
                itemViews.add(itemView)
            }
        }
        //border
        buildBorderView()
        borderImage2 = containView?.findViewById(R.id.labels_border_image2)
        // Runs after buildBorderView so the second border image reflects the same border index.
        setBorderView2(entity.border_color_index)
        return this
    }

    /**
     * Unlike the tags, the overlay uses borderTranDrawables at the same index, with no +1 offset,
     * and is hidden for index 0 or 1.
     */
    private fun setBorderView2(borderIndex: Int) {
        if (borderIndex > 1) {
            borderImage2?.visibility = View.VISIBLE
            borderImage2?.setImageResource(ResManager.borderTranDrawables[borderIndex])
        } else {
            borderImage2?.visibility = View.GONE
        }
    }

    /**
     * Writes into an existing row, so it must set every colour and visibility in both branches;
     * rows reused by updateView would otherwise keep the previous label's state.
     */
    private fun buildItemView(itemView: View, index: Int, label: LabelItem, textColor: Int) {
        // Same RGB with half the alpha, truncated, e.g. alpha 255 becomes 127 and a colour with
        // alpha 1 becomes fully transparent.
        val itemTextColor = Color.argb(
            (Color.alpha(textColor) * 0.5).toInt(),
            Color.red(textColor),
            Color.green(textColor),
            Color.blue(textColor)
        )

        val indexText = itemView.findViewById<TextView>(R.id.index_text)
        val labelTitle = itemView.findViewById<TextView>(R.id.label_title)
        val enableLine = itemView.findViewById<FrameLayout>(R.id.enable_line)
        // Numbering starts at 1 and is followed by the ideographic comma used as the separator.
        indexText.text = "${index + 1}、"
        labelTitle.text = label.title
        // State 1 dims the number and the title and shows enable_line in the dimmed colour; any
        // other state uses the full text colour and hides the line.
        if (label.state == 1) {
            enableLine.setBackgroundColor(itemTextColor)
            labelTitle.setTextColor(itemTextColor)
            indexText.setTextColor(itemTextColor)
            enableLine.visibility = View.VISIBLE
        } else {
            labelTitle.setTextColor(textColor)
            indexText.setTextColor(textColor)
            enableLine.visibility = View.GONE
        }
    }

    override fun getView(): View? {
        return containView
    }

    override fun updateView(updateEntity: ComponentEntity) {
        // The change checks compare against the entity stored before this call, which is replaced
        // only at the end of the method.
        if (updateEntity.bgChanged(entity)){
            setBg(updateEntity.bg_color_index, R.drawable.widget_bg_4, updateEntity.bg_image)
        }
        val textColor = updateEntity.textColor
        if (updateEntity.borderChanged(entity)){
            setBorder(updateEntity.border_color_index, updateEntity.border_image)
            setBorderView2(updateEntity.border_color_index)
        }

        // The clock colour is set on every update, even when nothing has changed.
        timeText?.setTextColor(textColor)
        val extras = Gson().fromJson(updateEntity.extra, LabelExtras::class.java)
        val oldExtras = Gson().fromJson(entity.extra, LabelExtras::class.java)
        // The logo is changed only when show_logo differs from the previously stored extras.
        if (extras.showLogoChanged(oldExtras)) {
            if (extras.show_logo) {
                logoImage?.visibility = View.VISIBLE
            } else {
                logoImage?.visibility = View.GONE
            }
        }
        // Tags are re-tinted on every update with the same index rule that buildView uses.
        for (index in tagIds.indices) {
            val iv = tagViews[index]
            if (updateEntity.border_color_index > 1) {
                iv?.setImageResource(ResManager.bgDrawables[updateEntity.border_color_index + 1])
            } else {
                iv?.setImageResource(ResManager.bgDrawables[9])
            }
        }

        val myLabels: List<LabelItem> = extras.labels.
        filter { it.title.isNotEmpty() }

        // When the label count is unchanged, the rows are rebound in place; otherwise all rows are
        // dropped and reinflated.
        if (myLabels.size == itemViews.size) {
            itemViews.forEachIndexed{index, itemView ->
                buildItemView(itemView, index, myLabels[index], textColor)
            }
        } else {
            itemViews.clear()
            listView?.removeAllViews()

            (0 until myLabels.size).forEachIndexed { index, _ ->
                val inflater = LayoutInflater.from(context)
                //item
                val itemLayoutId = listItemIds[entity.comp_ratio]!!
                val itemView = inflater.inflate(itemLayoutId, null, false)
                itemView.layoutParams = ViewGroup.LayoutParams(-1, -2)
                buildItemView(itemView, index, myLabels[index], textColor)
                listView?.addView(itemView)
                itemViews.add(itemView)
            }
        }
        // Assigned last so every change check above sees the previous state; the next update then
        // compares against this one.
        entity = updateEntity
    }

    override fun buildCompView(parent: RemoteViews, color: Int) {
        Log.i("SmileMiddleView", "buildCompView:$entity ")
        // A fresh desk layout is added into widget_container on each call, and all the setters
        // below target ids inside it through parent.
        val desktopLayout = RemoteViews(context.packageName, R.layout.layout_lables_smile_middle_desk)
        parent.addView(R.id.widget_container, desktopLayout)
        setRemoteBg(parent, R.id.labels_bg_image, entity.bg_color_index, R.drawable.widget_bg_1, entity.bg_image)
        for (tagId in tagIds) {
            if (entity.border_color_index > 1) {
                parent.setImageViewResource(tagId, ResManager.bgDrawables[entity.border_color_index + 1])
            } else {
                parent.setImageViewResource(tagId, ResManager.bgDrawables[9])
            }
        }
        val textColor = entity.textColor
        parent.setTextColor(R.id.timeText, textColor)
        // Receives the entity after the clock colour is set and before the label rows are built.
        resetTargetTime(entity)
        val extras = Gson().fromJson(entity.extra, LabelExtras::class.java)
        if (extras.show_logo) {
            parent.setViewVisibility(R.id.labels_smile_little_icon, View.VISIBLE)
        } else {
            parent.setViewVisibility(R.id.labels_smile_little_icon, View.GONE)
        }

        val myLabels: List<LabelItem> = extras.labels.
        filter { it.title.isNotEmpty() }

        // Clears the rows from an earlier call so that repeated builds do not stack duplicate
        // rows.
        parent.removeAllViews(R.id.labels_list)
        (0 until myLabels.size).forEach { index ->
            val label = myLabels[index]
            val itemLayout = RemoteViews(context.packageName, R.layout.layout_labels_smile_middle_item_desk)
            // This is the same half-alpha colour rule as buildItemView, e.g. alpha 200 becomes
            // 100, so the widget matches the in-app view.
            val itemTextColor = Color.argb(
                (Color.alpha(textColor) * 0.5).toInt(),
                Color.red(textColor),
                Color.green(textColor),
                Color.blue(textColor)
            )
            val isSelected = label.state == 1
            // enable lines
            if (isSelected) {
                itemLayout.setViewVisibility(R.id.enable_line, View.VISIBLE)
                // RemoteViews can only set the line colour by naming the view's setBackgroundColor
                // method and passing an int.
                itemLayout.setInt(R.id.enable_line, "setBackgroundColor", itemTextColor)
            } else {
                itemLayout.setViewVisibility(R.id.enable_line, View.GONE)
            }
            // index
            itemLayout.setTextColor(R.id.index_text, if (isSelected) itemTextColor else textColor)
            itemLayout.setTextViewText(R.id.index_text, "${index + 1}、")
            // title
            itemLayout.setTextColor(R.id.label_title, if (isSelected) itemTextColor else textColor)

            itemLayout.setTextViewText(R.id.label_title, label.title)
            parent.addView(R.id.labels_list, itemLayout)
        }
        setRemoteBorder(parent, R.id.labels_border_image, entity.border_color_index, entity.border_image)
        // This follows the same overlay rule as setBorderView2, applied through the remote parent
        // instead of a held ImageView.
        if (entity.border_color_index > 1) {
            parent.setViewVisibility(R.id.labels_border_image2, View.VISIBLE)
            parent.setImageViewResource(
                R.id.labels_border_image2,
                ResManager.borderTranDrawables[entity.border_color_index]
            )
        } else {
            parent.setViewVisibility(R.id.labels_border_image2, View.GONE)
        }
    }

    companion object {
        /**
         * The keys are Float values, so a lookup matches only when comp_ratio equals 0.8f or 1f
         * exactly.
         */
        val layoutIds: HashMap<Float, Int> = hashMapOf(
            0.8f to R.layout.layout_lables_smile_middle2,
            1f to R.layout.layout_lables_smile_middle
        )
        val listItemIds: HashMap<Float, Int> = hashMapOf(
            0.8f to R.layout.layout_labels_smile_middle_item2,
            1f to R.layout.layout_labels_smile_middle_item
        )
        /**
         * These are the five tag image ids; tagViews and the remote tag tinting both loop over
         * them in this order.
         */
        val tagIds = intArrayOf(R.id.label_tag0, R.id.label_tag1, R.id.label_tag2, R.id.label_tag3, R.id.label_tag4)
    }
}
