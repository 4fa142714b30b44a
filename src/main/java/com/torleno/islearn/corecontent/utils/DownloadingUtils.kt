package com.torleno.islearn.corecontent.utils

object DownloadingUtils {

    /**
     * current as a whole percent of max, 0 to 100; an unknown (0 or less) max gives 0.
     */
    fun calcPercent(current: Long, max: Long): Int =
        if (max <= 0) 0 else (current * 100 / max).toInt().coerceIn(0, 100)
}
