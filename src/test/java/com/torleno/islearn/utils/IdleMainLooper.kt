package com.torleno.islearn.utils

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs what the main looper has queued, moving its clock on by [step] each time, while the portal and the
 * background threads answer, until [done]; fails with [timedOut]'s message after thirty seconds (a slow CI machine's).
 */
fun idleMainLooperUntil(step: Duration, timedOut: () -> String = { "timed out" }, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (!done()) {
        check(System.currentTimeMillis() < end, timedOut)
        shadowOf(Looper.getMainLooper()).idleFor(step)
        Thread.sleep(5)
    }
}
