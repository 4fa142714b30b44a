/*
 * Supplies, for dependency injection, the app's Resources, a Glide-backed image loader and the
 * default coroutine context provider. The first two are taken from the injected Context. None of
 * these providers carries a scope annotation, so Dagger calls each one again for every injection
 * that asks for it.
 */
package com.torleno.islearn.feature_questions_answers_impl.di

import android.content.Context
import android.content.res.Resources
import com.torleno.islearn.coreui.ui.view.GlideImageLoader
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import dagger.Module
import dagger.Provides

@Module
class QuestionsAnswersModule {
    @Provides
    fun resources(context: Context): Resources = context.resources

    @Provides
    fun imageLoader(context: Context): IImageLoader = GlideImageLoader.fromContext(context)

    @Provides
    fun coroutineContextProvider(): CoroutineContextProvider = CoroutineContextProvider.default()
}
