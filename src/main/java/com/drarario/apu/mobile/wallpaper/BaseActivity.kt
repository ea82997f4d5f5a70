/*
 * Base for screens bound through ViewBinding: onCreate runs a fixed setup sequence, calling open
 * hooks that subclasses override, with viewBind supplying the binding by reflection. The status
 * bar is made transparent with content drawn under it, its foreground style chosen by isDarkMode,
 * and orientation requests are filtered on one platform level.
 */
package com.drarario.apu.mobile.wallpaper

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.drarario.apu.mobile.utils.CommonUtil
import com.zackratos.ultimatebarx.ultimatebarx.statusBar
import me.jessyan.autosize.utils.ScreenUtils

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        //横竖屏错误修复
        CommonUtil.fixOrientation(this)
        super.onCreate(savedInstanceState)
        // Order matters: the status bar is set before content, and binding is assigned before
        // initView uses it. An exception skips all later steps and closes the page, so it never
        // stays blank with binding unset.
        try {
            beforeLayout()
            updateStatusBarMode()
            binding = viewBind()
            setContentView(binding.root)
            binding.initView()
            initData()
            initDataBundle(savedInstanceState)
        } catch (ex: Exception) {
            ex.printStackTrace()
            finish()
        }
    }

    fun setInputTitleBar(view: View) {
        // The cast throws ClassCastException unless the parent layout gives MarginLayoutParams;
        // the margin is written into the existing params object in place.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.also {
            it.topMargin = ScreenUtils.getStatusBarHeight()
        }
    }


    /**
     * 设置透明的沉浸式状态栏
     */
    open fun updateStatusBarMode() {
        // Both branches make the bar transparent with fitWindow off and differ only in the light
        // flag; with the default isDarkMode of false, the light style is used.
        if (isDarkMode()) {
            setDarkMode()
            return
        }
        setLightMode()
    }


    /**
     * 设置深色模式状态栏
     */
    private fun setDarkMode() {
        statusBar {
            transparent()
            setFitWindow(false)
            setLight(false)
        }
    }


    /**
     * 设置浅色模式状态栏
     */
    private fun setLightMode() {
        statusBar {
            transparent()
            setFitWindow(false)
            setLight(true)
        }
    }

    /**
     * 是否使用深色模式的状态栏前景
     */
    open fun isDarkMode(): Boolean {
        return false
    }


    /**
     * 8.0在透明或悬浮窗下禁止更改方向
     */
    override fun setRequestedOrientation(requestedOrientation: Int) {
        // On API 26, when CommonUtil reports a translucent or floating window, the request is
        // dropped; on every other level it goes to super.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && CommonUtil.checkTranslucentOrFloating(
                this
            )
        ) {
        } else {
            super.setRequestedOrientation(requestedOrientation)
        }
    }


    /**
     * 布局前配置
     */
    open fun beforeLayout() {}
    open fun VB.initView() {}
    open fun initData() {}
    open fun initDataBundle(savedInstanceState: Bundle?) {}
    open fun needHideKeyBroad(): Boolean {
        return true
    }

    open fun isDownIn(): Boolean {
        return false
    }

    //是否进行双击事件
    open fun dispatchDoubleClick(): Boolean {
        return false
    }
}
