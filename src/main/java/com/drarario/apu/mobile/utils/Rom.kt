/*
 * Identifies the device's vendor skin in two ways: the brand properties compare Build fields
 * against fixed names on every read, while name, version and isFlyme go through check, which
 * probes vendor system properties once by running getprop and keeps the detected skin name and
 * version in sName and sVersion. Nothing resets that cache, so after the first probe every later
 * call only compares against it.
 */
package com.drarario.apu.mobile.utils

import android.os.Build
import android.text.TextUtils
import android.util.Log
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale

object Rom {
    private const val TAG = "Rom"
    //小米
    private const val ROM_MIUI = "MIUI"
    /**
     * System property whose non-empty value marks this skin; the EMUI, OPPO and VIVO keys below
     * play the same role in check.
     */
    private const val KEY_VERSION_MIUI = "ro.miui.ui.version.name"

    //VIVO
    private const val ROM_VIVO = "VIVO"
    private const val KEY_VERSION_VIVO="ro.vivo.os.version"
    //华为
    private const val ROM_EMUI = "EMUI"
    private const val KEY_VERSION_EMUI = "ro.build.version.emui"
    //Flyme
    private const val ROM_FLYME = "FLYME"
    //OPPO
    private const val ROM_OPPO="OPPO"
    private const val KEY_VERSION_OPPO = "ro.build.version.opporom"

    /**
     * Filled by the first run of check; null means the probe has not run yet.
     */
    private var sName: String? = null
    private var sVersion: String? = null

    val isMiui: Boolean
        get() = Build.BRAND.equals("Xiaomi", ignoreCase = true) || Build.BRAND.equals("Redmi", ignoreCase = true)


    val isVivo: Boolean
        get()=Build.BRAND.equals("vivo", ignoreCase = true) || Build.BRAND.equals("iQOO", ignoreCase = true)

    val isOppo: Boolean
        get(){
            return Build.BRAND.equals("OPPO", ignoreCase = true) ||
                    Build.BRAND.equals("OnePlus", ignoreCase = true) ||
                    Build.BRAND.equals("Realme", ignoreCase = true)
        }

    val isEmui: Boolean
        get() = Build.BRAND.equals("Huawei", ignoreCase = true)

    val isSamsung: Boolean
        get(){
            return Build.BRAND.equals("samsung", ignoreCase = true)
        }

    val isGoogle: Boolean
        get()= Build.BRAND.equals("Google", ignoreCase = true)

    val isFlyme: Boolean
        get() = check(ROM_FLYME)
    /**
     * Unlike the other brand tests, this one also accepts a match on MANUFACTURER, or a PRODUCT
     * that merely contains the word, ignoring case.
     */
    val isHonor : Boolean
        get(){
            return Build.MANUFACTURER.equals("HONOR", ignoreCase = true)
                    || Build.BRAND.equals("HONOR", ignoreCase = true)
                    || Build.PRODUCT.contains("honor", ignoreCase = true)
        }

    val name: String?
        get() {
            if (sName == null) {
                // The empty string only triggers the probe for its caching side effect; the
                // Boolean it returns is discarded.
                check("")
            }
            return sName
        }

    val version: String?
        get() {
            if (sVersion == null) {
                check("")
            }
            return sVersion
        }

    /**
     * Returns whether the detected name equals rom. Properties are tried in the order MIUI, EMUI,
     * OPPO, VIVO, and the first non-empty value wins; otherwise Build.DISPLAY is searched for
     * FLYME; failing that, the version becomes Build.UNKNOWN and the name the upper-cased
     * manufacturer. For example, if only the OPPO key answers, sName becomes OPPO, and isFlyme
     * then compares FLYME with OPPO and yields false.
     */
    private fun check(rom: String): Boolean {

        // Once a name is known, no further process is started.
        if (sName != null) {
            return sName == rom
        }

        //小米
        sVersion = getProp(KEY_VERSION_MIUI)
        Log.i(TAG, "check: ====sVersion=$sVersion")
        if (!TextUtils.isEmpty(sVersion)) {
            sName = ROM_MIUI
        } else {
        //华为
            sVersion = getProp(KEY_VERSION_EMUI)
            if (!TextUtils.isEmpty(sVersion)) {
                sName = ROM_EMUI
            } else {
                //OPPO
                sVersion = getProp(KEY_VERSION_OPPO)
                if (!TextUtils.isEmpty(sVersion)) {
                    sName = ROM_OPPO
                } else {
                    sVersion = getProp(KEY_VERSION_VIVO)
                    Log.i(TAG, "check: ====sVersion=$sVersion")
                    if (!TextUtils.isEmpty(sVersion)) {
                        sName = ROM_VIVO
                    } else {
                        sVersion = Build.DISPLAY
                        // Upper-casing with Locale.ROOT lets a display string such as "Flyme 8.1"
                        // match FLYME whatever the device locale.
                        if (sVersion!!.uppercase(Locale.ROOT).contains(ROM_FLYME)) {
                            sName = ROM_FLYME
                        } else {
                            sVersion = Build.UNKNOWN
                            sName = Build.MANUFACTURER.uppercase(Locale.ROOT)
                        }
                    }
                }

            }
        }
        Log.i(TAG, "check: ====Name=$sName")
        return sName == rom
    }

    /**
     * Runs getprop for one key and returns the first line of its output, or null when the process
     * cannot be started or read; callers treat null and empty results alike through
     * TextUtils.isEmpty.
     */
    private fun getProp(name: String): String? {
        var line: String?=null
        var input: BufferedReader? = null
        try {
            val p = Runtime.getRuntime().exec("getprop $name")
            input = BufferedReader(InputStreamReader(p.inputStream), 1024)
            line = input.readLine()
            input.close()
        } catch (ex: IOException) {
            return null
        } finally {
            // Closing again here releases the reader even when readLine throws; closing an already
            // closed reader has no effect.
            if (input != null) {
                try {
                    input.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
        }
        return line
    }
}
