/*
 * Detects an upward swipe by comparing where a touch went down with where it lifted, and runs the
 * callback given to setUnlockTouchListener when the rise reaches 100dp.
 */
package com.drarario.apu.mobile.wallpaper

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import me.jessyan.autosize.utils.AutoSizeUtils

class LockScreenLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : FrameLayout(context, attrs, defStyleAttrs) {

    private val minUnlockSwipePx by lazy { AutoSizeUtils.dp2px(context, 100f) }
    private var downY = 0f
    private var onUnlockTouch: (() -> Unit)? = null

    override fun performClick(): Boolean {
        return super.performClick()
    }

    /**
     * Returning true for every event keeps ACTION_UP coming here; for example, down at y=900 and
     * up at y=700 is a 200px rise, which unlocks if it reaches minUnlockSwipePx.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.y
            }

            MotionEvent.ACTION_UP -> {
                // 上滑距离达到100dp时触发解锁回调
                if (downY - event.y >= minUnlockSwipePx) {
                    onUnlockTouch?.run { this() }
                }
                performClick()
            }
        }
        return true
    }

    fun setUnlockTouchListener(l: () -> Unit) {
        onUnlockTouch = l
    }
}
