/*
 * Holds process-wide dependencies for the questions-and-answers feature: the host passes a
 * context, an ObjectBox store, a navigator and provider factories to init, and the service,
 * settings, editor subject and background dispatcher are built lazily from them on first access.
 * init must run before any lateinit property or dependent lazy member is read, or Kotlin throws
 * UninitializedPropertyAccessException. Lazy values are cached after their first build, so a later
 * init call does not rebuild an existing service or settings. The editor subject connects code
 * that pushes EditorAction values with code that observes them.
 */
package com.torleno.islearn.feature_questions_answers_impl.di

import android.content.Context

import com.torleno.islearn.core_analytics.FirebaseAnalyticsLogger
import com.torleno.islearn.corecontent.repository.learningPath.ILearningPathRepository
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.feature_account_api.domain.account.IAccountInfoProvider
import com.torleno.islearn.feature_questions_answers_api.presentation.IFragmentProvider
import com.torleno.islearn.feature_questions_answers_impl.domain.QuestionsAnswersSettings
import com.torleno.islearn.feature_questions_answers_impl.domain.questionEditor.EditorAction
import com.torleno.islearn.feature_questions_answers_impl.navigation.IQuestionsListNavigator
import com.torleno.islearn.feature_questions_answers_impl.repository.AndroidDownloadManagerAdapter
import com.torleno.islearn.feature_questions_answers_impl.repository.LearnQuestionsAnswersApi
import com.torleno.islearn.feature_questions_answers_impl.repository.ObjectBoxQuestionsAnswersStorage
import com.torleno.islearn.feature_questions_answers_impl.repository.QuestionsAnswersService

import io.objectbox.BoxStore
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.subjects.BehaviorSubject

import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

import java.util.concurrent.Executors

object QuestionsAnswersDICompanion {

    lateinit var applicationContext: Context
        private set

    lateinit var questionsListNavigator: IQuestionsListNavigator
        private set

    /**
     * A new FragmentProvider is created on every read; it holds no state, so the instances are
     * interchangeable.
     */
    val fragmentProvider: IFragmentProvider
        get() = FragmentProvider()

    private lateinit var mBoxStore: BoxStore
    /**
     * Kept as factories so the providers are resolved only when the service is first built, not
     * when init runs.
     */
    private lateinit var mAccountInfoProviderSource: () -> IAccountInfoProvider
    private lateinit var mNetworkStateProviderSource: () -> INetworkStateProvider
    private lateinit var mLearningPathRepositoryFactory: () -> ILearningPathRepository
    /**
     * The factory is invoked on every read, so whether callers share one repository depends on the
     * lambda passed to init.
     */
    val learningPathRepository: ILearningPathRepository
        get() = mLearningPathRepositoryFactory.invoke()

    fun init(
        applicationContext: Context,
        boxStore: BoxStore,
        questionsListNavigator: IQuestionsListNavigator,
        accountInfoProviderSource: () -> IAccountInfoProvider,
        networkStateProviderSource: () -> INetworkStateProvider,
        learningPathRepositorySource: () -> ILearningPathRepository,
    ) {
        this.applicationContext = applicationContext
        mBoxStore = boxStore
        this.questionsListNavigator = questionsListNavigator
        mAccountInfoProviderSource = accountInfoProviderSource
        mNetworkStateProviderSource = networkStateProviderSource
        mLearningPathRepositoryFactory = learningPathRepositorySource
    }

    /**
     * BehaviorSubject keeps the latest EditorAction and replays it to each new subscriber before
     * any later values.
     */
    internal val mEditorSubject: BehaviorSubject<EditorAction> by lazy { BehaviorSubject.create() }

    /**
     * This and editorObserver are the same subject, typed to expose only its receiving side or
     * only its sending side.
     */
    val editorObservable: Observable<EditorAction> by lazy { mEditorSubject }

    val editorObserver: Observer<EditorAction> by lazy { mEditorSubject }

    val service: QuestionsAnswersService by lazy {
        // The account provider factory is invoked twice here, once for the API and once for the
        // service, and two separate FirebaseAnalyticsLogger instances are created.
        QuestionsAnswersService(
            api = LearnQuestionsAnswersApi(
                accountInfoProvider = mAccountInfoProviderSource.invoke(),
                networkStateProvider = mNetworkStateProviderSource.invoke()
            ),
            storage = ObjectBoxQuestionsAnswersStorage(boxStore = mBoxStore),
            accountInfoProvider = mAccountInfoProviderSource.invoke(),
            backgroundContext = backgroundContext,
            learningPathRepository = learningPathRepository,
            attachmentsDownloadManager = AndroidDownloadManagerAdapter(
                applicationContext, FirebaseAnalyticsLogger(applicationContext)
            ),
            logger = FirebaseAnalyticsLogger(applicationContext)
        )
    }

    val settings: QuestionsAnswersSettings by lazy {
        // Reads applicationContext, so touching settings before init throws.
        QuestionsAnswersSettings(applicationContext)
    }

    /**
     * Dispatcher backed by a single background thread.
     */
    val backgroundContext: ExecutorCoroutineDispatcher by lazy {
        // One thread runs the work dispatched here one task at a time in submission order, so
        // tasks on this dispatcher never run in parallel with each other.
        Executors.newSingleThreadExecutor()
            .asCoroutineDispatcher()
    }
}
