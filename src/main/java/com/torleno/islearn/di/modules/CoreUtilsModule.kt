/*
 * Provides small utility bindings: a PermissionsSettings scoped to the feature, a coroutine
 * context provider, and an IFilesCache implemented inline on top of the content cache holder.
 */
package com.torleno.islearn.di.modules

import android.content.Context
import com.torleno.islearn.corecontent.repository.file.ContentCacheFilesHolder
import com.torleno.islearn.corecontent.repository.file.ExternalStorageFilesProvider
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coreutils.files.IFilesCache
import com.torleno.islearn.coreutils.permissions.PermissionsSettings
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import dagger.Module
import dagger.Provides
import ispring.islearn.core_dagger2.FeatureScope
import java.io.File

@Module
class CoreUtilsModule {
    @Provides
    @FeatureScope
    fun permissionsSettings(applicationContext: Context) = PermissionsSettings(applicationContext)

    /**
     * Unscoped, so CoroutineContextProvider.default() is called again for every injection.
     */
    @Provides
    fun coroutineContextProvider() = CoroutineContextProvider.default()

    @Provides
    fun filesCache(applicationContext: Context, analyticsLogger: IAnalyticsLogger) =
        object : IFilesCache {
            // The getter builds a new ContentCacheFilesHolder and ExternalStorageFilesProvider on
            // every read. The directory is therefore resolved afresh each time instead of being
            // stored in this object.
            override val cacheDirectory: File
                get() = ContentCacheFilesHolder(
                    ExternalStorageFilesProvider(
                        applicationContext,
                    ),
                    analyticsLogger,
                ).fileCacheDir
        }
}
