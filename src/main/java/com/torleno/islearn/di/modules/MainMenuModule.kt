/*
 * Supplies the main menu with a new coroutine scope and a default MoreMenuState on each injection,
 * since neither provider is scoped.
 */
package com.torleno.islearn.di.modules

import com.torleno.islearn.presentation.moreMenu.MoreMenuState
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

@Module
class MainMenuModule {

    @Provides
    fun provideCoroutineScope(): CoroutineScope {
        // SupervisorJob stops one failing child coroutine from cancelling its siblings or the
        // scope.
        return CoroutineScope(SupervisorJob())
    }

    @Provides
    fun provideMoreMenuState(): MoreMenuState {
        return MoreMenuState.default()
    }
}
