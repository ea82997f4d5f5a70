/*
 * Supplies the rows of the in-app label list that CatLittleView attaches to its ListView. getView
 * inflates a row layout picked by ratio and keeps the row's three child views in a ViewHolder
 * stored in the view's tag. buildItem then paints each LabelItem from the current textColor. Items
 * with state 1 use a half-alpha version of that colour and show their line view; all others use
 * the full colour and hide it.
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

class CatLittleAdapter(private val context: Context, private var extras: ArrayList<LabelItem>, private var textColor: Int, private var ratio: Float) : BaseAdapter() {

    /**
     * Does not notify the list; CatLittleView.updateView follows it with invalidateViews so rows
     * already on screen are rebound with the new colour.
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
     * Ids are plain positions, so they shift whenever setData changes the list.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val item = getItem(position) as LabelItem
        var view = convertView
        val holder: ViewHolder
        if (view == null) {
            val inflater = LayoutInflater.from(context)
            // Only 0.8f and 1f have row layouts; any other ratio gives null here and the !! below
            // throws.
            val layoutId = CatLittleView.ListItemIds[ratio]
            view = inflater.inflate(layoutId!!, parent, false)
            holder = ViewHolder(view)
            view.tag = holder
        } else {
            // Every view this adapter inflates carries a ViewHolder tag, so a recycled convertView
            // can be cast back without repeating findViewById.
            holder = view.tag as ViewHolder
        }
        buildItem(item, holder)
        return view!!
    }

    private fun buildItem(item: LabelItem, holder: ViewHolder) {
        // Halves only the alpha byte and keeps RGB: 0xFF336699 gives a = 127.5, truncated to 127,
        // so alphaColor is 0x7F336699.
        val a = (textColor shr 24 and 0xFF) * 0.5
        val r = textColor shr 16 and 0xFF
        val g = textColor shr 8 and 0xFF
        val b = textColor and 0xFF
        val alphaColor = Color.argb(a.toInt(), r, g, b)
        if (item.state == 1) {
            holder.boxImage.setImageDrawable(ResManager.getVectorDrawable(context, R.drawable.labels_checkbox_checked, alphaColor))
            holder.lineView.visibility = View.VISIBLE
            holder.lineView.setBackgroundColor(alphaColor)
            holder.textView.setTextColor(alphaColor)
        } else {
            holder.boxImage.setImageDrawable(ResManager.getVectorDrawable(context, R.drawable.labels_checkbox_normal, textColor))
            holder.lineView.setBackgroundColor(textColor)
            holder.lineView.visibility = View.GONE
            holder.textView.setTextColor(textColor)
        }
        holder.textView.text = item.title
    }

    companion object

    /**
     * Both row layouts in ListItemIds need all three ids, since each is assigned to a non-null
     * property when a row is first inflated.
     */
    private class ViewHolder(view: View) {
        val boxImage: ImageView = view.findViewById(R.id.cat_little_item_box)
        val textView: TextView = view.findViewById(R.id.label_title)
        val lineView: FrameLayout = view.findViewById(R.id.enable_line)
    }


}
