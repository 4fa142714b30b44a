/*
 * Lists what the host app must supply to build the review component; Dagger exposes each property
 * as a binding inside that graph.
 */
package com.torleno.islearn.feature_review_app_impl.di

import android.content.Context
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.torleno.islearn.coreremote.networkState.NetworkStateObservable
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_review_app_impl.navigation.IReviewAppNavigator

interface IReviewAppDependencies {
  /**
   * Supplies the Context that ReviewAppModule.dataStore takes.
   */
  val applicationContext: Context

  val userProvider: IUserProvider

  val remoteConfig: FirebaseRemoteConfig

  val reviewAppNavigator: IReviewAppNavigator

  val networkStateObservable: NetworkStateObservable

  /**
   * Used together with analyticsLogger to build the review store.
   */
  val storeFactory: StoreFactory

  val analyticsLogger: IAnalyticsLogger
}
