/*
 * Base for deprecated java.util.Observable data holders that open an underlying subscription when
 * an observer registers and stop it once the last observer leaves. Subclasses supply startObserve
 * and stopObserve. startObserve runs on every addObserver call, so it must tolerate being called
 * again while already started.
 */
package com.torleno.islearn.corecontent.repository.observables

import com.torleno.islearn.corecontent.domain.ObservableDataType

import java.util.Observable
import java.util.Observer

@Suppress("OverridingDeprecatedMember")
@Deprecated("Use RxJava or Kotlin Flow")
abstract class AbstractObservableData(
    val type: ObservableDataType,
    val key: String = ""
):Observable(){
    override fun addObserver(o: Observer?) {
        super.addObserver(o)
        startObserve()
    }

    override fun deleteObserver(o: Observer?) {
        // Unregisters first, then stops the underlying subscription once no observer is left.
        super.deleteObserver(o)
        if (countObservers() == 0) stopObserve()
    }

    abstract fun startObserve()
    abstract fun stopObserve()
}
