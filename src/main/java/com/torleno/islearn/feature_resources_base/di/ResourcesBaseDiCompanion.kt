/*
 * Acts as a service locator for the resources-base feature. `init` stores the application context
 * and factory lambdas for shared dependencies, and the properties below build the gateway,
 * storages and settings from them. `init` must run before any property is read, because the
 * lateinit fields and lazy blocks call the stored sources. Lazy properties are built once per
 * process. Getter-based ones call their source again on every read. `init` also watches the
 * account stream and wipes downloads and local data each time it reports the feature disabled.
 */
package com.torleno.islearn.feature_resources_base.di

import android.annotation.SuppressLint
import android.content.Context

import com.torleno.islearn.core_analytics.FirebaseAnalyticsLogger
import com.torleno.islearn.core_analytics.IEmptyListImageFeatureToggle
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.feature_account_api.domain.account.IAccountInfoProvider
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountData
import com.torleno.islearn.feature_resources_base.analytics.IAnalyticsLogger
import com.torleno.islearn.feature_resources_base.analytics.ResourcesBaseAnalyticsLogger
import com.torleno.islearn.feature_resources_base.infrastructure.LocalFilesStorage
import com.torleno.islearn.feature_resources_base.infrastructure.LocalResourcesStorage
import com.torleno.islearn.feature_resources_base.infrastructure.ResourcesBaseSettings
import com.torleno.islearn.feature_resources_base.infrastructure.ResourcesGateway
import com.torleno.islearn.feature_resources_base.navigation.IResourcesNavigator
import com.torleno.islearn.feature_resources_base_api.IResourcesBase
import com.torleno.islearn.feature_resources_base_api.IResourcesBaseSettings

import com.tonyodev.fetch2okhttp.OkHttpDownloader

import io.objectbox.BoxStore
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.OkHttpClient

object ResourcesBaseDiCompanion {
	@SuppressLint("StaticFieldLeak")
	lateinit var applicationContext: Context
		private set

	/**
	 * Sources are kept as lambdas, so each dependency is only created when a property below first
	 * invokes it.
	 */
	private lateinit var mBoxStoreSource: () -> BoxStore
	private lateinit var mOkHttpClientSource: () -> OkHttpClient
	private lateinit var mAccountInfoProvider: () -> IAccountInfoProvider
	private lateinit var mNetworkStateProviderSource: () -> INetworkStateProvider
	private var mFeatureToggleDisposable: Disposable? = null
	private lateinit var mNavigatorSource: () -> IResourcesNavigator
	private lateinit var mEmptyListImageFeatureToggleProvider: () -> IEmptyListImageFeatureToggle

	fun init(
		applicationContext: Context,
		boxStoreSource: () -> BoxStore,
		okHttpClientSource: () -> OkHttpClient,
		accountInfoProviderSource: () -> IAccountInfoProvider,
		networkStateProviderSource: () -> INetworkStateProvider,
		navigatorSource: () -> IResourcesNavigator,
		emptyListImageFeatureToggleProvider: () -> IEmptyListImageFeatureToggle,
	) {
		this.applicationContext = applicationContext
		mBoxStoreSource = boxStoreSource
		mOkHttpClientSource = okHttpClientSource
		mAccountInfoProvider = accountInfoProviderSource
		mNetworkStateProviderSource = networkStateProviderSource
		mNavigatorSource = navigatorSource

		// clear storage when feature is disabled
		val featureToggleObservable = accountInfoProviderSource().accountObservable
			.map { accountData -> accountData.isResourcesBaseEnabled }

		// The subscription reads `isResourcesBaseEnabled` from every account emission. For
		// example, emissions true, false, false trigger two separate clears, and a true emission
		// does nothing.
		mFeatureToggleDisposable = featureToggleObservable.subscribe {isFeatureEnabled ->
			if (!isFeatureEnabled) {
				// `clear` is a suspend function, so each disabled emission launches its own
				// coroutine on the main dispatcher. By then every source it needs has already been
				// assigned above.
				GlobalScope.launch(Dispatchers.Main) {
					resourcesBase.clear()
				}
			}
		}

		mEmptyListImageFeatureToggleProvider = emptyListImageFeatureToggleProvider
	}


	/**
	 * This is a getter, not lazy, so every read wraps a fresh Firebase logger around the
	 * application context.
	 */
	val analyticsLogger: IAnalyticsLogger get() =
		ResourcesBaseAnalyticsLogger(FirebaseAnalyticsLogger(applicationContext))

	/**
	 * First access builds the downloader from the shared OkHttp client and resolves the account
	 * and network providers. The gateway runs its work on `Dispatchers.IO`.
	 */
	val resourcesGateway: ResourcesGateway by lazy {
		val downloader = OkHttpDownloader(mOkHttpClientSource())
		val accountInfoProvider = mAccountInfoProvider()
		val networkStatusProvider = mNetworkStateProviderSource()
		ResourcesGateway(applicationContext, downloader, accountInfoProvider,
			networkStatusProvider, Dispatchers.IO, FirebaseAnalyticsLogger(applicationContext))
	}

	val localResourcesStorage: LocalResourcesStorage by lazy {
		LocalResourcesStorage(mBoxStoreSource(), Dispatchers.IO)
	}

	val localFilesStorage: LocalFilesStorage by lazy {
		LocalFilesStorage(applicationContext, FirebaseAnalyticsLogger(applicationContext), Dispatchers.IO)
	}


	val settings: IResourcesBaseSettings by lazy {
		ResourcesBaseSettings(applicationContext)
	}

	/**
	 * Reading this the first time also forces creation of `resourcesGateway`,
	 * `localResourcesStorage` and `localFilesStorage`, because `clear` touches all three.
	 */
	val resourcesBase: IResourcesBase by lazy {
		object : IResourcesBase {
			override suspend fun clear() {
				// Downloads are cancelled first, then the stored records and the local files are
				// removed.
				resourcesGateway.cancelAllDownloads()
				localResourcesStorage.clear()
				localFilesStorage.clear()
			}
		}
	}

	/**
	 * The source is invoked on every read, so callers get whatever instance the injected lambda
	 * returns at that moment.
	 */
	val navigator: IResourcesNavigator get() = mNavigatorSource()

	val accountObservable: Observable<LearnAccountData> get() = mAccountInfoProvider().accountObservable

	val emptyListImageFeatureToggle: IEmptyListImageFeatureToggle get() = mEmptyListImageFeatureToggleProvider()
}
