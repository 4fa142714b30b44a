/*
 * Dagger module that provides the default coroutine context provider and a StringPreparer built
 * from the injected Context's resources, creating a new instance on every request.
 */
package com.torleno.islearn.achievements.di

import android.content.Context
import com.torleno.islearn.achievements.utils.StringPreparer
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import dagger.Module
import dagger.Provides

@Module
class AchievementsModule {

    @Provides
    fun coroutineContextProvider() = CoroutineContextProvider.default()

    @Provides
    fun stringPreparer(context: Context) = StringPreparer(context.resources)
}
