/*
 * Builds a ChatInitializer for a given coroutine scope, pager and callback, with Dagger supplying
 * its other dependencies.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.chat

import com.torleno.islearn.corefeature.pager.Pager
import dagger.assisted.AssistedFactory
import kotlinx.coroutines.CoroutineScope

@AssistedFactory
interface IChatInitializerFactory {
    fun get(coroutineScope: CoroutineScope, pager: Pager, callback: ChatInitializer.ICallback): ChatInitializer
}
