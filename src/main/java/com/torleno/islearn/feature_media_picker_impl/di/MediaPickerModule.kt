/*
 * Supplies the picker's plain dependencies: the default coroutine context provider, a current date
 * provider, and permission settings built from the Context that IMediaPickerDependencies exposes.
 * None is scoped, so each injection gets a new instance.
 */
package com.torleno.islearn.feature_media_picker_impl.di

import android.content.Context
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coreutils.permissions.PermissionsSettings
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider
import com.torleno.islearn.coreutils.time.SimpleThreeTenCurrentDateProvider
import dagger.Module
import dagger.Provides

@Module
class MediaPickerModule {
    @Provides
    fun coroutineContextProvider(): CoroutineContextProvider = CoroutineContextProvider.default()

    @Provides
    fun dateProvider(): IThreeTenDateProvider = SimpleThreeTenCurrentDateProvider()

    @Provides
    fun permissionsSettings(context: Context): PermissionsSettings = PermissionsSettings(context)
}
