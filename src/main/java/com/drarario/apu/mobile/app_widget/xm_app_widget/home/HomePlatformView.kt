package com.drarario.apu.mobile.app_widget.xm_app_widget.home

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.drarario.apu.mobile.app_widget.xm_app_widget.R
import io.flutter.plugin.platform.PlatformView

/**
 * Layouts are inflated with a null parent below, so their root layout params are dropped.
 */
@SuppressLint("InflateParams")
class HomePlatformView(private val context: Context): PlatformView {
    private val view: View
    private val tabBar: LinearLayout
    private val tabViews = mutableListOf<LinearLayout>()
    private val recyclerView: RecyclerView
    private var sectionPositions : MutableList<Int> = mutableListOf()

    init {
        val inflater = LayoutInflater.from(context)
        view = inflater.inflate(R.layout.layout_home,null)

        tabBar = view.findViewById(R.id.tabBar)
        recyclerView = view.findViewById(R.id.recyclerView)

        // Order matters here. initTabBar sizes tabViews and sectionPositions to the tab count, and
        // initRecyclerView overwrites the positions from that count. The listeners rely on both.
        initTabBar()
        initRecyclerView()
        setupTabClickListener()
        setupRecyclerViewScrollListener()
    }

    override fun getView(): View {
        return view
    }

    override fun dispose() {}

    private fun initTabBar() {
        val tabs = listOf("趣味组件","日历","倒计时","清单","快捷启动","时钟")
        tabs.forEach { title ->
            val tabView = View.inflate(context, R.layout.layout_tab, null) as LinearLayout
            tabView.findViewById<TextView>(R.id.tab_title).apply {
                text = title
                setTextColor(context.getColor(R.color.primary_color))
            }
            tabView.findViewById<View>(R.id.tab_line).visibility = View.GONE
            tabBar.addView(tabView)
            tabViews.add(tabView)
            // The 10 is only a placeholder that gives the list one entry per tab. initRecyclerView
            // replaces every value.
            sectionPositions.add(10)
        }
    }

    private fun initRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(context)

        // Generate sample data (replace with your actual data)
        val data = mutableListOf<String>()
        for (i in 0 until 150) {
            data.add("Item $i")
        }

        // Create and set the adapter
        val adapter = HomeAdapter(data)
        recyclerView.adapter = adapter

        // Calculate section positions based on data size and number of tabs
        for (i in sectionPositions.indices) {
            // This uses integer division. With 150 items and 6 tabs the sections start at 0, 25,
            // 50, 75, 100 and 125, and any remainder falls into the last section. With no tabs the
            // loop never runs, so nothing divides by zero.
            sectionPositions[i] = i * (data.size / sectionPositions.size)
        }
    }

    private fun setupTabClickListener() {
        // Set click listener for each tab view
        Log.i("", "setupTabClickListener: ${tabViews.size}")
        tabViews.forEachIndexed { index, tab ->
            tab.setOnClickListener {
                highlightTab(index)
                // Scroll to the first item of the corresponding section, brought to the top
                recyclerView.layoutManager?.startSmoothScroll(object : LinearSmoothScroller(context) {
                    override fun getVerticalSnapPreference() = SNAP_TO_START
                }.apply { targetPosition = sectionPositions[index] })
            }
        }
    }

    private fun setupRecyclerViewScrollListener() {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Get the first visible item position
                val firstVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

                // Loop through section positions to find the current visible section
                for (i in sectionPositions.indices.reversed()) {
                    if (firstVisibleItemPosition >= sectionPositions[i]) {
                        highlightTab(i)
                        break
                    }
                }
            }
        })
    }

    /**
     * A position outside the tab range hides every indicator line.
     */
    private fun highlightTab(position: Int) {
        // Show the indicator line only under the selected tab
        tabViews.forEachIndexed { index, tab ->
            val lineView = tab.findViewById<LinearLayout>(R.id.tab_line)
            if (index == position) {
                lineView.visibility = View.VISIBLE
            } else {
                lineView.visibility = View.GONE
            }
        }
    }

    class HomeAdapter(private val data: List<String>) : RecyclerView.Adapter<HomeAdapter.MyViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            // Create a new view holder for each element in the data set
            val view = LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_1, parent, false)
            return MyViewHolder(view)
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            // Bind data to the view holder for the given position
            holder.textView.text = data[position]
        }

        override fun getItemCount(): Int {
            // Return the size of the dataset
            return data.size
        }

        // Provide a reference to the views for each data item
        class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val textView: TextView = itemView.findViewById(android.R.id.text1)
        }
    }
}
