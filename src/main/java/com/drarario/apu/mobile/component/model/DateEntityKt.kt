/*
 * Builds a DateEntity from the current Calendar time, filling each whole field and then its tens
 * and units digits by integer division.
 */
package com.drarario.apu.mobile.component.model

import java.util.Calendar

/**
 * format 0 gives 12-hour hours; any other value keeps HOUR_OF_DAY as 0-23.
 */
fun nowDateEntity(format: Int = 1): DateEntity {
  val dateEntity = DateEntity()

  val calendar: Calendar = Calendar.getInstance()

  dateEntity.hour = calendar.get(Calendar.HOUR_OF_DAY)
  // isAm is set before the 12-hour adjustment, so it follows the 24-hour value.
  dateEntity.isAm = dateEntity.hour < 12

  //00:00~12:00 12小时制
  if (format == 0 && dateEntity.hour >= 12) {
    // Example: 15 becomes 3, and 12 becomes 0, not 12.
    dateEntity.hour -= 12
  }
  dateEntity.hourFirst = dateEntity.hour / 10
  dateEntity.hourSec = dateEntity.hour - (dateEntity.hour / 10) * 10

  // 最小数值 0-59
  dateEntity.minute = calendar.get(Calendar.MINUTE)
  dateEntity.minuteFirst = dateEntity.minute / 10
  dateEntity.minuteSec = dateEntity.minute - (dateEntity.minute / 10 * 10)

  // 1-7
  dateEntity.week = calendar.get(Calendar.DAY_OF_WEEK)

  val year = calendar.get(Calendar.YEAR)
  // Example: 2024 gives 2, 0, 2, 4; each later digit subtracts the higher digits already found.
  dateEntity.firstYear = year / 1000
  dateEntity.secYear = year / 100 - dateEntity.firstYear * 10
  dateEntity.thirdYear = year / 10 - dateEntity.firstYear * 100 - dateEntity.secYear * 10
  dateEntity.fourYear = year - dateEntity.firstYear * 1000 - dateEntity.secYear * 100 - dateEntity.thirdYear * 10

  // 月份从0开始 所以+1
  dateEntity.month = calendar.get(Calendar.MONTH) + 1
  dateEntity.monthFirst = dateEntity.month / 10
  dateEntity.monthSec = dateEntity.month - dateEntity.monthFirst * 10

  dateEntity.day = calendar.get(Calendar.DATE)
  dateEntity.dayFirst = dateEntity.day / 10
  dateEntity.daySec = dateEntity.day - dateEntity.dayFirst * 10

  return dateEntity
}
