package com.torleno.islearn.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import java.lang.ref.WeakReference

/**
 * AppCompat applies a night mode change to every activity whose delegate it still holds, and the
 * activities that earlier tests left undestroyed are among them (recreated, they fail on their own
 * setup): a test that changes the night mode keeps only its own activity's.
 */
fun keepOnlyDayNightDelegateOf(activity: AppCompatActivity) {
    fun field(name: String) = AppCompatDelegate::class.java.getDeclaredField(name).apply { isAccessible = true }.get(null)
    @Suppress("UNCHECKED_CAST")
    val delegates = field("sActivityDelegates") as MutableCollection<WeakReference<AppCompatDelegate>>
    synchronized(field("sActivityDelegatesLock")) { delegates.removeAll { it.get() !== activity.delegate } }
}
