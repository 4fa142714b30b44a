/*
 * Assembles the assignment feature's object graph through Dagger providers. A builder takes an
 * optional AssignmentModule and a required IAssignmentDependencies, then creates the component
 * implementation. That implementation wraps each external dependency getter in a provider and
 * combines those providers into use cases, mappers, state holders and three view models. It
 * exposes the view models through a class-keyed MultiViewModelFactory. The info view-model factory
 * and the feature toggle take another path: they are built directly on every call. Fragments
 * receive their fields through the inject methods.
 */
package com.torleno.islearn.feature_assignment_impl.di;

import android.content.Context;
import android.content.res.Resources;

import androidx.lifecycle.ViewModel;

import com.torleno.islearn.corecontent.domain.OpenContentUseCase;
import com.torleno.islearn.corecontent.domain.content.IContentRepository;
import com.torleno.islearn.corecontent.domain.enrollmentProperties.ILocalEnrollmentPropertiesStorage;
import com.torleno.islearn.corecontent.domain.file.ILocalFilesStorage;
import com.torleno.islearn.corecontent.domain.homework.ILocalAssignmentStorage;
import com.torleno.islearn.corecontent.domain.homework.IUploadAttemptUseCase;
import com.torleno.islearn.corecontentui.ui.contentItem.UIContentItemMapper;
import com.torleno.islearn.corefeature.interfaces.IFileOpener;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_account_api.domain.settings.IAssignmentSettings;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_analytics_api.abTesting.IABTestingEventLogger;
import com.torleno.islearn.feature_assignment_impl.data.AssignmentImprovementFeatureToggle;
import com.torleno.islearn.feature_assignment_impl.data.AssignmentImprovementFeatureToggle_Factory;
import com.torleno.islearn.feature_assignment_impl.domain.AssignmentObservable;
import com.torleno.islearn.feature_assignment_impl.domain.usecase.DownloadAttachmentUseCase;
import com.torleno.islearn.feature_assignment_impl.domain.usecase.DownloadAttachmentUseCase_Factory;
import com.torleno.islearn.feature_assignment_impl.domain.usecase.GetAttachmentsPreviewUrlUseCase;
import com.torleno.islearn.feature_assignment_impl.domain.usecase.GetAttachmentsPreviewUrlUseCase_Factory;
import com.torleno.islearn.feature_assignment_impl.domain.usecase.OpenAttachmentUseCase;
import com.torleno.islearn.feature_assignment_impl.domain.usecase.OpenAttachmentUseCase_Factory;
import com.torleno.islearn.feature_assignment_impl.domain.usecase.SendAttemptUseCase;
import com.torleno.islearn.feature_assignment_impl.domain.usecase.SendAttemptUseCase_Factory;
import com.torleno.islearn.feature_assignment_impl.navigation.IAssignmentNavigator;
import com.torleno.islearn.feature_assignment_impl.presentation.AttachmentMapper;
import com.torleno.islearn.feature_assignment_impl.presentation.AttachmentMapper_Factory;
import com.torleno.islearn.feature_assignment_impl.presentation.AttemptUiDataMapper;
import com.torleno.islearn.feature_assignment_impl.presentation.AttemptUiDataMapper_Factory;
import com.torleno.islearn.feature_assignment_impl.presentation.attempt.AttemptState;
import com.torleno.islearn.feature_assignment_impl.presentation.attempt.AttemptViewModel;
import com.torleno.islearn.feature_assignment_impl.presentation.attempt.AttemptViewModel_Factory;
import com.torleno.islearn.feature_assignment_impl.presentation.attemptEditor.AttemptEditorState;
import com.torleno.islearn.feature_assignment_impl.presentation.attemptEditor.AttemptEditorViewModel;
import com.torleno.islearn.feature_assignment_impl.presentation.attemptEditor.AttemptEditorViewModel_Factory;
import com.torleno.islearn.feature_assignment_impl.presentation.attemptList.AttemptListState;
import com.torleno.islearn.feature_assignment_impl.presentation.attemptList.AttemptListViewModel;
import com.torleno.islearn.feature_assignment_impl.presentation.attemptList.AttemptListViewModel_Factory;
import com.torleno.islearn.feature_assignment_impl.ui.attemptEditor.AttemptEditorFragment;
import com.torleno.islearn.feature_assignment_impl.ui.attemptEditor.AttemptEditorFragment_MembersInjector;
import com.torleno.islearn.feature_assignment_impl.ui.infoview.AssignmentDetailsFragment;
import com.torleno.islearn.feature_assignment_impl.ui.infoview.AssignmentDetailsFragment_MembersInjector;
import com.torleno.islearn.feature_downloader_api.IContentFileRepository;
import com.torleno.islearn.feature_downloader_api.IDownloader;

import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ispring.islearn.core_dagger2.MultiViewModelFactory;

import java.util.Map;

/**
 * Unchecked warnings are silenced because several providers are cast to the raw
 * javax.inject.Provider type when they go into the view-model map and into the factories' create
 * calls.
 */
@SuppressWarnings({
  "deprecation",
  "unchecked"
})
public final class DaggerIAssignmentComponent {
  // The constructor is private, so builder() is the only way to obtain a component.
  private DaggerIAssignmentComponent() {
  }

  // Each call returns a new, empty Builder, so two components built from separate builders share
  // nothing except the objects the caller hands them.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * This field is optional: if the caller never sets it, build() creates a default
     * AssignmentModule.
     */
    private AssignmentModule assignmentModule;

    /**
     * This field is required: build() fails if it is still null.
     */
    private IAssignmentDependencies iAssignmentDependencies;

    private Builder() {
    }

    public Builder assignmentModule(AssignmentModule assignmentModule) {
      // checkNotNull throws a NullPointerException as soon as a null is passed here, instead of
      // deferring the failure to build().
      this.assignmentModule = Preconditions.checkNotNull(assignmentModule);
      return this;
    }

    public Builder iAssignmentDependencies(IAssignmentDependencies iAssignmentDependencies) {
      this.iAssignmentDependencies = Preconditions.checkNotNull(iAssignmentDependencies);
      return this;
    }

    public IAssignmentComponent build() {
      // A missing module is filled in silently, so callers only have to supply a module when they
      // need a non-default one.
      if(assignmentModule == null) {
        this.assignmentModule = new AssignmentModule();
      }
      // checkBuilderRequirement throws an IllegalStateException when iAssignmentDependencies was
      // never set, so no component can exist without an external dependency source.
      Preconditions.checkBuilderRequirement(iAssignmentDependencies, IAssignmentDependencies.class);
      // The same module and dependencies instances are passed on to the implementation and kept
      // for its whole life.
      return new IAssignmentComponentImpl(assignmentModule, iAssignmentDependencies);
    }
  }

  private static final class IAssignmentComponentImpl implements IAssignmentComponent {
    private final IAssignmentComponentImpl iAssignmentComponentImpl = this;

    /**
     * Each provider field is assigned exactly once, in initialize or initialize2. They cannot be
     * final because those assignments happen in helper methods rather than directly in the
     * constructor. None of them is wrapped in a caching holder here.
     */
    private Provider<IAnalyticsLogger> getAnalyticsLoggerProvider;

    private Provider<IUserProvider> getUserProvider;

    private Provider<AssignmentImprovementFeatureToggle> assignmentImprovementFeatureToggleProvider;

    private Provider<ILocalAssignmentStorage> getHomeworkStorageProvider;

    private Provider<IFileOpener> getFileOpenerProvider;

    private Provider<IDownloader> getDownloaderProvider;

    /**
     * This single provider is shared by every use case factory created in initialize, so all of
     * those use cases draw their coroutine context from the same module method.
     */
    private Provider<CoroutineContextProvider> coroutineContextProvider;

    private Provider<DownloadAttachmentUseCase> downloadAttachmentUseCaseProvider;

    private Provider<IContentFileRepository> getContentFileRepositoryProvider;

    private Provider<OpenAttachmentUseCase> openAttachmentUseCaseProvider;

    private Provider<ILocalFilesStorage> getLocalFilesStorageProvider;

    private Provider<IAssignmentSettings> getAssignmentSettingsProvider;

    private Provider<GetAttachmentsPreviewUrlUseCase> getAttachmentsPreviewUrlUseCaseProvider;

    private Provider<AttachmentMapper> attachmentMapperProvider;

    private Provider<IAssignmentNavigator> getFeatureNavigatorProvider;

    private Provider<Resources> resourcesProvider;

    private Provider<Context> getApplicationContextProvider;

    private Provider<AttemptUiDataMapper> attemptUiDataMapperProvider;

    /**
     * The attempt state provider is built from the module and the feature-toggle provider, so each
     * AttemptState it supplies is shaped by a toggle that itself reads the user provider.
     */
    private Provider<AttemptState> attemptStateProvider;

    private Provider<AttemptViewModel> attemptViewModelProvider;

    private Provider<AttemptEditorState> attemptEditorStateProvider;

    private Provider<IContentRepository> getContentRepositoryProvider;

    private Provider<ILocalEnrollmentPropertiesStorage> getLocalEnrollmentPropertiesStorageProvider;

    private Provider<IUploadAttemptUseCase> getUploadAttemptUseCaseProvider;

    private Provider<SendAttemptUseCase> sendAttemptUseCaseProvider;

    private Provider<IABTestingEventLogger> getAbTestingEventLoggerProvider;

    private Provider<AttemptEditorViewModel> attemptEditorViewModelProvider;

    private Provider<AttemptListState> attemptListStateProvider;

    private Provider<AttemptListViewModel> attemptListViewModelProvider;

    /**
     * The dependencies and module are also kept as plain fields, because the direct-construction
     * helpers below, such as openAttachmentUseCase(), read them on every call instead of going
     * through providers.
     */
    private final IAssignmentDependencies iAssignmentDependencies;

    private final AssignmentModule assignmentModule;

    private IAssignmentComponentImpl(AssignmentModule assignmentModuleParam,
        IAssignmentDependencies iAssignmentDependenciesParam) {
      this.iAssignmentDependencies = iAssignmentDependenciesParam;
      this.assignmentModule = assignmentModuleParam;
      // initialize must run before initialize2: the second method hands fields set by the first to
      // its factories, for example attemptEditorStateProvider, getFileOpenerProvider and
      // sendAttemptUseCaseProvider. Swapping the two calls would pass null providers into
      // AttemptEditorViewModel_Factory.
      initialize(assignmentModuleParam, iAssignmentDependenciesParam);
      initialize2(assignmentModuleParam, iAssignmentDependenciesParam);

    }

    /**
     * Builds an immutable map with three entries, one per view-model class. The map is sized for
     * exactly three entries.
     */
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // The raw casts are needed because a Provider<AttemptViewModel> is not a Provider<ViewModel>
      // under Java generics. The map values are the shared provider fields, so every map built
      // here reaches the same provider instances.
      return MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>newMapBuilder(3).put(AttemptViewModel.class, (javax.inject.Provider) attemptViewModelProvider).put(AttemptEditorViewModel.class, (javax.inject.Provider) attemptEditorViewModelProvider).put(AttemptListViewModel.class, (javax.inject.Provider) attemptListViewModelProvider).build();
    }

    /**
     * A new AssignmentObservable is built on every call from the content and catalog repositories.
     * checkNotNullFromComponent throws a NullPointerException if either getter returns null.
     */
    private AssignmentObservable assignmentObservable() {
      return new AssignmentObservable(Preconditions.checkNotNullFromComponent(iAssignmentDependencies.getContentRepository()), Preconditions.checkNotNullFromComponent(iAssignmentDependencies.getCatalogRepository()));
    }

    /**
     * This is the direct-construction counterpart of openAttachmentUseCaseProvider, with the same
     * four inputs. The coroutine context comes from a static module call rather than from
     * coroutineContextProvider.
     */
    private OpenAttachmentUseCase openAttachmentUseCase() {
      return new OpenAttachmentUseCase(Preconditions.checkNotNullFromComponent(iAssignmentDependencies.getHomeworkStorage()), Preconditions.checkNotNullFromComponent(iAssignmentDependencies.getContentFileRepository()), AssignmentModule_CoroutineContextProviderFactory.coroutineContextProvider(assignmentModule), Preconditions.checkNotNullFromComponent(iAssignmentDependencies.getAnalyticsLogger()));
    }

    /**
     * Mirrors downloadAttachmentUseCaseProvider and builds a new DownloadAttachmentUseCase each
     * time, using the homework storage, downloader, module coroutine context and analytics logger.
     */
    private DownloadAttachmentUseCase downloadAttachmentUseCase() {
      return new DownloadAttachmentUseCase(Preconditions.checkNotNullFromComponent(iAssignmentDependencies.getHomeworkStorage()), Preconditions.checkNotNullFromComponent(iAssignmentDependencies.getDownloader()), AssignmentModule_CoroutineContextProviderFactory.coroutineContextProvider(assignmentModule), Preconditions.checkNotNullFromComponent(iAssignmentDependencies.getAnalyticsLogger()));
    }

    /**
     * Each call builds a new preview-URL use case, so callers that use it twice in one
     * construction, such as attachmentMapper() followed by the direct argument in
     * getAssignmentInfoViewModelFactory, receive two separate instances.
     */
    private GetAttachmentsPreviewUrlUseCase getAttachmentsPreviewUrlUseCase() {
      return new GetAttachmentsPreviewUrlUseCase(Preconditions.checkNotNullFromComponent(iAssignmentDependencies.getLocalFilesStorage()), Preconditions.checkNotNullFromComponent(iAssignmentDependencies.getAssignmentSettings()), AssignmentModule_CoroutineContextProviderFactory.coroutineContextProvider(assignmentModule), Preconditions.checkNotNullFromComponent(iAssignmentDependencies.getAnalyticsLogger()));
    }

    /**
     * The mapper's only input is a preview-URL use case built fresh for it.
     */
    private AttachmentMapper attachmentMapper() {
      return new AttachmentMapper(getAttachmentsPreviewUrlUseCase());
    }

    /**
     * OpenContentUseCase has no provider in this component; it is only built here, for the info
     * view-model factory.
     */
    private OpenContentUseCase openContentUseCase() {
      return new OpenContentUseCase(AssignmentModule_CoroutineContextProviderFactory.coroutineContextProvider(assignmentModule), Preconditions.checkNotNullFromComponent(iAssignmentDependencies.getSyncContentUseCase()), Preconditions.checkNotNullFromComponent(iAssignmentDependencies.getContentRepository()));
    }

    /**
     * Resources are derived by the module from the application context, which is fetched and
     * null-checked again on every call.
     */
    private Resources resources() {
      return AssignmentModule_ResourcesFactory.resources(assignmentModule, Preconditions.checkNotNullFromComponent(iAssignmentDependencies.getApplicationContext()));
    }

    /**
     * Calling this also resolves resources() again, because the module needs resources to build
     * the content item mapper.
     */
    private UIContentItemMapper uIContentItemMapper() {
      return AssignmentModule_UiContentItemMapperFactory.uiContentItemMapper(assignmentModule, resources());
    }

    /**
     * Every create call below receives providers already assigned earlier in this method, so the
     * order of statements matters. For example, the feature toggle provider must exist before
     * attemptStateProvider, and the four use case factories need coroutineContextProvider and the
     * storage, downloader and logger providers first.
     */
    private void initialize(final AssignmentModule assignmentModuleParam,
        final IAssignmentDependencies iAssignmentDependenciesParam) {
      this.getAnalyticsLoggerProvider = new GetAnalyticsLoggerProvider(iAssignmentDependenciesParam);
      this.getUserProvider = new GetUserProviderProvider(iAssignmentDependenciesParam);
      // The toggle provider depends only on the user provider, and both attemptStateProvider and
      // attemptEditorStateProvider reuse it.
      this.assignmentImprovementFeatureToggleProvider = AssignmentImprovementFeatureToggle_Factory.create(getUserProvider);
      this.attemptStateProvider = AssignmentModule_AttemptStateFactory.create(assignmentModuleParam, assignmentImprovementFeatureToggleProvider);
      this.getHomeworkStorageProvider = new GetHomeworkStorageProvider(iAssignmentDependenciesParam);
      this.getFileOpenerProvider = new GetFileOpenerProvider(iAssignmentDependenciesParam);
      this.getDownloaderProvider = new GetDownloaderProvider(iAssignmentDependenciesParam);
      // The coroutine context provider is created once here and handed to the download,
      // open-attachment, preview-URL and send-attempt factories.
      this.coroutineContextProvider = AssignmentModule_CoroutineContextProviderFactory.create(assignmentModuleParam);
      this.downloadAttachmentUseCaseProvider = DownloadAttachmentUseCase_Factory.create(getHomeworkStorageProvider, getDownloaderProvider, coroutineContextProvider, getAnalyticsLoggerProvider);
      this.getContentFileRepositoryProvider = new GetContentFileRepositoryProvider(iAssignmentDependenciesParam);
      this.openAttachmentUseCaseProvider = OpenAttachmentUseCase_Factory.create(getHomeworkStorageProvider, getContentFileRepositoryProvider, coroutineContextProvider, getAnalyticsLoggerProvider);
      this.getLocalFilesStorageProvider = new GetLocalFilesStorageProvider(iAssignmentDependenciesParam);
      this.getAssignmentSettingsProvider = new GetAssignmentSettingsProvider(iAssignmentDependenciesParam);
      this.getAttachmentsPreviewUrlUseCaseProvider = GetAttachmentsPreviewUrlUseCase_Factory.create(getLocalFilesStorageProvider, getAssignmentSettingsProvider, coroutineContextProvider, getAnalyticsLoggerProvider);
      this.attachmentMapperProvider = AttachmentMapper_Factory.create(getAttachmentsPreviewUrlUseCaseProvider);
      this.getFeatureNavigatorProvider = new GetFeatureNavigatorProvider(iAssignmentDependenciesParam);
      this.getApplicationContextProvider = new GetApplicationContextProvider(iAssignmentDependenciesParam);
      // The resources provider needs the application context provider assigned on the line above.
      // attemptUiDataMapperProvider in turn depends on resourcesProvider.
      this.resourcesProvider = AssignmentModule_ResourcesFactory.create(assignmentModuleParam, getApplicationContextProvider);
      this.attemptUiDataMapperProvider = AttemptUiDataMapper_Factory.create(resourcesProvider);
      // Eleven providers feed the attempt view model. The homework storage provider fills two
      // slots as a raw provider, so both receive objects from the same getHomeworkStorage()
      // source.
      this.attemptViewModelProvider = AttemptViewModel_Factory.create(attemptStateProvider, getUserProvider, (javax.inject.Provider) getHomeworkStorageProvider, getFileOpenerProvider, downloadAttachmentUseCaseProvider, openAttachmentUseCaseProvider, attachmentMapperProvider, getFeatureNavigatorProvider, attemptUiDataMapperProvider, getAttachmentsPreviewUrlUseCaseProvider, (javax.inject.Provider) getHomeworkStorageProvider);
      this.attemptEditorStateProvider = AssignmentModule_AttemptEditorStateFactory.create(assignmentModuleParam, assignmentImprovementFeatureToggleProvider);
      this.getContentRepositoryProvider = new GetContentRepositoryProvider(iAssignmentDependenciesParam);
      this.getLocalEnrollmentPropertiesStorageProvider = new GetLocalEnrollmentPropertiesStorageProvider(iAssignmentDependenciesParam);
      this.getUploadAttemptUseCaseProvider = new GetUploadAttemptUseCaseProvider(iAssignmentDependenciesParam);
      // Sending an attempt combines the content repository, enrollment properties storage,
      // homework storage, upload use case, analytics logger and coroutine context. The resulting
      // provider is used only by the editor view model in initialize2.
      this.sendAttemptUseCaseProvider = SendAttemptUseCase_Factory.create(getContentRepositoryProvider, getLocalEnrollmentPropertiesStorageProvider, (javax.inject.Provider) getHomeworkStorageProvider, getUploadAttemptUseCaseProvider, getAnalyticsLoggerProvider, coroutineContextProvider);
    }

    /**
     * This method depends on fields already set by initialize. Only the AB-testing logger, the two
     * remaining view models and the attempt list state are new here.
     */
    private void initialize2(final AssignmentModule assignmentModuleParam,
        final IAssignmentDependencies iAssignmentDependenciesParam) {
      this.getAbTestingEventLoggerProvider = new GetAbTestingEventLoggerProvider(iAssignmentDependenciesParam);
      // The editor view model takes thirteen providers. The homework storage provider appears
      // three times as a raw provider, and the open-attachment, mapper, navigator and preview-URL
      // providers are the same instances the attempt view model uses.
      this.attemptEditorViewModelProvider = AttemptEditorViewModel_Factory.create(attemptEditorStateProvider, getFileOpenerProvider, getContentRepositoryProvider, (javax.inject.Provider) getHomeworkStorageProvider, (javax.inject.Provider) getHomeworkStorageProvider, openAttachmentUseCaseProvider, sendAttemptUseCaseProvider, getAnalyticsLoggerProvider, attachmentMapperProvider, getFeatureNavigatorProvider, getAbTestingEventLoggerProvider, getAttachmentsPreviewUrlUseCaseProvider, (javax.inject.Provider) getHomeworkStorageProvider);
      // Unlike the other two state providers, the list state takes only the module and no feature
      // toggle.
      this.attemptListStateProvider = AssignmentModule_AttemptListStateFactory.create(assignmentModuleParam);
      // The list view model reuses the homework storage, the attempt UI data mapper and the
      // navigator provider already shared with the attempt view model.
      this.attemptListViewModelProvider = AttemptListViewModel_Factory.create(attemptListStateProvider, (javax.inject.Provider) getHomeworkStorageProvider, attemptUiDataMapperProvider, getFeatureNavigatorProvider);
    }

    @Override
    public MultiViewModelFactory getViewModelFactory() {
      // Every call returns a new factory over a newly built map, but the providers inside the map
      // are the shared fields.
      return new MultiViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public AssignmentInfoViewModelFactory getAssignmentInfoViewModelFactory() {
      // Each call builds every argument anew: the feature toggle, the observable, the attachment
      // use cases, both mappers, open-content and preview-URL. All dependency getters are fetched
      // and null-checked eagerly, so a null from any of them throws before the factory exists. The
      // homework storage is fetched twice, filling two parameters.
      return new AssignmentInfoViewModelFactory(Preconditions.checkNotNullFromComponent(iAssignmentDependencies.getApplicationContext()), Preconditions.checkNotNullFromComponent(iAssignmentDependencies.getDownloadContentUseCaseFactory()), Preconditions.checkNotNullFromComponent(iAssignmentDependencies.getDeleteDownloadedContentUseCaseFactory()), Preconditions.checkNotNullFromComponent(iAssignmentDependencies.getCancelDownloadContentUseCaseFactory()), getImprovementFeatureToggle(), assignmentObservable(), Preconditions.checkNotNullFromComponent(iAssignmentDependencies.getAssignmentNavigator()), Preconditions.checkNotNullFromComponent(iAssignmentDependencies.getCheckPrivacyPolicyUseCase()), Preconditions.checkNotNullFromComponent(iAssignmentDependencies.getLaunchContentLegacyUseCase()), openAttachmentUseCase(), downloadAttachmentUseCase(), AssignmentModule_CoroutineContextProviderFactory.coroutineContextProvider(assignmentModule), Preconditions.checkNotNullFromComponent(iAssignmentDependencies.getFileOpener()), attachmentMapper(), openContentUseCase(), Preconditions.checkNotNullFromComponent(iAssignmentDependencies.getAnalyticsLogger()), uIContentItemMapper(), Preconditions.checkNotNullFromComponent(iAssignmentDependencies.getUserProvider()), Preconditions.checkNotNullFromComponent(iAssignmentDependencies.getUnenrollCatalogContentUseCase()), Preconditions.checkNotNullFromComponent(iAssignmentDependencies.isSelfUnenrollEnabledUseCase()), getAttachmentsPreviewUrlUseCase(), Preconditions.checkNotNullFromComponent(iAssignmentDependencies.getHomeworkStorage()), Preconditions.checkNotNullFromComponent(iAssignmentDependencies.getHomeworkStorage()));
    }

    @Override
    public AssignmentImprovementFeatureToggle getImprovementFeatureToggle() {
      // A new toggle is created directly from the user provider on each call, separate from the
      // toggle instances that assignmentImprovementFeatureToggleProvider supplies to the state
      // providers.
      return new AssignmentImprovementFeatureToggle(Preconditions.checkNotNullFromComponent(iAssignmentDependencies.getUserProvider()));
    }

    @Override
    public void inject(AssignmentDetailsFragment assignmentDetailsFragment) {
      // Delegates to the private injector; the returned instance is not used.
      injectAssignmentDetailsFragment(assignmentDetailsFragment);
    }

    @Override
    public void inject(AttemptEditorFragment attemptEditorFragment) {
      // Delegates to the private injector in the same way as the details fragment overload.
      injectAttemptEditorFragment(attemptEditorFragment);
    }

    private AssignmentDetailsFragment injectAssignmentDetailsFragment(
        AssignmentDetailsFragment instance) {
      // Only the internal link handler is set on this fragment, fetched from the dependencies at
      // injection time; a null value throws instead of being stored.
      AssignmentDetailsFragment_MembersInjector.injectInternalLinkHandler(instance, Preconditions.checkNotNullFromComponent(iAssignmentDependencies.getInternalLinkHandler()));
      return instance;
    }

    private AttemptEditorFragment injectAttemptEditorFragment(AttemptEditorFragment instance) {
      // Sets the embedded media picker fragment provider. The value is null-checked when the
      // fragment is injected.
      AttemptEditorFragment_MembersInjector.injectMediaPickerEmbeddedFragmentProvider(instance, Preconditions.checkNotNullFromComponent(iAssignmentDependencies.getMediaPickerEmbeddedFragmentProvider()));
      return instance;
    }

    /**
     * Each provider class below holds the dependencies object and calls the matching getter on
     * every get(), so nothing is cached here, and a null result raises a NullPointerException at
     * the moment a consumer asks for the value.
     */
    private static final class GetUserProviderProvider implements Provider<IUserProvider> {
      private final IAssignmentDependencies iAssignmentDependencies;

      GetUserProviderProvider(IAssignmentDependencies iAssignmentDependenciesParam) {
        this.iAssignmentDependencies = iAssignmentDependenciesParam;
      }

      @Override
      public IUserProvider get() {
        return Preconditions.checkNotNullFromComponent(iAssignmentDependencies.getUserProvider());
      }
    }

    /**
     * This storage provider is the most widely shared one: it reaches the attempt, editor and list
     * view models and three use case factories, in several slots.
     */
    private static final class GetHomeworkStorageProvider implements Provider<ILocalAssignmentStorage> {
      private final IAssignmentDependencies iAssignmentDependencies;

      GetHomeworkStorageProvider(IAssignmentDependencies iAssignmentDependenciesParam) {
        this.iAssignmentDependencies = iAssignmentDependenciesParam;
      }

      @Override
      public ILocalAssignmentStorage get() {
        return Preconditions.checkNotNullFromComponent(iAssignmentDependencies.getHomeworkStorage());
      }
    }

    /**
     * The file opener is supplied to the attempt and editor view models, while the info factory
     * reads the same getter directly.
     */
    private static final class GetFileOpenerProvider implements Provider<IFileOpener> {
      private final IAssignmentDependencies iAssignmentDependencies;

      GetFileOpenerProvider(IAssignmentDependencies iAssignmentDependenciesParam) {
        this.iAssignmentDependencies = iAssignmentDependenciesParam;
      }

      @Override
      public IFileOpener get() {
        return Preconditions.checkNotNullFromComponent(iAssignmentDependencies.getFileOpener());
      }
    }

    /**
     * The downloader feeds only DownloadAttachmentUseCase_Factory.
     */
    private static final class GetDownloaderProvider implements Provider<IDownloader> {
      private final IAssignmentDependencies iAssignmentDependencies;

      GetDownloaderProvider(IAssignmentDependencies iAssignmentDependenciesParam) {
        this.iAssignmentDependencies = iAssignmentDependenciesParam;
      }

      @Override
      public IDownloader get() {
        return Preconditions.checkNotNullFromComponent(iAssignmentDependencies.getDownloader());
      }
    }

    /**
     * The analytics logger reaches the download, open-attachment, preview-URL and send-attempt use
     * cases and the editor view model.
     */
    private static final class GetAnalyticsLoggerProvider implements Provider<IAnalyticsLogger> {
      private final IAssignmentDependencies iAssignmentDependencies;

      GetAnalyticsLoggerProvider(IAssignmentDependencies iAssignmentDependenciesParam) {
        this.iAssignmentDependencies = iAssignmentDependenciesParam;
      }

      @Override
      public IAnalyticsLogger get() {
        return Preconditions.checkNotNullFromComponent(iAssignmentDependencies.getAnalyticsLogger());
      }
    }

    /**
     * The content file repository feeds only OpenAttachmentUseCase_Factory.
     */
    private static final class GetContentFileRepositoryProvider implements Provider<IContentFileRepository> {
      private final IAssignmentDependencies iAssignmentDependencies;

      GetContentFileRepositoryProvider(IAssignmentDependencies iAssignmentDependenciesParam) {
        this.iAssignmentDependencies = iAssignmentDependenciesParam;
      }

      @Override
      public IContentFileRepository get() {
        return Preconditions.checkNotNullFromComponent(iAssignmentDependencies.getContentFileRepository());
      }
    }

    /**
     * Local file storage feeds only the preview-URL use case factory, which combines it with the
     * assignment settings.
     */
    private static final class GetLocalFilesStorageProvider implements Provider<ILocalFilesStorage> {
      private final IAssignmentDependencies iAssignmentDependencies;

      GetLocalFilesStorageProvider(IAssignmentDependencies iAssignmentDependenciesParam) {
        this.iAssignmentDependencies = iAssignmentDependenciesParam;
      }

      @Override
      public ILocalFilesStorage get() {
        return Preconditions.checkNotNullFromComponent(iAssignmentDependencies.getLocalFilesStorage());
      }
    }

    /**
     * Assignment settings are read only by the preview-URL use case.
     */
    private static final class GetAssignmentSettingsProvider implements Provider<IAssignmentSettings> {
      private final IAssignmentDependencies iAssignmentDependencies;

      GetAssignmentSettingsProvider(IAssignmentDependencies iAssignmentDependenciesParam) {
        this.iAssignmentDependencies = iAssignmentDependenciesParam;
      }

      @Override
      public IAssignmentSettings get() {
        return Preconditions.checkNotNullFromComponent(iAssignmentDependencies.getAssignmentSettings());
      }
    }

    /**
     * Despite the field name, get() reads getAssignmentNavigator(), the same getter the info
     * view-model factory calls directly.
     */
    private static final class GetFeatureNavigatorProvider implements Provider<IAssignmentNavigator> {
      private final IAssignmentDependencies iAssignmentDependencies;

      GetFeatureNavigatorProvider(IAssignmentDependencies iAssignmentDependenciesParam) {
        this.iAssignmentDependencies = iAssignmentDependenciesParam;
      }

      @Override
      public IAssignmentNavigator get() {
        return Preconditions.checkNotNullFromComponent(iAssignmentDependencies.getAssignmentNavigator());
      }
    }

    /**
     * The application context returned here is the input from which the module derives Resources
     * for the UI data mapper.
     */
    private static final class GetApplicationContextProvider implements Provider<Context> {
      private final IAssignmentDependencies iAssignmentDependencies;

      GetApplicationContextProvider(IAssignmentDependencies iAssignmentDependenciesParam) {
        this.iAssignmentDependencies = iAssignmentDependenciesParam;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(iAssignmentDependencies.getApplicationContext());
      }
    }

    /**
     * The content repository feeds the send-attempt use case and the editor view model.
     */
    private static final class GetContentRepositoryProvider implements Provider<IContentRepository> {
      private final IAssignmentDependencies iAssignmentDependencies;

      GetContentRepositoryProvider(IAssignmentDependencies iAssignmentDependenciesParam) {
        this.iAssignmentDependencies = iAssignmentDependenciesParam;
      }

      @Override
      public IContentRepository get() {
        return Preconditions.checkNotNullFromComponent(iAssignmentDependencies.getContentRepository());
      }
    }

    /**
     * Enrollment properties storage is used only by SendAttemptUseCase.
     */
    private static final class GetLocalEnrollmentPropertiesStorageProvider implements Provider<ILocalEnrollmentPropertiesStorage> {
      private final IAssignmentDependencies iAssignmentDependencies;

      GetLocalEnrollmentPropertiesStorageProvider(IAssignmentDependencies iAssignmentDependenciesParam) {
        this.iAssignmentDependencies = iAssignmentDependenciesParam;
      }

      @Override
      public ILocalEnrollmentPropertiesStorage get() {
        return Preconditions.checkNotNullFromComponent(iAssignmentDependencies.getLocalEnrollmentPropertiesStorage());
      }
    }

    /**
     * The upload use case is passed only into SendAttemptUseCase_Factory.
     */
    private static final class GetUploadAttemptUseCaseProvider implements Provider<IUploadAttemptUseCase> {
      private final IAssignmentDependencies iAssignmentDependencies;

      GetUploadAttemptUseCaseProvider(IAssignmentDependencies iAssignmentDependenciesParam) {
        this.iAssignmentDependencies = iAssignmentDependenciesParam;
      }

      @Override
      public IUploadAttemptUseCase get() {
        return Preconditions.checkNotNullFromComponent(iAssignmentDependencies.getUploadAttemptUseCase());
      }
    }

    /**
     * The AB-testing logger is created in initialize2 and consumed only by the editor view model.
     */
    private static final class GetAbTestingEventLoggerProvider implements Provider<IABTestingEventLogger> {
      private final IAssignmentDependencies iAssignmentDependencies;

      GetAbTestingEventLoggerProvider(IAssignmentDependencies iAssignmentDependenciesParam) {
        this.iAssignmentDependencies = iAssignmentDependenciesParam;
      }

      @Override
      public IABTestingEventLogger get() {
        return Preconditions.checkNotNullFromComponent(iAssignmentDependencies.getAbTestingEventLogger());
      }
    }
  }
}
