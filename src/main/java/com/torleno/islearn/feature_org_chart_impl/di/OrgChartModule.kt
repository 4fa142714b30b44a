/*
 * Provides the org chart graph's chart state, coroutine context provider, JS injector and employee
 * pager. No provides method carries a scope, so each request gets a new object. ChartState comes
 * from ChartState.default(). Each JsInjector wraps its own WebPageLoader, built from the HTTP
 * client, the coroutine context provider and the analytics logger.
 */
package com.torleno.islearn.feature_org_chart_impl.di

import com.torleno.islearn.corefeature.pager.Pager
import com.torleno.islearn.coreremote.web.JsInjector
import com.torleno.islearn.coreremote.web.WebPageLoader
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_org_chart_impl.data.EmployeesDataSource
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.ChartState
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient

@Module
class OrgChartModule {
    @Provides
    fun provideChartState(): ChartState = ChartState.default()

    @Provides
    fun provideCoroutineContentProvider(): CoroutineContextProvider = CoroutineContextProvider.default()

    @Provides
    fun provideJsInjector(
        httpClient: OkHttpClient,
        coroutineContextProvider: CoroutineContextProvider,
        analyticsLogger: IAnalyticsLogger,
    ): JsInjector = JsInjector(WebPageLoader(httpClient, coroutineContextProvider, analyticsLogger))

    /**
     * A new pager each time: the employee list and the search page their own results.
     */
    @Provides
    fun provideEmployeesPager(employeesDataSource: EmployeesDataSource, coroutineContextProvider: CoroutineContextProvider): Pager =
        Pager(employeesDataSource, coroutineContextProvider)
}
