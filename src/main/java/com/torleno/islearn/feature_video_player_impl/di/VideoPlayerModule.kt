/*
 * Provides the feature's CoroutineScope on the io context, where the SupervisorJob stops one
 * failed child from cancelling its siblings.
 */
package com.torleno.islearn.feature_video_player_impl.di

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

@Module
internal class VideoPlayerModule {
    /**
     * Unscoped, so each injection gets a new scope with its own job.
     */
    @Provides
    fun coroutineScope(coroutineContextProvider: CoroutineContextProvider): CoroutineScope =
        CoroutineScope(SupervisorJob() + coroutineContextProvider.io)
}
