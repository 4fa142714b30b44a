/*
 * Lists the values the terms-of-use feature uses but does not build itself. An implementer
 * supplies each property from outside the feature.
 */
package com.torleno.islearn.feature_terms_of_use.di

import android.content.Context
import com.torleno.islearn.core_navigation.IBaseNavigator
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.coreremote.networkState.NetworkStateObservable
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_account_api.domain.settings.IContentComplaintSettings
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import io.objectbox.BoxStore

interface ITermsOfUseDependencies {
    /**
     * TermsOfUseModule reaches the acceptance DataStore through a Context. An application context
     * does not tie that store to any single screen.
     */
    val applicationContext: Context
    val userProvider: IUserProvider
    val coroutineContextProvider: CoroutineContextProvider
    val contentComplaintSettings: IContentComplaintSettings
    val featureNavigator: IBaseNavigator
    /**
     * ComplaintStorage opens its DbComplaint box from a BoxStore of this type.
     */
    val boxStore: BoxStore
    /**
     * The observable and the provider are separate types. ComplaintAutoSender hands a
     * NetworkStateObservable to its OfflineAutoSender base.
     */
    val networkStateObservable: NetworkStateObservable
    val networkStateProvider: INetworkStateProvider
    val analyticsLogger: IAnalyticsLogger
}
