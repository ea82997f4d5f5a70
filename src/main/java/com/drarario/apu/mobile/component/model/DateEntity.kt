/*
 * Holds clock and calendar values, each number also stored split into its separate decimal digits.
 */
package com.drarario.apu.mobile.component.model

/**
 * isAm defaults to true, and the year exists only as four digit fields.
 */
data class DateEntity(
  var hour: Int = 0,
  var hourFirst: Int = 0,
  var hourSec: Int = 0,
  var minute: Int = 0,
  var minuteFirst: Int = 0,
  var minuteSec: Int = 0,

  var week: Int = 0,
  var firstYear: Int = 0,
  var secYear: Int = 0,
  var thirdYear: Int = 0,
  var fourYear: Int = 0,
  var month: Int = 0,
  var monthFirst: Int = 0,
  var monthSec: Int = 0,
  var day: Int = 0,
  var dayFirst: Int = 0,
  var daySec: Int = 0,
  var isAm: Boolean = true
)
