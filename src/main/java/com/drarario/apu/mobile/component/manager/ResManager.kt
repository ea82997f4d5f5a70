/*
 * Holds the app's fixed resource tables and a few drawing and unit helpers used by other
 * components. The arrays of widget background and border drawables and the text color list are
 * read by position. Package names of other apps key maps that pair a shortcut background drawable
 * with an icon drawable, and a default pair covers packages without an entry. getImageUri turns a
 * cached image into a content Uri and grants read access to every home-screen app before returning
 * it. The remaining helpers tint vector drawables, render drawables to bitmaps and convert between
 * dp and px using the system display metrics.
 */
package com.drarario.apu.mobile.component.manager

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.TypedValue

import androidx.core.content.FileProvider
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import com.drarario.apu.mobile.R
import com.drarario.apu.mobile.utils.FileManager

import java.io.File

object ResManager {

    /**
     * Public package names, so other classes can refer to these apps; the private ones below are
     * used only as keys inside this object.
     */
    const val PM_WECHAT = "com.tencent.mm"
    const val PM_QQ = "com.tencent.mobileqq"
    private const val PM_WY_MUSIC = "com.netease.cloudmusic"
    const val PM_WANG_ZHE = "com.tencent.tmgp.sgame"
    const val PM_HE_PING = "com.tencent.tmgp.pubgmhd"
    const val PM_YUAN_SHEN = "com.miHoYo.ys.mi"

    private const val PM_DOU_YIN = "com.ss.android.ugc.aweme"
    private const val PM_X_HONG_SHU = "com.xingin.xhs"
    private const val PM_TAO_BAO = "com.taobao.taobao"
    private const val PM_QQ_MUSIC = "com.tencent.qqmusic"
    private const val PM_QQ_LIVE = "com.tencent.qqlive"
    private const val PM_ALI_PAY_APP = "com.eg.android.AlipayGphone"
    private const val PM_AIQIYI = "com.qiyi.video"
    private const val PM_MEI_TUAN = "com.sankuai.meituan"
    private const val PM_DING_DING = "com.alibaba.android.rimet"
    private const val PM_BAIDU = "com.baidu.searchbox"
    private const val PM_PING_DUO = "com.xunmeng.pinduoduo"
    private const val PM_JIAN_YING = "com.lemon.lv"
    private const val PM_JING_DONG = "com.jingdong.app.mall"
    private const val PM_BILIBILI = "tv.danmaku.bili"
    private const val PM_GAODE = "com.gaode.video"
    private const val PM_E_LE = "me.ele"
    private const val PM_DE_WU = "com.shizhuang.duapp"
    private const val PM_KUAI_SHOU = "com.smile.gifmaker"
    private const val PM_WEIBO = "com.sina.weibo"
    private const val PM_SOUL = "cn.soulapp.android"
    private const val PM_XIAN_YU = "com.taobao.idlefish"
    private const val PM_WPS = "cn.wps.moffice_eng"
    private const val PM_QUARK_BROWSER = "com.quark.browser"
    private const val PM_DRARARIO = "com.drarario.apu.mobile"

    /**
     * Background drawable ids read by position, so inserting or removing an entry shifts every
     * later index; positions 0 and 1 both hold widget_bg_0.
     */
    val bgDrawables = intArrayOf(
        R.drawable.widget_bg_0,
        R.drawable.widget_bg_0,
        R.drawable.widget_bg_1,
        R.drawable.widget_bg_2,
        R.drawable.widget_bg_3,
        R.drawable.widget_bg_4,
        R.drawable.widget_bg_5,
        R.drawable.widget_bg_6,
        R.drawable.widget_bg_7,
        R.drawable.widget_bg_8,
        R.drawable.widget_bg_9,
        R.drawable.widget_bg_10,
        R.drawable.widget_bg_11,
        R.drawable.widget_bg_12,
        R.drawable.widget_bg_13
    )

    /**
     * Border drawable ids read by position, 14 entries from widget_border_0 to widget_border_13.
     */
    val borderDrawables = intArrayOf(
        R.drawable.widget_border_0,
        R.drawable.widget_border_1,
        R.drawable.widget_border_2,
        R.drawable.widget_border_3,
        R.drawable.widget_border_4,
        R.drawable.widget_border_5,
        R.drawable.widget_border_6,
        R.drawable.widget_border_7,
        R.drawable.widget_border_8,
        R.drawable.widget_border_9,
        R.drawable.widget_border_10,
        R.drawable.widget_border_11,
        R.drawable.widget_border_12,
        R.drawable.widget_border_13
    )

    /**
     * Variants of the border drawables with the _tran suffix, in the same order as
     * borderDrawables, so the same index picks the matching border.
     */
    val borderTranDrawables = intArrayOf(
        R.drawable.widget_border_0_tran,
        R.drawable.widget_border_1_tran,
        R.drawable.widget_border_2_tran,
        R.drawable.widget_border_3_tran,
        R.drawable.widget_border_4_tran,
        R.drawable.widget_border_5_tran,
        R.drawable.widget_border_6_tran,
        R.drawable.widget_border_7_tran,
        R.drawable.widget_border_8_tran,
        R.drawable.widget_border_9_tran,
        R.drawable.widget_border_10_tran,
        R.drawable.widget_border_11_tran,
        R.drawable.widget_border_12_tran,
        R.drawable.widget_border_13_tran,
    )

    /**
     * ARGB colors kept as Long so values with a 0xFF alpha byte stay positive literals; callers
     * must call toInt() to get a color int, for example 0xFF000000L becomes opaque black. Entry 0
     * is 0L, which as ARGB is fully transparent.
     */
    val textColors =
        longArrayOf(0L, 0xFF000000L, 0xFFFFFFFFL, 0xFFDEEAF5L, 0xFF95ABC4L, 0xFFED7470L, 0xFFF2A473L, 0xFFF9DC7AL, 0xFF73D254L,
            0xFF6FD4BEL, 0xFF589BD1L, 0xFF6779F7L, 0xFFBB66F6L) // 16进制颜色

    /**
     * Fallback pair of background and icon drawables for a package with no entry in appData.
     */
    val appDataDefault = Pair(R.drawable.shortcut_default_bg, R.drawable.shortcut_default_app_icon)

    /**
     * Maps a package name to a pair of background drawable and icon drawable; several packages
     * share shortcut_default_bg_qq as their background, so only their icons differ.
     */
    val appData: HashMap<String, Pair<Int, Int>> = hashMapOf(
        PM_WECHAT to Pair(
            R.drawable.shortcut_default_bg_three_first,
            R.drawable.short_default_icon_wechat
        ),
        PM_WEIBO to Pair(
            R.drawable.shortcut_default_bg_three_sec,
            R.drawable.shortcut_default_icon_weibo
        ),
        PM_DOU_YIN to Pair(
            R.drawable.shortcut_default_bg_three_third,
            R.drawable.shortcut_default_icon_douyin
        ),
        PM_WY_MUSIC to Pair(
            R.drawable.shortcut_default_bg_three_fourth,
            R.drawable.shortcut_default_icon_wangyi
        ),
        PM_X_HONG_SHU to Pair(R.drawable.shortcut_default_bg_four_first, R.drawable.shortcut_xhs),
        PM_MEI_TUAN to Pair(R.drawable.shortcut_default_bg_four_sec, R.drawable.shortcut_meituan),
        PM_E_LE to Pair(R.drawable.shortcut_default_bg_four_third, R.drawable.shortcut_eleme),
        PM_DE_WU to Pair(
            R.drawable.shortcut_default_bg_dewu,
            R.drawable.shortcut_default_icon_dewu
        ),
        PM_JING_DONG to Pair(
            R.drawable.shortcut_default_bg_jingdong,
            R.drawable.shortcut_default_icon_jingdong
        ),
        PM_PING_DUO to Pair(
            R.drawable.shortcut_default_bg_pinduoduo,
            R.drawable.shortcut_default_icon_pinduoduo
        ),
        PM_SOUL to Pair(
            R.drawable.shortcut_default_bg_soul,
            R.drawable.shortcut_default_icon_soul
        ),
        PM_QQ to Pair(
            R.drawable.shortcut_default_bg_qq,
            R.drawable.shortcut_default_icon_qq
        ),
        PM_BAIDU to Pair(
            R.drawable.shortcut_default_bg_qq,
            R.drawable.shortcut_default_icon_baidu
        ),
        PM_JIAN_YING to Pair(
            R.drawable.shortcut_default_bg_jianying,
            R.drawable.shortcut_default_icon_jianying
        ),
        PM_KUAI_SHOU to Pair(
            R.drawable.shortcut_default_bg_kuaishou,
            R.drawable.shortcut_default_icon_kuaishou
        ),
        PM_QQ_MUSIC to Pair(
            R.drawable.shortcut_default_bg_qq,
            R.drawable.shortcut_default_icon_qq_music
        ),
        PM_QQ_LIVE to Pair(
            R.drawable.shortcut_default_bg_qq,
            R.drawable.shortcut_default_icon_qq_live
        ),
        PM_BILIBILI to Pair(
            R.drawable.shortcut_default_bg_bilibili,
            R.drawable.shortcut_default_icon_bilibili
        ),
        PM_ALI_PAY_APP to Pair(
            R.drawable.shortcut_default_bg_ali_pay,
            R.drawable.shortcut_default_icon_alipay
        ),
        PM_WPS to Pair(
            R.drawable.shortcut_default_bg_qq,
            R.drawable.shortcut_default_icon_wps
        ),
        PM_TAO_BAO to Pair(
            R.drawable.shortcut_default_bg_taobao,
            R.drawable.shortcut_default_icon_taobao
        ),
        PM_DING_DING to Pair(
            R.drawable.shortcut_default_bg_ali_ding,
            R.drawable.shortcut_default_icon_ding
        ),
        PM_QUARK_BROWSER to Pair(
            R.drawable.shortcut_default_bg_qq,
            R.drawable.shortcut_default_icon_kuake_browser
        ),
        PM_DRARARIO to Pair(
            R.drawable.shortcut_default_bg_drarario,
            R.drawable.shortcut_default_icon_drarario
        ),
        PM_XIAN_YU to Pair(
            R.drawable.shortcut_default_bg_xianyu,
            R.drawable.shortcut_default_icon_xianyu
        ),
        PM_AIQIYI to Pair(
            R.drawable.shortcut_default_bg_iqiyi,
            R.drawable.shortcut_default_icon_iqiyi
        ),
    )

    /**
     * A separate table with the same package to background and icon layout, holding a single
     * entry.
     */
    val appDataTwo: HashMap<String, Pair<Int, Int>> = hashMapOf(
        PM_YUAN_SHEN to Pair(
            R.drawable.shortcut_two_default_image,
            R.drawable.shortcut_two_default_icon
        )
    )

    /**
     * Another table with the same layout, holding two packages with their own background and icon
     * drawables.
     */
    val appDataOne: HashMap<String, Pair<Int, Int>> = hashMapOf(
        PM_HE_PING to Pair(
            R.drawable.shortcut_default_bg_one_first,
            R.drawable.shortcut_one_default_icon_first
        ),
        PM_WANG_ZHE to Pair(
            R.drawable.shortcut_default_bg_one_second,
            R.drawable.shortcut_one_default_icon_second
        )
    )

    /**
     * Keys 0 to 4 map to raw sound resource ids; key 0 maps to null, which makes the value type
     * Int?, so readers must handle a missing sound. The map is mutable, so entries can be changed
     * at runtime.
     */
    val woodenFishSounds = mutableMapOf(
        0 to null,
        1 to R.raw.wooden_fish_default,
        2 to R.raw.wooden_fish_di_chen,
        3 to R.raw.wooden_fish_qing_you,
        4 to R.raw.wooden_fish_kong_ling
    )

    /**
     * 将图片路径转换为 Uri
     * @param path String
     */
    fun getImageUri(context: Context?, path: String): Uri? {
        // An empty path yields null and no permission is granted.
        return if (path.isNotEmpty()) {
            // The authority is the app's package name with ".fileprovider" appended, for example
            // com.drarario.apu.mobile.fileprovider.
            val authority = context?.packageName + ".fileprovider"
            // Only the file name from path is kept, and the file is looked up directly in
            // cacheDir, so the image must already sit there under that name; FileProvider throws
            // IllegalArgumentException if the file is outside its configured roots.
            val uri = FileProvider.getUriForFile(
                context!!, authority, File(
                    context.cacheDir, FileManager.getFileNameFromPath(
                        path
                    )
                )
            )
            // Access is granted before the Uri is returned, so a home screen can read it as soon
            // as the caller hands it over.
            grantUriAccessToWidget(context, uri)
            uri
        } else {
            null
        }
    }

    /**
     * 授权launcher相关应用 读取该Uri
     * @param context Context
     * @param uri Uri
     */
    private fun grantUriAccessToWidget(context: Context, uri: Uri) {
        // A MAIN intent with the HOME category matches the activities that can act as the home
        // screen.
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_HOME)
        // MATCH_DEFAULT_ONLY keeps only activities that also declare the DEFAULT category.
        val list =
            context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        // Each matching package gets read-only access to this one Uri; if no home activity
        // matches, nothing is granted.
        for (info in list) {
            context.grantUriPermission(
                info.activityInfo.packageName,
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }
    }

    /**
     * 画图 设置颜色
     * @param context Context
     * @param vectorResId Int
     * @param color Int
     */
    fun getVectorDrawable(context: Context, vectorResId: Int, color: Int): Drawable? {
        // mutate() gives this drawable its own state, so the tint below does not change other
        // drawables created from the same resource; the result is null if the vector cannot be
        // created.
        val drawable = VectorDrawableCompat.create(context.resources, vectorResId, context.theme)?.mutate()
        // The tint applies to the whole vector, so color should be a full ARGB int.
        drawable?.setTint(color)
        return drawable
    }

    /**
     * drawable 转换为 bitmap
     * @param drawable Drawable
     */
    fun convertDrawableToBitmap(drawable: Drawable): Bitmap {
        // A BitmapDrawable already holds a bitmap, so it is returned as is and nothing is drawn.
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }
        // The bitmap size comes from the drawable's intrinsic size, which must be positive; a
        // drawable that reports -1, such as one with no fixed size, makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // The bounds are set to the full canvas so the drawable scales to fill the whole bitmap.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    //dp转px
    fun dpToPx(dp: Float): Float {
        // Uses the system display metrics rather than a Context's, so the result follows the
        // device density; at density 3.0, 16dp gives 48px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)
    }

    //px转dp
    fun px2dip(pxValue: Float): Float {
        // The inverse of dpToPx: at density 3.0, 48px gives 16dp.
        return  pxValue / Resources.getSystem().displayMetrics.density
    }

    //dp转px
    fun dpToIntPx(dp: Float): Int {
        // The Float result is truncated toward zero, not rounded: at density 2.625, 10.5dp is
        // 27.5625px and becomes 27.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics).toInt()
    }
    /**
     * Double overload: the value is narrowed to Float first, then converted and truncated the same
     * way.
     */
    fun dpToIntPx(dp: Double): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics).toInt()
    }

    /**
     * getApplicationIcon throws NameNotFoundException when no installed package has the name
     * appId; the icon it returns is not passed back to the caller.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getAppIcon(appId: String, context: Context) {
        context.packageManager.getApplicationIcon(appId)
    }
}
