package com.torleno.islearn.utils

import androidx.core.content.FileProvider

/**
 * FileProvider keeps the roots it read at its first use in a static cache for the whole run, and each
 * Robolectric test has other directories: a test that shares files through it forgets them first.
 */
fun forgetFileProviderRoots() {
    val cache = FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>
    synchronized(cache) { cache.clear() }
}
