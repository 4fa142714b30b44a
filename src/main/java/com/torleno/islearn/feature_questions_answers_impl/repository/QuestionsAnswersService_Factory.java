/*
 * Builds QuestionsAnswersService for Dagger from seven providers: remote API, local storage, user,
 * learning path repository, attachment download manager, analytics logger and coroutine context.
 * create() only stores the providers. get() resolves each one and hands the values to newInstance,
 * which forwards them to the service constructor in the same positional order. No state is kept
 * beyond the providers, and a new service is built on each get(), so any sharing of the service or
 * its collaborators comes from the providers' own scoping.
 */
package com.torleno.islearn.feature_questions_answers_impl.repository;

import com.torleno.core_download_utils.IAttachmentsDownloadManager;
import com.torleno.islearn.corecontent.repository.learningPath.ILearningPathRepository;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuestionsAnswersService_Factory
implements Factory<QuestionsAnswersService> {
    /**
     * The fields are read only in get(). Their declaration order follows the constructor's
     * parameter order, which get() and newInstance both rely on.
     */
    private final Provider<IQuestionsAnswersApi> apiProvider;
    private final Provider<IQuestionsAnswersStorage> storageProvider;
    private final Provider<IUserProvider> userProvider;
    private final Provider<ILearningPathRepository> learningPathRepositoryProvider;
    private final Provider<IAttachmentsDownloadManager> downloadManagerProvider;
    private final Provider<IAnalyticsLogger> analyticsLoggerProvider;
    private final Provider<CoroutineContextProvider> coroutineContextProvider;

    public QuestionsAnswersService_Factory(Provider<IQuestionsAnswersApi> provider, Provider<IQuestionsAnswersStorage> provider2, Provider<IUserProvider> provider3, Provider<ILearningPathRepository> provider4, Provider<IAttachmentsDownloadManager> provider5, Provider<IAnalyticsLogger> provider6, Provider<CoroutineContextProvider> provider7) {
        this.apiProvider = provider;
        this.storageProvider = provider2;
        this.userProvider = provider3;
        this.learningPathRepositoryProvider = provider4;
        this.downloadManagerProvider = provider5;
        this.analyticsLoggerProvider = provider6;
        this.coroutineContextProvider = provider7;
    }

    @Override
    public QuestionsAnswersService get() {
        // Java evaluates the arguments left to right. If one provider throws, the later providers
        // are never asked and no service is built.
        return QuestionsAnswersService_Factory.newInstance(this.apiProvider.get(), this.storageProvider.get(), this.userProvider.get(), this.learningPathRepositoryProvider.get(), this.downloadManagerProvider.get(), this.analyticsLoggerProvider.get(), this.coroutineContextProvider.get());
    }

    public static QuestionsAnswersService_Factory create(Provider<IQuestionsAnswersApi> provider, Provider<IQuestionsAnswersStorage> provider2, Provider<IUserProvider> provider3, Provider<ILearningPathRepository> provider4, Provider<IAttachmentsDownloadManager> provider5, Provider<IAnalyticsLogger> provider6, Provider<CoroutineContextProvider> provider7) {
        return new QuestionsAnswersService_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    /**
     * Takes already resolved values, so a caller can build the service with explicit collaborators
     * and no providers at all.
     */
    public static QuestionsAnswersService newInstance(IQuestionsAnswersApi iQuestionsAnswersApi, IQuestionsAnswersStorage iQuestionsAnswersStorage, IUserProvider iUserProvider, ILearningPathRepository iLearningPathRepository, IAttachmentsDownloadManager iAttachmentsDownloadManager, IAnalyticsLogger iAnalyticsLogger, CoroutineContextProvider coroutineContextProvider) {
        return new QuestionsAnswersService(iQuestionsAnswersApi, iQuestionsAnswersStorage, iUserProvider, iLearningPathRepository, iAttachmentsDownloadManager, iAnalyticsLogger, coroutineContextProvider);
    }
}
