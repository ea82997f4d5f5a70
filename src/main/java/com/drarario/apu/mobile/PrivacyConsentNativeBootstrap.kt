package com.drarario.apu.mobile

import android.app.Application
import android.util.Log
import com.baidu.mobads.action.BaiduAction

/**
 * Native work that may only run after the user has accepted the privacy policy (Dart's
 * postPrivacyConsentInit). It only passes the consent on, so a second call does no harm.
 */
object PrivacyConsentNativeBootstrap {
    private const val TAG = "PrivacyConsent"

    fun runAfterUserConsent(application: Application) {
        Log.i(TAG, "runAfterUserConsent: ${application.packageName}")
        // 1 = the user agreed; the ad SDK collects nothing before this.
        BaiduAction.setPrivacyStatus(1)
    }
}
