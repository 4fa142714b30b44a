/*
 * A property delegate that holds its value only through a WeakReference: reads return null once
 * the object has been collected, and each write replaces the reference, with null clearing it.
 */
package com.torleno.islearn.coreutils

import java.lang.ref.WeakReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Wrapper around [WeakReference] with property delegate
 */
class WeakRef<T: Any>(obj: T? = null): ReadWriteProperty<Any?, T?> {

    private var mWeakReference: WeakReference<T>? = obj?.let { WeakReference(it) }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? {
        return mWeakReference?.get()
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        mWeakReference = value?.let { WeakReference(it) }
    }
}
