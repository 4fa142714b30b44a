/*
 * Assembles the objects behind the learning-path info screen and its details fragment from two
 * inputs: a module that supplies local factories and an external dependencies interface that
 * supplies repositories, navigators, toggles and loggers. A builder collects both inputs, and its
 * build method passes them into the component implementation. The constructor stores them and then
 * runs initialize, which wires the lazily resolved providers needed by the learning-path use case.
 * The view-model factory method and the two inject methods read from those stored inputs on each
 * call. Private helper methods chain into one another to build mappers and use cases, and the ones
 * using new return a fresh object every call.
 */
package com.torleno.islearn.feature_info_learning_path.di;

import com.torleno.islearn.corecontent.domain.CheckReviewAppOnCompletionUseCase;
import com.torleno.islearn.corecontent.domain.IErrorPresenter;
import com.torleno.islearn.corecontent.domain.ISyncContentUseCase;
import com.torleno.islearn.corecontent.domain.catalog.ICatalogRepository;
import com.torleno.islearn.corecontent.domain.content.IContentRepository;
import com.torleno.islearn.corecontent.domain.downloads.GetDownloadedChildCountReportUseCase;
import com.torleno.islearn.corecontent.domain.launch.ICourseLaunchHelper;
import com.torleno.islearn.corecontent.domain.progress.IStatisticsRepository;
import com.torleno.islearn.corecontent.presentation.ITypeNameProvider;
import com.torleno.islearn.corecontentui.ui.contentItem.UIContentItemMapper;
import com.torleno.islearn.corecontentui.ui.utils.StringPreparer;
import com.torleno.islearn.coreutils.ThrottleFirstUseCase;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_analytics_api.abTesting.IABTestingEventLogger;
import com.torleno.islearn.feature_info_learning_path.domain.GetLearningPathStructureUseCase;
import com.torleno.islearn.feature_info_learning_path.domain.ILearningPathInfoUseCaseFactory;
import com.torleno.islearn.feature_info_learning_path.domain.ILearningPathInfoUseCaseFactory_Impl;
import com.torleno.islearn.feature_info_learning_path.domain.LearningPathInfoUseCase_Factory;
import com.torleno.islearn.feature_info_learning_path.domain.OpenTrainingUseCase;
import com.torleno.islearn.feature_info_learning_path.presentation.ChapterRestrictionsMapper;
import com.torleno.islearn.feature_info_learning_path.presentation.LearningPathStructureMapper;
import com.torleno.islearn.feature_info_learning_path.presentation.LearningPathViewStateProvider;
import com.torleno.islearn.feature_info_learning_path.presentation.mappers.ChapterItemMapper;
import com.torleno.islearn.feature_info_learning_path.presentation.mappers.ChapterMapper;
import com.torleno.islearn.feature_info_learning_path.presentation.mappers.ChapterTrainingItemMapper;
import com.torleno.islearn.feature_info_learning_path.presentation.mappers.LearningPathDetailsMapper;
import com.torleno.islearn.feature_info_learning_path.presentation.mappers.TrainingStringPreparer;
import com.torleno.islearn.feature_info_learning_path.ui.LearningPathInfoFragment;
import com.torleno.islearn.feature_info_learning_path.ui.LearningPathInfoFragment_MembersInjector;
import com.torleno.islearn.feature_info_learning_path.ui.details.DetailsFragment;
import com.torleno.islearn.feature_info_learning_path.ui.details.DetailsFragment_MembersInjector;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Holds nothing itself and only exposes builder(); the private constructor keeps callers from
 * instantiating it, so the component is always obtained through the builder.
 */
public final class DaggerILearningPathInfoComponent {
  private DaggerILearningPathInfoComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the module and dependencies before construction; each setter returns this so calls
   * can be chained, and setting a value twice keeps the last one.
   */
  public static final class Builder {
    private ILearningPathInfoDependencies iLearningPathInfoDependencies;

    private LearningPathModule learningPathModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on a null argument, so a null module
     * is rejected here rather than being silently replaced by the default in build().
     */
    public Builder learningPathModule(LearningPathModule learningPathModule) {
      this.learningPathModule = Preconditions.checkNotNull(learningPathModule);
      return this;
    }

    /**
     * Null is rejected immediately, so the only way to reach build() without dependencies is never
     * calling this setter.
     */
    public Builder iLearningPathInfoDependencies(
        ILearningPathInfoDependencies iLearningPathInfoDependencies) {
      this.iLearningPathInfoDependencies = Preconditions.checkNotNull(iLearningPathInfoDependencies);
      return this;
    }

    /**
     * The module is optional and falls back to a default instance, but the dependencies are
     * mandatory: checkBuilderRequirement throws IllegalStateException if they were never set,
     * before any component is created.
     */
    public ILearningPathInfoComponent build() {
      if (this.learningPathModule == null) {
        this.learningPathModule = new LearningPathModule();
      }
      Preconditions.checkBuilderRequirement(iLearningPathInfoDependencies, ILearningPathInfoDependencies.class);
      return new ILearningPathInfoComponentImpl(learningPathModule, iLearningPathInfoDependencies);
    }
  }

  /**
   * Keeps the dependencies and module for its whole lifetime; every later lookup goes through
   * them, so whatever those objects return at call time is what gets injected.
   */
  private static final class ILearningPathInfoComponentImpl implements ILearningPathInfoComponent {
    private final ILearningPathInfoDependencies iLearningPathInfoDependencies;

    private final ILearningPathInfoComponentImpl iLearningPathInfoComponentImpl = this;

    /**
     * The provider fields below are assigned only in initialize(), which the constructor runs, so
     * they are non-null once construction completes.
     */
    private Provider<IContentRepository> getContentRepositoryProvider;

    private Provider<ICatalogRepository> getCatalogRepositoryProvider;

    private Provider<IStatisticsRepository> getStatisticsRepositoryProvider;

    private Provider<IAnalyticsLogger> getAnalyticsLoggerProvider;

    private Provider<IThreeTenDateProvider> dateProvider;

    private Provider<ThrottleFirstUseCase> throttleFirstUseCaseProvider;

    private Provider<ISyncContentUseCase> getSyncContentUseCaseProvider;

    private Provider<CoroutineContextProvider> getCoroutineContextProvider;

    private Provider<CoroutineScope> coroutineScopeProvider;

    private Provider<IABTestingEventLogger> getAbTestingEventLoggerProvider;

    /**
     * Kept as the concrete factory type because it is passed directly to the factory-interface
     * implementation built from it in initialize().
     */
    private LearningPathInfoUseCase_Factory learningPathInfoUseCaseProvider;

    private Provider<ILearningPathInfoUseCaseFactory> iLearningPathInfoUseCaseFactoryProvider;

    private final LearningPathModule learningPathModule;

    /**
     * Both fields must be assigned before initialize() runs, because the helper methods and
     * providers read them.
     */
    private ILearningPathInfoComponentImpl(LearningPathModule learningPathModuleParam,
        ILearningPathInfoDependencies iLearningPathInfoDependenciesParam) {
      this.iLearningPathInfoDependencies = iLearningPathInfoDependenciesParam;
      this.learningPathModule = learningPathModuleParam;
      initialize(learningPathModuleParam, iLearningPathInfoDependenciesParam);

    }

    /**
     * The module builds the error presenter from the application context and a date provider
     * obtained by calling the module's date provider method directly, not through the dateProvider
     * field.
     */
    private IErrorPresenter iErrorPresenter() {
      return LearningPathModule_ToastErrorPresenterFactory.toastErrorPresenter(learningPathModule, Preconditions.checkNotNullFromComponent(iLearningPathInfoDependencies.getApplicationContext()), LearningPathModule_DateProviderFactory.dateProvider(learningPathModule));
    }

    /**
     * checkNotNullFromComponent throws NullPointerException if the dependencies object returns
     * null, which is the pattern used for every external lookup in this class.
     */
    private GetDownloadedChildCountReportUseCase getDownloadedChildCountReportUseCase() {
      return new GetDownloadedChildCountReportUseCase(Preconditions.checkNotNullFromComponent(iLearningPathInfoDependencies.getLocalContentStorage()), Preconditions.checkNotNullFromComponent(iLearningPathInfoDependencies.getCoroutineContextProvider()));
    }

    /**
     * Builds a new downloaded-count use case each time, so the view-state provider passed to the
     * view-model factory and the one inside the details mapper are separate instances.
     */
    private LearningPathViewStateProvider learningPathViewStateProvider() {
      return new LearningPathViewStateProvider(Preconditions.checkNotNullFromComponent(iLearningPathInfoDependencies.getApplicationContext()), getDownloadedChildCountReportUseCase());
    }

    /**
     * Combines three repositories with the coroutine context provider; the catalog and content
     * repositories come straight from the dependencies rather than from the provider fields.
     */
    private GetLearningPathStructureUseCase getLearningPathStructureUseCase() {
      return new GetLearningPathStructureUseCase(Preconditions.checkNotNullFromComponent(iLearningPathInfoDependencies.getLearningPathRepository()), Preconditions.checkNotNullFromComponent(iLearningPathInfoDependencies.getCatalogRepository()), Preconditions.checkNotNullFromComponent(iLearningPathInfoDependencies.getContentRepository()), Preconditions.checkNotNullFromComponent(iLearningPathInfoDependencies.getCoroutineContextProvider()));
    }

    private CheckReviewAppOnCompletionUseCase checkReviewAppOnCompletionUseCase() {
      return new CheckReviewAppOnCompletionUseCase(Preconditions.checkNotNullFromComponent(iLearningPathInfoDependencies.getContentRepository()), Preconditions.checkNotNullFromComponent(iLearningPathInfoDependencies.getSetIsAfterCompletedCourseUseCase()));
    }

    private OpenTrainingUseCase openTrainingUseCase() {
      return new OpenTrainingUseCase(Preconditions.checkNotNullFromComponent(iLearningPathInfoDependencies.getLearningPathNavigator()));
    }

    /**
     * Restriction mapping needs the module's date provider, which this helper fetches afresh from
     * the module on each call.
     */
    private ChapterRestrictionsMapper chapterRestrictionsMapper() {
      return new ChapterRestrictionsMapper(LearningPathModule_DateProviderFactory.dateProvider(learningPathModule));
    }

    /**
     * Chains into chapterRestrictionsMapper(), so each chapter mapper gets its own restrictions
     * mapper.
     */
    private ChapterMapper chapterMapper() {
      return new ChapterMapper(chapterRestrictionsMapper());
    }

    /**
     * Course launch logic is built by the module from the same date source used by the other
     * date-dependent helpers.
     */
    private ICourseLaunchHelper iCourseLaunchHelper() {
      return LearningPathModule_CourseLaunchHelperFactory.courseLaunchHelper(learningPathModule, LearningPathModule_DateProviderFactory.dateProvider(learningPathModule));
    }

    /**
     * Called both by chapterItemMapper() and uIContentItemMapper(), and each call asks the module
     * again, so the two mappers do not necessarily share a preparer.
     */
    private StringPreparer stringPreparer() {
      return LearningPathModule_StringPreparerFactory.stringPreparer(learningPathModule, Preconditions.checkNotNullFromComponent(iLearningPathInfoDependencies.getApplicationContext()));
    }

    private ChapterItemMapper chapterItemMapper() {
      return new ChapterItemMapper(iCourseLaunchHelper(), stringPreparer());
    }

    /**
     * Takes the module's date provider and the application context, both looked up again on each
     * call.
     */
    private TrainingStringPreparer trainingStringPreparer() {
      return new TrainingStringPreparer(LearningPathModule_DateProviderFactory.dateProvider(learningPathModule), Preconditions.checkNotNullFromComponent(iLearningPathInfoDependencies.getApplicationContext()));
    }

    private ChapterTrainingItemMapper chapterTrainingItemMapper() {
      return new ChapterTrainingItemMapper(trainingStringPreparer());
    }

    private ITypeNameProvider iTypeNameProvider() {
      return LearningPathModule_TypeNameProviderFactory.typeNameProvider(learningPathModule, Preconditions.checkNotNullFromComponent(iLearningPathInfoDependencies.getApplicationContext()));
    }

    /**
     * Calls five other helpers, so one call builds the whole chain: an open-training use case, a
     * chapter mapper with its restrictions mapper, a chapter item mapper with launch helper and
     * string preparer, a training item mapper with its string preparer, and a type name provider.
     */
    private LearningPathStructureMapper learningPathStructureMapper() {
      return new LearningPathStructureMapper(openTrainingUseCase(), chapterMapper(), chapterItemMapper(), chapterTrainingItemMapper(), iTypeNameProvider(), Preconditions.checkNotNullFromComponent(iLearningPathInfoDependencies.getTrainingTypeUtils()));
    }

    private UIContentItemMapper uIContentItemMapper() {
      return LearningPathModule_UiContentItemMapperFactory.uiContentItemMapper(learningPathModule, stringPreparer());
    }

    /**
     * Builds its own view-state provider through learningPathViewStateProvider(), and adds user,
     * toggle and self-unenroll inputs from the dependencies.
     */
    private LearningPathDetailsMapper learningPathDetailsMapper() {
      return new LearningPathDetailsMapper(learningPathViewStateProvider(), Preconditions.checkNotNullFromComponent(iLearningPathInfoDependencies.getUserProvider()), Preconditions.checkNotNullFromComponent(iLearningPathInfoDependencies.getAssignmentImprovementFeatureToggle()), Preconditions.checkNotNullFromComponent(iLearningPathInfoDependencies.isSelfUnenrollEnabledUseCase()));
    }

    /**
     * Order matters here: dateProvider must exist before throttleFirstUseCaseProvider,
     * getCoroutineContextProvider before coroutineScopeProvider, and all eight providers before
     * learningPathInfoUseCaseProvider, because each later line passes the earlier fields in.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final LearningPathModule learningPathModuleParam,
        final ILearningPathInfoDependencies iLearningPathInfoDependenciesParam) {
      // These wrappers store only the dependencies object; the actual getters run when get() is
      // called, so nothing is fetched at initialization time.
      this.getContentRepositoryProvider = new GetContentRepositoryProvider(iLearningPathInfoDependenciesParam);
      this.getCatalogRepositoryProvider = new GetCatalogRepositoryProvider(iLearningPathInfoDependenciesParam);
      this.getStatisticsRepositoryProvider = new GetStatisticsRepositoryProvider(iLearningPathInfoDependenciesParam);
      this.getAnalyticsLoggerProvider = new GetAnalyticsLoggerProvider(iLearningPathInfoDependenciesParam);
      // A provider over the module's date method; it feeds the throttle use case, while the helper
      // methods call the module's static date method directly instead.
      this.dateProvider = LearningPathModule_DateProviderFactory.create(learningPathModuleParam);
      this.throttleFirstUseCaseProvider = LearningPathModule_ThrottleFirstUseCaseFactory.create(learningPathModuleParam, dateProvider);
      this.getSyncContentUseCaseProvider = new GetSyncContentUseCaseProvider(iLearningPathInfoDependenciesParam);
      this.getCoroutineContextProvider = new GetCoroutineContextProviderProvider(iLearningPathInfoDependenciesParam);
      // The scope is derived from the coroutine context provider provider, so the context is
      // resolved only when the scope provider's get() runs.
      this.coroutineScopeProvider = LearningPathModule_CoroutineScopeFactory.create(learningPathModuleParam, getCoroutineContextProvider);
      this.getAbTestingEventLoggerProvider = new GetAbTestingEventLoggerProvider(iLearningPathInfoDependenciesParam);
      // Arguments are passed as providers, not values, so each dependency is resolved when a use
      // case instance is produced; their order has to match the use case constructor.
      this.learningPathInfoUseCaseProvider = LearningPathInfoUseCase_Factory.create(getContentRepositoryProvider, getCatalogRepositoryProvider, getStatisticsRepositoryProvider, getAnalyticsLoggerProvider, throttleFirstUseCaseProvider, getSyncContentUseCaseProvider, coroutineScopeProvider, getAbTestingEventLoggerProvider);
      // Wraps the use-case factory in a provider of the factory interface; the view-model factory
      // receives the result of its get() on each call.
      this.iLearningPathInfoUseCaseFactoryProvider = ILearningPathInfoUseCaseFactory_Impl.createFactoryProvider(learningPathInfoUseCaseProvider);
    }

    @Override
    public LearningPathInfoViewModelFactory getLearningPathInfoViewModelFactory() {
      // The argument order must match the LearningPathInfoViewModelFactory constructor.
      // getContentRepository(), getUserProvider(), getLearningPathNavigator() and
      // getAnalyticsLogger() are each read again here, separately from the other places that use
      // them.
      return new LearningPathInfoViewModelFactory(Preconditions.checkNotNullFromComponent(iLearningPathInfoDependencies.getQuestionsAnswersFragmentProvider()), Preconditions.checkNotNullFromComponent(iLearningPathInfoDependencies.getLaunchContentLegacyUseCase()), Preconditions.checkNotNullFromComponent(iLearningPathInfoDependencies.getContentRepository()), iLearningPathInfoUseCaseFactoryProvider.get(), Preconditions.checkNotNullFromComponent(iLearningPathInfoDependencies.getDownloadContentUseCaseFactory()), Preconditions.checkNotNullFromComponent(iLearningPathInfoDependencies.getCancelDownloadContentUseCaseFactory()), Preconditions.checkNotNullFromComponent(iLearningPathInfoDependencies.getDeleteDownloadedContentUseCaseFactory()), iErrorPresenter(), learningPathViewStateProvider(), getLearningPathStructureUseCase(), Preconditions.checkNotNullFromComponent(iLearningPathInfoDependencies.getUserProvider()), Preconditions.checkNotNullFromComponent(iLearningPathInfoDependencies.getCheckPrivacyPolicyUseCase()), Preconditions.checkNotNullFromComponent(iLearningPathInfoDependencies.getLearningPathNavigator()), checkReviewAppOnCompletionUseCase(), learningPathStructureMapper(), uIContentItemMapper(), Preconditions.checkNotNullFromComponent(iLearningPathInfoDependencies.getCourseCuratorStorage()), Preconditions.checkNotNullFromComponent(iLearningPathInfoDependencies.getReviewAppViewModel()), Preconditions.checkNotNullFromComponent(iLearningPathInfoDependencies.getUnenrollCatalogContentUseCase()), learningPathDetailsMapper(), Preconditions.checkNotNullFromComponent(iLearningPathInfoDependencies.getContentCompletionObserver()), Preconditions.checkNotNullFromComponent(iLearningPathInfoDependencies.getAbExperimentsFeatureToggleProvider()), Preconditions.checkNotNullFromComponent(iLearningPathInfoDependencies.getReviewAppDialogFeatureToggle()), Preconditions.checkNotNullFromComponent(iLearningPathInfoDependencies.getCourseReviewAvailabilityStorage()), Preconditions.checkNotNullFromComponent(iLearningPathInfoDependencies.getContentLauncher()), Preconditions.checkNotNullFromComponent(iLearningPathInfoDependencies.getAnalyticsLogger()));
    }

    /**
     * Delegates to the private injector; the returned instance is discarded because injection
     * mutates the fragment in place.
     */
    @Override
    public void inject(LearningPathInfoFragment fragment) {
      injectLearningPathInfoFragment(fragment);
    }

    @Override
    public void inject(DetailsFragment fragment) {
      injectDetailsFragment(fragment);
    }

    /**
     * Sets four fragment members, each read from the dependencies at injection time; a null from
     * any getter aborts injection with NullPointerException partway, leaving earlier members
     * already set.
     */
    private LearningPathInfoFragment injectLearningPathInfoFragment(LearningPathInfoFragment instance) {
      LearningPathInfoFragment_MembersInjector.injectReviewsRootComponentProvider(instance, Preconditions.checkNotNullFromComponent(iLearningPathInfoDependencies.getReviewsAdapterProvider()));
      LearningPathInfoFragment_MembersInjector.injectAudioPlayerEventProviderFactory(instance, Preconditions.checkNotNullFromComponent(iLearningPathInfoDependencies.getAudioPlayerEventProviderFactory()));
      LearningPathInfoFragment_MembersInjector.injectAudioPlayerFragmentProvider(instance, Preconditions.checkNotNullFromComponent(iLearningPathInfoDependencies.getAudioPlayerFragmentProvider()));
      LearningPathInfoFragment_MembersInjector.injectAppStoreNavigator(instance, Preconditions.checkNotNullFromComponent(iLearningPathInfoDependencies.getAppStoreNavigator()));
      return instance;
    }

    /**
     * Sets the reviews component provider and internal link handler; the reviews adapter provider
     * is the same dependency getter used for the main fragment.
     */
    private DetailsFragment injectDetailsFragment(DetailsFragment instance) {
      DetailsFragment_MembersInjector.injectReviewsRootComponentProvider(instance, Preconditions.checkNotNullFromComponent(iLearningPathInfoDependencies.getReviewsAdapterProvider()));
      DetailsFragment_MembersInjector.injectInternalLinkHandler(instance, Preconditions.checkNotNullFromComponent(iLearningPathInfoDependencies.getInternalLinkHandler()));
      return instance;
    }

    /**
     * Defers the content repository lookup to get(), so it runs, and is null-checked, every time a
     * value is requested rather than once.
     */
    private static final class GetContentRepositoryProvider implements Provider<IContentRepository> {
      private final ILearningPathInfoDependencies iLearningPathInfoDependencies;

      GetContentRepositoryProvider(ILearningPathInfoDependencies iLearningPathInfoDependencies) {
        this.iLearningPathInfoDependencies = iLearningPathInfoDependencies;
      }

      @Override
      public IContentRepository get() {
        return Preconditions.checkNotNullFromComponent(iLearningPathInfoDependencies.getContentRepository());
      }
    }

    /**
     * Same deferred pattern for the catalog repository: each get() calls the dependencies again.
     */
    private static final class GetCatalogRepositoryProvider implements Provider<ICatalogRepository> {
      private final ILearningPathInfoDependencies iLearningPathInfoDependencies;

      GetCatalogRepositoryProvider(ILearningPathInfoDependencies iLearningPathInfoDependencies) {
        this.iLearningPathInfoDependencies = iLearningPathInfoDependencies;
      }

      @Override
      public ICatalogRepository get() {
        return Preconditions.checkNotNullFromComponent(iLearningPathInfoDependencies.getCatalogRepository());
      }
    }

    /**
     * Supplies the statistics repository lazily; this repository is used only by the learning-path
     * use case wiring in initialize().
     */
    private static final class GetStatisticsRepositoryProvider implements Provider<IStatisticsRepository> {
      private final ILearningPathInfoDependencies iLearningPathInfoDependencies;

      GetStatisticsRepositoryProvider(ILearningPathInfoDependencies iLearningPathInfoDependencies) {
        this.iLearningPathInfoDependencies = iLearningPathInfoDependencies;
      }

      @Override
      public IStatisticsRepository get() {
        return Preconditions.checkNotNullFromComponent(iLearningPathInfoDependencies.getStatisticsRepository());
      }
    }

    /**
     * Used only in the use-case wiring; getLearningPathInfoViewModelFactory() reads the analytics
     * logger directly from the dependencies instead of through this provider.
     */
    private static final class GetAnalyticsLoggerProvider implements Provider<IAnalyticsLogger> {
      private final ILearningPathInfoDependencies iLearningPathInfoDependencies;

      GetAnalyticsLoggerProvider(ILearningPathInfoDependencies iLearningPathInfoDependencies) {
        this.iLearningPathInfoDependencies = iLearningPathInfoDependencies;
      }

      @Override
      public IAnalyticsLogger get() {
        return Preconditions.checkNotNullFromComponent(iLearningPathInfoDependencies.getAnalyticsLogger());
      }
    }

    /**
     * Supplies the sync use case on demand to the learning-path use case.
     */
    private static final class GetSyncContentUseCaseProvider implements Provider<ISyncContentUseCase> {
      private final ILearningPathInfoDependencies iLearningPathInfoDependencies;

      GetSyncContentUseCaseProvider(ILearningPathInfoDependencies iLearningPathInfoDependencies) {
        this.iLearningPathInfoDependencies = iLearningPathInfoDependencies;
      }

      @Override
      public ISyncContentUseCase get() {
        return Preconditions.checkNotNullFromComponent(iLearningPathInfoDependencies.getSyncContentUseCase());
      }
    }

    /**
     * Backs coroutineScopeProvider, so the module's scope factory receives a provider and resolves
     * the context through this get().
     */
    private static final class GetCoroutineContextProviderProvider implements Provider<CoroutineContextProvider> {
      private final ILearningPathInfoDependencies iLearningPathInfoDependencies;

      GetCoroutineContextProviderProvider(ILearningPathInfoDependencies iLearningPathInfoDependencies) {
        this.iLearningPathInfoDependencies = iLearningPathInfoDependencies;
      }

      @Override
      public CoroutineContextProvider get() {
        return Preconditions.checkNotNullFromComponent(iLearningPathInfoDependencies.getCoroutineContextProvider());
      }
    }

    /**
     * Resolves the A/B testing event logger lazily; like the others, a null return throws
     * NullPointerException at get() time, not during initialization.
     */
    private static final class GetAbTestingEventLoggerProvider implements Provider<IABTestingEventLogger> {
      private final ILearningPathInfoDependencies iLearningPathInfoDependencies;

      GetAbTestingEventLoggerProvider(ILearningPathInfoDependencies iLearningPathInfoDependencies) {
        this.iLearningPathInfoDependencies = iLearningPathInfoDependencies;
      }

      @Override
      public IABTestingEventLogger get() {
        return Preconditions.checkNotNullFromComponent(iLearningPathInfoDependencies.getAbTestingEventLogger());
      }
    }
  }
}
