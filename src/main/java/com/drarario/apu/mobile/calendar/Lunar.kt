package com.drarario.apu.mobile.calendar

/** The Chinese lunar date: `Lunar()` is today, with `monthInChinese` and `dayInChinese`. */
typealias Lunar = com.nlf.calendar.Lunar
