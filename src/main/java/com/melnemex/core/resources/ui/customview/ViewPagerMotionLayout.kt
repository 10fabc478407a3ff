/*
 * A MotionLayout that ties its transition progress to a ViewPager2, which it creates and adds as a
 * child of itself. The page count comes from the pageCount styled attribute or from a later
 * setPageCount call. Each call installs an adapter of that many blank pages and swaps in a
 * page-change callback that turns scroll position into progress. The pager is inflated and added
 * once, on the first call, and the same pager is reused after that.
 */
package com.melnemex.core.resources.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.melnemex.core.resources.R

/**
 * 設置 [MotionLayout] 做為 [ViewPager2]
 */
class ViewPagerMotionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MotionLayout(context, attrs, defStyle) {
    /**
     * Can be changed from outside only through setPageCount; -1 means the attribute was absent.
     */
    var pageCount = 0
        private set

    /**
     * Stays null until the first setPageCount call adds the inflated pager.
     */
    var viewPager: ViewPager2? = null
        private set

    /**
     * Kept so the next setPageCount can unregister it before registering a replacement.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    init {
        val array = context.obtainStyledAttributes(
            attrs, R.styleable.ViewPagerMotionLayout
        )

        try {
            // Without the attribute this is -1, so initialize does nothing and no pager exists
            // until setPageCount is called.
            pageCount = array.getInteger(R.styleable.ViewPagerMotionLayout_pageCount, -1)
        } finally {
            array.recycle()
        }

        initialize()
    }

    fun initialize() {
        // Only positive counts build the pager, so a count of zero or the -1 default leaves the
        // layout without a pager.
        if (pageCount > 0) setPageCount(pageCount)
    }

    fun setPageCount(pageCount: Int) {
        this.pageCount = pageCount

        if (viewPager == null) {
            addView(
                LayoutInflater.from(context)
                    .inflate(
                        R.layout.viewpagermotionlayout_viewpager, this,
                        false
                    )
            )
            // The pager is looked up by id inside the layout just added, so that layout must carry
            // this id.
            viewPager = findViewById(R.id.viewpagermotionlayout_viewpager)
        }

        // give correct number of transition viewholders for the adapter
        viewPager!!.adapter = object : RecyclerView.Adapter<ViewHolder>() {

            // Every page uses the same blank holder layout; the pages show nothing of their own
            // and only give the pager something to scroll.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                return ViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.viewpagermotionlayout_viewholder, parent,
                        false
                    )
                )
            }

            // Pages carry no data, so there is nothing to bind.
            override fun onBindViewHolder(holder: ViewHolder, position: Int) {}

            override fun getItemCount(): Int {
                // This reads the setPageCount parameter, which shadows the property; both hold the
                // same value.
                return pageCount
            }
        }

        // move MotionLayout transition when the ViewPager moves with finger
        pageChangeCallback?.let { viewPager!!.unregisterOnPageChangeCallback(it) }
        // Unregistering the old callback first keeps repeated setPageCount calls from stacking
        // callbacks that all write progress. The new callback maps the whole swipe range onto
        // 0..1. For example, with 3 pages, being halfway from page 1 to page 2 gives (1 + 0.5) / 2
        // = 0.75.
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                progress = (position + positionOffset) / (pageCount - 1)
            }
        }
        viewPager!!.registerOnPageChangeCallback(pageChangeCallback!!)

        if (viewPager!!.adapter != null) viewPager!!.adapter!!.notifyDataSetChanged()
    }

    /**
     * Wraps one inflated blank page for the adapter.
     */
    private class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val root: ViewGroup
            get() = itemView.findViewById(R.id.viewpagermotionlayout_viewholder)
    }
}
