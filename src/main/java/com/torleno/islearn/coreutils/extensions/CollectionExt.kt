package com.torleno.islearn.coreutils.extensions

/**
 * Splits the elements into those matching the predicate and the rest, keeping their order.
 */
inline fun <T> Iterable<T>.separateBy(predicate: (T) -> Boolean): Pair<List<T>, List<T>> = partition(predicate)
