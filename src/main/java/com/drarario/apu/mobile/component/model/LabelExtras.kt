/*
 * Holds label settings: a repeat value, a target date, label items and a logo flag.
 */
package com.drarario.apu.mobile.component.model

import java.util.ArrayList

data class LabelExtras(
  // 重复
  var repeat: Int = 0,
  // 日期
  var target_date: String = "",
  // 可能包含N个标签项
  var labels: ArrayList<LabelItem>,
  var show_logo: Boolean = true,
) {
  /**
   * True when show_logo differs between old and this.
   */
  fun showLogoChanged(old: LabelExtras): Boolean {
    return old.show_logo != this.show_logo
  }

}
