package com.torleno.islearn.coreutils

import java.lang.ref.WeakReference

/**
 * Shorthand for [WeakRef] definition
 */
public fun <T: Any> weak(obj: T? = null): WeakRef<T> = WeakRef<T>(obj)

/**
 * Shorthand for [WeakReference] creation
 */
public fun <T> T.weak(): WeakReference<T> = WeakReference<T>(this)
