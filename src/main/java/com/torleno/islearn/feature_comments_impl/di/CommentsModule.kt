/*
 * Dagger module for the comments feature that supplies the initial CommentsState, a date provider
 * and a DateMapper. The DateMapper method takes the date provider built by dateProvider here and a
 * Context that must be available elsewhere in the graph.
 */
package com.torleno.islearn.feature_comments_impl.di

import android.content.Context
import com.torleno.islearn.coreutils.DateMapper
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider
import com.torleno.islearn.coreutils.time.SimpleThreeTenCurrentDateProvider
import com.torleno.islearn.feature_comments_impl.presentation.state.CommentsState
import dagger.Module
import dagger.Provides

@Module
internal class CommentsModule {

    /**
     * This binding has no scope, so each injection point receives a fresh CommentsState.default().
     */
    @Provides
    fun provideInitState(): CommentsState = CommentsState.default()

    /**
     * This binding is also unscoped, so every request constructs a new
     * SimpleThreeTenCurrentDateProvider.
     */
    @Provides
    fun dateProvider(): IThreeTenDateProvider = SimpleThreeTenCurrentDateProvider()

    @Provides
    fun provideDateMapper(dateProvider: IThreeTenDateProvider, context: Context): DateMapper =
        DateMapper(dateProvider, context)
}
