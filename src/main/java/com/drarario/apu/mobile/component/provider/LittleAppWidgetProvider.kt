package com.drarario.apu.mobile.component.provider

/**
 * Provider of the little widgets (mode 1).
 */
class LittleAppWidgetProvider : ModeAppWidgetProvider(1)
