package com.torleno.islearn.feature_downloader.domain.notification

import kotlin.ranges.coerceIn

private const val MAX_PERCENT = 100

internal fun getProgress(part: Long, total: Long): Int {
  // A non-positive total becomes 1. For example, 50 of 200 gives 25.
  val safeTotal = if (total <= 0L) 1L else total
  val safePart = part.toDouble() / safeTotal
  return (safePart * MAX_PERCENT).toInt().coerceIn(0, 100)
}
