/*
 * Shows one row per entry of defaultData, each with an icon and a title. Row views are recycled
 * through a ViewHolder kept in the view's tag. The row layout is picked from the ratio field, and
 * each icon is tinted with the current textColor when its row is bound.
 */
package com.drarario.apu.mobile.component.shortcuts

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.drarario.apu.mobile.R
import com.drarario.apu.mobile.component.manager.ResManager
import com.drarario.apu.mobile.component.model.CompExtraEntity

class ShortcutFiveAdapter(
    private val context: Context,
    private val data: Array<CompExtraEntity>,
    private val defaultData: List<Pair<Int, String>>,
    private var textColor: Int,
    private var ratio: Float,
) : BaseAdapter() {

    companion object {
        /**
         * The keys are Float values matched exactly, so ratio must be 0.8f or 1f. Any other value
         * gives null, and the !! in getView throws.
         */
        private val layoutId = hashMapOf(
            Pair(
                0.8f,
                R.layout.layout_shortcut_five_item_30
            ),
            Pair(
                1f,
                R.layout.layout_shortcut_five_item_60
            )
        )
    }

    /**
     * Only stores the color. Rows already on screen keep their old color until getView binds them
     * again.
     */
    fun setTextColor(textColor: Int) {
        this.textColor = textColor;
    }

    /**
     * The row count comes from defaultData, not from data.
     */
    override fun getCount(): Int {
        return defaultData.size;
    }

    override fun getItem(position: Int): Any {
        return defaultData[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong();
    }

    /**
     * Looks up the three views once per inflated row, so recycled rows skip findViewById. bgImage
     * is found but never set here.
     */
    private class ViewHolder(view: View) {
        val bgImage: ImageView = view.findViewById(R.id.container_bg_image)

        val iconImage: ImageView = view.findViewById(R.id.shortcut_app_icon)
        val textView: TextView = view.findViewById(R.id.shortcut_title_text)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view = convertView
        if (view == null) {
            // Passing parent with false uses the parent's layout params but leaves attaching the
            // view to the list.
            view = LayoutInflater.from(context).inflate(layoutId[ratio]!!, parent, false)
            val holder = ViewHolder(view)
            holder.iconImage.setImageDrawable(
                ResManager.getVectorDrawable(
                    context,
                    defaultData[position].first,
                    textColor
                )
            )
            holder.textView.setTextColor(textColor)
            holder.textView.text = defaultData[position].second
            view.tag = holder
        } else {
            // This cast relies on the tag set at inflation.
            val holder = view.tag as ViewHolder
            holder.iconImage.setImageDrawable(
                ResManager.getVectorDrawable(
                    context,
                    defaultData[position].first,
                    textColor
                )
            )
            holder.textView.setTextColor(textColor)
            holder.textView.text = defaultData[position].second
        }
        return view!!
    }
}
