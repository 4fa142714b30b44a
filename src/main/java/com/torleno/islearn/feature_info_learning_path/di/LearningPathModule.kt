/*
 * Dagger module supplying the date, throttle, type name, string, coroutine scope, error and course
 * launch bindings for the learning path feature. No provider carries a scope annotation, so Dagger
 * calls the method again for each injection and every consumer gets its own instance, down to its
 * own SimpleThreeTenCurrentDateProvider.
 */
package com.torleno.islearn.feature_info_learning_path.di

import android.content.Context

import com.torleno.islearn.corecontent.domain.IErrorPresenter
import com.torleno.islearn.corecontent.domain.launch.CourseLaunchHelper
import com.torleno.islearn.corecontent.domain.launch.ICourseLaunchHelper
import com.torleno.islearn.corecontent.presentation.ITypeNameProvider
import com.torleno.islearn.corecontent.ui.ContentTypeNameProviderV2
import com.torleno.islearn.corecontentui.ui.ToastErrorPresenter
import com.torleno.islearn.corecontentui.ui.contentItem.UIContentItemMapper
import com.torleno.islearn.corecontentui.ui.utils.StringPreparer
import com.torleno.islearn.coreutils.ThrottleFirstUseCase
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider
import com.torleno.islearn.coreutils.time.SimpleThreeTenCurrentDateProvider

import dagger.Module
import dagger.Provides

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

@Module
class LearningPathModule {

    @Provides
    fun dateProvider(): IThreeTenDateProvider = SimpleThreeTenCurrentDateProvider()

    @Provides
    fun throttleFirstUseCase(
        dateProvider: IThreeTenDateProvider
    ) = ThrottleFirstUseCase(dateProvider)

    @Provides
    fun typeNameProvider(context: Context): ITypeNameProvider =
        ContentTypeNameProviderV2(context.resources)

    /**
     * Builds its own ContentTypeNameProviderV2 instead of taking the typeNameProvider binding, so
     * the two are separate objects over the same resources.
     */
    @Provides
    fun stringPreparer(
        context: Context
    ): StringPreparer = StringPreparer(
        context.resources,
        typeNameProvider = ContentTypeNameProviderV2(context.resources)
    )

    /**
     * A new Job per provision means each injected scope can be cancelled without touching the
     * others, and a failing child cancels only its own scope.
     */
    @Provides
    fun coroutineScope(coroutineContextProvider: CoroutineContextProvider): CoroutineScope {
        return CoroutineScope(
            Job() + coroutineContextProvider.default
        )
    }

    @Provides
    fun toastErrorPresenter(
        context: Context,
        dateProvider: IThreeTenDateProvider
    ): IErrorPresenter = ToastErrorPresenter(context, dateProvider)

    /**
     * The mapper formats items through the StringPreparer provided above.
     */
    @Provides
    fun uiContentItemMapper(stringPreparer: StringPreparer): UIContentItemMapper =
        UIContentItemMapper(stringPreparer)

    @Provides
    fun courseLaunchHelper(dateProvider: IThreeTenDateProvider): ICourseLaunchHelper =
        CourseLaunchHelper(dateProvider)
}
