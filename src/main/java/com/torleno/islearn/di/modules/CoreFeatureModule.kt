/*
 * Provides the app language provider, wiring it to the foreground flow from AppModule and to a
 * coroutine scope of its own.
 */
package com.torleno.islearn.di.modules

import android.content.Context

import com.torleno.islearn.corefeature.AppLanguageProvider
import com.torleno.islearn.corefeature.IAppLanguageProvider

import dagger.Module
import dagger.Provides

import ispring.islearn.core_dagger2.FeatureScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow

@Module
internal class CoreFeatureModule {

    @Provides
    @FeatureScope
    fun appLanguageProvider(
        applicationContext: Context,
        foregroundFlow: Flow<Boolean>
    ): IAppLanguageProvider {
        // The binding is scoped, so each component gets one such scope; SupervisorJob keeps one
        // failed child coroutine from cancelling the others.
        return AppLanguageProvider(
            context = applicationContext,
            foregroundFlow = foregroundFlow,
            coroutineScope = CoroutineScope(SupervisorJob())
        )
    }

}
