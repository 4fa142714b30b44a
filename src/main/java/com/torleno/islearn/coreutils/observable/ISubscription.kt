/*
 * Handle returned by subscribe, used to stop receiving further callbacks.
 */
package com.torleno.islearn.coreutils.observable

@Deprecated("Use RxJava or Kotlin Flow")
interface ISubscription {
    fun unsubscribe()
}
