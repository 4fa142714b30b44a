/*
 * Counts down once per second in a coroutine launched on a caller-supplied scope, passing each
 * tick to a suspend listener. The scope must be set before start, or no countdown runs.
 */
package com.torleno.islearn.feature_account_impl.domain.login.twoFactor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RepeatTimer(private val secondsToWait: Int) : IRepeatTimer {

    private var mJob: Job? = null
    var scope: CoroutineScope? = null

    init {
        mJob = Job()
    }

    override fun start(listener: (suspend (TimerTick) -> Unit)) {
        // Cancels any earlier countdown so only one job ticks at a time.
        stop()
        mJob = scope?.launch {
            // Counts down once per second, reporting the remaining seconds
            var secondsLeft = secondsToWait
            // With secondsToWait = 3, ticks report 3, 2, 1, then 0 as finished, one second apart.
            repeat(secondsToWait + 1) {
                // The listener runs before the next delay, so a slow listener stretches the gap
                // beyond one second.
                delay(1000)
                if (secondsLeft == 0) {
                    listener(TimerTick(secondsLeft, true))
                } else {
                    listener(TimerTick(secondsLeft, false))
                }
                secondsLeft--
            }
        }
    }

    override fun stop() {
        mJob?.cancel()
    }
}
