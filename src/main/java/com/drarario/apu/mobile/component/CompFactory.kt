/*
 * Registers the app's native Android views with Flutter's platform view registry so Dart code can
 * embed them by a string view type id. registerWith is the single entry point and runs each
 * private helper in a fixed sequence. Every helper builds a new factory from the plugin binding's
 * binary messenger and the host activity, then maps it to one id. One factory class may back
 * several ids, so Dart can reach the same native view under different names. An activity must
 * already be available before registerWith is called, since every factory is constructed with it.
 */
package com.drarario.apu.mobile.component

import android.app.Activity

import com.drarario.apu.mobile.component.calendar.CalendarViewFactory
import com.drarario.apu.mobile.component.clock.ClockViewFactory
import com.drarario.apu.mobile.component.countdown.CountdownViewFactory
import com.drarario.apu.mobile.component.labels.LabelsViewFactory
import com.drarario.apu.mobile.component.shortcuts.ShortcutViewFactory

import io.flutter.embedding.engine.plugins.FlutterPlugin

object CompFactory {

    /**
     * Called from CompPlugin.onAttachedToActivity with the binding stored at engine attachment, so
     * it runs again for each fresh activity attachment but not after a configuration-change
     * reattach.
     */
    fun registerWith(
        binding: FlutterPlugin.FlutterPluginBinding,
        activity: Activity
    ) {
        // The clock helper registers two ids, the short "clock" and the package-qualified one,
        // each with its own ClockViewFactory instance.
        registerClockViewFactory(binding, activity)
        // The plate helper also uses ClockViewFactory, so "plate_clock" creates views through the
        // same factory class as the two clock ids.
        registerPlateFactory(binding, activity)
        registerShortcutViewFactory(binding, activity)
        registerLabelsViewFactory(binding, activity)
        registerCountdownViewFactory(binding, activity)
        registerCalendarFactory(binding, activity)
        registerFunnyViewFactory(binding, activity)
        registerFunnyWoodenFishScaleViewFactory(binding, activity)
    }

    /**
     * 注册闹表View
     */
    private fun registerClockViewFactory(
        binding: FlutterPlugin.FlutterPluginBinding,
        activity: Activity
    ) {
        // Each registration gets a separate factory object, so the two clock ids share no factory
        // state.
        binding.platformViewRegistry.registerViewFactory(
            "clock",
            ClockViewFactory(binding.binaryMessenger, activity)
        )
        binding.platformViewRegistry.registerViewFactory(
            "com.drarario.apu.mobile/ClockView",
            ClockViewFactory(binding.binaryMessenger, activity)
        )
    }

    /**
     * 注册磨盘表View
     */
    private fun registerPlateFactory(
        binding: FlutterPlugin.FlutterPluginBinding,
        activity: Activity,
    ) {
        // The id here has no package prefix, matching the short "clock" form rather than the
        // qualified ids used elsewhere.
        binding.platformViewRegistry.registerViewFactory(
            "plate_clock",
            ClockViewFactory(binding.binaryMessenger, activity)
        )
    }

    /**
     * 注册快捷命令View
     */
    private fun registerShortcutViewFactory(
        binding: FlutterPlugin.FlutterPluginBinding,
        activity: Activity
    ) {
        binding.platformViewRegistry.registerViewFactory(
            "com.drarario.apu.mobile/ShortcutView",
            ShortcutViewFactory(binding.binaryMessenger, activity)
        )
    }

    /**
     * 注册标签View
     */
    private fun registerLabelsViewFactory(
        binding: FlutterPlugin.FlutterPluginBinding,
        activity: Activity
    ) {
        binding.platformViewRegistry.registerViewFactory(
            "com.drarario.apu.mobile/LabelsView",
            LabelsViewFactory(binding.binaryMessenger, activity)
        )
    }

    /**
     * 注册倒计时View
     */
    private fun registerCountdownViewFactory(
        binding: FlutterPlugin.FlutterPluginBinding,
        activity: Activity
    ) {
        binding.platformViewRegistry.registerViewFactory(
            "com.drarario.apu.mobile/CountdownView",
            CountdownViewFactory(binding.binaryMessenger, activity)
        )
    }

    /**
     * 注册日历View
     */
    private fun registerCalendarFactory(
        binding: FlutterPlugin.FlutterPluginBinding,
        activity: Activity
    ) {
        binding.platformViewRegistry.registerViewFactory(
            "com.drarario.apu.mobile/CalendarView",
            CalendarViewFactory(binding.binaryMessenger, activity)
        )
    }

    /**
     * 注册FunnyView
     */
    private fun registerFunnyViewFactory(
        binding: FlutterPlugin.FlutterPluginBinding,
        activity: Activity
    ) {
        // FunnyView is backed by CalendarViewFactory, so embedding this id on the Dart side
        // creates whatever view that factory builds.
        binding.platformViewRegistry.registerViewFactory(
            "com.drarario.apu.mobile/FunnyView",
            CalendarViewFactory(binding.binaryMessenger, activity)
        )
    }

    /**
     * 再次注册FunnyView
     */
    private fun registerFunnyWoodenFishScaleViewFactory(
        binding: FlutterPlugin.FlutterPluginBinding,
        activity: Activity
    ) {
        // Uses the same id as registerFunnyViewFactory; Flutter's registry returns false for an id
        // it already holds and keeps the earlier factory, so this call leaves the mapping
        // unchanged.
        binding.platformViewRegistry.registerViewFactory(
            "com.drarario.apu.mobile/FunnyView",
            CalendarViewFactory(binding.binaryMessenger, activity)
        )
    }

}
