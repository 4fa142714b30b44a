/*
 * Lists what the employee appraisal feature needs from the rest of the app. That covers the
 * application context, HTTP client, coroutine contexts, ObjectBox store, user and network state,
 * analytics, navigation, webview setup and the empty-list image toggle. It is an interface of
 * read-only properties, so whatever builds the feature must supply every one of them.
 */
package ispring.islearn.feature_employee_appraisal_impl.di

import android.content.Context
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.coreremote.networkState.NetworkStateObservable
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coreutils.webview.IWebviewInitializer
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import io.objectbox.BoxStore
import ispring.islearn.feature_employee_appraisal_impl.navigation.IEmployeeAppraisalNavigator
import kotlinx.coroutines.flow.Flow
import okhttp3.OkHttpClient

interface IEmployeeAppraisalDependencies {

    val applicationContext: Context

    val httpClient: OkHttpClient

    val coroutineContextProvider: CoroutineContextProvider

    val foregroundFlow: Flow<Boolean>

    val userProvider: IUserProvider

    val networkStateProvider: INetworkStateProvider

    val networkStateObservable: NetworkStateObservable

    val analyticsLogger: IAnalyticsLogger

    val employeeAppraisalNavigator: IEmployeeAppraisalNavigator

    /**
     * ObjectBox store holding the db entities such as the ones StorageMapper converts.
     */
    val boxStore: BoxStore

    val webviewInitializer: IWebviewInitializer

    val emptyListImageFeatureToggle: IEmptyListImageFeatureToggle

}
