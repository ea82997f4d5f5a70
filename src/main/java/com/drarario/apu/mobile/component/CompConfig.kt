/*
 * Gathers the string keys and defaults the widget code shares: two click action names, the
 * native-to-Flutter event channel name, one identifier per widget view grouped by family, clock
 * face skin names, and a map from shortcut-style view identifiers to default background drawables.
 * All members are compile-time constants except that map, which is built once when the object is
 * first used.
 */
package com.drarario.apu.mobile.component

import com.drarario.apu.mobile.R

object CompConfig {
    //桌面组件点击事件
    const val COLLECTION_VIEW_ACTION = "com.drarario.apu.COLLECTION_VIEW_ACTION"
    /**
     * Differs from COLLECTION_VIEW_ACTION only in its final segment, so comparisons must match the
     * whole string.
     */
    const val VIEW_CLICK_ACTION = "com.drarario.apu.VIEW_CLICK_ACTION"

    //native和flutter通讯的桥梁，事件流
    const val CompEvent = "com.drarario.apu.mobile/CompEvent"

    /**
     * Unlike the other view identifiers, this one lacks the apu segment and the slash before the
     * view name.
     */
    const val WIDGET_HOME_VIEW = "com.drarario.mobile.widget_home_view"

    /**
     * Each family opens with a base identifier named after it, then its style and size variants,
     * all under the com.drarario.apu.mobile/ prefix.
     */
    const val FunnyView = "com.drarario.apu.mobile/FunnyView"
    const val FunnyElectronicCircleView = "com.drarario.apu.mobile/FunnyElectronicCircleView"
    const val FunnyElectronicHeartView = "com.drarario.apu.mobile/FunnyElectronicHeartView"
    const val FunnyWoodenFishScaleView = "com.drarario.apu.mobile/FunnyWoodenFishScaleView"
    const val FunnySongView = "com.drarario.apu.mobile/FunnySongView"

    const val ClockView = "com.drarario.apu.mobile/ClockView"
    const val ClockAirLittleView = "com.drarario.apu.mobile/ClockAirLittleView"
    const val ClockAirMiddleView = "com.drarario.apu.mobile/ClockAirMiddleView"
    const val ClockAirBigView = "com.drarario.apu.mobile/ClockAirBigView"

    /**
     * Two styles, each in a little and a middle size; Countdown and Labels follow the same
     * pattern.
     */
    const val CalendarView = "com.drarario.apu.mobile/CalendarView"
    const val CalendarCatLittleView = "com.drarario.apu.mobile/CalendarCatLittleView"
    const val CalendarCatMiddleView = "com.drarario.apu.mobile/CalendarCatMiddleView"
    const val CalendarZhStyleLittleView = "com.drarario.apu.mobile/CalendarZhStyleLittleView"
    const val CalendarZhStyleMiddleView = "com.drarario.apu.mobile/CalendarZhStyleMiddleView"

    const val CountdownView = "com.drarario.apu.mobile/CountdownView"
    const val CountdownCatLittleView = "com.drarario.apu.mobile/CountdownCatLittleView"
    const val CountdownCatMiddleView = "com.drarario.apu.mobile/CountdownCatMiddleView"
    const val CountdownBirthdayLittleView = "com.drarario.apu.mobile/CountdownBirthdayLittleView"
    const val CountdownBirthdayMiddleView = "com.drarario.apu.mobile/CountdownBirthdayMiddleView"

    /**
     * Numbered shortcuts Four and Five are declared further down, apart from One to Three.
     */
    const val ShortcutView = "com.drarario.apu.mobile/ShortcutView"
    const val ShortcutOneView = "com.drarario.apu.mobile/ShortcutOneView"
    const val ShortcutTwoView = "com.drarario.apu.mobile/ShortcutTwoView"
    const val ShortcutThreeView = "com.drarario.apu.mobile/ShortcutThreeView"

    const val LabelsView = "com.drarario.apu.mobile/LabelsView"
    const val LabelsCatLittleView = "com.drarario.apu.mobile/LabelsCatLittleView"
    const val LabelsCatMiddleView = "com.drarario.apu.mobile/LabelsCatMiddleView"
    const val LabelsSmileLittleView = "com.drarario.apu.mobile/LabelsSmileLittleView"
    const val LabelsSmileMiddleView = "com.drarario.apu.mobile/LabelsSmileMiddleView"

    /**
     * Both are keys in shortcutDefaultBgResources, each with its own default background.
     */
    const val AliPayView = "com.drarario.apu.mobile/AliPayView"
    const val WechatScanView = "com.drarario.apu.mobile/WechatScanView"

    const val ShortcutFourView = "com.drarario.apu.mobile/ShortcutFourView"

    const val ShortcutFiveView = "com.drarario.apu.mobile/ShortcutFiveView"

    // 底色组件联系人
    const val ShortcutContactsView = "com.drarario.apu.mobile/ShortcutContactsView"
    /**
     * Maps to a different default background than the single-contact view.
     */
    const val ShortcutContactsFourView = "com.drarario.apu.mobile/ShortcutContactsFourView"

    // 时钟表盘皮肤
    const val clock_normal = "clock"
    /**
     * Skin values are bare names, not prefixed like the view keys, and need not equal the constant
     * name: this one is just "blue".
     */
    const val clock_normal_blue = "blue"
    const val plate_simple = "plate_simple"
    const val plate_simple2 = "plate_simple2"
    const val plate_clock = "plate_clock"
    const val plate_simple_e = "plate_simple_e"

    //在这里预留默认数据。
    val shortcutDefaultBgResources = mapOf(
        AliPayView to R.drawable.shortcut_default_bg_ali_pay,
        WechatScanView to R.drawable.shortcut_default_bg_wechat_scan,
        ShortcutOneView to R.drawable.widget_background_tran,
        ShortcutTwoView to R.drawable.widget_background_tran,
        ShortcutThreeView to R.drawable.widget_background_tran,
        ShortcutFourView to R.drawable.widget_background_tran,
        ShortcutFiveView to R.drawable.shortcut_five_default_bg,
        ShortcutContactsView to R.drawable.shortcut_contacts_one_default_bg,
        ShortcutContactsFourView to R.drawable.shortcut_contacts_four_default_bg
    )
}
