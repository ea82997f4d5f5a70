/*
 * Receives the pin confirmation sent by the launcher and rebroadcasts it with the same action and
 * app_id, so the plugin's pinReceiver can report it to Flutter.
 */
package com.drarario.apu.mobile.logo

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class LogoProvider: BroadcastReceiver() {
    companion object{
        const val LOGO_PROVIDER = "com.drarario.apu.mobile.LogoProvider"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        val forwardIntent = Intent(intent?.action)
        forwardIntent.putExtra("app_id", intent?.getStringExtra("app_id"))
        context?.sendBroadcast(forwardIntent)
    }
}
