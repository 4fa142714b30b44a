package com.torleno.islearn.coreutils

/**
 * A lazy value for the main thread only: no synchronization.
 */
fun <T> uiLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
