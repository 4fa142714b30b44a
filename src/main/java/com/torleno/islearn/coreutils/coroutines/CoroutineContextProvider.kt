/*
 * Bundles the main, IO and default coroutine contexts so callers can swap them; default() fills
 * them with the standard Dispatchers.
 */
package com.torleno.islearn.coreutils.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

data class CoroutineContextProvider(
    val main: CoroutineContext,
    val io: CoroutineContext,
    val default: CoroutineContext
) {
    companion object {
        fun default(): CoroutineContextProvider =
            CoroutineContextProvider(Dispatchers.Main, Dispatchers.IO, Dispatchers.Default)
    }
}
