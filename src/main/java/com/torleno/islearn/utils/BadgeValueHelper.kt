/*
 * Shows a count badge: hidden at 0, otherwise visible with the number. Values above 99 show as
 * "99+", so 150 becomes "99+". The text is set even when the badge is hidden, and a null view is
 * ignored.
 */
package com.torleno.islearn.utils

import android.widget.TextView
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.visible

object BadgeValueHelper {
  private const val MAX_VISIBLE_VALUE = 99
  private const val MAX_VALUE_TEXT = "99+"

  fun setValue(badgeTextView: TextView?, value: Int) {
    if (value == 0) {
      badgeTextView?.gone()
    } else {
      badgeTextView?.visible()
    }

    badgeTextView?.text = when {
      value > MAX_VISIBLE_VALUE -> MAX_VALUE_TEXT
      else -> value.toString()
    }
  }
}
