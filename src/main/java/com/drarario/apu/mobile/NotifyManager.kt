/*
 * Builds a notification channel from fixed id and name strings at default importance, with lights
 * off, the light color set to green and badges shown.
 */
package com.drarario.apu.mobile

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color

class NotifyManager {

    companion object {
        private val N_CHANNEL_ID = "com.drarario.apu.mobile.channel_id"
        private val N_CHANNEL_NAME = "com.drarario.apu.mobile.channel_name"

        fun show(context: Context) {
            // The channel id is the stable key for the channel, and the name is the label a user
            // sees for it in system settings.
            val mChannel = NotificationChannel(N_CHANNEL_ID, N_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT).apply {
                enableLights(false)
                lightColor = Color.GREEN
                setShowBadge(true)
            }
        }
    }
}
