/*
 * Routes home-screen widget broadcasts for one widget size, chosen by mode, to database lookups
 * and AppWidgetFactory calls. receive dispatches on the intent action. On boot it re-renders
 * placed widgets from stored records, and clicks go to the factory of the bound component. An
 * update either refreshes every widget bound to one changed component or binds each new widget id
 * to a component and creates its views. DbHelper supplies component and widget records by id, and
 * a new AppWidgetFactory is built for each widget or component handled. Between calls the class
 * keeps only mode and the current media player.
 */
package com.drarario.apu.mobile.component.provider

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import com.google.gson.Gson
import com.drarario.apu.mobile.R
import com.drarario.apu.mobile.component.DbHelper
import com.drarario.apu.mobile.component.manager.AppWidgetFactory
import com.drarario.apu.mobile.component.model.ComponentEntity
import com.drarario.apu.mobile.component.model.DesktopWidgetEntity

/**
 * mode 1, 2 and 3 select the little, middle and big provider; it also filters components in
 * updateComp and is stored on newly created widget records.
 */
class ProviderManager(private var mode: Int) {
    /**
     * playerSoundFile releases and clears this before starting a new sound and after completion,
     * error or exception, so at most one player is held.
     */
    private var mediaPlayer: MediaPlayer? = null

    companion object {
        const val TAG = "ProviderManager"
    }

    /**
     * Resolves the provider class by name for modes 1 to 3; updateComp, updateTaskRepeat and
     * optionsChanged2 use it to list placed widgets.
     */
    private fun getClz(): Class<*> =
        when(mode) {
            1 -> Class.forName("com.drarario.apu.mobile.component.provider.LittleAppWidgetProvider")
            2 -> Class.forName("com.drarario.apu.mobile.component.provider.MiddleAppWidgetProvider")
            3 -> Class.forName("com.drarario.apu.mobile.component.provider.BigAppWidgetProvider")
            else -> Class.forName("")
        }

    /**
     * Same mapping as getClz through class literals, except that any other mode falls back to the
     * little provider; used on boot.
     */
    private fun getProvider() = when(mode) {
        1 -> LittleAppWidgetProvider::class.java
        2 -> MiddleAppWidgetProvider::class.java
        3 -> BigAppWidgetProvider::class.java
        else -> LittleAppWidgetProvider::class.java
    }

    /**
     * Only logs each widget's minimum width and height from its options; no view is built here,
     * and with a null manager both values log as null.
     */
    fun onUpdate(context: Context?, widgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        if (appWidgetIds != null) {
            for (appWidgetId in appWidgetIds) {
                val newOptions = widgetManager?.getAppWidgetOptions(appWidgetId)
                val minWidth = newOptions?.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
                val minHeight = newOptions?.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
                Log.i(TAG, "onUpdate: minWidth=$minWidth;minHeight=$minHeight;mode = $mode;")
            }
        }
    }

    /**
     * Bundle.getInt returns 0 when a key is missing, so appWidgetId is null only when the intent
     * carries no extras at all.
     */
    fun receive(context: Context?, intent: Intent?) {
        val action = intent?.action
        if (action.isNullOrEmpty()) {
            Log.d(TAG, "action is null")
            return
        }
        val appWidgetIds = intent?.extras?.getIntArray(AppWidgetManager.EXTRA_APPWIDGET_IDS)
        val appWidgetId = intent?.extras?.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID)
        // Nothing below runs without a context, since DbHelper and the factory both need one.
        val ctx = context ?: return
        val dbHelper = DbHelper(ctx)
        when (intent?.action) {
            "android.intent.action.BOOT_COMPLETED" -> {
                // After reboot, every placed widget of this size is re-rendered from its stored
                // component and widget record; a widget missing either record is skipped.
                val thisWidget = ComponentName(ctx, getProvider())
                val appWidgetManager = AppWidgetManager.getInstance(ctx)
                val widgetIds = appWidgetManager.getAppWidgetIds(thisWidget)
                if (widgetIds.isNotEmpty()) {
                    for (widgetId in widgetIds) {
                        val comp = dbHelper.queryByWidgetId(widgetId) ?: continue
                        val widget = dbHelper.queryWidgetByWidgetId(widgetId) ?: continue
                        AppWidgetFactory(ctx, comp, appWidgetManager).update(mutableListOf(widget))
                    }
                }
            }
            "com.drarario.apu.VIEW_CLICK_ACTION" -> {
                // Forwards the tapped widget id to the factory of the component bound to it;
                // nothing happens if no component is bound.
                onAnimationClick(ctx, appWidgetId, dbHelper)
            }
            "com.drarario.apu.COLLECTION_VIEW_ACTION" -> {
            }
            AppWidgetManager.ACTION_APPWIDGET_UPDATE -> {
                // A nonzero compId means one component changed, so only its widgets are refreshed.
                // A missing compId reads as 0 and falls through to the id loop. A missing extras
                // bundle ends the call.
                val compId = intent?.extras?.getInt("compId") ?: return
                if (0 != compId) {
                    updateComp(ctx, compId, dbHelper)
                    return
                }

                appWidgetIds ?: return
                if (appWidgetIds.isEmpty()) {
                    return
                }
                // Each id reuses its stored record's component. With no record, it takes
                // queryCreateComp(mode) and saves a new record that binds the id to it and copies
                // its extra. If no component is found either way, a blank ComponentEntity of this
                // mode is rendered and not saved.
                for (widgetId in appWidgetIds) {
                    var widget = dbHelper.queryWidgetByWidgetId(widgetId)
                    Log.i(TAG, "onReceive: create comp = $widget")
                    var comp = if (widget == null) {
                        dbHelper.queryCreateComp(mode).also { cp ->
                            // No widget record yet: bind this widget to a newly created component
                            with(cp) {
                                widget = DesktopWidgetEntity(
                                    widget_id = widgetId,
                                    component_id = this.id,
                                    mode = this@ProviderManager.mode,
                                    extra = this.extra
                                )
                                // widget was assigned on the line above, so the non-null assertion
                                // holds.
                                dbHelper.saveWidgetId(widget!!)
                            }
                        }
                    } else {
                        dbHelper.queryByWidgetId(widgetId)
                    }?: ComponentEntity(mode = mode, type = "blank")
                    Log.i(TAG, "onReceive: create comp = $comp")
                    // create runs for every id in the broadcast, whether the record was found or
                    // just made.
                    AppWidgetFactory(ctx, comp, AppWidgetManager.getInstance(ctx)).create(widgetId, null)
                }
            }
        }
    }

    /**
     * Only ids that are both stored for compId and still placed for this provider get the
     * component's extra copied, saved and re-rendered. Example: with stored ids 5 and 9 and placed
     * ids 5 and 7, only widget 5 is updated.
     */
    private fun updateComp(
        context: Context,
        compId: Int,
        dbHelper: DbHelper
    ) {
        Log.i(TAG, "onReceive: update compId = $compId")
        val comp = dbHelper.queryById(compId) ?: return
        // A component of another size belongs to a different provider class, so this manager
        // leaves it alone.
        if (comp.mode != mode) {
            return
        }
        Log.i(TAG, "onReceive: update comp = ${Gson().toJson(comp)}")
        val widgets =
            dbHelper.queryWidgetIdsByComp(compId)
        val thisWidget = ComponentName(
            context,
            getClz()
        )
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val widgetIds = appWidgetManager.getAppWidgetIds(thisWidget)
        val updateWidgetIds = mutableListOf<DesktopWidgetEntity>()
        for (widget in widgets) {
            // Records for widgets no longer on the home screen keep their old extra.
            if (widgetIds.contains(widget.widget_id)) {
                widget.extra = comp.extra
                dbHelper.saveWidgetId(widget)
                updateWidgetIds.add(widget)
            }
        }
        Log.i(TAG, "onReceive: update comp = $updateWidgetIds")
        AppWidgetFactory(context, comp, appWidgetManager).update(updateWidgetIds)
    }

    /**
     * Passes the tapped list position and dbHelper to the factory of the component bound to the
     * widget; a null id or an unbound widget does nothing.
     */
    private fun onItemClick(context: Context, appWidgetId: Int?, position: Int, dbHelper: DbHelper) {
        appWidgetId ?: return
        val comp = dbHelper.queryByWidgetId(appWidgetId)
        if (comp != null) {
            Log.i(TAG, "onItemClick: comp=$comp")
            val appWidgetManager = AppWidgetManager.getInstance(context)
            AppWidgetFactory(context, comp, appWidgetManager).onItemClick(appWidgetId, position, dbHelper)
        }

    }

    private fun onAnimationClick(context: Context, appWidgetId: Int?, dbHelper: DbHelper) {
        appWidgetId ?: return
        val comp = dbHelper.queryByWidgetId(appWidgetId)
        if (comp != null) {
            Log.i(TAG, "onAnimationClick: comp=$comp")
            val appWidgetManager = AppWidgetManager.getInstance(context)
            AppWidgetFactory(context, comp, appWidgetManager).onAnimationClick(appWidgetId)
        }
    }

    /**
     * For each placed widget of this size that has a bound component, calls updateRepeat with the
     * widget record's extra, or an empty string when there is no record.
     */
    private fun updateTaskRepeat(context: Context, dbHelper: DbHelper) {
        val thisWidget = ComponentName(context, getClz())
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val widgetIds = appWidgetManager.getAppWidgetIds(thisWidget)
        for (appWidgetId in widgetIds) {
            val comp = dbHelper.queryByWidgetId(appWidgetId)
            val widget = dbHelper.queryWidgetByWidgetId(appWidgetId)
            if (comp != null) {
                AppWidgetFactory(context, comp, AppWidgetManager.getInstance(context)).updateRepeat(appWidgetId, widget?.extra?:"")
            }
        }
    }

    fun optionsChanged2(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetId: Int, newOptions: Bundle?) {
        context ?: return
        // The options are re-read from the manager; this local shadows the passed bundle, which is
        // never read.
        val newOptions = appWidgetManager?.getAppWidgetOptions(appWidgetId)
        val minWidth = newOptions?.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
        val minHeight = newOptions?.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
        Log.i(TAG, "onUpdate: minWidth=$minWidth;minHeight=$minHeight;mode = $mode;")
        val thisWidget = ComponentName(context, getClz())
        val widgetIds = appWidgetManager?.getAppWidgetIds(thisWidget) ?: return
        val dbHelper = DbHelper(context)
        for (widgetId in widgetIds) {
            val comp = dbHelper.queryByWidgetId(appWidgetId) ?: continue
            val widget = dbHelper.queryWidgetByWidgetId(appWidgetId)
            // The stored extra is passed on, or an empty string when the widget has no record.
            AppWidgetFactory(context, comp, AppWidgetManager.getInstance(context)).optionUpdate(appWidgetId, widget?.extra?:"")
        }
    }

    /**
     * Null or empty id arrays are ignored. The factory gets a ComponentEntity with id -1, because
     * its delete call takes only the ids.
     */
    fun delete(context: Context?, appWidgetIds: IntArray?) {
        context ?: return
        appWidgetIds ?: return
        if (appWidgetIds.isEmpty()) {
            return
        }
        AppWidgetFactory(context, ComponentEntity(id = -1), AppWidgetManager.getInstance(context))
            .delete(appWidgetIds)
    }

    /**
     * Plays the bundled default sound when sound is empty, otherwise uses sound as the data
     * source. Any earlier player is stopped and released first. On completion or error, finish is
     * called before the player is released and cleared.
     */
    private fun playerSoundFile(context: Context, sound: String, finish: () -> Unit) {
        try {
            if (null != mediaPlayer) {
                if (mediaPlayer!!.isPlaying) {
                    mediaPlayer!!.stop()
                }
                mediaPlayer!!.release()
                mediaPlayer = null
            }
            if (sound.isEmpty()) {
                // MediaPlayer.create returns null when the resource cannot be opened; the safe
                // calls below then do nothing.
                mediaPlayer = MediaPlayer.create(context, R.raw.funny_song_default)
            } else {
                mediaPlayer = MediaPlayer()
                mediaPlayer?.reset()
                mediaPlayer?.setDataSource(sound)
            }
            mediaPlayer?.setOnPreparedListener { it.start() }
            mediaPlayer?.setOnCompletionListener {
                finish()
                if (mediaPlayer?.isPlaying == true) {
                    mediaPlayer?.stop()
                }
                mediaPlayer?.release()
                mediaPlayer = null
            }
            mediaPlayer?.setOnErrorListener { mp, what, extra ->
                finish()
                if (mediaPlayer?.isPlaying == true) {
                    mediaPlayer?.stop()
                }
                mediaPlayer?.release()
                mediaPlayer = null
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                true
            }
        } catch (e: Exception) {
            // An exception during setup releases the player without calling finish.
            mediaPlayer?.release()
            mediaPlayer = null
            e.printStackTrace()
        }
    }
}
