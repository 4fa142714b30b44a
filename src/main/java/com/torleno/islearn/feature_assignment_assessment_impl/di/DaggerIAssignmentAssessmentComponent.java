/*
 * Builds the object graph of the assignment assessment feature with Dagger. A builder takes a
 * required dependencies object and an optional module, and the component turns them into a chain
 * of providers that build gateways, use cases, storages, executors, reducers and stores when
 * asked. Values from outside the feature come through small adapter providers that call the
 * dependencies interface again on every request. Some providers are memoized with DoubleCheck, so
 * one instance of each executor, storage and synchronizer is shared by every store a single
 * component makes. The five stores reach the UI through a class-keyed view model factory, and four
 * fragments get their fields through the inject methods.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.torleno.core_download_utils.IAttachmentsDownloadManager;
import com.torleno.islearn.corefeature.interfaces.IFileOpener;
import com.torleno.islearn.coreremote.networkState.RequestWrapper;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.coreutils.files.FileCopier;
import com.torleno.islearn.coreutils.files.IFilesCache;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_assignment_assessment_impl.data.AssignmentAssessmentGateway;
import com.torleno.islearn.feature_assignment_assessment_impl.data.AssignmentAssessmentGateway_Factory;
import com.torleno.islearn.feature_assignment_assessment_impl.data.AssignmentSummaryStorage;
import com.torleno.islearn.feature_assignment_assessment_impl.data.AssignmentSummaryStorage_Factory;
import com.torleno.islearn.feature_assignment_assessment_impl.data.AttemptListStorage;
import com.torleno.islearn.feature_assignment_assessment_impl.data.AttemptListStorage_Factory;
import com.torleno.islearn.feature_assignment_assessment_impl.data.AttemptsStorage;
import com.torleno.islearn.feature_assignment_assessment_impl.data.AttemptsStorage_Factory;
import com.torleno.islearn.feature_assignment_assessment_impl.data.JsonDataMapper_Factory;
import com.torleno.islearn.feature_assignment_assessment_impl.domain.AssignmentAssessmentLinkHandler;
import com.torleno.islearn.feature_assignment_assessment_impl.domain.AssignmentAssessmentPushHandler;
import com.torleno.islearn.feature_assignment_assessment_impl.domain.useCase.AttachmentOpener;
import com.torleno.islearn.feature_assignment_assessment_impl.domain.useCase.AttachmentOpener_Factory;
import com.torleno.islearn.feature_assignment_assessment_impl.domain.useCase.GetAssignmentListUseCase;
import com.torleno.islearn.feature_assignment_assessment_impl.domain.useCase.GetAssignmentListUseCase_Factory;
import com.torleno.islearn.feature_assignment_assessment_impl.domain.useCase.GetAssignmentSummaryUseCase;
import com.torleno.islearn.feature_assignment_assessment_impl.domain.useCase.GetAssignmentSummaryUseCase_Factory;
import com.torleno.islearn.feature_assignment_assessment_impl.domain.useCase.GetAttemptListUseCase;
import com.torleno.islearn.feature_assignment_assessment_impl.domain.useCase.GetAttemptListUseCase_Factory;
import com.torleno.islearn.feature_assignment_assessment_impl.domain.useCase.sendRating.AttemptRatingSender;
import com.torleno.islearn.feature_assignment_assessment_impl.domain.useCase.sendRating.AttemptRatingSender_Factory;
import com.torleno.islearn.feature_assignment_assessment_impl.domain.useCase.sendRating.RateAttemptUseCase;
import com.torleno.islearn.feature_assignment_assessment_impl.domain.useCase.sendRating.RateAttemptUseCase_Factory;
import com.torleno.islearn.feature_assignment_assessment_impl.domain.useCase.sendRating.UploadAttachmentUseCase;
import com.torleno.islearn.feature_assignment_assessment_impl.domain.useCase.sendRating.UploadAttachmentUseCase_Factory;
import com.torleno.islearn.feature_assignment_assessment_impl.navigation.IAssignmentAssessmentNavigator;
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.AttachmentItemMapper_Factory;
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.AttemptRefresher;
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.AttemptRefresher_Factory;
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.AssignmentListExecutor;
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.AssignmentListExecutor_Factory;
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.AssignmentListReducer;
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.AssignmentListReducer_Factory;
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.AssignmentListStore;
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.AssignmentListStore_Factory;
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.ListReducer;
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.ListReducer_Factory;
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.mappers.AssignmentListDomainMapper;
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.mappers.AssignmentListDomainMapper_Factory;
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.mappers.AssignmentListFilter_Factory;
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.mappers.AssignmentListFiltersMapper;
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.mappers.AssignmentListFiltersMapper_Factory;
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.mappers.AssignmentListItemMapper;
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.mappers.AssignmentListItemMapper_Factory;
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.mappers.AssignmentListSorter_Factory;
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.state.AssignmentListState;
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptList.AttemptListExecutor;
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptList.AttemptListExecutor_Factory;
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptList.AttemptListReducer;
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptList.AttemptListReducer_Factory;
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptList.AttemptListState;
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptList.AttemptListStore;
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptList.AttemptListStore_Factory;
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptList.ImageViewerOpener;
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptList.ImageViewerOpener_Factory;
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptList.mappers.AssignmentInfoItemMapper;
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptList.mappers.AssignmentInfoItemMapper_Factory;
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptList.mappers.AttemptListItemMapper;
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptList.mappers.AttemptListItemMapper_Factory;
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptRating.AttachmentsMapper_Factory;
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptRating.AttemptRatingExecutor;
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptRating.AttemptRatingExecutor_Factory;
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptRating.AttemptRatingReducer;
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptRating.AttemptRatingReducer_Factory;
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptRating.AttemptRatingState;
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptRating.AttemptRatingStateImMemoryCache;
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptRating.AttemptRatingStateImMemoryCache_Factory;
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptRating.AttemptRatingStore;
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptRating.AttemptRatingStore_Factory;
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.filters.FilterStateSynchronizer;
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.filters.FilterStateSynchronizer_Factory;
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.filters.FiltersExecutor;
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.filters.FiltersExecutor_Factory;
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.filters.FiltersReducer;
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.filters.FiltersReducer_Factory;
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.filters.FiltersStore;
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.filters.FiltersStore_Factory;
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.filters.state.FilterState;
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.sort.SortViewModel;
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.sort.SortViewModel_Factory;
import com.torleno.islearn.feature_assignment_assessment_impl.ui.assignmentList.AssignmentListFragment;
import com.torleno.islearn.feature_assignment_assessment_impl.ui.assignmentList.AssignmentListFragment_MembersInjector;
import com.torleno.islearn.feature_assignment_assessment_impl.ui.attemptList.AttemptListFragment;
import com.torleno.islearn.feature_assignment_assessment_impl.ui.attemptList.AttemptListFragment_MembersInjector;
import com.torleno.islearn.feature_assignment_assessment_impl.ui.attemptRating.AttemptRatingFragment;
import com.torleno.islearn.feature_assignment_assessment_impl.ui.attemptRating.AttemptRatingFragment_MembersInjector;
import com.torleno.islearn.feature_assignment_assessment_impl.ui.filters.FilterFragmentFactory;
import com.torleno.islearn.feature_assignment_assessment_impl.ui.filters.FiltersFragment;
import com.torleno.islearn.feature_assignment_assessment_impl.ui.filters.FiltersFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ispring.islearn.core_dagger2.MultiViewModelFactory;

import java.util.Map;

/**
 * The raw (Provider) casts in the wiring and the raw javax.inject.Provider casts in the view model
 * map cause unchecked and rawtypes warnings, which this annotation silences for the whole class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerIAssignmentAssessmentComponent {
  // The class is never instantiated; builder() is its only entry point.
  private DaggerIAssignmentAssessmentComponent() {
  }

  // Returns a new builder on each call, so builders share no fields.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the two inputs of a component: the module may be omitted and is then created with its
  // no-argument constructor, while the dependencies must be set before build.
  public static final class Builder {
    private AssignmentAssessmentModule assignmentAssessmentModule;

    private IAssignmentAssessmentDependencies iAssignmentAssessmentDependencies;

    private Builder() {
    }

    public Builder assignmentAssessmentModule(AssignmentAssessmentModule assignmentAssessmentModule) {
      // checkNotNull throws NullPointerException at once, so passing null cannot reset the module
      // to its default; leaving the call out is the only way to get the default module.
      this.assignmentAssessmentModule = Preconditions.checkNotNull(assignmentAssessmentModule);
      return this;
    }

    public Builder iAssignmentAssessmentDependencies(
        IAssignmentAssessmentDependencies iAssignmentAssessmentDependencies) {
      // Also rejects null at once, so a missing dependencies object is caught either here or in
      // build, never later during wiring.
      this.iAssignmentAssessmentDependencies = Preconditions.checkNotNull(iAssignmentAssessmentDependencies);
      return this;
    }

    /**
     * Can be called more than once: each call returns a separate component with its own memoized
     * instances, but every such component uses the same module and dependencies objects held by
     * this builder.
     */
    public IAssignmentAssessmentComponent build() {
      // The default module is stored back into the builder, so a second build call reuses the same
      // module instance.
      if (assignmentAssessmentModule == null) {
        this.assignmentAssessmentModule = new AssignmentAssessmentModule();
      }
      // Throws IllegalStateException when iAssignmentAssessmentDependencies was never set, before
      // any provider is created.
      Preconditions.checkBuilderRequirement(iAssignmentAssessmentDependencies, IAssignmentAssessmentDependencies.class);
      return new IAssignmentAssessmentComponentImpl(assignmentAssessmentModule, iAssignmentAssessmentDependencies);
    }
  }

  // Holds one provider per binding, assigned once in the constructor and not changed afterwards.
  // Unscoped providers build a new object on each get(); those wrapped by DoubleCheck return one
  // instance for the life of this component.
  private static final class IAssignmentAssessmentComponentImpl implements IAssignmentAssessmentComponent {
    private final IAssignmentAssessmentComponentImpl iAssignmentAssessmentComponentImpl = this;

    /**
     * Adapter providers like this one call the dependencies interface on every get() and cache
     * nothing.
     */
    private Provider<IAssignmentAssessmentNavigator> getFeatureNavigatorProvider;

    private Provider<RequestWrapper> getRequestWrapperProvider;

    private Provider<AssignmentAssessmentGateway> assignmentAssessmentGatewayProvider;

    private Provider<IUserProvider> getUserProvider;

    private Provider<AssignmentListDomainMapper> assignmentListDomainMapperProvider;

    private Provider<GetAssignmentListUseCase> getAssignmentListUseCaseProvider;

    /**
     * Memoized, and the same instance goes to both AssignmentListExecutor and FiltersExecutor,
     * which is how filter choices made by the filters screen reach the assignment list within one
     * component.
     */
    private Provider<FilterStateSynchronizer> filterStateSynchronizerProvider;

    /**
     * Memoized, and the one AttemptRefresher is handed to the assignment list executor, the
     * attempt list executor and the rating sender, so all three hold the same object.
     */
    private Provider<AttemptRefresher> attemptRefresherProvider;

    /**
     * Memoized, and shared by every AssignmentListStore and by SortViewModel, so both work with
     * the same executor instance.
     */
    private Provider<AssignmentListExecutor> assignmentListExecutorProvider;

    private Provider<Context> getApplicationContextProvider;

    private Provider<AssignmentListItemMapper> assignmentListItemMapperProvider;

    private Provider<ListReducer> listReducerProvider;

    private Provider<AssignmentListFiltersMapper> assignmentListFiltersMapperProvider;

    private Provider<AssignmentListReducer> assignmentListReducerProvider;

    /**
     * Unscoped, so the module is asked again for a state each time a new AssignmentListStore is
     * built.
     */
    private Provider<AssignmentListState> assignmentListStateProvider;

    private Provider<AssignmentListStore> assignmentListStoreProvider;

    private Provider<FilterState> filterStateProvider;

    private Provider<FiltersExecutor> filtersExecutorProvider;

    private Provider<FiltersReducer> filtersReducerProvider;

    private Provider<FiltersStore> filtersStoreProvider;

    private Provider<SortViewModel> sortViewModelProvider;

    /**
     * Memoized, and shared by GetAssignmentSummaryUseCase and AttemptRatingExecutor, so both see
     * the same storage object.
     */
    private Provider<AssignmentSummaryStorage> assignmentSummaryStorageProvider;

    private Provider<GetAssignmentSummaryUseCase> getAssignmentSummaryUseCaseProvider;

    /**
     * Memoized, and shared by AttemptListStorage and AttemptRatingExecutor.
     */
    private Provider<AttemptsStorage> attemptsStorageProvider;

    /**
     * Memoized on top of the shared attemptsStorage, so every GetAttemptListUseCase works with one
     * AttemptListStorage.
     */
    private Provider<AttemptListStorage> attemptListStorageProvider;

    private Provider<GetAttemptListUseCase> getAttemptListUseCaseProvider;

    private Provider<IAttachmentsDownloadManager> getDownloadManagerProvider;

    private Provider<IFileOpener> getFileOpenerProvider;

    private Provider<AttachmentOpener> attachmentOpenerProvider;

    private Provider<ImageViewerOpener> imageViewerOpenerProvider;

    private Provider<AttemptListExecutor> attemptListExecutorProvider;

    private Provider<AssignmentInfoItemMapper> assignmentInfoItemMapperProvider;

    private Provider<AttemptListItemMapper> attemptListItemMapperProvider;

    private Provider<AttemptListReducer> attemptListReducerProvider;

    private Provider<AttemptListState> attemptListStateProvider;

    private Provider<AttemptListStore> attemptListStoreProvider;

    private Provider<FileCopier> fileCopierProvider;

    private Provider<IFilesCache> getFilesCacheProvider;

    private Provider<IAnalyticsLogger> getAnalyticsLoggerProvider;

    private Provider<CoroutineContextProvider> getCoroutineContextProvider;

    private Provider<UploadAttachmentUseCase> uploadAttachmentUseCaseProvider;

    private Provider<RateAttemptUseCase> rateAttemptUseCaseProvider;

    private Provider<AttemptRatingSender> attemptRatingSenderProvider;

    /**
     * Memoized, so one cache built with the user provider outlives each individual
     * AttemptRatingStore made by this component.
     */
    private Provider<AttemptRatingStateImMemoryCache> attemptRatingStateImMemoryCacheProvider;

    private Provider<AttemptRatingExecutor> attemptRatingExecutorProvider;

    private Provider<AttemptRatingReducer> attemptRatingReducerProvider;

    private Provider<AttemptRatingState> attemptRatingStateProvider;

    private Provider<AttemptRatingStore> attemptRatingStoreProvider;

    /**
     * Kept for the methods that read the dependencies directly (the two handlers and field
     * injection) rather than through a provider field.
     */
    private final IAssignmentAssessmentDependencies iAssignmentAssessmentDependencies;

    /**
     * initialize must run before initialize2, because the second reads fields set by the first,
     * such as getFeatureNavigatorProvider, attemptRefresherProvider and
     * assignmentAssessmentGatewayProvider; in the reverse order those fields would still be null
     * when handed to the factories.
     */
    private IAssignmentAssessmentComponentImpl(AssignmentAssessmentModule assignmentAssessmentModule,
        IAssignmentAssessmentDependencies iAssignmentAssessmentDependenciesParam) {
      this.iAssignmentAssessmentDependencies = iAssignmentAssessmentDependenciesParam;
      initialize(assignmentAssessmentModule, iAssignmentAssessmentDependenciesParam);
      initialize2(assignmentAssessmentModule, iAssignmentAssessmentDependenciesParam);
    }

    /**
     * Builds a new map with five entries on every call, keyed by the store or view model class
     * being requested. Each value is an unscoped store provider, so each lookup through it creates
     * a new store, while the memoized pieces inside remain shared. The raw casts widen each typed
     * provider to a Provider of ViewModel, and the size 5 given to newMapBuilder equals the number
     * of put calls.
     */
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>newMapBuilder(5).put(AssignmentListStore.class, (javax.inject.Provider) assignmentListStoreProvider).put(FiltersStore.class, (javax.inject.Provider) filtersStoreProvider).put(SortViewModel.class, (javax.inject.Provider) sortViewModelProvider).put(AttemptListStore.class, (javax.inject.Provider) attemptListStoreProvider).put(AttemptRatingStore.class, (javax.inject.Provider) attemptRatingStoreProvider).build();
    }

    /**
     * Assignment order follows dependency order: each factory receives only provider fields that
     * were assigned on earlier lines. DoubleCheck.provider wraps a factory so the first get()
     * creates the instance and later calls return that same instance, with locking for concurrent
     * first calls.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AssignmentAssessmentModule assignmentAssessmentModule,
        final IAssignmentAssessmentDependencies iAssignmentAssessmentDependenciesParam) {
      // Each adapter provider captures the dependencies object passed to the constructor, which is
      // the same object stored in the field above.
      this.getFeatureNavigatorProvider = new GetFeatureNavigatorProvider(iAssignmentAssessmentDependenciesParam);
      this.getRequestWrapperProvider = new GetRequestWrapperProvider(iAssignmentAssessmentDependenciesParam);
      // The gateway is unscoped, so each use case built from this provider gets its own gateway
      // over the RequestWrapper from the dependencies and a new JSON data mapper.
      this.assignmentAssessmentGatewayProvider = AssignmentAssessmentGateway_Factory.create(getRequestWrapperProvider, JsonDataMapper_Factory.create());
      this.getUserProvider = new GetUserProviderProvider(iAssignmentAssessmentDependenciesParam);
      this.assignmentListDomainMapperProvider = AssignmentListDomainMapper_Factory.create(getUserProvider);
      // The raw cast lets the gateway provider pass where the factory declares a differently
      // parameterized provider; this is one of the unchecked conversions silenced at the class
      // head.
      this.getAssignmentListUseCaseProvider = GetAssignmentListUseCase_Factory.create((Provider) assignmentAssessmentGatewayProvider, assignmentListDomainMapperProvider);
      this.filterStateSynchronizerProvider = DoubleCheck.provider(FilterStateSynchronizer_Factory.create());
      this.attemptRefresherProvider = DoubleCheck.provider(AttemptRefresher_Factory.create());
      // The executor takes the navigator, the list use case and the two shared helpers; being
      // memoized, it is built at most once per component no matter how many list stores or sort
      // view models ask for it.
      this.assignmentListExecutorProvider = DoubleCheck.provider(AssignmentListExecutor_Factory.create(getFeatureNavigatorProvider, (Provider) getAssignmentListUseCaseProvider, (Provider) filterStateSynchronizerProvider, (Provider) attemptRefresherProvider));
      this.getApplicationContextProvider = new GetApplicationContextProvider(iAssignmentAssessmentDependenciesParam);
      this.assignmentListItemMapperProvider = AssignmentListItemMapper_Factory.create(getApplicationContextProvider);
      // AssignmentListFilter and AssignmentListSorter take no inputs, so their factories are
      // created inline and need no provider field.
      this.listReducerProvider = ListReducer_Factory.create(assignmentListItemMapperProvider, AssignmentListFilter_Factory.create(), AssignmentListSorter_Factory.create());
      this.assignmentListFiltersMapperProvider = AssignmentListFiltersMapper_Factory.create(getApplicationContextProvider);
      this.assignmentListReducerProvider = AssignmentListReducer_Factory.create(listReducerProvider, assignmentListFiltersMapperProvider);
      // The initial list state comes from a module method, which is why the module instance is
      // captured here.
      this.assignmentListStateProvider = AssignmentAssessmentModule_AssignmentListStateFactory.create(assignmentAssessmentModule);
      this.assignmentListStoreProvider = AssignmentListStore_Factory.create(assignmentListExecutorProvider, assignmentListReducerProvider, assignmentListStateProvider);
      this.filterStateProvider = AssignmentAssessmentModule_FilterStateFactory.create(assignmentAssessmentModule);
      // Receives the same memoized synchronizer as the assignment list executor.
      this.filtersExecutorProvider = FiltersExecutor_Factory.create(getFeatureNavigatorProvider, (Provider) filterStateSynchronizerProvider);
      this.filtersReducerProvider = FiltersReducer_Factory.create(getApplicationContextProvider);
      // Arguments here go state, executor, reducer, unlike the executor-first order of the other
      // stores; this order must match the factory's create parameters.
      this.filtersStoreProvider = FiltersStore_Factory.create(filterStateProvider, filtersExecutorProvider, filtersReducerProvider);
      // SortViewModel only needs the memoized list executor, so the sort screen talks to the same
      // executor as the assignment list.
      this.sortViewModelProvider = SortViewModel_Factory.create((Provider) assignmentListExecutorProvider);
      this.assignmentSummaryStorageProvider = DoubleCheck.provider(AssignmentSummaryStorage_Factory.create());
      // Summary use case pairs a new gateway with the shared summary storage.
      this.getAssignmentSummaryUseCaseProvider = GetAssignmentSummaryUseCase_Factory.create((Provider) assignmentAssessmentGatewayProvider, assignmentSummaryStorageProvider);
      this.attemptsStorageProvider = DoubleCheck.provider(AttemptsStorage_Factory.create());
      this.attemptListStorageProvider = DoubleCheck.provider(AttemptListStorage_Factory.create(attemptsStorageProvider));
      // Attempt list use case pairs a new gateway with the shared attempt list storage.
      this.getAttemptListUseCaseProvider = GetAttemptListUseCase_Factory.create((Provider) assignmentAssessmentGatewayProvider, attemptListStorageProvider);
      this.getDownloadManagerProvider = new GetDownloadManagerProvider(iAssignmentAssessmentDependenciesParam);
      this.getFileOpenerProvider = new GetFileOpenerProvider(iAssignmentAssessmentDependenciesParam);
      // AttachmentOpener combines the download manager and file opener, both fetched from the
      // dependencies on each get().
      this.attachmentOpenerProvider = AttachmentOpener_Factory.create(getDownloadManagerProvider, getFileOpenerProvider);
    }

    /**
     * Continues the wiring for the attempt list and attempt rating screens, using providers
     * assigned in initialize.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final AssignmentAssessmentModule assignmentAssessmentModule,
        final IAssignmentAssessmentDependencies iAssignmentAssessmentDependenciesParam) {
      this.imageViewerOpenerProvider = ImageViewerOpener_Factory.create(getFeatureNavigatorProvider);
      // The attempt list executor gathers the navigator, both use cases, the attachment and image
      // openers, and the shared refresher; it is unscoped, so each AttemptListStore gets its own
      // executor.
      this.attemptListExecutorProvider = AttemptListExecutor_Factory.create(getFeatureNavigatorProvider, (Provider) getAssignmentSummaryUseCaseProvider, (Provider) getAttemptListUseCaseProvider, attachmentOpenerProvider, imageViewerOpenerProvider, (Provider) attemptRefresherProvider);
      // AttachmentItemMapper_Factory.create() is called separately here and on the next line, so
      // the two item mappers do not share one attachment mapper.
      this.assignmentInfoItemMapperProvider = AssignmentInfoItemMapper_Factory.create(getApplicationContextProvider, AttachmentItemMapper_Factory.create());
      this.attemptListItemMapperProvider = AttemptListItemMapper_Factory.create(getApplicationContextProvider, AttachmentItemMapper_Factory.create(), getUserProvider);
      this.attemptListReducerProvider = AttemptListReducer_Factory.create(assignmentInfoItemMapperProvider, attemptListItemMapperProvider);
      // As with the assignment list, the module is asked for a new attempt list state for each
      // store.
      this.attemptListStateProvider = AssignmentAssessmentModule_AttemptListStateFactory.create(assignmentAssessmentModule);
      this.attemptListStoreProvider = AttemptListStore_Factory.create(attemptListExecutorProvider, attemptListReducerProvider, attemptListStateProvider);
      // FileCopier comes from a module method that takes the application context, and is unscoped.
      this.fileCopierProvider = AssignmentAssessmentModule_FileCopierFactory.create(assignmentAssessmentModule, getApplicationContextProvider);
      this.getFilesCacheProvider = new GetFilesCacheProvider(iAssignmentAssessmentDependenciesParam);
      this.getAnalyticsLoggerProvider = new GetAnalyticsLoggerProvider(iAssignmentAssessmentDependenciesParam);
      this.getCoroutineContextProvider = new GetCoroutineContextProviderProvider(iAssignmentAssessmentDependenciesParam);
      // The upload use case takes a gateway, file copier, files cache, analytics logger and
      // coroutine contexts, the last three fetched from the dependencies on each build.
      this.uploadAttachmentUseCaseProvider = UploadAttachmentUseCase_Factory.create((Provider) assignmentAssessmentGatewayProvider, fileCopierProvider, getFilesCacheProvider, getAnalyticsLoggerProvider, getCoroutineContextProvider);
      this.rateAttemptUseCaseProvider = RateAttemptUseCase_Factory.create((Provider) assignmentAssessmentGatewayProvider);
      // The rating sender combines uploading and rating and receives the shared refresher, the
      // same one the two list executors hold.
      this.attemptRatingSenderProvider = AttemptRatingSender_Factory.create(uploadAttachmentUseCaseProvider, rateAttemptUseCaseProvider, getCoroutineContextProvider, attemptRefresherProvider);
      // Memoized, so every AttemptRatingExecutor built by this component gets the same cache.
      this.attemptRatingStateImMemoryCacheProvider = DoubleCheck.provider(AttemptRatingStateImMemoryCache_Factory.create(getUserProvider));
      // The rating executor reads the shared attempts and summary storages, the same objects the
      // attempt list and summary use cases fill through their storages.
      this.attemptRatingExecutorProvider = AttemptRatingExecutor_Factory.create(getFeatureNavigatorProvider, AttachmentsMapper_Factory.create(), (Provider) attemptsStorageProvider, (Provider) assignmentSummaryStorageProvider, attemptRatingSenderProvider, attemptRatingStateImMemoryCacheProvider);
      // AttachmentsMapper has no inputs, so the reducer and the executor above each get a mapper
      // from their own inline factory.
      this.attemptRatingReducerProvider = AttemptRatingReducer_Factory.create(AttachmentsMapper_Factory.create());
      this.attemptRatingStateProvider = AssignmentAssessmentModule_AttemptRatingStateFactory.create(assignmentAssessmentModule);
      // The rating store ties a new executor and reducer to a state from the module.
      this.attemptRatingStoreProvider = AttemptRatingStore_Factory.create(attemptRatingExecutorProvider, attemptRatingReducerProvider, attemptRatingStateProvider);
    }

    /**
     * Each call returns a new factory over a new map, but the providers inside are the same
     * fields, so memoized instances stay shared across factories.
     */
    @Override
    public MultiViewModelFactory getViewModelFactory() {
      return new MultiViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Builds a new handler on each call; both navigators are read from the dependencies at that
     * moment, and a null from either throws NullPointerException through
     * checkNotNullFromComponent.
     */
    @Override
    public AssignmentAssessmentPushHandler getPushHandler() {
      return new AssignmentAssessmentPushHandler(Preconditions.checkNotNullFromComponent(iAssignmentAssessmentDependencies.getAssignmentAssessmentNavigator()), Preconditions.checkNotNullFromComponent(iAssignmentAssessmentDependencies.getMainMenuItemsNavigator()));
    }

    /**
     * Takes the same two navigators as the push handler, read afresh on each call.
     */
    @Override
    public AssignmentAssessmentLinkHandler getLinkHandler() {
      return new AssignmentAssessmentLinkHandler(Preconditions.checkNotNullFromComponent(iAssignmentAssessmentDependencies.getAssignmentAssessmentNavigator()), Preconditions.checkNotNullFromComponent(iAssignmentAssessmentDependencies.getMainMenuItemsNavigator()));
    }

    /**
     * Field injection for a fragment the component does not create; it has to run before the
     * fragment reads its injected toggle.
     */
    @Override
    public void inject(AssignmentListFragment fragment) {
      injectAssignmentListFragment(fragment);
    }

    /**
     * Gives the filters fragment its fragment factory; it must run before that field is read.
     */
    @Override
    public void inject(FiltersFragment fragment) {
      injectFiltersFragment(fragment);
    }

    /**
     * Same toggle as the assignment list fragment, read again from the dependencies for this
     * fragment.
     */
    @Override
    public void inject(AttemptListFragment fragment) {
      injectAttemptListFragment(fragment);
    }

    /**
     * Gives the rating fragment the media picker provider from the dependencies.
     */
    @Override
    public void inject(AttemptRatingFragment fragment) {
      injectAttemptRatingFragment(fragment);
    }

    /**
     * The helpers return the instance they filled, though the inject methods above ignore it.
     */
    private AssignmentListFragment injectAssignmentListFragment(AssignmentListFragment instance) {
      // A null toggle from the dependencies throws NullPointerException here instead of leaving
      // the field empty.
      AssignmentListFragment_MembersInjector.injectEmptyListImageFeatureToggle(instance, Preconditions.checkNotNullFromComponent(iAssignmentAssessmentDependencies.getEmptyListImageFeatureToggle()));
      return instance;
    }

    private FiltersFragment injectFiltersFragment(FiltersFragment instance) {
      // FilterFragmentFactory needs no arguments, so each injected fragment gets a new one.
      FiltersFragment_MembersInjector.injectFilterFragmentFactory(instance, new FilterFragmentFactory());
      return instance;
    }

    private AttemptListFragment injectAttemptListFragment(AttemptListFragment instance) {
      AttemptListFragment_MembersInjector.injectEmptyListImageFeatureToggle(instance, Preconditions.checkNotNullFromComponent(iAssignmentAssessmentDependencies.getEmptyListImageFeatureToggle()));
      return instance;
    }

    private AttemptRatingFragment injectAttemptRatingFragment(AttemptRatingFragment instance) {
      // A null media picker provider from the dependencies throws NullPointerException before the
      // field is set.
      AttemptRatingFragment_MembersInjector.injectMediaPickerEmbeddedFragmentProvider(instance, Preconditions.checkNotNullFromComponent(iAssignmentAssessmentDependencies.getMediaPickerEmbeddedFragmentProvider()));
      return instance;
    }

    /**
     * Adapts the dependencies interface to a Provider; the navigator it returns feeds the
     * executors, ImageViewerOpener and FiltersExecutor.
     */
    private static final class GetFeatureNavigatorProvider implements Provider<IAssignmentAssessmentNavigator> {
      private final IAssignmentAssessmentDependencies iAssignmentAssessmentDependencies;

      GetFeatureNavigatorProvider(IAssignmentAssessmentDependencies iAssignmentAssessmentDependencies) {
        this.iAssignmentAssessmentDependencies = iAssignmentAssessmentDependencies;
      }

      @Override
      public IAssignmentAssessmentNavigator get() {
        // Reads from the dependencies on every get() with no caching, and fails with
        // NullPointerException if the dependencies return null.
        return Preconditions.checkNotNullFromComponent(iAssignmentAssessmentDependencies.getAssignmentAssessmentNavigator());
      }
    }

    private static final class GetRequestWrapperProvider implements Provider<RequestWrapper> {
      private final IAssignmentAssessmentDependencies iAssignmentAssessmentDependencies;

      GetRequestWrapperProvider(IAssignmentAssessmentDependencies iAssignmentAssessmentDependencies) {
        this.iAssignmentAssessmentDependencies = iAssignmentAssessmentDependencies;
      }

      @Override
      public RequestWrapper get() {
        // Each new gateway asks for the RequestWrapper again through this call.
        return Preconditions.checkNotNullFromComponent(iAssignmentAssessmentDependencies.getRequestWrapper());
      }
    }

    private static final class GetUserProviderProvider implements Provider<IUserProvider> {
      private final IAssignmentAssessmentDependencies iAssignmentAssessmentDependencies;

      GetUserProviderProvider(IAssignmentAssessmentDependencies iAssignmentAssessmentDependencies) {
        this.iAssignmentAssessmentDependencies = iAssignmentAssessmentDependencies;
      }

      @Override
      public IUserProvider get() {
        // Used by the domain mapper, both rating and attempt item mappers, and the rating state
        // cache.
        return Preconditions.checkNotNullFromComponent(iAssignmentAssessmentDependencies.getUserProvider());
      }
    }

    private static final class GetApplicationContextProvider implements Provider<Context> {
      private final IAssignmentAssessmentDependencies iAssignmentAssessmentDependencies;

      GetApplicationContextProvider(IAssignmentAssessmentDependencies iAssignmentAssessmentDependencies) {
        this.iAssignmentAssessmentDependencies = iAssignmentAssessmentDependencies;
      }

      @Override
      public Context get() {
        // The application context feeds the item mappers, the filters reducer and the module's
        // FileCopier.
        return Preconditions.checkNotNullFromComponent(iAssignmentAssessmentDependencies.getApplicationContext());
      }
    }

    private static final class GetDownloadManagerProvider implements Provider<IAttachmentsDownloadManager> {
      private final IAssignmentAssessmentDependencies iAssignmentAssessmentDependencies;

      GetDownloadManagerProvider(IAssignmentAssessmentDependencies iAssignmentAssessmentDependencies) {
        this.iAssignmentAssessmentDependencies = iAssignmentAssessmentDependencies;
      }

      @Override
      public IAttachmentsDownloadManager get() {
        // Fetched again each time an AttachmentOpener is built.
        return Preconditions.checkNotNullFromComponent(iAssignmentAssessmentDependencies.getDownloadManager());
      }
    }

    private static final class GetFileOpenerProvider implements Provider<IFileOpener> {
      private final IAssignmentAssessmentDependencies iAssignmentAssessmentDependencies;

      GetFileOpenerProvider(IAssignmentAssessmentDependencies iAssignmentAssessmentDependencies) {
        this.iAssignmentAssessmentDependencies = iAssignmentAssessmentDependencies;
      }

      @Override
      public IFileOpener get() {
        // Fetched again each time an AttachmentOpener is built, alongside the download manager.
        return Preconditions.checkNotNullFromComponent(iAssignmentAssessmentDependencies.getFileOpener());
      }
    }

    private static final class GetFilesCacheProvider implements Provider<IFilesCache> {
      private final IAssignmentAssessmentDependencies iAssignmentAssessmentDependencies;

      GetFilesCacheProvider(IAssignmentAssessmentDependencies iAssignmentAssessmentDependencies) {
        this.iAssignmentAssessmentDependencies = iAssignmentAssessmentDependencies;
      }

      @Override
      public IFilesCache get() {
        // Only the upload use case uses the files cache.
        return Preconditions.checkNotNullFromComponent(iAssignmentAssessmentDependencies.getFilesCache());
      }
    }

    private static final class GetAnalyticsLoggerProvider implements Provider<IAnalyticsLogger> {
      private final IAssignmentAssessmentDependencies iAssignmentAssessmentDependencies;

      GetAnalyticsLoggerProvider(IAssignmentAssessmentDependencies iAssignmentAssessmentDependencies) {
        this.iAssignmentAssessmentDependencies = iAssignmentAssessmentDependencies;
      }

      @Override
      public IAnalyticsLogger get() {
        // Only the upload use case uses the analytics logger.
        return Preconditions.checkNotNullFromComponent(iAssignmentAssessmentDependencies.getAnalyticsLogger());
      }
    }

    private static final class GetCoroutineContextProviderProvider implements Provider<CoroutineContextProvider> {
      private final IAssignmentAssessmentDependencies iAssignmentAssessmentDependencies;

      GetCoroutineContextProviderProvider(IAssignmentAssessmentDependencies iAssignmentAssessmentDependencies) {
        this.iAssignmentAssessmentDependencies = iAssignmentAssessmentDependencies;
      }

      @Override
      public CoroutineContextProvider get() {
        // Shared by the upload use case and the rating sender, each of which gets whatever the
        // dependencies return at build time.
        return Preconditions.checkNotNullFromComponent(iAssignmentAssessmentDependencies.getCoroutineContextProvider());
      }
    }
  }
}
