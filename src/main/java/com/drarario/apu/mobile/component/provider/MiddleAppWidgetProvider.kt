package com.drarario.apu.mobile.component.provider

/**
 * Provider of the middle widgets (mode 2).
 */
class MiddleAppWidgetProvider : ModeAppWidgetProvider(2)
