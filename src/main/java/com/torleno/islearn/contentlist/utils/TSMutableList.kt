/*
 * Wraps a private mutable list so that every method is @Synchronized on the instance, meaning
 * calls from different threads run one at a time.
 */
package com.torleno.islearn.contentlist.utils

@Deprecated("Это костыль, если захочется использовать ещё раз, посоветуйся с командой")
class TSMutableList<T> {
    private val mList = mutableListOf<T>()

    @Synchronized
    fun count() = mList.size

    @Synchronized
    fun get(index: Int): T {
        return mList[index]
    }

    @Synchronized
    fun lastOrNull() = mList.lastOrNull()

    @Synchronized
    fun add(element: T) = mList.add(element)

    @Synchronized
    fun pop(): T? {
        if (mList.isEmpty()) return null
        return mList.removeAt(mList.size - 1)
    }

    @Synchronized
    fun clear() {
        mList.clear()
    }
}
