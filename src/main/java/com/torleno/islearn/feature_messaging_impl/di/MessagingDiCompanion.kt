/*
 * Wires the messaging feature's objects together as one process-wide singleton. The host calls
 * init once with the context, storage, streams and provider lambdas. After that, the lazy
 * properties build gateways, the repository, local storage and use cases on first access and reuse
 * them afterwards. The repository combines the network gateway with the ObjectBox storage, and the
 * updater, delete use case and list model sit on top of it. Properties backed by a provider lambda
 * call it again on every read, while lazy ones keep what it returned at build time. Reading almost
 * any member before init throws, since the backing fields are lateinit.
 */
package com.torleno.islearn.feature_messaging_impl.di

import android.annotation.SuppressLint
import android.content.Context

import com.torleno.islearn.core_analytics.IAnalyticsLogger
import com.torleno.islearn.core_analytics.IEmptyListImageFeatureToggle
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.coreui.ui.view.GlideImageLoader
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.feature_account_api.domain.account.IAccountInfoProvider
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountData
import com.torleno.islearn.feature_messaging_api.infrastructure.FilePickerResult
import com.torleno.islearn.feature_messaging_api.presentation.IConversationFragmentProvider
import com.torleno.islearn.feature_messaging_impl.app.CloseMessagingUseCase
import com.torleno.islearn.feature_messaging_impl.app.conversationList.ConversationListAppModel
import com.torleno.islearn.feature_messaging_impl.app.conversationList.DeleteConversationUseCase
import com.torleno.islearn.feature_messaging_impl.app.conversationList.RefreshConversationListUseCase
import com.torleno.islearn.feature_messaging_impl.app.conversationSearch.SearchParticipantUseCase
import com.torleno.islearn.feature_messaging_impl.app.messagingSubscription.GetRealTimeServiceCredentialsUseCase
import com.torleno.islearn.feature_messaging_impl.app.messagingUpdater.MessagingRealTimeServiceConnection
import com.torleno.islearn.feature_messaging_impl.app.messagingUpdater.MessagingRefreshProducer
import com.torleno.islearn.feature_messaging_impl.app.messagingUpdater.MessagingUpdater
import com.torleno.islearn.feature_messaging_impl.app.unreadConversation.IUnreadConversationCountQueryService
import com.torleno.islearn.feature_messaging_impl.infrastructure.IFilesCache
import com.torleno.islearn.feature_messaging_impl.infrastructure.MessagingGateway
import com.torleno.islearn.feature_messaging_impl.infrastructure.MessagingRepository
import com.torleno.islearn.feature_messaging_impl.infrastructure.ObjectBoxConversationLocalStorage
import com.torleno.islearn.feature_messaging_impl.infrastructure.centrifugo.CentrifugoGateway
import com.torleno.islearn.feature_messaging_impl.infrastructure.conversation.download.AndroidDownloadManager
import com.torleno.islearn.feature_messaging_impl.infrastructure.conversationSearch.SearchParticipantGateway
import com.torleno.islearn.feature_messaging_impl.navigation.IConversationNavigator

import io.objectbox.BoxStore
import io.reactivex.Observable

import java.util.concurrent.Executors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * The suppression covers keeping a Context in a field of an object that lives as long as the
 * process; init's parameter is the application context.
 */
@SuppressLint("StaticFieldLeak")
object MessagingDiCompanion {
  private lateinit var mApplicationContext: Context
  private lateinit var mAnalyticsLogger: IAnalyticsLogger
  /**
   * Stored as lambdas rather than instances, so each plain getter below resolves the current
   * provider when read, while lazy builders call them only once.
   */
  private lateinit var mAccountProviderProvider: () -> IAccountInfoProvider
  private lateinit var mNetworkStateProviderProvider: () -> INetworkStateProvider
  private lateinit var mNavigatorProvider: () -> IConversationNavigator
  private lateinit var mFilesCacheProvider: () -> IFilesCache
  private lateinit var mFilePickerResultObservable: Observable<FilePickerResult>
  private lateinit var mBoxStore: BoxStore
  private lateinit var mForegroundObservable: Observable<Boolean>
  private lateinit var mEmptyListImageFeatureToggleProvider: () -> IEmptyListImageFeatureToggle

  /**
   * Must run before any other member is read. Calling it again reassigns the fields but does not
   * rebuild objects that lazy already created, so those keep the first values.
   */
  fun init(
    applicationContext: Context,
    analyticsLogger: IAnalyticsLogger,
    boxStore: BoxStore,
    foregroundObservable: Observable<Boolean>,
    filePickerResultObservable: Observable<FilePickerResult>,
    accountProviderProvider: () -> IAccountInfoProvider,
    networkStateProviderProvider: () -> INetworkStateProvider,
    navigatorProvider: () -> IConversationNavigator,
    filesCacheProvider: () -> IFilesCache,
    emptyListImageFeatureToggleProvider: () -> IEmptyListImageFeatureToggle,
  ) {
    mApplicationContext = applicationContext
    mAnalyticsLogger = analyticsLogger
    mBoxStore = boxStore
    mForegroundObservable = foregroundObservable
    mFilePickerResultObservable = filePickerResultObservable
    mAccountProviderProvider = accountProviderProvider
    mNetworkStateProviderProvider = networkStateProviderProvider
    mNavigatorProvider = navigatorProvider
    mFilesCacheProvider = filesCacheProvider
    // Forces the updater to be built here, which pulls in the repository, gateway, local storage,
    // account observable and Centrifugo gateway. Every field that chain reaches is assigned above,
    // so moving this call earlier would throw on an unset lateinit. The toggle provider assigned
    // after it is not used by that chain.
    messagingUpdater.onCreated()
    mEmptyListImageFeatureToggleProvider = emptyListImageFeatureToggleProvider
  }

  /**
   * Coroutines dispatched here all run on a single thread, so no two of them execute at the same
   * instant. It is created on first use, through conversationListAppModel.
   */
  internal val mBackgroundContext: ExecutorCoroutineDispatcher by lazy {
    Executors.newSingleThreadExecutor().asCoroutineDispatcher()
  }

  /**
   * Reads the account and network providers once, at creation; later changes to what those lambdas
   * return do not reach this gateway.
   */
  val messagingGateway by lazy {
    MessagingGateway(
      accountProvider = mAccountProviderProvider(),
      networkStateProvider = mNetworkStateProviderProvider(),
      logger = mAnalyticsLogger,
    )
  }

  /**
   * Uses the single gateway and local storage instances, so the updater, the delete use case and
   * any other caller share one repository.
   */
  val messagingRepository by lazy {
    MessagingRepository(
      conversationListGateway = messagingGateway,
      conversationLocalStorage = messagingLocalStorage,
    )
  }

  internal val mCentrifugoGateway by lazy { CentrifugoGateway() }

  internal val mSearchParticipantGateWay by lazy {
    SearchParticipantGateway(
      accountProvider = mAccountProviderProvider(),
      networkStateProvider = mNetworkStateProviderProvider(),
      logger = mAnalyticsLogger,
    )
  }

  internal val mSearchParticipantUseCase by lazy {
    SearchParticipantUseCase(
      gateway = mSearchParticipantGateWay,
    )
  }

  /**
   * Private so that reads go through messagingUpdater. It is built by init's onCreated call or on
   * first read, and only once, because lazy synchronizes by default.
   */
  private val mMessagingUpdater by lazy {
    // The same refresh use case drives both the producer and the real-time connection
    val refreshConversationListUseCase = RefreshConversationListUseCase(
      conversationListRepository = messagingRepository,
    )
    // Credentials lookup and the real-time connection are given Dispatchers.IO, while the scope
    // passed as backgroundScope runs on the main dispatcher.
    MessagingUpdater(
      closeMessagingUseCase = CloseMessagingUseCase(
        conversationListWriteRepository = messagingRepository,
      ),
      accountObservable = accountObservable,
      foregroundObservable = mForegroundObservable,
      connection = MessagingRealTimeServiceConnection(
        refreshConversationListUseCase,
        GetRealTimeServiceCredentialsUseCase(
          backgroundContext = Dispatchers.IO,
          credentialsSource = messagingRepository,
        ),
        mCentrifugoGateway,
        Dispatchers.IO,
        mAnalyticsLogger
      ),
      producer = MessagingRefreshProducer(refreshConversationListUseCase),
      backgroundScope = CoroutineScope(Dispatchers.Main)
    )
  }

  val androidDownloadManager by lazy {
    AndroidDownloadManager(
      context = mApplicationContext,
      analyticsLogger = mAnalyticsLogger,
    )
  }

  /**
   * Backed by the BoxStore from init; the same instance also answers
   * unreadConversationCountQueryService.
   */
  val messagingLocalStorage by lazy {
    ObjectBoxConversationLocalStorage(
      boxStore = mBoxStore,
    )
  }

  val applicationContext: Context get() = mApplicationContext

  /**
   * Calls the provider lambda on each read, so it yields the observable of whichever account
   * provider the lambda returns at that moment; the updater reads it only once, when built.
   */
  val accountObservable: Observable<LearnAccountData> get() = mAccountProviderProvider().accountObservable

  val imageLoader: IImageLoader by lazy { GlideImageLoader.fromContext(mApplicationContext) }

  /**
   * Exposes the local storage under its query interface rather than as a separate object, so
   * counts come from the same storage instance the repository is given.
   */
  val unreadConversationCountQueryService: IUnreadConversationCountQueryService get() = messagingLocalStorage

  /**
   * Runs participant search through the single-thread background dispatcher.
   */
  val conversationListAppModel by lazy {
    ConversationListAppModel(
      searchParticipantUseCase = mSearchParticipantUseCase,
      backgroundContext = mBackgroundContext,
    )
  }

  val fragmentProvider: IConversationFragmentProvider by lazy { ConversationFragmentProvider() }

  /**
   * Shares its repository with the updater's close use case.
   */
  val deleteConversationUseCase by lazy {
    DeleteConversationUseCase(
      conversationListWriteRepository = messagingRepository
    )
  }

  /**
   * Unlike the lazy properties, this getter and the similar ones below call their lambda on every
   * access and cache nothing.
   */
  val navigator: IConversationNavigator get() = mNavigatorProvider()

  val filePickerResultObservable: Observable<FilePickerResult> get() = mFilePickerResultObservable

  val filesCache: IFilesCache get() = mFilesCacheProvider()

  /**
   * Public read of the private lazy updater; the first read builds it if init has not already done
   * so.
   */
  val messagingUpdater: MessagingUpdater get() = mMessagingUpdater

  val emptyListImageFeatureToggle: IEmptyListImageFeatureToggle get() = mEmptyListImageFeatureToggleProvider()
}
