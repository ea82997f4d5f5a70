/*
 * Fills an in-app ListView with labels, one row per LabelItem. It inflates the row layout that
 * matches the component's ratio and reuses rows through a ViewHolder kept in each view's tag.
 * getView passes each row to buildItem. Checked items (state 1) are painted in the text colour at
 * half alpha with their line shown; other items use the full colour with the line hidden. setData
 * swaps the shared list and notifies the ListView itself, while a new text colour appears only
 * after the caller redraws the rows.
 */
package com.drarario.apu.mobile.component.labels

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.drarario.apu.mobile.R
import com.drarario.apu.mobile.component.manager.ResManager
import com.drarario.apu.mobile.component.model.LabelItem

/**
 * ratio must be 0.8f or 1f, the only keys in CatMiddleView.ListItemIds; any other value makes the
 * !! lookup in getView throw when the first row is inflated.
 */
class CatMiddleAdapter(
    private val context: Context,
    private var extras: ArrayList<LabelItem>,
    private var textColor: Int,
    private val ratio: Float,
) : BaseAdapter() {
    companion object

    /**
     * Nothing is notified here; CatMiddleView follows this call with invalidateViews so that the
     * rows on screen are rebuilt in the new colour.
     */
    fun setTextColor(textColor: Int) {
        this.textColor = textColor
    }


    /**
     * Swaps the list and notifies the ListView, which otherwise throws on its next layout when the
     * row count has changed.
     */
    fun setData(extras: ArrayList<LabelItem>) {
        this.extras = extras
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return extras.size
    }

    override fun getItem(position: Int): Any {
        return extras[position]
    }

    /**
     * Ids are plain positions, so an id points to a different label once setData changes the list.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val item = extras[position]
        var holder: ViewHolder
        var mView: View?
        if (convertView == null) {
            mView = LayoutInflater.from(context)
                .inflate(CatMiddleView.ListItemIds[ratio]!!, parent, false)
            holder = ViewHolder(mView)
            mView.tag = holder
        } else {
            mView = convertView
            holder = convertView.tag as ViewHolder
        }
        buildItem(item, holder)
        return mView
    }

    /**
     * Each branch sets the image, line visibility, line colour and text colour, so a recycled row
     * never keeps the look of the item it showed before.
     */
    private fun buildItem(item: LabelItem, holder: ViewHolder) {
        //初始化控件状态，判断是选中、未选中状态
        // Checked rows use the text colour at half alpha. For example, 0xFF336699 gives 255 * 0.5
        // = 127.5, truncated to 127, which is 0x7F336699.
        val alpha = ((textColor shr 24 and 0xFF) * 0.5).toInt()
        val red = textColor shr 16 and 0xFF
        val green = textColor shr 8 and 0xFF
        val blue = textColor and 0xFF
        val newColor = Color.argb(alpha, red, green, blue)
        // Only state 1 counts as checked; 0 or any other value is drawn unchecked.
        if (item.state == 1) {
            holder.boxImage.setImageDrawable(
                ResManager.getVectorDrawable(
                    context, R.drawable.labels_checkbox_checked, newColor
                )
            )

            holder.lineView.visibility = View.VISIBLE
            holder.lineView.setBackgroundColor(newColor)

            holder.textView.setTextColor(newColor)

        } else {
            holder.boxImage.setImageDrawable(
                ResManager.getVectorDrawable(
                    context, R.drawable.labels_checkbox_normal, this.textColor
                )
            )
            holder.lineView.setBackgroundColor(this.textColor)
            holder.lineView.visibility = View.GONE

            holder.textView.setTextColor(this.textColor)
        }
        holder.textView.text = item.title
    }


    private class ViewHolder(view: View) {
        val boxImage: ImageView = view.findViewById(R.id.cat_little_item_box)
        val textView: TextView = view.findViewById(R.id.label_title)
        val lineView: FrameLayout = view.findViewById(R.id.enable_line)
    }
}
