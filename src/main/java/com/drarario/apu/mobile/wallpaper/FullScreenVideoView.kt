/*
 * Full-screen video player built on StandardGSYVideoPlayer with its own layout and a cover image
 * layer. The cover may be shown through setViewShowState but never hidden there; it is hidden only
 * when the render surface becomes available or updates, so the cover stays up until video can be
 * drawn.
 */
package com.drarario.apu.mobile.wallpaper

import android.content.Context
import android.util.AttributeSet
import android.view.Surface
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.drarario.apu.mobile.R

/**
 * description ：详情页全屏播放器
 */
class FullScreenVideoView : StandardGSYVideoPlayer {

    /**
     * Resolved on first access rather than at construction.
     */
    private val thumbIv by lazy { findViewById<ImageView>(R.id.iv_thumbImage) }
    private val thumb by lazy { findViewById<RelativeLayout>(R.id.thumb) }
    private val parentRl by lazy { findViewById<RelativeLayout>(R.id.parentRl) }


    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        //黑屏优化
        if (mThumbImageViewLayout != null && (mCurrentState == -1 || mCurrentState == 0 || mCurrentState == 7)) {
            mThumbImageViewLayout.visibility = View.VISIBLE
        }
    }

    //设置填充布局
    override fun getLayoutId() = R.layout.view_full_screen_video

    //封面图
    fun loadCoverImage(url: String) {
        thumbIv.load(url)
    }

    fun loadDetailCoverImage(url: String) {
        thumbIv.loadDetailCover(url)
    }

    //底布
    fun setParentBackground(res: Int) {
        thumb.setBackgroundResource(res)
    }

    /**
     * 封面图层只允许被设为可见，隐藏由播放回调处理
     */
    override fun setViewShowState(view: View?, visibility: Int) {

        // Hiding the cover is ignored here; the surface callbacks below set visibility directly,
        // bypassing this override.
        if (view == mThumbImageViewLayout && visibility != View.VISIBLE) {
            return
        } else {
            super.setViewShowState(view, visibility)
        }

    }

    /**
     * 防止出现闪屏
     * Prevent screen flashing
     */
    override fun onSurfaceUpdated(surface: Surface?) {
        super.onSurfaceUpdated(surface)
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.visibility == View.VISIBLE) {
            mThumbImageViewLayout.visibility = View.INVISIBLE
        }
    }

    override fun onSurfaceAvailable(surface: Surface?) {
        super.onSurfaceAvailable(surface)
        // With the texture renderer the cover is kept until onSurfaceUpdated; other renderers hide
        // it as soon as the surface exists.
        if (GSYVideoType.getRenderType() != GSYVideoType.TEXTURE) {
            if (mThumbImageViewLayout != null && mThumbImageViewLayout.visibility == View.VISIBLE) {
                mThumbImageViewLayout.visibility = View.INVISIBLE
            }
        }
    }


}
