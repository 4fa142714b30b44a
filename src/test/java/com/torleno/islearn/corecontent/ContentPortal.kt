package com.torleno.islearn.corecontent

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.androidnetworking.common.ANResponse
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.torleno.islearn.corecontent.di.ICoreContentComponent
import com.torleno.islearn.corecontent.di.ICoreContentDependencies
import com.torleno.islearn.corecontent.domain.ILocalStorage
import com.torleno.islearn.corecontent.domain.courses.IContentGateway
import com.torleno.islearn.corecontent.domain.courses.ILocalContentStorage
import com.torleno.islearn.corecontent.domain.enrollmentProperties.ILocalEnrollmentPropertiesStorage
import com.torleno.islearn.corecontent.domain.file.FilesProvider
import com.torleno.islearn.corecontent.domain.file.ILocalFilesStorage
import com.torleno.islearn.corecontent.domain.homework.IHomeworkGateway
import com.torleno.islearn.corecontent.domain.courses.UpdateCompletionReason
import com.torleno.islearn.corecontent.repository.file.InternalStorageFilesProvider
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coreobjectbox.db.MyObjectBox
import com.torleno.islearn.coreremote.api.BasicApi
import com.torleno.islearn.coreremote.auth.IAccountRequestsManager
import com.torleno.islearn.coreremote.client.OkHttpClientFactory
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.coreremote.networkState.RequestWrapper
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.AccountInstance
import com.torleno.islearn.feature_account_api.domain.account.Features
import com.torleno.islearn.feature_account_api.domain.account.IUserRepository
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountAuthorization
import com.torleno.islearn.feature_account_api.domain.account.LearnUser
import com.torleno.islearn.feature_account_api.domain.account.PrivacyPolicyStatus
import com.torleno.islearn.feature_account_api.domain.users.SupervisorPermissionLevel
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_analytics_api.IOfflineModeFeatureToggle
import com.torleno.islearn.feature_analytics_api.abTesting.IABTestingEventLogger
import com.torleno.islearn.feature_downloader.data.FileDownloader
import com.torleno.islearn.feature_downloader.di.IDownloaderComponent
import com.torleno.islearn.feature_downloader.di.IDownloaderDependencies
import com.torleno.islearn.feature_downloader.domain.DownloadWorker
import com.torleno.islearn.feature_downloader.domain.notification.DownloadNotificationFactory
import com.torleno.islearn.feature_downloader.domain.useCases.CancelDownloadingUseCase
import com.torleno.islearn.feature_downloader.domain.useCases.DownloadAllUseCase
import com.torleno.islearn.feature_downloader.domain.useCases.FinishDownloadingUseCase
import com.torleno.islearn.feature_downloader.domain.useCases.ShowCompletionNotificationsUseCase
import com.torleno.islearn.feature_downloader_api.IDownloadProgressEngine
import com.torleno.islearn.feature_downloader_api.IDownloadStorage
import com.torleno.islearn.feature_downloader_api.IDownloader
import com.torleno.islearn.utils.AndroidNetworkingInitializer
import io.objectbox.BoxStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import org.robolectric.RuntimeEnvironment
import com.torleno.islearn.app.AppGraph
import portal.PortalServer
import java.util.concurrent.atomic.AtomicReference
import java.lang.reflect.Proxy
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The content feature as the app joins it, signed in as the stand-in portal's learner: the content
 * and downloader components over one ObjectBox store, WorkManager running the download worker the
 * way LearnWorkerFactory builds it. What the host app would supply and the tests only watch
 * (navigators, listeners, loggers) records its calls.
 */
class ContentPortal {
    val context: Context = RuntimeEnvironment.getApplication()
    val server: PortalServer = PortalServer.start()
    val content: JsonObject get() = server.content

    /** Switches the app's view of the network; the portal itself stays reachable. */
    var offline = false
    val networkState = INetworkStateProvider { offline }

    /** Calls made on the recording stand-ins, as "Interface.method(arguments)". */
    val calls = mutableListOf<String>()

    var user = LearnUser(
        id = 101, uid = com.torleno.islearn.feature_account_api.domain.account.UserUid("8d1e0b4a-learner"), accountId = 1, accountUid = null, accountUrl = server.url,
        accountInstance = AccountInstance.GLOBAL, name = "Lena Learner", profileUrl = "", avatarUrl = "", login = "learner",
        supportedMAPIVersions = "3.9",
        authorization = LearnAccountAuthorization.Classic("learner", portal.Portal.md5("learner-pass")),
        privacyPolicyStatus = PrivacyPolicyStatus.ACCEPTED, isSupervisor = false, participatesInAppraisalSession = false,
        canManageTrainings = false, features = Gson().fromJson("{}", Features::class.java), fields = emptyList(),
        isJobTrainingObserver = false, hasJobTrainingSessions = false, hasRemarkTestsEnrolled = false, leaveStatus = null,
        canCreateGroupChatFromMessenger = false, canCreateGroupChatFromSupervisorDashboard = false,
        isAssignmentCurator = false, supervisorPermissionLevel = SupervisorPermissionLevel.NO_PERMISSION,
    )

    val store: BoxStore = MyObjectBox.builder().androidContext(context).build()
    val io = CoroutineContextProvider(Dispatchers.IO, Dispatchers.IO, Dispatchers.IO)
    val logger = recording<IAnalyticsLogger>()

    val userRepository = object : IUserRepository {
        override fun getUser() = this@ContentPortal.user
        override fun getUserFlow() = flowOf(this@ContentPortal.user)
        override fun getFeatures() = this@ContentPortal.user.features
        override fun isAuthenticated() = true
        override suspend fun requestProfileInfo(): DomainError? = null
        override suspend fun requestFeatures(): DomainError? = null
        override fun saveUser(user: LearnUser) = Unit
    }

    val component: ICoreContentComponent
    val downloader: IDownloaderComponent

    init {
        current = this
        AndroidNetworkingInitializer.init(context, OkHttpClientFactory.getOkHttpClient(context))
        val requests = object : IAccountRequestsManager {
            override fun request(body: (LearnUser) -> ANResponse<Any>) = body(user)
        }
        BasicApi.accountRequestsManager = requests
        FileDownloader.accountRequestsManager = requests

        ICoreContentComponent.init(object : ICoreContentDependencies {
            override val menuNavigator = recording<com.torleno.islearn.corecontent.domain.IMenuNavigator>()
            override val refreshContentListener = recording<com.torleno.islearn.corecontent.domain.refresh.IRefreshContentListener>()
            override val jsConnectorRefresher = recording<com.torleno.islearn.corecontent.domain.downloads.IJSConnectorRefresher>()
            override val contentNavigator = recording<com.torleno.islearn.corecontent.navigation.IContentNavigator>()
            override val networkStateProvider = networkState
            override val applicationContext = context
            override val userRepository: IUserRepository = this@ContentPortal.userRepository
            override val requestWrapper = RequestWrapper(networkState, logger, userRepository, io)
            override val coroutineContextProvider = io
            override val downloader: IDownloader get() = IDownloaderComponent.getInstance().downloader
            override val downloadStorage: IDownloadStorage get() = IDownloaderComponent.getInstance().downloadStorage
            override val downloadProgressEngine: IDownloadProgressEngine by lazy {
                com.torleno.islearn.feature_downloader.data.updater.DownloadProgressEngine(
                    IDownloaderComponent.getInstance().downloadStorage as com.torleno.islearn.feature_downloader.data.DownloadStorage
                )
            }
            override val boxStore = store
            override val analyticsLogger = logger
            override val offlineModeFeatureToggle = object : IOfflineModeFeatureToggle {
                override fun isEnabled() = true
            }
            override val abTestingEventLogger = recording<IABTestingEventLogger>()
            override val trainingTypesStorage = recording<com.torleno.islearn.feature_events_api.types.ITrainingTypesStorage>()
            override val trainingTypesUpdater = recording<com.torleno.islearn.feature_events_api.types.ITrainingTypesUpdater>()
        }.also { initDownloader() })
        component = ICoreContentComponent.getInstance()
        downloader = IDownloaderComponent.getInstance()

        com.torleno.islearn.utils.TestWorkManager.init(context, DownloadWorkerFactory())
    }

    private fun initDownloader() = IDownloaderComponent.init(object : IDownloaderDependencies {
        override val localFileStorage: ILocalFilesStorage get() = component().contentFilesStorage
        override val boxStore = store
        override val localEnrollmentPropertiesStorage: ILocalEnrollmentPropertiesStorage
            get() = component().localEnrollmentPropertiesStorage
        override val contentFilesProvider: FilesProvider = InternalStorageFilesProvider(context)
        override val analyticsLogger = logger
        override val localContentStorage: ILocalContentStorage get() = component().localContentStorage
        override val contentGateway: IContentGateway get() = component().contentGateway
        override val homeworkGateway: IHomeworkGateway get() = component().homeworkGateway
        override val networkStateProvider = networkState
        override val contentStorage: ILocalStorage get() = component().contentStorage
        override val applicationContext = context
    })

    private fun component() = ICoreContentComponent.getInstance()

    /** Builds DownloadWorker as the app's LearnWorkerFactory does. */
    private class DownloadWorkerFactory : WorkerFactory() {
        override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {
            if (workerClassName != DownloadWorker::class.java.name) return null
            val api = IDownloaderComponent.getInstance()
            val logger = current!!.logger
            val io = current!!.io
            val notifications = DownloadNotificationFactory(appContext, android.R.drawable.stat_sys_download)
            return DownloadWorker(
                notifications, api.taskCounter,
                DownloadAllUseCase(api.downloadQueue, api.fileRepository, api.taskCounter, api.downloadStorage, logger),
                FinishDownloadingUseCase(api.taskCounter, api.downloadQueue),
                ShowCompletionNotificationsUseCase(notifications, api.taskCounter),
                io, CancelDownloadingUseCase(api.downloadQueue, api.downloader, logger), logger,
                appContext, workerParameters,
            )
        }
    }

    /** Runs a content sync as the content screens start it and waits for it to end. */
    fun syncContent(force: Boolean = false): UpdateCompletionReason {
        val done = CountDownLatch(1)
        var reason: UpdateCompletionReason? = null
        component.contentRepository.updateContentList(force, { }, { reason = it; done.countDown() })
        done.await(20, TimeUnit.SECONDS)
        return reason!!
    }

    /** Enrols the learner in [contentId] on the portal, as an administrator would. */
    fun enrol(contentId: Long) = server.enrol(contentId)

    fun stop() {
        store.close()
        server.stop()
    }

    companion object {
        /** The feature of the running test, for the worker factory that outlives it. */
        var current: ContentPortal? = null
    }

    inline fun <reified T> recording(): T = recording(T::class.java)

    @Suppress("UNCHECKED_CAST")
    fun <T> recording(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
        when (method.name) {
            "toString" -> type.simpleName
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args?.get(0)
            else -> {
                synchronized(calls) { calls += "${type.simpleName}.${method.name}(${args.orEmpty().joinToString()})" }
                when (method.returnType) {
                    java.lang.Boolean.TYPE -> false
                    java.lang.Integer.TYPE -> 0
                    java.lang.Long.TYPE -> 0L
                    kotlinx.coroutines.flow.Flow::class.java -> kotlinx.coroutines.flow.emptyFlow<Any>()
                    else -> null
                }
            }
        }
    } as T
}

/** The portal's content data (stubs/src/portal/data/content.json as the test has changed it). */
val PortalServer.content: JsonObject get() = portal.data.getAsJsonObject("content")

/** Enrols the learner in [contentId] on the portal, as an administrator would. */
fun PortalServer.enrol(contentId: Long) = synchronized(portal) {
    val clock = content["clock"].asLong + 1
    content.addProperty("clock", clock)
    content.getAsJsonArray("enrollments").add(JsonObject().apply {
        addProperty("id", "e-101-$contentId")
        addProperty("userId", 101)
        addProperty("contentId", contentId)
        addProperty("type", "required")
        addProperty("status", "not_started")
        add("materials", JsonObject())
        addProperty("updated", clock)
    })
}

/** Runs the app's content sync as the content screens start it, and waits for it to end. */
internal fun AppGraph.syncContent(force: Boolean = false): UpdateCompletionReason {
    val reason = AtomicReference<UpdateCompletionReason>()
    ICoreContentComponent.getInstance().contentRepository.updateContentList(force, { }, { reason.set(it) })
    app.idleUntil { reason.get() != null }
    return reason.get()
}

