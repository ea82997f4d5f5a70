/*
 * A started service that plays one audio clip at a time, keyed by a widget id sent in the start
 * intent, while keeping a foreground notification. Each start command reads the title, content and
 * id extras, posts a fresh notification under a new id, and cancels the previous one. For
 * ACTION_PLAY it passes the sound string to mediaPlayerFile. That method keeps at most one entry
 * in mediaPlayers: a new id stops and releases every other player, and a repeated id toggles pause
 * and resume. onDestroy releases whatever players remain. Binding is not offered.
 */
package com.drarario.apu.mobile.service

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.IBinder
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import com.drarario.apu.mobile.R

class SoundService2 : Service() {
    companion object {
        public const val channel_id = "drarario_audio_player_channel";
    }
    /**
     * Maps a widget id to its player; a null value means that id's player finished or failed and
     * was released, so the next request for it builds a new one.
     */
    private val mediaPlayers: MutableMap<Int, MediaPlayer?> = mutableMapOf()
    /**
     * Bumped before each notification so every start command posts under a fresh id. The first
     * command uses 102 and cancels 101.
     */
    private var notificationId = 101

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        Log.i("SoundService2", "onCreate: ")
    }


    /**
     * Only posts the notification with empty title and text; it starts no playback.
     */
    fun playAudio(){
        showNotification(true);
    }

    /**
     * Creates the channel on every call, which the platform allows for an existing id. It then
     * posts the notification and promotes the service to foreground under the same notificationId.
     */
    private fun showNotification(isPlaying: Boolean, title: String = "", content: String = "") {
        val channel = NotificationChannel(channel_id, "DRARARIO", NotificationManager.IMPORTANCE_DEFAULT)
        val manager = getSystemService(NotificationManager::class.java);
        manager.createNotificationChannel(channel)


        val showForegroundIntent = Intent(this, SoundService2::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        val intent = PendingIntent.getService(this, 0, showForegroundIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE);

        val builder = NotificationCompat.Builder(this, channel_id)
            .setSmallIcon(R.mipmap.ic_launcher_round)
            .setContentTitle(title)
            .setContentText(content)
            .setAutoCancel(false);

        ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
        manager.notify(notificationId, builder.build())
        startForeground(notificationId, builder.build());
        //开启前台模式
    }






    /**
     * Intents that differ in action are distinct PendingIntents, so the single request code 0 can
     * serve every action.
     */
    private fun createPendingIntentForAction(action: String): PendingIntent {
        val pendIntent = Intent(this, SoundService2::class.java).apply {
            this.action = action
        }
        val pendingIntent: PendingIntent = PendingIntent.getService(this, 0, pendIntent,
            PendingIntent.FLAG_IMMUTABLE
        )
        return pendingIntent
    }






    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // When the system restarts a sticky service the intent is null, so every extra falls back
        // to its default and no sound plays.
        Log.i("", "SoundService2_onStartCommand: ${intent?.action};sound=${intent?.getStringExtra("sound")}")

        val title = intent?.getStringExtra("sound_title") ?: ""
        val content = intent?.getStringExtra("sound_content") ?: ""
        // A missing extra gives 0, which mediaPlayerFile treats as no widget and ignores.
        val widgetId = intent?.getIntExtra("widget_id", 0);

        // Example: with notificationId at 102 the new notification becomes foreground under 103,
        // and 102 is cancelled afterwards, so one notification stays visible.
        notificationId++

        showNotification(true, title, content);
        getSystemService(NotificationManager::class.java).cancel(notificationId - 1)



        when (intent?.action) {
            "ACTION_PLAY" -> {
                val sound = intent?.getStringExtra("sound")
                if(sound != null){
                    mediaPlayerFile(this, sound, widgetId?:0)
                }
            }

        }
        // Asks the system to recreate the service after it is killed; see the null-intent case
        // above.
        return START_STICKY
    }

    override fun onDestroy() {
        // Releases every stored player before the map is dropped; null entries are skipped.
        mediaPlayers.values.forEach { it?.release() }
        mediaPlayers.clear()
        super.onDestroy()

    }


    private fun mediaPlayerFile(context: Context, sound: String, widgetId: Int){
        // Id 0 marks a request with no widget, so it plays nothing.
        if (widgetId == 0) {
            return
        }
        var mediaPlayer =mediaPlayers[widgetId]
        try {
            // A new id, or one whose player was cleared to null, first stops and releases all
            // other players, so only one clip can sound at once.
            if (mediaPlayer == null) {
                mediaPlayers.forEach { (key, value) ->
                    if (value?.isPlaying == true) {
                        value.stop()
                    }
                    value?.release()
                }
                mediaPlayers.clear();
                // An empty sound plays the bundled raw resource. Otherwise the string is used as a
                // data source and prepared asynchronously, so start happens later in the prepared
                // listener.
                if (sound.isEmpty()) {
                    mediaPlayer = MediaPlayer.create(context, R.raw.funny_song_default)
                    // create() returns an already prepared player, so the prepared listener never fires
                    mediaPlayer?.start()
                } else {
                    mediaPlayer = MediaPlayer()
                    mediaPlayer!!.reset()
                    mediaPlayer!!.setDataSource(sound)
                    mediaPlayer!!.prepareAsync()
                }
                mediaPlayer?.run {
                    setOnPreparedListener {
                        it.start()
                    }
                }
                mediaPlayer?.run {
                    // On completion the player is released and its entry set to null, so the next
                    // tap on the same id starts from the beginning through the branch above.
                    setOnCompletionListener {
                        if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                            mediaPlayer!!.stop();
                        }
                        mediaPlayer?.release();
                        mediaPlayer = null
                        mediaPlayers[widgetId] = null;
                    }
                }


                mediaPlayer?.run {
                    // Returning true marks the error as handled, so MediaPlayer does not go on to
                    // call the completion listener.
                    setOnErrorListener { _, _, _ ->
                        if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                            mediaPlayer!!.stop();
                        }
                        mediaPlayer?.release();
                        mediaPlayer = null
                        mediaPlayers[widgetId] = null;
                        return@setOnErrorListener true
                    }
                }
                // Stored only after all listeners are attached; after an error that fires before
                // this line, the entry is not null.
                mediaPlayers[widgetId] = mediaPlayer;
            }else {
                // An existing player toggles: the first tap on a playing id pauses it, and the
                // next resumes from the paused position.
                if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                    mediaPlayer!!.pause();
                } else {
                    mediaPlayer!!.start()
                }
            }
        } catch (e: Exception) {
            // Any exception, such as an unusable data source, releases the player and removes the
            // id entirely rather than leaving a null entry.
            mediaPlayer?.release();
            mediaPlayer = null
            mediaPlayers.remove(widgetId)
            e.printStackTrace()
        }
    }


}
