/*
 * Runs a text script against the app under Robolectric. Each line's first word picks one Host
 * action, and the action's outcome is printed. The host is settled after every line, so one
 * action's effects show before the next line runs. Call replies that are not yet done are kept and
 * reported once a later line finds them complete. A line that throws only prints its exception,
 * and the script goes on.
 */
package com.drarario.apu.mobile

import android.app.Activity
import android.content.Intent
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The start (README): runs the app in Robolectric and reads a script of host actions, one a line,
 * from the file named by -Dscript, printing each result. Not part of the default test run.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun run() {
        val host = Host()
        // Every call the app makes toward Dart is echoed as it happens, between the action lines.
        host.dart.setDartCallListener { println("dart <- $it") }
        println("started ${host.activity.javaClass.simpleName}")
        host.settle().forEach(::println)
        // Holds replies not done when first printed, keyed by "channel method" so a late answer
        // can still be named.
        val pending = mutableListOf<Pair<String, io.flutter.embedding.engine.dart.DartExecutor.Reply>>()
        // Without -Dscript the file read is example/start.txt, resolved against the working
        // directory.
        File(System.getProperty("script") ?: "example/start.txt").readLines().forEach { raw ->
            val line = raw.trim()
            if (line.isEmpty() || line.startsWith("#")) return@forEach
            println("> $line")
            // The split stops at four parts so trailing JSON keeps its spaces: "call ch m {"a":
            // 1}" gives call, ch, m and {"a": 1}. The view and broadcast actions take their JSON
            // from the third word, so they split again with a limit of three.
            val parts = line.split(Regex("\\s+"), limit = 4)
            try {
                when (parts[0]) {
                    "call" -> host.call(parts[1], parts[2], parts.getOrNull(3)?.let { Host.json(it) }).let {
                        println(it)
                        if (!it.isDone) pending += "${parts[1]} ${parts[2]}" to it
                        // a call on a platform view's own channel (<type>_<viewId>): the view as it is now
                        Regex("_(\\d+)$").find(parts[1])?.let { m -> host.dart.getPlatformView(m.groupValues[1].toInt()) }
                            ?.let { v -> print(Host.tree(v.view)) }
                    }
                    "permission" -> println("${parts[1]}: " + host.answerPermissions(parts[1] == "grant"))
                    "listen" -> println("listening: " + host.dart.listenFromDart(parts[1], null, Printer(parts[1])))
                    "view" -> print(Host.tree(host.view(parts[1], Host.json(line.split(Regex("\\s+"), limit = 3).getOrElse(2) { "{}" }))))
                    "sql" -> { host.sql(line.removePrefix("sql").trim()); println("ok") }
                    "widget" -> print(Host.tree(host.widget(parts[1].toInt(), parts[2].toInt(), parts.getOrNull(3)?.toInt())))
                    "tap" -> host.tap(parts[1].toInt()).ifEmpty { listOf("nothing happened") }.forEach(::println)
                    "open" -> { host.open(parts[1]); println("ok") }
                    "result" -> {
                        // An optional JSON fourth part becomes the result Intent's extras; any
                        // word other than "ok" reports RESULT_CANCELED.
                        val data = Host.extras(Intent(), parts.getOrNull(3)?.let { JSONObject(it) })
                        host.result(parts[1].toInt(), if (parts[2] == "ok") Activity.RESULT_OK else Activity.RESULT_CANCELED, data)
                        println("ok")
                    }
                    "wait" -> { host.wait(parts[1].toDouble()); println("waited ${parts[1]} s") }
                    "wallpaper" -> println(host.wallpaper(parts[1] == "show"))
                    "broadcast" -> { host.broadcast(parts[1], line.split(Regex("\\s+"), limit = 3).getOrNull(2)?.let { JSONObject(it) }); println("sent") }
                    else -> println("unknown action ${parts[0]}")
                }
                host.settle().forEach(::println)
            } catch (e: Exception) {
                // A missing part, a non-numeric id or a failing action only prints the exception.
                println("failed: $e")
            }
            // Replies that finished during this line are printed as late and dropped; unfinished
            // ones wait for later lines.
            pending.removeAll { (name, reply) -> reply.isDone.also { if (it) println("late reply $name: $reply") } }
        }
    }

    /**
     * Prints each event a Dart listener would get, tagged with the channel it was registered on.
     */
    private class Printer(val channel: String) : io.flutter.plugin.common.EventChannel.EventSink {
        override fun success(event: Any?) = println("event $channel: $event")
        override fun error(code: String?, message: String?, details: Any?) = println("event $channel error $code $message")
        override fun endOfStream() = println("event $channel end")
    }
}
