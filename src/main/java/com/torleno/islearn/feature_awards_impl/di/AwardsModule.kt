/*
 * Supplies default screen state objects, web page loading helpers and a coroutine scope to the
 * feature graph. None of these providers has a scope annotation, so each injection gets a fresh
 * object.
 */
package com.torleno.islearn.feature_awards_impl.di

import com.torleno.islearn.coreremote.web.JsInjector
import com.torleno.islearn.coreremote.web.WebPageLoader
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_awards_impl.presentation.award.AwardState
import com.torleno.islearn.feature_awards_impl.presentation.awardedEmployee.AwardedEmployeeState
import com.torleno.islearn.feature_awards_impl.presentation.awardsList.AwardsListState
import com.torleno.islearn.feature_awards_impl.presentation.learnerAwards.LearnerAwardsState
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import okhttp3.OkHttpClient

@Module
class AwardsModule {

    /**
     * Each ViewModel that asks for a state gets its own new default instance.
     */
    @Provides
    fun awardsListState() = AwardsListState.default()

    @Provides
    fun awardState() = AwardState.default()

    @Provides
    fun learnerAwardsState() = LearnerAwardsState.default()

    @Provides
    fun awardedEmployeeState() = AwardedEmployeeState.default()

    /**
     * The client, context provider and logger come from IAwardsDependencies, whose properties
     * Dagger exposes as bindings here.
     */
    @Provides
    fun webPageLoader(
        okHttpClient: OkHttpClient,
        coroutineContextProvider: CoroutineContextProvider,
        analyticsLogger: IAnalyticsLogger,
    ) = WebPageLoader(okHttpClient, coroutineContextProvider, analyticsLogger)

    /**
     * Each JsInjector gets a newly built WebPageLoader, because webPageLoader is unscoped.
     */
    @Provides
    fun jsInjector(webPageLoader: WebPageLoader) = JsInjector(webPageLoader)

    /**
     * SupervisorJob stops one failed child coroutine from cancelling its siblings; children run on
     * the io context, and each injection gets a separate scope.
     */
    @Provides
    fun coroutineScope(coroutineContextProvider: CoroutineContextProvider) =
        CoroutineScope(coroutineContextProvider.io + SupervisorJob())
}
