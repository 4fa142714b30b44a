/*
 * Wraps a Kotlin function as an RxJava Consumer, handing each accepted value straight to it.
 */
package com.torleno.islearn.feature_messaging_impl.ui.conversation

import io.reactivex.functions.Consumer

internal class ConsumerAdapter<T>(private val function: (T) -> Unit) : Consumer<T> {
    override fun accept(value: T) {
        function(value)
    }
}
