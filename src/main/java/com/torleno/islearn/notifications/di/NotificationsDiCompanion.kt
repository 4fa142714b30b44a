/*
 * Acts as a process-wide holder for the notifications module: init only records the application
 * context and provider lambdas, and the repository and push handler are built lazily from them on
 * first read. init must run before notificationsRepository or pushNotificationHandler is read, or
 * a lateinit field throws UninitializedPropertyAccessException. Each lazy value is built once, so
 * a later init call does not replace objects already created.
 */
package com.torleno.islearn.notifications.di

import android.content.Context
import com.torleno.islearn.core_analytics.FirebaseAnalyticsLogger
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.feature_account_api.domain.account.IAccountRepository
import com.torleno.islearn.notifications.domain.NotificationFactory
import com.torleno.islearn.notifications.domain.PushNotificationHandler
import com.torleno.islearn.notifications.infrastructure.INotificationsRepository
import com.torleno.islearn.notifications.infrastructure.NotificationsRepository
import com.torleno.islearn.notifications.navigation.IAppLauncherIntentProvider
import com.torleno.islearn.notifications.navigation.IDefaultNotificationIntentProvider
import com.torleno.islearn.notifications.remote.FirebaseMessagingApi
import com.torleno.islearn.notifications.storage.FirebaseInstanceIdStorage

object NotificationsDiCompanion {
  private lateinit var mApplicationContext: Context

  /**
   * Lambdas are stored rather than their results, so the real dependencies are only created, by
   * invoking them, when a lazy value is first built.
   */
  private lateinit var mApplicationIntentProvider: () -> IAppLauncherIntentProvider

  private lateinit var mGooglePlayIntentProviderProvider: () -> IDefaultNotificationIntentProvider

  private lateinit var mAccountRepositoryProvider: () -> IAccountRepository

  private lateinit var mNetworkStateProviderProvider: () -> INetworkStateProvider

  /**
   * Built on the first read of notificationsRepository; the instance-id storage, messaging API and
   * analytics logger created here belong to this single repository.
   */
  private val mNotificationsRepository: NotificationsRepository by lazy {
    NotificationsRepository(
      accountInfoStorage = mAccountRepositoryProvider.invoke(),
      notificationStorage = FirebaseInstanceIdStorage(
        context = mApplicationContext
      ),
      firebaseApi = FirebaseMessagingApi(networkStateProvider = mNetworkStateProviderProvider.invoke()),
      firebaseAnalyticsLogger = FirebaseAnalyticsLogger(mApplicationContext)
    )
  }

  /**
   * The account repository provider also feeds the notificationStorage argument here, so this
   * handler and the repository each invoke that lambda separately.
   */
  val pushNotificationHandler: PushNotificationHandler by lazy {
    PushNotificationHandler(
      context = mApplicationContext,
      notificationStorage = mAccountRepositoryProvider(),
      notificationFactory = NotificationFactory(
        googlePlayIntentProvider = mGooglePlayIntentProviderProvider()
      ),
      appLauncherIntentProvider = mApplicationIntentProvider()
    )
  }

  val notificationsRepository: INotificationsRepository
    get() = mNotificationsRepository

  fun init(
    applicationContext: Context,
    applicationIntentProvider: () -> IAppLauncherIntentProvider,
    googlePlayIntentProviderProvider: () -> IDefaultNotificationIntentProvider,
    accountInfoProviderProvider: () -> IAccountRepository,
    networkStateProviderProvider: () -> INetworkStateProvider
  ) {
    mApplicationContext = applicationContext
    mApplicationIntentProvider = applicationIntentProvider
    mGooglePlayIntentProviderProvider = googlePlayIntentProviderProvider
    mAccountRepositoryProvider = accountInfoProviderProvider
    mNetworkStateProviderProvider = networkStateProviderProvider
  }
}
