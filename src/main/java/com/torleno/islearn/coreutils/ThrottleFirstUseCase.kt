/*
 * Synchronous twin of the async throttle: it runs the block inline on the caller's thread, with
 * the same rule for which calls are accepted.
 */
package com.torleno.islearn.coreutils

import com.torleno.islearn.coreutils.time.IThreeTenDateProvider

import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit

class ThrottleFirstUseCase(
    private val mDateProvider: IThreeTenDateProvider,
) {
    private var mLastInvokeTime: ZonedDateTime? = null

    operator fun invoke(timeMs: Long, block: () -> Unit) {
        val currentTime = mDateProvider.currentZonedDateTime()
        val lastInvokeTime = mLastInvokeTime
        if (lastInvokeTime == null) {
            mLastInvokeTime = currentTime
            // Runs before invoke returns, so any exception from the block reaches the caller.
            block.invoke()
        } else {
            // The window starts at the last accepted call; a clock moving backwards also reopens
            // it.
            if (currentTime.isBefore(lastInvokeTime) || currentTime.isAfter(
                    mLastInvokeTime?.plus(timeMs, ChronoUnit.MILLIS)
                )
            ) {
                mLastInvokeTime = currentTime
                block.invoke()
            }
        }
    }
}
