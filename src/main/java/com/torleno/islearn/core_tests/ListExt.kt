/*
 * List helpers for tests that return new lists and leave the receiver unchanged.
 */
package com.torleno.islearn.core_tests

/**
 * Replaces only the element at changeIndex; for example, [1,2,3].change(1){it*10} gives [1,20,3].
 */
fun <T> List<T>.change(changeIndex: Int, onCopy: (T) -> T): List<T> {
    require(changeIndex in 0..size)
    val result = mutableListOf<T>()
    forEachIndexed { index, value ->
        val nextValue = if (index == changeIndex) onCopy(value) else value
        result.add(nextValue)
    }

    return result
}

/**
 * Applies onCopy to every element matching predicate and keeps the others.
 */
fun <T> List<T>.changeBy(predicate: (T) -> Boolean, onCopy: (T) -> T): List<T> {
    val result = mutableListOf<T>()
    forEach { value ->
        val nextValue = if (predicate(value)) onCopy(value) else value
        result.add(nextValue)
    }

    return result
}

fun <T> generate(size: Int, obj: () -> T): List<T> {
    val result = mutableListOf<T>()
    repeat(size) {
        val e = obj()
        result.add(e)
    }

    return result
}

/**
 * Returns the first element that is a T, or null; reified T allows the runtime is check.
 */
inline fun <reified T> List<*>.findInstance(): T? {
    for (it in this) {
        if (it is T) return it
    }
    return null
}

inline fun <reified T> Array<*>.findInstance(): T? {
    for (it in this) {
        if (it is T) return it
    }
    return null
}
