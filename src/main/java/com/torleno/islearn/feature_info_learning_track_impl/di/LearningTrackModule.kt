/*
 * Supplies the learning track screen's date provider, error strings, Glide request manager,
 * default state and string preparer. The context-based ones are built from the injected Context
 * and its resources.
 */
package com.torleno.islearn.feature_info_learning_track_impl.di

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.torleno.islearn.corecontent.ui.ContentTypeNameProviderV2
import com.torleno.islearn.corecontentui.ui.utils.StringPreparer
import com.torleno.islearn.corefeature.error.ErrorStrings
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider
import com.torleno.islearn.coreutils.time.SimpleThreeTenCurrentDateProvider
import com.torleno.islearn.feature_info_learning_track_impl.presentation.LearningTrackState
import dagger.Module
import dagger.Provides

@Module
class LearningTrackModule {

    /**
     * It carries no scope annotation, so each injection gets a new current-date provider.
     */
    @Provides
    fun dateProvider(): IThreeTenDateProvider = SimpleThreeTenCurrentDateProvider()

    @Provides
    fun errorStrings(context: Context): ErrorStrings = ErrorStrings(context.resources)

    @Provides
    fun glideRequestManager(context: Context): RequestManager = Glide.with(context)

    /**
     * Each view model starts from its own default state.
     */
    @Provides
    fun learningTrackState(): LearningTrackState = LearningTrackState.default()

    /**
     * The preparer and its content type name provider read the same resources.
     */
    @Provides
    fun stringPreparer(context: Context): StringPreparer =
        StringPreparer(context.resources, ContentTypeNameProviderV2(context.resources))
}
