/*
 * Helpers that create a screen's ViewBinding by reflection and load images into ImageViews through
 * Glide, with one shared placeholder and error picture.
 */
package com.drarario.apu.mobile.wallpaper

import android.view.LayoutInflater
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.drarario.apu.mobile.R
import com.drarario.apu.mobile.utils.CommonUtil

fun <V : ViewBinding> BaseActivity<*>.viewBind(): V {
    // The !! throws if getClass returns null; this and the reflection failures below happen inside
    // BaseActivity.onCreate, which catches them and finishes the screen.
    val clazz: Class<*> = CommonUtil.getClass<V>(this, 0)!!
    return viewInflate(clazz as (Class<V>), layoutInflater)
}

/**
 * 绑定viewBinding
 */
fun <V : ViewBinding> viewInflate(clazz: Class<V>, inflater: LayoutInflater): V {
    val method = clazz.getDeclaredMethod("inflate", LayoutInflater::class.java)
    // inflate is static on generated binding classes, so invoke takes null as its receiver.
    return method.invoke(null, inflater) as V
}

/**
 * 默认的Image处理
 */
fun ImageView.load(url: Any) {
    scaleType = ImageView.ScaleType.CENTER_CROP
    Glide.with(context).load(url).error(R.mipmap.wallpaperdetail_no)
        .placeholder(R.mipmap.wallpaperdetail_no).apply(RequestOptions.centerCropTransform())
        .override(layoutParams.width, layoutParams.height).into(this)
}

/**
 * 详情封面图处理
 */
fun ImageView.loadDetailCover(url: Any) {
    scaleType = ImageView.ScaleType.CENTER_INSIDE
    Glide.with(context).load(url).error(R.mipmap.wallpaperdetail_no)
        .placeholder(R.mipmap.wallpaperdetail_no).apply(RequestOptions.centerInsideTransform())
        .override(layoutParams.width, layoutParams.height).into(this)
}
