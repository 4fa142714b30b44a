package com.torleno.islearn.feature_downloader.domain.notification

import kotlin.ranges.coerceIn

private const val MAX_PERCENT = 100

/**
 * What the download notification shows: one course and its percent, or how many of several are
 * done.
 */
sealed class Progress {
  data class Single(val courseTitle: String, val downloadedPercent: Int) : Progress()

  data class Multiple(val downloadedCourses: Int, val totalCourses: Int) : Progress() {
    val progress: Int
      get() = getProgress(downloadedCourses.toLong(), totalCourses.toLong())
  }

  data object Empty : Progress()
}

internal fun getProgress(part: Long, total: Long): Int {
  // A non-positive total becomes 1. For example, 50 of 200 gives 25.
  val safeTotal = if (total <= 0L) 1L else total
  val safePart = part.toDouble() / safeTotal
  return (safePart * MAX_PERCENT).toInt().coerceIn(0, MAX_PERCENT)
}
