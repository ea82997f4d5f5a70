package com.drarario.apu.mobile.component.provider

/**
 * Provider of the big widgets (mode 3).
 */
class BigAppWidgetProvider : ModeAppWidgetProvider(3)
