/*
 * Renders a component showing a numbered list of labels, built from a JSON extra string parsed
 * with Gson, in two forms: inflated Android views for in-app display and RemoteViews for a
 * home-screen widget. buildView inflates the layout, caches the list, logo, tag and item views in
 * fields, and must run before updateView, which reads those caches. updateView compares the
 * incoming entity against the stored one, changes only what differs, and then replaces the stored
 * entity. buildCompView ignores the cached views and rebuilds the whole widget from the current
 * entity on each call.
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
import android.widget.TextView

import androidx.core.graphics.alpha
import androidx.core.graphics.blue
import androidx.core.graphics.green
import androidx.core.graphics.red
import com.google.gson.Gson
import com.drarario.apu.mobile.R
import com.drarario.apu.mobile.component.manager.ResManager
import com.drarario.apu.mobile.component.model.ComponentEntity
import com.drarario.apu.mobile.component.model.LabelExtras
import com.drarario.apu.mobile.component.model.LabelItem

import io.flutter.plugin.common.MethodChannel

class SmileLittleView(
    context: Context,
    entity: ComponentEntity,
    channel: MethodChannel?
) : LabelsViewBuilder(context, entity, channel) {

    /**
     * Both ratio maps hold only the keys 0.8f and 1.0f, so a comp_ratio outside these makes the
     * lookups with !! throw a NullPointerException.
     */
    companion object {
        // Layout resources keyed by the component ratio
        val LayoutIds = hashMapOf(
            0.8f to R.layout.layout_lables_smile_little2,
            1.0f to R.layout.layout_lables_smile_little
        )

        val ListItemIds = hashMapOf(
            0.8f to R.layout.layout_labels_smile_little_item2,
            1.0f to R.layout.layout_labels_smile_little_item
        )

        /**
         * Four tag image ids, all given the same drawable chosen from border_color_index.
         */
        val TagIds = intArrayOf(
            R.id.label_tag0,
            R.id.label_tag1,
            R.id.label_tag2,
            R.id.label_tag3
        )

    }

    /**
     * Container for the per-label rows; its children are kept in step with itemViews.
     */
    var listView: LinearLayout? = null
    var borderImage2: ImageView? = null
    /**
     * Inflated rows in display order, so itemViews[i] shows the i-th label with a non-empty title;
     * updateView reuses them by position.
     */
    private val itemViews = mutableListOf<View>()
    /**
     * Tag views in TagIds order, possibly null when a layout lacks an id; updateView reads them by
     * the same index.
     */
    private val tagViews = mutableListOf<ImageView?>()
    private var logoImage: ImageView? = null

    override fun buildView(): LabelsViewBuilder {

        Log.i("SmileLittleView", "buildView: extras=${entity.extra}")

        val inflater = LayoutInflater.from(context)
        // The layout is inflated without a parent, so explicit layout params scaled by comp_ratio
        // are set right after, e.g. width 150 at ratio 0.8 gives 120 dp converted to pixels.
        containView =
            inflater.inflate(LayoutIds[entity.comp_ratio]!!, null, false) as RelativeLayout
        containView?.layoutParams = RelativeLayout.LayoutParams(
            ResManager.dpToIntPx(entity.width * entity.comp_ratio),
            ResManager.dpToIntPx(entity.height * entity.comp_ratio)
        )
        buildBgView(R.drawable.widget_bg_3)

        listView = containView?.findViewById<LinearLayout>(R.id.labels_list)
        logoImage = containView?.findViewById<ImageView>(R.id.labels_smile_little_icon)
        val extra = Gson().fromJson<LabelExtras>(entity.extra, LabelExtras::class.java)
        if (extra.show_logo) {
            logoImage?.visibility = View.VISIBLE
        } else {
            logoImage?.visibility = View.GONE
        }

        Log.i("SmileLittleView", "buildView: extras=${entity.border_color_index}")
        // Border index above 1 picks bgDrawables[index + 1], e.g. index 3 uses entry 4; index 0 or
        // 1 falls back to entry 9.
        TagIds.forEach {
            val tagImage: ImageView? = containView?.findViewById<ImageView>(it)
            if (entity.border_color_index > 1) {
                tagImage?.setImageResource(ResManager.bgDrawables[entity.border_color_index + 1])
            } else {
                tagImage?.setImageResource(ResManager.bgDrawables[9])
            }
            tagViews.add(tagImage)
        }

        val textColor = entity.textColor
        if (extra.labels.isNotEmpty()) {
            // Labels with an empty title are dropped before numbering, so the shown numbers stay
            // consecutive.
            val sData = extra.labels.filter {
                it.title.isNotEmpty()
            }
            for (i in sData.indices) {
                val inflater = LayoutInflater.from(context)
                val itemView =
                    inflater.inflate(ListItemIds[entity.comp_ratio]!!, null, false)
                itemView.layoutParams =
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )

                buildItemView(itemView, i, sData[i], textColor)

                listView?.addView(itemView)
                itemViews.add(itemView)
            }
        }

        buildBorderView()
        // Looked up only after buildBorderView, and then shown or hidden by the same border index
        // rule as the tags.
        borderImage2 = containView?.findViewById<ImageView>(R.id.labels_border_image2)
        setBorderView2(entity.border_color_index)
        return this
    }

    /**
     * Index 1 or lower hides the second border; a higher index shows it with
     * borderTranDrawables[borderId].
     */
    private fun setBorderView2(borderId: Int) {
        if (borderId <= 1) {
            borderImage2?.visibility = View.GONE
        } else {
            borderImage2?.visibility = View.VISIBLE
            borderImage2?.setImageResource(ResManager.borderTranDrawables[borderId])
        }
    }

    private fun buildItemView(
        itemView: View,
        index: Int,
        data: LabelItem,
        textColor: Int
    ) {
        // Same colour with alpha halved and truncated, e.g. alpha 255 becomes 127, used for labels
        // in state 1.
        val disableColor = Color.argb(
            (textColor.alpha * 0.5).toInt(),
            textColor.red,
            textColor.green,
            textColor.blue
        )

        val indexText = itemView.findViewById<TextView>(R.id.index_text)
        val labelTitle = itemView.findViewById<TextView>(R.id.label_title)
        val enableLine = itemView.findViewById<FrameLayout>(R.id.enable_line)
        // Numbering is one-based from the position in the filtered list, e.g. index 0 shows "1、".
        indexText.text = "${index + 1}、"
        labelTitle.text = data.title

        // State 1 dims the text and shows the enable_line bar in the dimmed colour; any other
        // state uses full colour and hides the bar, so a reused row is fully reset either way.
        if (data.state == 1) {
            enableLine.setBackgroundColor(disableColor)
            labelTitle.setTextColor(disableColor)
            indexText.setTextColor(disableColor)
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
        // Each changed-check compares against the stored entity, which is only replaced at the
        // end, so the checks see the old values.
        if (updateEntity.bgChanged(entity)) {
            setBg(
                updateEntity.bg_color_index,
                R.drawable.widget_bg_4,
                updateEntity.bg_image
            )
        }

        val textColor = updateEntity.textColor
        if (updateEntity.borderChanged(entity)) {
            setBorder(updateEntity.border_color_index, updateEntity.border_image)
            setBorderView2(updateEntity.border_color_index)
        }

        val updateExtra =
            Gson().fromJson<LabelExtras>(updateEntity.extra, LabelExtras::class.java)
        val extra = Gson().fromJson<LabelExtras>(entity.extra, LabelExtras::class.java)
        // The old extra is parsed again from the stored entity's JSON only to tell whether
        // show_logo changed.
        if (updateExtra.showLogoChanged(extra!!)) {
            if (updateExtra.show_logo) {
                logoImage?.visibility = View.VISIBLE
            } else {
                logoImage?.visibility = View.GONE
            }
        }

        // Tag images are always refreshed, whether or not the border changed; tagViews must
        // already hold one entry per TagIds item from buildView.
        TagIds.forEachIndexed { i, _ ->
            val tagImage: ImageView? = tagViews[i]
            if (updateEntity.border_color_index > 1) {
                tagImage?.setImageResource(ResManager.bgDrawables[updateEntity.border_color_index + 1])
            } else {
                tagImage?.setImageResource(ResManager.bgDrawables[9])
            }
        }

        val updateData = updateExtra.labels.filter {
            it.title.isNotEmpty()
        }
        // With the same number of titled labels, the existing rows are rewritten in place;
        // otherwise every row is removed and inflated again.
        if (updateData.size == itemViews.size) {
            updateData.forEachIndexed { index, labelItem ->
                buildItemView(itemViews[index], index, labelItem, textColor)
            }
        } else {
            itemViews.clear()
            listView?.removeAllViews()
            for (i in updateData.indices) {
                val inflater = LayoutInflater.from(context)
                val itemView =
                    inflater.inflate(ListItemIds[entity.comp_ratio]!!, null, false)
                itemView.layoutParams =
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )

                buildItemView(itemView, i, updateData[i], textColor)

                listView?.addView(itemView)
                itemViews.add(itemView)
            }
        }

        // Stored last so that the later comparisons in this method, and those in the next update,
        // use the values just shown.
        entity = updateEntity

    }

    /**
     * Widget form: the desk layout is added to widget_container, and every later call targets
     * child ids through parent.
     */
    override fun buildCompView(parent: RemoteViews, color: Int) {
        val remoteView =
            RemoteViews(context.packageName, R.layout.layout_lables_smile_little_desk)
        parent.addView(R.id.widget_container, remoteView)

        setRemoteBg(
            parent,
            R.id.labels_bg_image,
            entity.bg_color_index,
            R.drawable.widget_bg_1,
            entity.bg_image
        )
        // Same border-index rule as buildView, applied through RemoteViews setters.
        TagIds.forEach {
            if (entity.border_color_index > 1) {
                parent.setImageViewResource(it, ResManager.bgDrawables[entity.border_color_index + 1])
            } else {
                parent.setImageViewResource(it, ResManager.bgDrawables[9])
            }
        }
        val textColor = entity.textColor

        resetTargetTime(entity)

        val extra = Gson().fromJson<LabelExtras>(entity.extra, LabelExtras::class.java)
        if (extra.show_logo) {
            parent.setViewVisibility(R.id.labels_smile_little_icon, View.VISIBLE)
        } else {
            parent.setViewVisibility(R.id.labels_smile_little_icon, View.GONE)
        }


        val sData = extra.labels.filter {
            it.title.isNotEmpty()
        }
        // Rows are cleared first so that repeated calls on the same parent do not stack duplicate
        // rows.
        parent.removeAllViews(R.id.labels_list)
        for (i in sData.indices) {
            val item = sData[i]
            val itemView =
                RemoteViews(
                    context.packageName,
                    R.layout.layout_labels_smile_little_item_desk
                )
            var disableColor = Color.argb(
                (textColor.alpha * 0.5).toInt(),
                textColor.red,
                textColor.green,
                textColor.blue
            )
            val isDisable = item.state == 1
            if (isDisable) {
                itemView.setViewVisibility(R.id.enable_line, View.VISIBLE)
                // RemoteViews cannot hold a view reference, so the background colour is set by
                // naming the setBackgroundColor method and passing the int.
                itemView.setInt(
                    R.id.enable_line,
                    "setBackgroundColor",
                    disableColor
                )
            } else {
                itemView.setViewVisibility(R.id.enable_line, View.GONE)
            }

            // Number and title take the same colour, dimmed when the label is in state 1.
            itemView.setTextColor(
                R.id.index_text,
                if (isDisable) disableColor else textColor
            )
            itemView.setTextViewText(R.id.index_text, "${i + 1}、")

            itemView.setTextColor(
                R.id.label_title,
                if (isDisable) disableColor else textColor
            )
            itemView.setTextViewText(R.id.label_title, item.title)

            parent.addView(R.id.labels_list, itemView)
        }

        setRemoteBorder(
            parent,
            R.id.labels_border_image,
            entity.border_color_index,
            entity.border_image
        )
        // Mirrors setBorderView2 for the widget: index 1 or lower hides the second border, a
        // higher index shows borderTranDrawables[index].
        if (entity.border_color_index <= 1) {
            parent.setViewVisibility(R.id.labels_border_image2, View.GONE)
        } else {
            parent.setViewVisibility(R.id.labels_border_image2, View.VISIBLE)
            parent.setImageViewResource(
                R.id.labels_border_image2,
                ResManager.borderTranDrawables[entity.border_color_index]
            )
        }
    }

}
