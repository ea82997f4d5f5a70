/*
 * Opens a screen where the user can edit this app's permissions. It first tries a vendor
 * permission-editor activity and falls back to the standard app details settings page. Each launch
 * has its own try, so false comes back only when both fail. true means only that an activity
 * started.
 */
package com.drarario.apu.mobile.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log

object MiuiPermissionNavigation {
    private const val TAG = "MiuiPermissionNav"

    /**
     * 尝试打开小米「应用权限编辑器」页，失败时回退到系统「应用详情」。
     *
     * @return 是否已成功 start 某个 Activity（无法判断用户是否在系统页完成操作）
     */
    fun openAppPermissionsEditor(activity: Activity): Boolean {
        val pkg = activity.packageName
        // MIUI 权限编辑器，并非所有 ROM 都存在
        val primary =
            Intent("miui.intent.action.APP_PERM_EDITOR").apply {
                // Naming the class makes the intent explicit, so on devices without this component
                // startActivity throws and control moves to the fallback.
                setClassName(
                    "com.miui.securitycenter",
                    "com.miui.permcenter.permissions.PermissionsEditorActivity",
                )
                // The editor finds which app to show from the extra_pkgname extra.
                putExtra("extra_pkgname", pkg)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        try {
            activity.startActivity(primary)
            return true
        } catch (e: Exception) {
            Log.w(TAG, "MIUI PermEditor unavailable, fallback to app details", e)
        }
        return try {
            val details =
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // A package:<name> URI picks this app's details page, e.g.
                    // package:com.drarario.apu.mobile.
                    data = Uri.fromParts("package", pkg, null)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            activity.startActivity(details)
            true
        } catch (e: Exception) {
            Log.e(TAG, "openAppPermissionsEditor failed", e)
            false
        }
    }
}
