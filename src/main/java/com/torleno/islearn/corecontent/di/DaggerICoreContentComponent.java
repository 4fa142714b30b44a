/*
 * Builds the core content feature's object graph with Dagger. A builder takes a required
 * dependencies interface and an optional module, and the component's constructor wires providers
 * for storages, gateways, repositories, updaters and use cases. Outside objects such as the
 * BoxStore, analytics logger, network state and downloader come from the dependencies interface
 * through small adapter providers that ask for them on each request and reject null. Providers
 * wrapped in DoubleCheck hand out one shared instance per component, so the repositories and
 * storages returned by the getters are the same objects the use cases are built from. Gateways and
 * several use cases are instead created anew on each getter call.
 */
package com.torleno.islearn.corecontent.di;

import android.content.Context;

import com.torleno.islearn.corecontent.RefreshContentUseCase;
import com.torleno.islearn.corecontent.SyncContentUseCase;
import com.torleno.islearn.corecontent.SyncContentUseCase_Factory;
import com.torleno.islearn.corecontent.analytics.ContentDownloadAnalyticsLoggerDelegate;
import com.torleno.islearn.corecontent.analytics.ContentDownloadAnalyticsLoggerDelegate_Factory;
import com.torleno.islearn.corecontent.commandQueue.CommandProcessor;
import com.torleno.islearn.corecontent.data.externalContent.ExternalContentGateway;
import com.torleno.islearn.corecontent.data.unenroll.UnenrollContentGateway;
import com.torleno.islearn.corecontent.domain.ClearContentUseCase;
import com.torleno.islearn.corecontent.domain.ContentCompletionObserver;
import com.torleno.islearn.corecontent.domain.ContentCompletionObserver_Factory;
import com.torleno.islearn.corecontent.domain.IContentSettings;
import com.torleno.islearn.corecontent.domain.ILocalStorage;
import com.torleno.islearn.corecontent.domain.ISyncContentUseCase;
import com.torleno.islearn.corecontent.domain.LogCompletedStatusUseCase;
import com.torleno.islearn.corecontent.domain.LogCompletedStatusUseCase_Factory;
import com.torleno.islearn.corecontent.domain.NavigateToAudioContentUseCase;
import com.torleno.islearn.corecontent.domain.NavigateToContentUseCase;
import com.torleno.islearn.corecontent.domain.SyncCatalogUseCase;
import com.torleno.islearn.corecontent.domain.SyncCatalogUseCase_Factory;
import com.torleno.islearn.corecontent.domain.UploadAttemptUseCaseFactory;
import com.torleno.islearn.corecontent.domain.UploadAttemptUseCaseFactory_Factory;
import com.torleno.islearn.corecontent.domain.catalog.ICatalogGateway;
import com.torleno.islearn.corecontent.domain.catalog.ICatalogRepository;
import com.torleno.islearn.corecontent.domain.catalog.ILocalCatalogStorage;
import com.torleno.islearn.corecontent.domain.content.IContentRepository;
import com.torleno.islearn.corecontent.domain.content.IContentStorageMigration;
import com.torleno.islearn.corecontent.domain.contentView.ILocalContentViewStateStorage;
import com.torleno.islearn.corecontent.domain.courses.IContentGateway;
import com.torleno.islearn.corecontent.domain.courses.ILocalContentStorage;
import com.torleno.islearn.corecontent.domain.downloads.CancelDownloadContentUseCaseFactory;
import com.torleno.islearn.corecontent.domain.downloads.DeleteDownloadedContentUseCaseFactory;
import com.torleno.islearn.corecontent.domain.downloads.DownloadContentUseCaseFactory;
import com.torleno.islearn.corecontent.domain.enrollment.ILocalEnrollmentStorage;
import com.torleno.islearn.corecontent.domain.enrollmentProperties.ILocalEnrollmentPropertiesStorage;
import com.torleno.islearn.corecontent.domain.externalContent.OpenExternalContentUseCase;
import com.torleno.islearn.corecontent.domain.file.ILocalFilesStorage;
import com.torleno.islearn.corecontent.domain.homework.IHomeworkGateway;
import com.torleno.islearn.corecontent.domain.homework.ILocalAssignmentStorage;
import com.torleno.islearn.corecontent.domain.learningTrack.localStorage.ILocalLearningTrackStorage;
import com.torleno.islearn.corecontent.domain.progress.ILocalChapterProgressStorage;
import com.torleno.islearn.corecontent.domain.progress.ILocalStatisticStorage;
import com.torleno.islearn.corecontent.domain.progress.IOfflineStatisticsSender;
import com.torleno.islearn.corecontent.domain.progress.IStatisticsGateway;
import com.torleno.islearn.corecontent.domain.progress.IStatisticsRepository;
import com.torleno.islearn.corecontent.domain.refresh.IContentUpdater;
import com.torleno.islearn.corecontent.domain.refresh.IRefreshContentListener;
import com.torleno.islearn.corecontent.domain.unenroll.IIsSelfUnenrollEnabledUseCase;
import com.torleno.islearn.corecontent.domain.unenroll.IUnenrollCatalogContentUseCase;
import com.torleno.islearn.corecontent.domain.unenroll.IsSelfUnenrollEnabledUseCase;
import com.torleno.islearn.corecontent.domain.unenroll.UnenrollCatalogContentUseCase;
import com.torleno.islearn.corecontent.repository.ContentSettings;
import com.torleno.islearn.corecontent.repository.ContentSettings_Factory;
import com.torleno.islearn.corecontent.repository.EasyMediaStorage;
import com.torleno.islearn.corecontent.repository.EasyMediaStorage_Factory;
import com.torleno.islearn.corecontent.repository.LocalStorage;
import com.torleno.islearn.corecontent.repository.LocalStorage_Factory;
import com.torleno.islearn.corecontent.repository.SyncType;
import com.torleno.islearn.corecontent.repository.UserContentItemMapper;
import com.torleno.islearn.corecontent.repository.UserContentItemMapper_Factory;
import com.torleno.islearn.corecontent.repository.catalog.CatalogGateway;
import com.torleno.islearn.corecontent.repository.catalog.CatalogGateway_Factory;
import com.torleno.islearn.corecontent.repository.catalog.CatalogRepository;
import com.torleno.islearn.corecontent.repository.catalog.CatalogRepository_Factory;
import com.torleno.islearn.corecontent.repository.catalog.CatalogUpdater;
import com.torleno.islearn.corecontent.repository.catalog.CatalogUpdater_Factory;
import com.torleno.islearn.corecontent.repository.catalog.LocalCatalogStorage;
import com.torleno.islearn.corecontent.repository.catalog.LocalCatalogStorage_Factory;
import com.torleno.islearn.corecontent.repository.content.ContentDiffBuilder;
import com.torleno.islearn.corecontent.repository.content.ContentDiffBuilder_Factory;
import com.torleno.islearn.corecontent.repository.content.ContentFilesMigrationHelper;
import com.torleno.islearn.corecontent.repository.content.ContentFilesMigrationHelper_Factory;
import com.torleno.islearn.corecontent.repository.content.ContentGateway;
import com.torleno.islearn.corecontent.repository.content.ContentListGateway;
import com.torleno.islearn.corecontent.repository.content.ContentListGateway_Factory;
import com.torleno.islearn.corecontent.repository.content.ContentRepository;
import com.torleno.islearn.corecontent.repository.content.ContentRepository_Factory;
import com.torleno.islearn.corecontent.repository.content.ContentUpdater;
import com.torleno.islearn.corecontent.repository.content.ContentUpdater_Factory;
import com.torleno.islearn.corecontent.repository.content.LearningTrackUpdater;
import com.torleno.islearn.corecontent.repository.content.LearningTrackUpdater_Factory;
import com.torleno.islearn.corecontent.repository.content.LocalContentStorage;
import com.torleno.islearn.corecontent.repository.content.LocalContentStorage_Factory;
import com.torleno.islearn.corecontent.repository.contentView.LocalContentViewStorage;
import com.torleno.islearn.corecontent.repository.contentView.LocalContentViewStorage_Factory;
import com.torleno.islearn.corecontent.repository.enrollment.LocalEnrollmentStorage;
import com.torleno.islearn.corecontent.repository.enrollment.LocalEnrollmentStorage_Factory;
import com.torleno.islearn.corecontent.repository.enrollmentProperties.LocalEnrollmentPropertiesStorage;
import com.torleno.islearn.corecontent.repository.enrollmentProperties.LocalEnrollmentPropertiesStorage_Factory;
import com.torleno.islearn.corecontent.repository.file.ExternalStorageFilesProvider;
import com.torleno.islearn.corecontent.repository.file.ExternalStorageFilesProvider_Factory;
import com.torleno.islearn.corecontent.repository.file.InternalStorageFilesProvider;
import com.torleno.islearn.corecontent.repository.file.InternalStorageFilesProvider_Factory;
import com.torleno.islearn.corecontent.repository.file.LocalFileStorage;
import com.torleno.islearn.corecontent.repository.file.LocalFileStorage_Factory;
import com.torleno.islearn.corecontent.repository.homework.HomeworkAPI;
import com.torleno.islearn.corecontent.repository.homework.HomeworkAPI_Factory;
import com.torleno.islearn.corecontent.repository.homework.LocalAssignmentStorage;
import com.torleno.islearn.corecontent.repository.homework.LocalAssignmentStorage_Factory;
import com.torleno.islearn.corecontent.repository.learningPath.ILearningPathRepository;
import com.torleno.islearn.corecontent.repository.learningPath.LearningPathRepository;
import com.torleno.islearn.corecontent.repository.learningPath.LearningPathRepository_Factory;
import com.torleno.islearn.corecontent.repository.learningTrack.LocalLearningTrackStorage;
import com.torleno.islearn.corecontent.repository.learningTrack.LocalLearningTrackStorage_Factory;
import com.torleno.islearn.corecontent.repository.progress.ISpringStatisticParser_Factory;
import com.torleno.islearn.corecontent.repository.progress.LocalChapterProgressStorage;
import com.torleno.islearn.corecontent.repository.progress.LocalChapterProgressStorage_Factory;
import com.torleno.islearn.corecontent.repository.progress.LocalStatisticsStorage;
import com.torleno.islearn.corecontent.repository.progress.LocalStatisticsStorage_Factory;
import com.torleno.islearn.corecontent.repository.progress.StatisticsAPI;
import com.torleno.islearn.corecontent.repository.progress.StatisticsAPI_Factory;
import com.torleno.islearn.corecontent.repository.progress.StatisticsRepository;
import com.torleno.islearn.corecontent.repository.progress.StatisticsRepository_Factory;
import com.torleno.islearn.corecontent.repository.refresh.MigrationToEnrollmentsRefreshSettings;
import com.torleno.islearn.corecontent.repository.refresh.MigrationToEnrollmentsRefreshSettings_Factory;
import com.torleno.islearn.corefeature.INavigateToAudioContentUseCase;
import com.torleno.islearn.corefeature.INavigateToContentUseCase;
import com.torleno.islearn.corefeature.ISyncCatalogUseCase;
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserRepository;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_analytics_api.IOfflineModeFeatureToggle;
import com.torleno.islearn.feature_analytics_api.abTesting.IABTestingEventLogger;
import com.torleno.islearn.feature_downloader_api.IDownloadProgressEngine;
import com.torleno.islearn.feature_downloader_api.IDownloadStorage;
import com.torleno.islearn.feature_downloader_api.IDownloader;
import com.torleno.islearn.feature_events_api.courses.IRefreshCoursesUseCase;
import com.torleno.islearn.feature_events_api.types.ITrainingTypesStorage;
import com.torleno.islearn.feature_events_api.types.ITrainingTypesUpdater;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.objectbox.BoxStore;

import kotlinx.coroutines.CoroutineScope;

/**
 * Holds only the static entry point; the constructor is private, so a component is obtained
 * through builder() and build(), never by instantiating this class.
 */
public final class DaggerICoreContentComponent {
    private DaggerICoreContentComponent() {
    }

    /**
     * Returns a fresh builder on each call; builders share nothing, so components built from
     * separate builders get independent graphs with their own cached instances.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the two inputs of the component; setters may be called in any order and repeated,
     * and the last value set wins.
     */
    public static final class Builder {
        /**
         * Optional input; build() substitutes a default module while this is still null.
         */
        private CoreContentModule coreContentModule;
        /**
         * Required input; build() fails if it was never set.
         */
        private ICoreContentDependencies iCoreContentDependencies;

        private Builder() {
        }

        /**
         * checkNotNull rejects a null argument with a NullPointerException, so this field can only
         * be null here if the setter was never called, which build() then covers with a default.
         */
        public Builder coreContentModule(CoreContentModule coreContentModule) {
            this.coreContentModule = Preconditions.checkNotNull(coreContentModule);
            return this;
        }

        /**
         * Same null check as the module setter; unlike the module, this value has no default and
         * must be supplied before build().
         */
        public Builder iCoreContentDependencies(ICoreContentDependencies iCoreContentDependencies) {
            this.iCoreContentDependencies = Preconditions.checkNotNull(iCoreContentDependencies);
            return this;
        }

        /**
         * Fills in the module default, then verifies that the dependencies were set;
         * checkBuilderRequirement throws IllegalStateException naming ICoreContentDependencies
         * otherwise. Each call creates a new component, so two build() calls give two graphs whose
         * DoubleCheck providers cache separate instances.
         */
        public ICoreContentComponent build() {
            if (this.coreContentModule == null) {
                // A plain module instance is used when the caller supplied none.
                this.coreContentModule = new CoreContentModule();
            }
            Preconditions.checkBuilderRequirement(this.iCoreContentDependencies, ICoreContentDependencies.class);
            return new ICoreContentComponentImpl(this.coreContentModule, this.iCoreContentDependencies);
        }
    }

    /**
     * Implements every getter of ICoreContentComponent on top of provider fields filled once by
     * the constructor. Fields wrapped in DoubleCheck.provider keep the first object they build, so
     * each storage, repository and updater exists once per component. The other provider fields
     * and the private helper methods build a new object on each request.
     */
    private static final class ICoreContentComponentImpl implements ICoreContentComponent {
        /**
         * Provider fields are assigned only inside the three initialize methods; reading one
         * before the constructor finishes would see null.
         */
        private Provider<CatalogGateway> catalogGatewayProvider;
        private Provider<CatalogRepository> catalogRepositoryProvider;
        private Provider<CatalogUpdater> catalogUpdaterProvider;
        /**
         * One command processor serves both the content and the catalog repositories, because both
         * receive this same scoped provider.
         */
        private Provider<CommandProcessor<SyncType>> commandProcessorProvider;
        private Provider<ContentCompletionObserver> contentCompletionObserverProvider;
        private Provider<ContentDiffBuilder> contentDiffBuilderProvider;
        private Provider<ContentDownloadAnalyticsLoggerDelegate> contentDownloadAnalyticsLoggerDelegateProvider;
        private Provider<ContentFilesMigrationHelper> contentFilesMigrationHelperProvider;
        private Provider<ContentListGateway> contentListGatewayProvider;
        private Provider<ContentRepository> contentRepositoryProvider;
        private Provider<ContentSettings> contentSettingsProvider;
        private Provider<ContentUpdater> contentUpdaterProvider;
        /**
         * Not wrapped in DoubleCheck, so every get() asks the module factory again; this component
         * does not cache the scope itself.
         */
        private Provider<CoroutineScope> coroutineScopeProvider;
        /**
         * Also unscoped; the only consumer, LocalContentStorage, receives whatever the module
         * factory returns.
         */
        private Provider<IThreeTenDateProvider> dateProvider;
        private Provider<EasyMediaStorage> easyMediaStorageProvider;
        private Provider<ExternalStorageFilesProvider> externalStorageFilesProvider;
        private Provider<IABTestingEventLogger> getAbTestingEventLoggerProvider;
        private Provider<IAnalyticsLogger> getAnalyticsLoggerProvider;
        private Provider<Context> getApplicationContextProvider;
        private Provider<BoxStore> getBoxStoreProvider;
        private Provider<CoroutineContextProvider> getCoroutineContextProvider;
        private Provider<IDownloadProgressEngine> getDownloadProgressEngineProvider;
        private Provider<IDownloadStorage> getDownloadStorageProvider;
        private Provider<IDownloader> getDownloaderProvider;
        private Provider<INetworkStateProvider> getNetworkStateProvider;
        private Provider<IOfflineModeFeatureToggle> getOfflineModeFeatureToggleProvider;
        private Provider<IRefreshContentListener> getRefreshContentListenerProvider;
        private Provider<ITrainingTypesStorage> getTrainingTypesStorageProvider;
        private Provider<ITrainingTypesUpdater> getTrainingTypesUpdaterProvider;
        private Provider<IUserRepository> getUserRepositoryProvider;
        private Provider<HomeworkAPI> homeworkAPIProvider;
        private Provider<InternalStorageFilesProvider> internalStorageFilesProvider;
        private final ICoreContentComponentImpl iCoreContentComponentImpl;
        /**
         * Kept for the helper and getter methods that read outside objects directly on each call
         * instead of through a provider field.
         */
        private final ICoreContentDependencies iCoreContentDependencies;
        private Provider<LearningPathRepository> learningPathRepositoryProvider;
        private Provider<LearningTrackUpdater> learningTrackUpdaterProvider;
        private Provider<LocalAssignmentStorage> localAssignmentStorageProvider;
        private Provider<LocalCatalogStorage> localCatalogStorageProvider;
        private Provider<LocalChapterProgressStorage> localChapterProgressStorageProvider;
        private Provider<LocalContentStorage> localContentStorageProvider;
        private Provider<LocalContentViewStorage> localContentViewStorageProvider;
        private Provider<LocalEnrollmentPropertiesStorage> localEnrollmentPropertiesStorageProvider;
        private Provider<LocalEnrollmentStorage> localEnrollmentStorageProvider;
        private Provider<LocalFileStorage> localFileStorageProvider;
        private Provider<LocalLearningTrackStorage> localLearningTrackStorageProvider;
        private Provider<LocalStatisticsStorage> localStatisticsStorageProvider;
        private Provider<LocalStorage> localStorageProvider;
        private Provider<LogCompletedStatusUseCase> logCompletedStatusUseCaseProvider;
        /**
         * Kept so externalContentGateway() can ask the module for its Gson instance each time it
         * runs.
         */
        private final CoreContentModule coreContentModule;
        private Provider<MigrationToEnrollmentsRefreshSettings> migrationToEnrollmentsRefreshSettingsProvider;
        private Provider<StatisticsAPI> statisticsAPIProvider;
        private Provider<StatisticsRepository> statisticsRepositoryProvider;
        private Provider<SyncCatalogUseCase> syncCatalogUseCaseProvider;
        private Provider<SyncContentUseCase> syncContentUseCaseProvider;
        private Provider<UploadAttemptUseCaseFactory> uploadAttemptUseCaseFactoryProvider;
        private Provider<UserContentItemMapper> userContentItemMapperProvider;

        /**
         * Returns the single scoped instance, the same one handed to the content storage, diff
         * builder, content updater, catalog storage, content repository and ClearContentUseCase.
         */
        @Override
        public ILocalEnrollmentPropertiesStorage getLocalEnrollmentPropertiesStorage() {
            return this.localEnrollmentPropertiesStorageProvider.get();
        }

        /**
         * Same scoped enrollment storage that the unenroll and self-unenroll use cases, the
         * statistics repository and the content repository receive, so callers and those objects
         * share one instance.
         */
        @Override
        public ILocalEnrollmentStorage getLocalEnrollmentStorage() {
            return this.localEnrollmentStorageProvider.get();
        }

        /**
         * Shared scoped instance, also passed to LocalContentStorage, LocalStorage and
         * ClearContentUseCase.
         */
        @Override
        public ILocalLearningTrackStorage getLocalLearningTracksStorage() {
            return this.localLearningTrackStorageProvider.get();
        }

        /**
         * Order matters: initialize2 reads provider fields set by initialize, and initialize3
         * reads ones set by initialize2, such as contentRepositoryProvider, because each factory
         * keeps the provider object it was given at creation time. Running the stages out of order
         * would hand a factory a null field. No storage or repository is built here; the factories
         * and DoubleCheck wrappers only create objects on their first get().
         */
        private ICoreContentComponentImpl(CoreContentModule coreContentModule, ICoreContentDependencies iCoreContentDependencies) {
            this.iCoreContentComponentImpl = this;
            this.iCoreContentDependencies = iCoreContentDependencies;
            this.coreContentModule = coreContentModule;
            initialize(coreContentModule, iCoreContentDependencies);
            initialize2(coreContentModule, iCoreContentDependencies);
            initialize3(coreContentModule, iCoreContentDependencies);
        }

        /**
         * Builds a new ContentGateway on each call from the network state provider and analytics
         * logger; checkNotNullFromComponent throws NullPointerException if the dependencies return
         * null for either.
         */
        private ContentGateway contentGateway() {
            return new ContentGateway(Preconditions.checkNotNullFromComponent(this.iCoreContentDependencies.getNetworkStateProvider()), Preconditions.checkNotNullFromComponent(this.iCoreContentDependencies.getAnalyticsLogger()));
        }

        /**
         * New instance per call, separate from the gateway that catalogGatewayProvider supplies to
         * the catalog repository.
         */
        private CatalogGateway catalogGateway() {
            return new CatalogGateway(Preconditions.checkNotNullFromComponent(this.iCoreContentDependencies.getNetworkStateProvider()));
        }

        /**
         * Likewise a fresh HomeworkAPI, distinct from the instances that homeworkAPIProvider
         * supplies to the content repository and the upload attempt factory.
         */
        private HomeworkAPI homeworkAPI() {
            return new HomeworkAPI(Preconditions.checkNotNullFromComponent(this.iCoreContentDependencies.getNetworkStateProvider()));
        }

        /**
         * The request wrapper has no provider field, so it is read from the dependencies on every
         * call.
         */
        private UnenrollContentGateway unenrollContentGateway() {
            return new UnenrollContentGateway(Preconditions.checkNotNullFromComponent(this.iCoreContentDependencies.getRequestWrapper()));
        }

        /**
         * Combines a fresh unenroll gateway with the shared enrollment storage and the shared
         * content and catalog repositories; it is only reached through a getter, after all three
         * initialize stages have set those fields.
         */
        private UnenrollCatalogContentUseCase unenrollCatalogContentUseCase() {
            return new UnenrollCatalogContentUseCase(unenrollContentGateway(), this.localEnrollmentStorageProvider.get(), this.contentRepositoryProvider.get(), this.catalogRepositoryProvider.get());
        }

        /**
         * Builds a new use case per call from the user repository, the shared content and
         * enrollment storages and the coroutine context provider.
         */
        private IsSelfUnenrollEnabledUseCase isSelfUnenrollEnabledUseCase2() {
            return new IsSelfUnenrollEnabledUseCase(Preconditions.checkNotNullFromComponent(this.iCoreContentDependencies.getUserRepository()), this.localContentStorageProvider.get(), this.localEnrollmentStorageProvider.get(), Preconditions.checkNotNullFromComponent(this.iCoreContentDependencies.getCoroutineContextProvider()));
        }

        /**
         * The only gateway here that also takes a Gson from the module and a coroutine context
         * provider; all four arguments are looked up again on each call.
         */
        private ExternalContentGateway externalContentGateway() {
            return new ExternalContentGateway(Preconditions.checkNotNullFromComponent(this.iCoreContentDependencies.getNetworkStateProvider()), Preconditions.checkNotNullFromComponent(this.iCoreContentDependencies.getAnalyticsLogger()), Preconditions.checkNotNullFromComponent(this.iCoreContentDependencies.getCoroutineContextProvider()), CoreContentModule_GsonFactory.gson(this.coreContentModule));
        }

        /**
         * A new use case per call, but always over the same scoped content and catalog
         * repositories.
         */
        private RefreshContentUseCase refreshContentUseCase() {
            return new RefreshContentUseCase(this.contentRepositoryProvider.get(), this.catalogRepositoryProvider.get());
        }

        /**
         * Each call builds a new use case over the shared sync use case and the menu and content
         * navigators taken straight from the dependencies.
         */
        private NavigateToContentUseCase navigateToContentUseCase() {
            return new NavigateToContentUseCase(this.syncContentUseCaseProvider.get(), Preconditions.checkNotNullFromComponent(this.iCoreContentDependencies.getMenuNavigator()), Preconditions.checkNotNullFromComponent(this.iCoreContentDependencies.getContentNavigator()));
        }

        /**
         * Same wiring as navigateToContentUseCase(), with the audio variant of the use case.
         */
        private NavigateToAudioContentUseCase navigateToAudioContentUseCase() {
            return new NavigateToAudioContentUseCase(this.syncContentUseCaseProvider.get(), Preconditions.checkNotNullFromComponent(this.iCoreContentDependencies.getMenuNavigator()), Preconditions.checkNotNullFromComponent(this.iCoreContentDependencies.getContentNavigator()));
        }

        /**
         * First stage: creates adapters for outside dependencies and the BoxStore-backed storages.
         * Statements run in dependency order: localFileStorageProvider must be assigned before
         * LocalContentStorage_Factory.create receives it, and localContentStorageProvider before
         * LearningPathRepository_Factory.create.
         */
        private void initialize(final CoreContentModule coreContentModule, final ICoreContentDependencies iCoreContentDependencies) {
            // The adapter is kept both in a local and in the field, and later lines use either;
            // both refer to the same object.
            GetAnalyticsLoggerProvider getAnalyticsLoggerProvider = new GetAnalyticsLoggerProvider(iCoreContentDependencies);
            this.getAnalyticsLoggerProvider = getAnalyticsLoggerProvider;
            // Scoped, so the download, delete and cancel factories returned later all receive this
            // one delegate.
            this.contentDownloadAnalyticsLoggerDelegateProvider = DoubleCheck.provider(ContentDownloadAnalyticsLoggerDelegate_Factory.create(getAnalyticsLoggerProvider));
            // Every ObjectBox-backed storage below takes this same adapter, so each one fetches
            // the BoxStore from the dependencies when it is first built.
            GetBoxStoreProvider getBoxStoreProvider = new GetBoxStoreProvider(iCoreContentDependencies);
            this.getBoxStoreProvider = getBoxStoreProvider;
            this.localChapterProgressStorageProvider = DoubleCheck.provider(LocalChapterProgressStorage_Factory.create(getBoxStoreProvider));
            GetTrainingTypesStorageProvider getTrainingTypesStorageProvider = new GetTrainingTypesStorageProvider(iCoreContentDependencies);
            this.getTrainingTypesStorageProvider = getTrainingTypesStorageProvider;
            GetApplicationContextProvider getApplicationContextProvider = new GetApplicationContextProvider(iCoreContentDependencies);
            this.getApplicationContextProvider = getApplicationContextProvider;
            // Unscoped: each consumer that asks gets its own InternalStorageFilesProvider built
            // from the application context.
            this.internalStorageFilesProvider = InternalStorageFilesProvider_Factory.create(getApplicationContextProvider);
            // Also unscoped; the local lets the next line pass the concrete factory.
            ExternalStorageFilesProvider_Factory externalStorageFilesFactory = ExternalStorageFilesProvider_Factory.create(this.getApplicationContextProvider);
            this.externalStorageFilesProvider = externalStorageFilesFactory;
            // Scoped file storage combining the BoxStore with the internal and external file
            // providers; it must exist before the content, assignment and diff objects that take
            // it.
            this.localFileStorageProvider = DoubleCheck.provider(LocalFileStorage_Factory.create(this.getBoxStoreProvider, (javax.inject.Provider) this.internalStorageFilesProvider, (javax.inject.Provider) externalStorageFilesFactory));
            this.localEnrollmentPropertiesStorageProvider = DoubleCheck.provider(LocalEnrollmentPropertiesStorage_Factory.create(this.getBoxStoreProvider));
            // Unscoped date provider from the module; only LocalContentStorage takes it in this
            // component.
            this.dateProvider = CoreContentModule_DateProviderFactory.create(coreContentModule);
            this.localLearningTrackStorageProvider = DoubleCheck.provider(LocalLearningTrackStorage_Factory.create(this.getBoxStoreProvider));
            GetAbTestingEventLoggerProvider getAbTestingEventLoggerProvider = new GetAbTestingEventLoggerProvider(iCoreContentDependencies);
            this.getAbTestingEventLoggerProvider = getAbTestingEventLoggerProvider;
            // Unscoped, so LocalContentStorage and ContentUpdater each get their own
            // LogCompletedStatusUseCase, each built on the A/B testing logger.
            this.logCompletedStatusUseCaseProvider = LogCompletedStatusUseCase_Factory.create(getAbTestingEventLoggerProvider);
            GetOfflineModeFeatureToggleProvider getOfflineModeFeatureToggleProvider = new GetOfflineModeFeatureToggleProvider(iCoreContentDependencies);
            this.getOfflineModeFeatureToggleProvider = getOfflineModeFeatureToggleProvider;
            // Mapper whose only input is the offline mode toggle; being unscoped,
            // LocalContentStorage and LocalCatalogStorage each get a separate mapper.
            UserContentItemMapper_Factory userContentItemMapperFactory = UserContentItemMapper_Factory.create(getOfflineModeFeatureToggleProvider);
            this.userContentItemMapperProvider = userContentItemMapperFactory;
            // Central scoped content storage with eleven inputs, so every storage it names must
            // already be assigned. The learning path repository, LocalStorage, the statistics and
            // content repositories, and the self-unenroll use case reuse this one instance.
            this.localContentStorageProvider = DoubleCheck.provider(LocalContentStorage_Factory.create(this.getBoxStoreProvider, (javax.inject.Provider) this.internalStorageFilesProvider, (javax.inject.Provider) this.localFileStorageProvider, (javax.inject.Provider) this.localEnrollmentPropertiesStorageProvider, (javax.inject.Provider) this.localChapterProgressStorageProvider, this.dateProvider, (javax.inject.Provider) this.localLearningTrackStorageProvider, this.getAnalyticsLoggerProvider, this.logCompletedStatusUseCaseProvider, userContentItemMapperFactory, getOfflineModeFeatureToggleProvider));
            GetCoroutineContextProviderProvider getCoroutineContextProviderProvider = new GetCoroutineContextProviderProvider(iCoreContentDependencies);
            this.getCoroutineContextProvider = getCoroutineContextProviderProvider;
            // Uses the training types storage and the content storage assigned just above; this
            // repository is also passed to the download factory and the catalog repository.
            this.learningPathRepositoryProvider = DoubleCheck.provider(LearningPathRepository_Factory.create(this.getBoxStoreProvider, (javax.inject.Provider) this.localChapterProgressStorageProvider, this.getTrainingTypesStorageProvider, this.getAnalyticsLoggerProvider, (javax.inject.Provider) this.localContentStorageProvider, getCoroutineContextProviderProvider));
            // Shared by the statistics repository, diff builder, content updater, content
            // repository, the unenroll use cases and ClearContentUseCase.
            this.localEnrollmentStorageProvider = DoubleCheck.provider(LocalEnrollmentStorage_Factory.create(this.getBoxStoreProvider));
            // This network state adapter feeds every gateway and repository built in initialize2.
            this.getNetworkStateProvider = new GetNetworkStateProviderProvider(iCoreContentDependencies);
            // Settings built from the application context; the same instance goes to
            // ContentUpdater, both repositories and getContentSettings().
            this.contentSettingsProvider = DoubleCheck.provider(ContentSettings_Factory.create(this.getApplicationContextProvider));
            // Aggregate storage over the BoxStore, file, content and learning track storages;
            // getContentStorage() returns this instance.
            this.localStorageProvider = DoubleCheck.provider(LocalStorage_Factory.create(this.getBoxStoreProvider, (javax.inject.Provider) this.localFileStorageProvider, (javax.inject.Provider) this.localContentStorageProvider, (javax.inject.Provider) this.localLearningTrackStorageProvider));
            this.getUserRepositoryProvider = new GetUserRepositoryProvider(iCoreContentDependencies);
            // Statistics storage that both ClearContentUseCase and the statistics repository
            // receive.
            this.localStatisticsStorageProvider = DoubleCheck.provider(LocalStatisticsStorage_Factory.create(this.getBoxStoreProvider, this.getAnalyticsLoggerProvider));
        }

        /**
         * Second stage: gateways, updaters, repositories and sync use cases. Everything here uses
         * fields set in initialize. Lines are ordered so the content updater exists before the
         * content repository and catalog updater, and the repositories exist before the sync use
         * cases.
         */
        private void initialize2(final CoreContentModule coreContentModule, final ICoreContentDependencies iCoreContentDependencies) {
            // The parser factory takes no arguments, so the parser has no inputs of its own; the
            // API itself is scoped and shared by the statistics repository and
            // getStatisticsGateway().
            this.statisticsAPIProvider = DoubleCheck.provider(StatisticsAPI_Factory.create(this.getNetworkStateProvider, ISpringStatisticParser_Factory.create(), this.getAnalyticsLoggerProvider));
            this.localContentViewStorageProvider = DoubleCheck.provider(LocalContentViewStorage_Factory.create(this.getBoxStoreProvider));
            // Kept both as a field and as a local; ContentCompletionObserver in initialize3 reads
            // the field.
            CoreContentModule_CoroutineScopeFactory coroutineScopeFactory = CoreContentModule_CoroutineScopeFactory.create(coreContentModule, this.getCoroutineContextProvider);
            this.coroutineScopeProvider = coroutineScopeFactory;
            // One StatisticsRepository serves getStatisticsRepository() and
            // getOfflineStatisticsSender(), and it is also injected into the content repository.
            this.statisticsRepositoryProvider = DoubleCheck.provider(StatisticsRepository_Factory.create(this.getNetworkStateProvider, (javax.inject.Provider) this.localStorageProvider, (javax.inject.Provider) this.getUserRepositoryProvider, (javax.inject.Provider) this.localContentStorageProvider, (javax.inject.Provider) this.localStatisticsStorageProvider, (javax.inject.Provider) this.statisticsAPIProvider, (javax.inject.Provider) this.localEnrollmentStorageProvider, (javax.inject.Provider) this.localContentViewStorageProvider, coroutineScopeFactory, this.getAnalyticsLoggerProvider));
            // The downloader and download storage adapters go only to the content repository; the
            // download use case factories and ClearContentUseCase call the dependencies directly
            // instead.
            this.getDownloaderProvider = new GetDownloaderProvider(iCoreContentDependencies);
            this.getDownloadStorageProvider = new GetDownloadStorageProvider(iCoreContentDependencies);
            // Scoped command processor typed on SyncType; because both repositories receive this
            // same provider, they share one processor.
            this.commandProcessorProvider = DoubleCheck.provider(CoreContentModule_CommandProcessorFactory.create(coreContentModule));
            // Migration settings built from the context and analytics logger; only the content
            // repository uses them.
            this.migrationToEnrollmentsRefreshSettingsProvider = DoubleCheck.provider(MigrationToEnrollmentsRefreshSettings_Factory.create(this.getApplicationContextProvider, this.getAnalyticsLoggerProvider));
            // The diff builder reads the enrollment, enrollment property, chapter progress and
            // file storages; only ContentUpdater consumes it.
            this.contentDiffBuilderProvider = DoubleCheck.provider(ContentDiffBuilder_Factory.create(this.getBoxStoreProvider, (javax.inject.Provider) this.localEnrollmentStorageProvider, (javax.inject.Provider) this.localEnrollmentPropertiesStorageProvider, (javax.inject.Provider) this.localChapterProgressStorageProvider, (javax.inject.Provider) this.localFileStorageProvider));
            // Unscoped media storage; only the assignment storage receives it.
            EasyMediaStorage_Factory easyMediaStorageFactory = EasyMediaStorage_Factory.create(this.getApplicationContextProvider, this.getAnalyticsLoggerProvider);
            this.easyMediaStorageProvider = easyMediaStorageFactory;
            // Assignment storage shared by ContentUpdater, the content repository, the upload
            // attempt factory, ClearContentUseCase and getLocalHomeworkStorage().
            this.localAssignmentStorageProvider = DoubleCheck.provider(LocalAssignmentStorage_Factory.create(this.getBoxStoreProvider, (javax.inject.Provider) this.localFileStorageProvider, easyMediaStorageFactory, this.getCoroutineContextProvider));
            this.getTrainingTypesUpdaterProvider = new GetTrainingTypesUpdaterProvider(iCoreContentDependencies);
            // One learning track updater shared by the content updater and the catalog updater.
            this.learningTrackUpdaterProvider = DoubleCheck.provider(LearningTrackUpdater_Factory.create(this.getBoxStoreProvider));
            GetDownloadProgressEngineProvider getDownloadProgressEngineProvider = new GetDownloadProgressEngineProvider(iCoreContentDependencies);
            this.getDownloadProgressEngineProvider = getDownloadProgressEngineProvider;
            // Content updater with thirteen inputs, all assigned earlier; the catalog updater
            // below is built with this same instance.
            this.contentUpdaterProvider = DoubleCheck.provider(ContentUpdater_Factory.create(this.getBoxStoreProvider, this.contentDiffBuilderProvider, (javax.inject.Provider) this.contentSettingsProvider, (javax.inject.Provider) this.localFileStorageProvider, (javax.inject.Provider) this.localAssignmentStorageProvider, (javax.inject.Provider) this.localEnrollmentPropertiesStorageProvider, (javax.inject.Provider) this.localChapterProgressStorageProvider, (javax.inject.Provider) this.localEnrollmentStorageProvider, this.getTrainingTypesUpdaterProvider, this.learningTrackUpdaterProvider, (javax.inject.Provider) this.getUserRepositoryProvider, getDownloadProgressEngineProvider, this.logCompletedStatusUseCaseProvider));
            // The list gateway and homework API each need only network state and are unscoped; the
            // scoped content repository keeps the instances it receives when it is first built.
            this.contentListGatewayProvider = ContentListGateway_Factory.create(this.getNetworkStateProvider);
            this.homeworkAPIProvider = HomeworkAPI_Factory.create(this.getNetworkStateProvider);
            // Catalog storage with its own mapper instance; the catalog repository, content
            // repository and ClearContentUseCase all receive this one.
            this.localCatalogStorageProvider = DoubleCheck.provider(LocalCatalogStorage_Factory.create(this.getBoxStoreProvider, (javax.inject.Provider) this.localEnrollmentPropertiesStorageProvider, this.userContentItemMapperProvider));
            GetRefreshContentListenerProvider getRefreshContentListenerProvider = new GetRefreshContentListenerProvider(iCoreContentDependencies);
            this.getRefreshContentListenerProvider = getRefreshContentListenerProvider;
            // Largest node: the content repository takes nineteen inputs, including the statistics
            // repository, command processor and content updater set above, so this line must
            // follow all of them.
            this.contentRepositoryProvider = DoubleCheck.provider(ContentRepository_Factory.create(this.getNetworkStateProvider, (javax.inject.Provider) this.contentSettingsProvider, (javax.inject.Provider) this.localStorageProvider, (javax.inject.Provider) this.statisticsRepositoryProvider, this.getDownloaderProvider, this.getDownloadStorageProvider, this.commandProcessorProvider, (javax.inject.Provider) this.migrationToEnrollmentsRefreshSettingsProvider, (javax.inject.Provider) this.contentUpdaterProvider, this.getUserRepositoryProvider, (javax.inject.Provider) this.localEnrollmentPropertiesStorageProvider, (javax.inject.Provider) this.localAssignmentStorageProvider, (javax.inject.Provider) this.contentListGatewayProvider, (javax.inject.Provider) this.homeworkAPIProvider, (javax.inject.Provider) this.localContentStorageProvider, (javax.inject.Provider) this.localEnrollmentStorageProvider, (javax.inject.Provider) this.localCatalogStorageProvider, this.getAnalyticsLoggerProvider, getRefreshContentListenerProvider));
            // Unscoped; only CatalogRepository takes this provider.
            this.catalogGatewayProvider = CatalogGateway_Factory.create(this.getNetworkStateProvider);
            // Scoped catalog updater built on the shared content and learning track updaters.
            Provider<CatalogUpdater> catalogUpdater = DoubleCheck.provider(CatalogUpdater_Factory.create(this.getBoxStoreProvider, (javax.inject.Provider) this.contentUpdaterProvider, this.learningTrackUpdaterProvider));
            this.catalogUpdaterProvider = catalogUpdater;
            // Catalog repository joining the catalog gateway and storage with the shared command
            // processor, catalog updater, settings and learning path repository.
            Provider<CatalogRepository> catalogRepository = DoubleCheck.provider(CatalogRepository_Factory.create(this.getNetworkStateProvider, (javax.inject.Provider) this.catalogGatewayProvider, (javax.inject.Provider) this.localCatalogStorageProvider, this.commandProcessorProvider, (Provider) catalogUpdater, (javax.inject.Provider) this.contentSettingsProvider, this.getAnalyticsLoggerProvider, (javax.inject.Provider) this.learningPathRepositoryProvider));
            this.catalogRepositoryProvider = catalogRepository;
            // Sync use case over both repositories; the casts only change the static type handed
            // to the factory, not the provider objects.
            this.syncContentUseCaseProvider = DoubleCheck.provider(SyncContentUseCase_Factory.create((javax.inject.Provider) this.contentRepositoryProvider, (Provider) catalogRepository));
            // Catalog-only sync use case, returned by getSyncCatalog().
            this.syncCatalogUseCaseProvider = DoubleCheck.provider(SyncCatalogUseCase_Factory.create((javax.inject.Provider) this.catalogRepositoryProvider));
        }

        /**
         * Third stage: objects that need providers from initialize2, so it must run last.
         */
        private void initialize3(final CoreContentModule coreContentModule, final ICoreContentDependencies iCoreContentDependencies) {
            // Scoped observer over the content repository; it takes the unscoped scope provider,
            // so it gets whatever scope the module returns when it is first built.
            this.contentCompletionObserverProvider = DoubleCheck.provider(ContentCompletionObserver_Factory.create((javax.inject.Provider) this.contentRepositoryProvider, this.coroutineScopeProvider));
            // Migration helper over the internal and external file providers, exposed through
            // getContentFilesMigrationHelper() as IContentStorageMigration.
            this.contentFilesMigrationHelperProvider = DoubleCheck.provider(ContentFilesMigrationHelper_Factory.create(this.getApplicationContextProvider, this.getBoxStoreProvider, (javax.inject.Provider) this.internalStorageFilesProvider, (javax.inject.Provider) this.externalStorageFilesProvider, this.getAnalyticsLoggerProvider));
            // Upload attempt factory over the shared file and assignment storages and a
            // HomeworkAPI from homeworkAPIProvider.
            this.uploadAttemptUseCaseFactoryProvider = DoubleCheck.provider(UploadAttemptUseCaseFactory_Factory.create((javax.inject.Provider) this.localFileStorageProvider, (javax.inject.Provider) this.localAssignmentStorageProvider, (javax.inject.Provider) this.homeworkAPIProvider, this.getAnalyticsLoggerProvider));
        }

        /**
         * New factory per call, but the analytics delegate inside is the shared one; the
         * downloader, coroutine context and logger are read from the dependencies each time and
         * rejected if null.
         */
        @Override
        public CancelDownloadContentUseCaseFactory getCancelDownloadContentUseCaseFactory() {
            return new CancelDownloadContentUseCaseFactory(this.contentDownloadAnalyticsLoggerDelegateProvider.get(), Preconditions.checkNotNullFromComponent(this.iCoreContentDependencies.getDownloader()), Preconditions.checkNotNullFromComponent(this.iCoreContentDependencies.getCoroutineContextProvider()), Preconditions.checkNotNullFromComponent(this.iCoreContentDependencies.getAnalyticsLogger()));
        }

        /**
         * Built the same way as the cancel factory, from the same four inputs.
         */
        @Override
        public DeleteDownloadedContentUseCaseFactory getDeleteDownloadedContentUseCaseFactory() {
            return new DeleteDownloadedContentUseCaseFactory(this.contentDownloadAnalyticsLoggerDelegateProvider.get(), Preconditions.checkNotNullFromComponent(this.iCoreContentDependencies.getDownloader()), Preconditions.checkNotNullFromComponent(this.iCoreContentDependencies.getCoroutineContextProvider()), Preconditions.checkNotNullFromComponent(this.iCoreContentDependencies.getAnalyticsLogger()));
        }

        /**
         * Takes the same inputs as the cancel and delete factories, plus the shared learning path
         * repository and the getJsConnectorRefresher() value from the dependencies.
         */
        @Override
        public DownloadContentUseCaseFactory getDownloadContentUseCaseFactory() {
            return new DownloadContentUseCaseFactory(this.contentDownloadAnalyticsLoggerDelegateProvider.get(), Preconditions.checkNotNullFromComponent(this.iCoreContentDependencies.getDownloader()), Preconditions.checkNotNullFromComponent(this.iCoreContentDependencies.getCoroutineContextProvider()), Preconditions.checkNotNullFromComponent(this.iCoreContentDependencies.getAnalyticsLogger()), this.learningPathRepositoryProvider.get(), Preconditions.checkNotNullFromComponent(this.iCoreContentDependencies.getJsConnectorRefresher()));
        }

        /**
         * Returns the one scoped content repository; the first call builds it together with every
         * scoped input it needs.
         */
        @Override
        public IContentRepository getContentRepository() {
            return this.contentRepositoryProvider.get();
        }

        /**
         * Returns the aggregate LocalStorage typed as ILocalStorage.
         */
        @Override
        public ILocalStorage getContentStorage() {
            return this.localStorageProvider.get();
        }

        /**
         * Same content storage instance used throughout the graph.
         */
        @Override
        public ILocalContentStorage getLocalContentStorage() {
            return this.localContentStorageProvider.get();
        }

        @Override
        public ILocalChapterProgressStorage getLocalChapterProgressStorage() {
            return this.localChapterProgressStorageProvider.get();
        }

        /**
         * Not cached: each call returns a new gateway from contentGateway().
         */
        @Override
        public IContentGateway getContentGateway() {
            return contentGateway();
        }

        /**
         * Same ContentUpdater instance that the content repository and catalog updater hold.
         */
        @Override
        public IContentUpdater getContentUpdater() {
            return this.contentUpdaterProvider.get();
        }

        /**
         * File storage exposed as ILocalFilesStorage; the content, assignment and diff objects
         * hold this same instance.
         */
        @Override
        public ILocalFilesStorage getContentFilesStorage() {
            return this.localFileStorageProvider.get();
        }

        @Override
        public ILocalCatalogStorage getLocalCatalogStorage() {
            return this.localCatalogStorageProvider.get();
        }

        /**
         * Scoped catalog repository, the same one the sync, unenroll and refresh use cases
         * receive.
         */
        @Override
        public ICatalogRepository getCatalogRepository() {
            return this.catalogRepositoryProvider.get();
        }

        /**
         * A fresh catalog gateway per call, unlike the one held inside the scoped catalog
         * repository.
         */
        @Override
        public ICatalogGateway getCatalogGateway() {
            return catalogGateway();
        }

        /**
         * LocalAssignmentStorage is exposed through the homework storage interface.
         */
        @Override
        public ILocalAssignmentStorage getLocalHomeworkStorage() {
            return this.localAssignmentStorageProvider.get();
        }

        /**
         * A fresh HomeworkAPI per call, typed as IHomeworkGateway.
         */
        @Override
        public IHomeworkGateway getHomeworkGateway() {
            return homeworkAPI();
        }

        /**
         * New use case per call over the download storage from the dependencies and nine shared
         * local storages, so it works on the same instances the rest of the graph uses.
         */
        @Override
        public ClearContentUseCase getClearContentUseCase() {
            return new ClearContentUseCase(Preconditions.checkNotNullFromComponent(this.iCoreContentDependencies.getDownloadStorage()), this.localStatisticsStorageProvider.get(), this.localEnrollmentPropertiesStorageProvider.get(), this.localChapterProgressStorageProvider.get(), this.localEnrollmentStorageProvider.get(), this.localContentViewStorageProvider.get(), this.localContentStorageProvider.get(), this.localCatalogStorageProvider.get(), this.localAssignmentStorageProvider.get(), this.localLearningTrackStorageProvider.get());
        }

        @Override
        public ILocalStatisticStorage getLocalStatisticsStorage() {
            return this.localStatisticsStorageProvider.get();
        }

        @Override
        public ILocalContentViewStateStorage getLocalContentViewStorage() {
            return this.localContentViewStorageProvider.get();
        }

        @Override
        public IStatisticsRepository getStatisticsRepository() {
            return this.statisticsRepositoryProvider.get();
        }

        /**
         * Returns the same object as getStatisticsRepository(), since one StatisticsRepository
         * backs both interfaces.
         */
        @Override
        public IOfflineStatisticsSender getOfflineStatisticsSender() {
            return this.statisticsRepositoryProvider.get();
        }

        /**
         * The scoped StatisticsAPI, the same one the statistics repository holds.
         */
        @Override
        public IStatisticsGateway getStatisticsGateway() {
            return this.statisticsAPIProvider.get();
        }

        @Override
        public ISyncContentUseCase getSyncContentUseCase() {
            // The scoped use case that both navigation use cases also receive.
            return this.syncContentUseCaseProvider.get();
        }

        @Override
        public ISyncCatalogUseCase getSyncCatalog() {
            return this.syncCatalogUseCaseProvider.get();
        }

        @Override
        public IContentSettings getContentSettings() {
            return this.contentSettingsProvider.get();
        }

        /**
         * Delegates to the private builder, so each call returns a new use case.
         */
        @Override
        public IUnenrollCatalogContentUseCase getUnenrollCatalogContentUseCase() {
            return unenrollCatalogContentUseCase();
        }

        /**
         * Delegates to the private builder, so each call returns a new use case.
         */
        @Override
        public IIsSelfUnenrollEnabledUseCase isSelfUnenrollEnabledUseCase() {
            return isSelfUnenrollEnabledUseCase2();
        }

        /**
         * Wraps a new external content gateway on each call.
         */
        @Override
        public OpenExternalContentUseCase getOpenExternalContent() {
            return new OpenExternalContentUseCase(externalContentGateway());
        }

        /**
         * Scoped observer; repeated calls return the same instance.
         */
        @Override
        public ContentCompletionObserver getContentCompletionObserver() {
            return this.contentCompletionObserverProvider.get();
        }

        @Override
        public ILearningPathRepository getLearningPathRepository() {
            return this.learningPathRepositoryProvider.get();
        }

        /**
         * Exposes RefreshContentUseCase through the events API interface; a new instance per call.
         */
        @Override
        public IRefreshCoursesUseCase getRefreshContentUseCase() {
            return refreshContentUseCase();
        }

        @Override
        public IContentStorageMigration getContentFilesMigrationHelper() {
            return this.contentFilesMigrationHelperProvider.get();
        }

        @Override
        public INavigateToContentUseCase getNavigateToContentUseCase() {
            return navigateToContentUseCase();
        }

        @Override
        public INavigateToAudioContentUseCase getNavigateToAudioContentUseCase() {
            return navigateToAudioContentUseCase();
        }

        @Override
        public UploadAttemptUseCaseFactory getUploadAttemptUseCaseFactory() {
            // Scoped, so repeated calls return the same factory.
            return this.uploadAttemptUseCaseFactoryProvider.get();
        }

        /**
         * Adapts getAnalyticsLogger() to a Provider. get() asks the dependencies every time
         * without caching, and a null result raises NullPointerException from
         * checkNotNullFromComponent.
         */
        private static final class GetAnalyticsLoggerProvider implements Provider<IAnalyticsLogger> {
            private final ICoreContentDependencies iCoreContentDependencies;

            GetAnalyticsLoggerProvider(ICoreContentDependencies iCoreContentDependencies) {
                this.iCoreContentDependencies = iCoreContentDependencies;
            }

            @Override
            public IAnalyticsLogger get() {
                return Preconditions.checkNotNullFromComponent(this.iCoreContentDependencies.getAnalyticsLogger());
            }
        }

        /**
         * Adapter for the BoxStore that the ObjectBox storages use; like the other adapters, it
         * does not cache and rejects null.
         */
        private static final class GetBoxStoreProvider implements Provider<BoxStore> {
            private final ICoreContentDependencies iCoreContentDependencies;

            GetBoxStoreProvider(ICoreContentDependencies iCoreContentDependencies) {
                this.iCoreContentDependencies = iCoreContentDependencies;
            }

            @Override
            public BoxStore get() {
                return Preconditions.checkNotNullFromComponent(this.iCoreContentDependencies.getBoxStore());
            }
        }

        /**
         * Adapter for the training types storage, used only by the learning path repository.
         */
        private static final class GetTrainingTypesStorageProvider implements Provider<ITrainingTypesStorage> {
            private final ICoreContentDependencies iCoreContentDependencies;

            GetTrainingTypesStorageProvider(ICoreContentDependencies iCoreContentDependencies) {
                this.iCoreContentDependencies = iCoreContentDependencies;
            }

            @Override
            public ITrainingTypesStorage get() {
                return Preconditions.checkNotNullFromComponent(this.iCoreContentDependencies.getTrainingTypesStorage());
            }
        }

        /**
         * Adapter for the application context given to the file providers, settings, media storage
         * and migration helpers.
         */
        private static final class GetApplicationContextProvider implements Provider<Context> {
            private final ICoreContentDependencies iCoreContentDependencies;

            GetApplicationContextProvider(ICoreContentDependencies iCoreContentDependencies) {
                this.iCoreContentDependencies = iCoreContentDependencies;
            }

            @Override
            public Context get() {
                return Preconditions.checkNotNullFromComponent(this.iCoreContentDependencies.getApplicationContext());
            }
        }

        /**
         * Adapter for the A/B testing logger that feeds LogCompletedStatusUseCase.
         */
        private static final class GetAbTestingEventLoggerProvider implements Provider<IABTestingEventLogger> {
            private final ICoreContentDependencies iCoreContentDependencies;

            GetAbTestingEventLoggerProvider(ICoreContentDependencies iCoreContentDependencies) {
                this.iCoreContentDependencies = iCoreContentDependencies;
            }

            @Override
            public IABTestingEventLogger get() {
                return Preconditions.checkNotNullFromComponent(this.iCoreContentDependencies.getAbTestingEventLogger());
            }
        }

        /**
         * Adapter for the offline mode toggle that the mapper and the content storage take.
         */
        private static final class GetOfflineModeFeatureToggleProvider implements Provider<IOfflineModeFeatureToggle> {
            private final ICoreContentDependencies iCoreContentDependencies;

            GetOfflineModeFeatureToggleProvider(ICoreContentDependencies iCoreContentDependencies) {
                this.iCoreContentDependencies = iCoreContentDependencies;
            }

            @Override
            public IOfflineModeFeatureToggle get() {
                return Preconditions.checkNotNullFromComponent(this.iCoreContentDependencies.getOfflineModeFeatureToggle());
            }
        }

        /**
         * Adapter for the coroutine context provider; the module's scope factory and several
         * storages and repositories build on it.
         */
        private static final class GetCoroutineContextProviderProvider implements Provider<CoroutineContextProvider> {
            private final ICoreContentDependencies iCoreContentDependencies;

            GetCoroutineContextProviderProvider(ICoreContentDependencies iCoreContentDependencies) {
                this.iCoreContentDependencies = iCoreContentDependencies;
            }

            @Override
            public CoroutineContextProvider get() {
                return Preconditions.checkNotNullFromComponent(this.iCoreContentDependencies.getCoroutineContextProvider());
            }
        }

        /**
         * Adapter for network state, passed to every gateway and repository that reaches the
         * network.
         */
        private static final class GetNetworkStateProviderProvider implements Provider<INetworkStateProvider> {
            private final ICoreContentDependencies iCoreContentDependencies;

            GetNetworkStateProviderProvider(ICoreContentDependencies iCoreContentDependencies) {
                this.iCoreContentDependencies = iCoreContentDependencies;
            }

            @Override
            public INetworkStateProvider get() {
                return Preconditions.checkNotNullFromComponent(this.iCoreContentDependencies.getNetworkStateProvider());
            }
        }

        /**
         * Adapter for the user repository from the account feature.
         */
        private static final class GetUserRepositoryProvider implements Provider<IUserRepository> {
            private final ICoreContentDependencies iCoreContentDependencies;

            GetUserRepositoryProvider(ICoreContentDependencies iCoreContentDependencies) {
                this.iCoreContentDependencies = iCoreContentDependencies;
            }

            @Override
            public IUserRepository get() {
                return Preconditions.checkNotNullFromComponent(this.iCoreContentDependencies.getUserRepository());
            }
        }

        /**
         * Adapter for the downloader; only the content repository receives it, while the download
         * use case factories call the dependencies directly.
         */
        private static final class GetDownloaderProvider implements Provider<IDownloader> {
            private final ICoreContentDependencies iCoreContentDependencies;

            GetDownloaderProvider(ICoreContentDependencies iCoreContentDependencies) {
                this.iCoreContentDependencies = iCoreContentDependencies;
            }

            @Override
            public IDownloader get() {
                return Preconditions.checkNotNullFromComponent(this.iCoreContentDependencies.getDownloader());
            }
        }

        /**
         * Adapter for the download storage, given to the content repository.
         */
        private static final class GetDownloadStorageProvider implements Provider<IDownloadStorage> {
            private final ICoreContentDependencies iCoreContentDependencies;

            GetDownloadStorageProvider(ICoreContentDependencies iCoreContentDependencies) {
                this.iCoreContentDependencies = iCoreContentDependencies;
            }

            @Override
            public IDownloadStorage get() {
                return Preconditions.checkNotNullFromComponent(this.iCoreContentDependencies.getDownloadStorage());
            }
        }

        /**
         * Adapter for the training types updater consumed by ContentUpdater.
         */
        private static final class GetTrainingTypesUpdaterProvider implements Provider<ITrainingTypesUpdater> {
            private final ICoreContentDependencies iCoreContentDependencies;

            GetTrainingTypesUpdaterProvider(ICoreContentDependencies iCoreContentDependencies) {
                this.iCoreContentDependencies = iCoreContentDependencies;
            }

            @Override
            public ITrainingTypesUpdater get() {
                return Preconditions.checkNotNullFromComponent(this.iCoreContentDependencies.getTrainingTypesUpdater());
            }
        }

        /**
         * Adapter for the download progress engine, also consumed only by ContentUpdater.
         */
        private static final class GetDownloadProgressEngineProvider implements Provider<IDownloadProgressEngine> {
            private final ICoreContentDependencies iCoreContentDependencies;

            GetDownloadProgressEngineProvider(ICoreContentDependencies iCoreContentDependencies) {
                this.iCoreContentDependencies = iCoreContentDependencies;
            }

            @Override
            public IDownloadProgressEngine get() {
                return Preconditions.checkNotNullFromComponent(this.iCoreContentDependencies.getDownloadProgressEngine());
            }
        }

        /**
         * Adapter for the refresh listener, the last input of the content repository.
         */
        private static final class GetRefreshContentListenerProvider implements Provider<IRefreshContentListener> {
            private final ICoreContentDependencies iCoreContentDependencies;

            GetRefreshContentListenerProvider(ICoreContentDependencies iCoreContentDependencies) {
                this.iCoreContentDependencies = iCoreContentDependencies;
            }

            @Override
            public IRefreshContentListener get() {
                return Preconditions.checkNotNullFromComponent(this.iCoreContentDependencies.getRefreshContentListener());
            }
        }
    }
}
