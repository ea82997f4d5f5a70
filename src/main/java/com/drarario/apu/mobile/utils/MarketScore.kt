/*
 * Opens an app-store page where the user can rate or review this app, with the route chosen by Rom
 * flags. When Rom.isOppo is true, it reads the installed store's version code through
 * getVersionCode and opens a comment deep link if the version is high enough. When Rom.isHonor is
 * true, it opens a comment or a details market URI in that store, depending on the version.
 * Otherwise it sends a generic market details intent for this package. Every launch uses
 * startActivityForResult on the caller's Activity, with request code 100 for the store-specific
 * routes and 0 for the generic one.
 */
package com.drarario.apu.mobile.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.Log

object MarketScore {
    /**
     * Store package names; PKG_MK_HEYTAP and PKG_HONOR are each used both for version lookup and
     * as the explicit intent package.
     */
    private const val PKG_MK_360 = "com.qihoo.appstore"
    private const val PKG_MK_YYB = "com.tencent.android.qqdownloader"
    private const val PKG_MK_BD = "com.baidu.appsearch"
    private const val PKG_MK_WDJ = "com.wandoujia.phoenix2"
    private const val PKG_MK_91 = "com.dragon.android.pandaspace"
    private const val PKG_MK_XM = "com.xiaomi.market"
    private const val PKG_MK_MZ = "com.meizu.mstore"
    private const val PKG_MK_HW = "com.huawei.appmarket"
    private const val PKG_MK_OPPO = "com.oppo.market"
    private const val PKG_MK_VI = "com.bbk.appstore"
    private const val PKG_MK_LX = "com.lenovo.leos.appstore"
    private const val PKG_MK_SX = "com.sec.android.app.samsungapps"
    private const val PKG_MK_HEYTAP = "com.heytap.market"
    private const val PKG_HONOR = "com.hihonor.appmarket"
    private const val PKG_MK_JL = "com.gionee.aora.market"
    private const val PKG_MK_KP = "com.yulong.android.coolmart"
    private const val PKG_MK_ZX = "zte.com.market"
    private const val PKG_MK_AZ = "com.hiapk.marketpho"
    private const val PKG_MK_GOOGLE = "com.android.vending"

    private const val COMMENT_DEEPLINK_PREFIX = "oaps://mk/developer/comment?pkg="

    /**
     * Version thresholds: below SUPPORT_MK_VERSION the first route returns false without
     * launching; below HONOR_SUPPORT_MK_VERSION the second route opens details instead of comment.
     */
    private const val SUPPORT_MK_VERSION = 84000
    private const val HONOR_SUPPORT_MK_VERSION = 160036301

    /**
     * Returns true only when the Rom.isOppo path started the comment page. The other paths
     * always return false, even if an activity opened.
     */
    fun jumpToComment (context: Activity): Boolean {
        // A false result here does not fall through to launchAppDetail, so nothing opens when this
        // route fails.
        if (Rom.isOppo) {
            return jumpToOppoApp(context)
        } else if (Rom.isHonor) {
            jumpToHonorApp(context)
        } else {
            launchAppDetail(context)
        }
        return false
    }

    /**
     * Returns -1 when the package is not installed, which is below both thresholds. From API 28,
     * longVersionCode also includes the major version; older devices only have the int
     * versionCode.
     */
    private fun getVersionCode(context: Activity,targetPkgName: String): Long {
        try {
            val packageInfo = context.packageManager.getPackageInfo(targetPkgName, PackageManager.GET_META_DATA)
            if (packageInfo != null) {
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    packageInfo.longVersionCode
                } else {
                    packageInfo.versionCode.toLong()
                }
            }
        } catch (ignore: PackageManager.NameNotFoundException) {
        }
        return -1
    }

    private fun jumpToOppoApp (context: Activity): Boolean {
        val versionCode = getVersionCode(context,PKG_MK_HEYTAP)
        // 判断当前OPPO商店版本，支持评论页的版本直接跳转
        return if(versionCode >= SUPPORT_MK_VERSION) {
            try {
                val uri = COMMENT_DEEPLINK_PREFIX + context.packageName
                val intent = Intent()
                intent.action = "android.intent.action.VIEW"
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                // An explicit package means a missing target makes startActivityForResult throw,
                // and the catch turns that into false instead of another app opening.
                intent.`package` = PKG_MK_HEYTAP
                intent.data = Uri.parse(uri)
                context.startActivityForResult(intent, 100)
                true
            } catch (e: java.lang.Exception) {
                Log.i("jumpApp", "jumpApp:Exception==e== " + e.message)
                e.printStackTrace()
                false
            }
        } else {
            false
        }
    }


    /**
     * Catching Throwable turns any failure into false; jumpToComment drops this result and returns
     * false either way.
     */
    private fun jumpToHonorApp (context: Activity): Boolean {
        return try {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            val version = getVersionCode(context,PKG_HONOR)
            // Not installed (-1) takes the details branch, and setPackage then makes the launch
            // throw into the catch.
            if(version >= HONOR_SUPPORT_MK_VERSION) {
                intent.data = Uri.parse("market://comment?id=" + PKG_HONOR)
            } else {
                intent.data = Uri.parse("market://details?id=" + PKG_HONOR)
            }
            intent.setPackage(PKG_HONOR)
            context.startActivityForResult(intent, 100)
            true
        } catch (t: Throwable) {
            t.printStackTrace()
            false
        }
    }

    fun launchAppDetail (context: Activity) {
        val uri = Uri.parse("market://details?id=" + context.packageName)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Request code 0 falls into the empty else branch of MainActivity.onActivityResult.
        try {
            context.startActivityForResult(intent, 0)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun jumpApp (context: Activity, uri: Uri?, targetPkgName: String): Boolean {
        val res = isInstalledApp(context, targetPkgName)
        Log.i("jumpApp", "jumpApp:====$targetPkgName")
        Log.i("jumpApp", "jumpApp:=====res=$res")
        return try {
            val intent = context.packageManager.getLaunchIntentForPackage(targetPkgName)
            if (intent != null) {
                intent.action = Intent.ACTION_VIEW
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.`package` = targetPkgName
                if (uri != null) {
                    intent.data = uri
                }
                context.startActivityForResult(intent, 100)
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    private fun isInstalledApp (context: Activity, packageName:String): Boolean {
        val packageManager = context.packageManager

        val pinfo = packageManager.getInstalledPackages(0)
        val pName = ArrayList<String>()
        for (i in pinfo.indices) {
            pName.add(pinfo[i].packageName)
        }

        return pName.contains(packageName)
    }
}
