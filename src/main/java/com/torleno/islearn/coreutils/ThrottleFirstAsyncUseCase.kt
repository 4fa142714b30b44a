/*
 * Lets a suspend block start at most once per time window. The first call is always accepted. A
 * later call is accepted only if the clock went backwards or more than timeMs has passed since the
 * last accepted call. Each accepted block is launched in the given scope.
 */
package com.torleno.islearn.coreutils

import com.torleno.islearn.coreutils.time.IThreeTenDateProvider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit

class ThrottleFirstAsyncUseCase(
    private val mDateProvider: IThreeTenDateProvider,
    private val coroutineScope: CoroutineScope,
) {
    /**
     * Time of the last accepted call; null until the first call, so the first call always runs.
     */
    private var mLastInvokeTime: ZonedDateTime? = null

    suspend operator fun invoke(timeMs: Long, block: suspend () -> Unit) {
        val currentTime = mDateProvider.currentZonedDateTime()
        val lastInvokeTime = mLastInvokeTime
        if (lastInvokeTime == null) {
            mLastInvokeTime = currentTime
            // Launched rather than awaited, so invoke returns before the block finishes.
            coroutineScope.launch { block() }
        } else {
            // With the last accepted call at 10:00:00.000 and timeMs 500, a call at .500 is
            // dropped and one at .501 runs; dropped calls do not move the window.
            if (currentTime.isBefore(lastInvokeTime) || currentTime.isAfter(
                    mLastInvokeTime?.plus(timeMs, ChronoUnit.MILLIS)
                )
            ) {
                mLastInvokeTime = currentTime
                coroutineScope.launch { block() }
            }
        }
    }
}
