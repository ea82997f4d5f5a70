/*
 * Holds one desktop widget's settings; width and height are strings defaulting to "0".
 */
package com.drarario.apu.mobile.component.model

data class DesktopWidgetEntity(
  var widget_id: Int = 0,
  var component_id: Int = 0,
  // 显示模式
  var mode: Int = 0,
  // 宽度
  var width: String = "0",
  // 高度
  var height: String = "0",
  // 额外信息
  var extra: String = ""
)
