/*
 * Supplies one dispatcher backed by a single-thread pool, so coroutines run on it execute one at a
 * time.
 */
package com.torleno.islearn.contentlist.di

import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher

object Coroutines {
    val preferencesContext =
        Executors.newFixedThreadPool(1).asCoroutineDispatcher()
}
