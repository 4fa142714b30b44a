/*
 * Assembles the object graph for the learning-track info feature. A Builder takes a required
 * ILearningTrackDependencies and an optional LearningTrackModule, and the built component turns
 * both into a chain of providers in initialize. The chain runs from leaf providers (dependency
 * adapters and module factories) through the service, mapper and use case up to the
 * LearningTrackViewModel provider. That provider is exposed only through a one-entry map handed to
 * a MultiViewModelFactory. Separately, DetailsFragment gets its internal link handler straight
 * from the dependencies when inject is called.
 */
package com.torleno.islearn.feature_info_learning_track_impl.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.bumptech.glide.RequestManager;
import com.torleno.islearn.corecontent.domain.catalog.ICatalogRepository;
import com.torleno.islearn.corecontent.domain.content.IContentRepository;
import com.torleno.islearn.corecontent.domain.courses.ILocalContentStorage;
import com.torleno.islearn.corecontent.domain.homework.IAssignmentImprovementFeatureToggle;
import com.torleno.islearn.corecontent.domain.learningTrack.localStorage.ILocalLearningTrackStorage;
import com.torleno.islearn.corecontent.domain.unenroll.IIsSelfUnenrollEnabledUseCase;
import com.torleno.islearn.corecontent.domain.unenroll.IUnenrollCatalogContentUseCase;
import com.torleno.islearn.corecontent.repository.learningTrack.LearningTrackRestrictionsProvider;
import com.torleno.islearn.corecontent.repository.learningTrack.LearningTrackRestrictionsProvider_Factory;
import com.torleno.islearn.corecontentui.ui.utils.StringPreparer;
import com.torleno.islearn.corefeature.error.ErrorStrings;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_info_learning_track_impl.domain.AssignLearningTrackUseCase;
import com.torleno.islearn.feature_info_learning_track_impl.domain.AssignLearningTrackUseCase_Factory;
import com.torleno.islearn.feature_info_learning_track_impl.domain.LearningTrackService;
import com.torleno.islearn.feature_info_learning_track_impl.domain.LearningTrackService_Factory;
import com.torleno.islearn.feature_info_learning_track_impl.navigation.ILearningTrackNavigator;
import com.torleno.islearn.feature_info_learning_track_impl.presentation.LearningTrackMapper;
import com.torleno.islearn.feature_info_learning_track_impl.presentation.LearningTrackMapper_Factory;
import com.torleno.islearn.feature_info_learning_track_impl.presentation.LearningTrackState;
import com.torleno.islearn.feature_info_learning_track_impl.presentation.LearningTrackViewModel;
import com.torleno.islearn.feature_info_learning_track_impl.presentation.LearningTrackViewModel_Factory;
import com.torleno.islearn.feature_info_learning_track_impl.ui.ErrorTextProvider;
import com.torleno.islearn.feature_info_learning_track_impl.ui.ErrorTextProvider_Factory;
import com.torleno.islearn.feature_info_learning_track_impl.ui.details.DetailsFragment;
import com.torleno.islearn.feature_info_learning_track_impl.ui.details.DetailsFragment_MembersInjector;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ispring.islearn.core_dagger2.MultiViewModelFactory;

import java.util.Collections;
import java.util.Map;

/**
 * Holds only the builder entry point and the component implementation; the private constructor
 * keeps it from being instantiated.
 */
public final class DaggerILearningTrackInfoComponent {
  private DaggerILearningTrackInfoComponent() {
  }

  /**
   * Each call returns a fresh, empty builder, so separate builders never share configured values.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private LearningTrackModule learningTrackModule;

    private ILearningTrackDependencies iLearningTrackDependencies;

    private Builder() {
    }

    /**
     * A null argument fails at once with a NullPointerException rather than at build time; calling
     * this again replaces the earlier module.
     */
    public Builder learningTrackModule(LearningTrackModule learningTrackModule) {
      this.learningTrackModule = Preconditions.checkNotNull(learningTrackModule);
      return this;
    }

    /**
     * The one required input: build() refuses to proceed without it, and a null argument here
     * throws immediately.
     */
    public Builder iLearningTrackDependencies(
        ILearningTrackDependencies iLearningTrackDependencies) {
      this.iLearningTrackDependencies = Preconditions.checkNotNull(iLearningTrackDependencies);
      return this;
    }

    /**
     * The default module is stored back into the builder field, so a second build() on the same
     * builder reuses that module instance. If the dependencies were never set,
     * checkBuilderRequirement throws an IllegalStateException naming ILearningTrackDependencies.
     */
    public ILearningTrackInfoComponent build() {
      if (learningTrackModule == null) {
        this.learningTrackModule = new LearningTrackModule();
      }
      Preconditions.checkBuilderRequirement(iLearningTrackDependencies, ILearningTrackDependencies.class);
      return new ILearningTrackInfoComponentImpl(learningTrackModule, iLearningTrackDependencies);
    }
  }

  /**
   * Every provider field below is assigned exactly once, in initialize, and none is wrapped in a
   * caching layer.
   */
  private static final class ILearningTrackInfoComponentImpl implements ILearningTrackInfoComponent {
    private final ILearningTrackInfoComponentImpl iLearningTrackInfoComponentImpl;

    /**
     * Kept past construction because injectDetailsFragment reads it at injection time, not while
     * the graph is built.
     */
    private final ILearningTrackDependencies iLearningTrackDependencies;

    /**
     * Backed by the module factory, whose get() calls LearningTrackModule.learningTrackState()
     * again on every request.
     */
    private Provider<LearningTrackState> learningTrackStateProvider;

    private Provider<IUserProvider> getUserProvider;

    private Provider<IContentRepository> getContentRepositoryProvider;

    private Provider<ICatalogRepository> getCatalogRepositoryProvider;

    private Provider<ILocalContentStorage> getLocalContentStorageProvider;

    private Provider<ILocalLearningTrackStorage> getLocalLearningTrackStorageProvider;

    private Provider<IThreeTenDateProvider> dateProvider;

    /**
     * Shared by both the service and the mapper, so both see restrictions computed with the same
     * date provider chain.
     */
    private Provider<LearningTrackRestrictionsProvider> learningTrackRestrictionsProvider;

    private Provider<LearningTrackService> learningTrackServiceProvider;

    /**
     * Feeds the error strings, string preparer, Glide request manager, mapper and error text
     * providers. Each of their get() calls asks the dependencies for the context again.
     */
    private Provider<Context> getApplicationContextProvider;

    private Provider<ErrorStrings> errorStringsProvider;

    private Provider<StringPreparer> stringPreparerProvider;

    private Provider<RequestManager> glideRequestManagerProvider;

    private Provider<CoroutineContextProvider> getCoroutineContextProvider;

    private Provider<LearningTrackMapper> learningTrackMapperProvider;

    private Provider<ErrorTextProvider> errorTextProvider;

    private Provider<ILearningTrackNavigator> getFeatureNavigatorProvider;

    private Provider<IAssignmentImprovementFeatureToggle> getAssignmentImprovementFeatureToggleProvider;

    private Provider<IAnalyticsLogger> getAnalyticsLoggerProvider;

    private Provider<AssignLearningTrackUseCase> assignLearningTrackUseCaseProvider;

    private Provider<IIsSelfUnenrollEnabledUseCase> isSelfUnenrollEnabledProvider;

    private Provider<IUnenrollCatalogContentUseCase> getUnenrollContentProvider;

    /**
     * Top of the chain; only reachable from outside through mapOfClassOfAndProviderOfViewModel.
     */
    private Provider<LearningTrackViewModel> learningTrackViewModelProvider;

    /**
     * The dependencies field is set before initialize runs, and initialize needs every constructor
     * argument to build the provider chain.
     */
    private ILearningTrackInfoComponentImpl(LearningTrackModule learningTrackModule,
        ILearningTrackDependencies iLearningTrackDependenciesParam) {
      this.iLearningTrackInfoComponentImpl = this;
      this.iLearningTrackDependencies = iLearningTrackDependenciesParam;
      initialize(learningTrackModule, iLearningTrackDependenciesParam);
    }

    /**
     * Builds a single-entry map keyed by LearningTrackViewModel.class. The raw Provider cast is
     * needed because Java generics are invariant, so Provider<LearningTrackViewModel> is not
     * assignable to Provider<ViewModel>. The result is an immutable singleton map.
     */
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>singletonMap(LearningTrackViewModel.class, ((Provider) learningTrackViewModelProvider));
    }

    /**
     * Order matters: each create call captures the provider references passed to it, so a provider
     * must be assigned before any factory that takes it. Moving, for example, the dateProvider
     * line below the restrictions line would hand a null provider to the restrictions factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final LearningTrackModule learningTrackModule,
        final ILearningTrackDependencies iLearningTrackDependenciesParam) {
      // Comes from the module rather than from the dependencies, so a custom LearningTrackModule
      // passed to the builder controls the initial state.
      this.learningTrackStateProvider = LearningTrackModule_LearningTrackStateFactory.create(learningTrackModule);
      this.getUserProvider = new GetUserProviderProvider(iLearningTrackDependenciesParam);
      this.getContentRepositoryProvider = new GetContentRepositoryProvider(iLearningTrackDependenciesParam);
      this.getCatalogRepositoryProvider = new GetCatalogRepositoryProvider(iLearningTrackDependenciesParam);
      this.getLocalContentStorageProvider = new GetLocalContentStorageProvider(iLearningTrackDependenciesParam);
      this.getLocalLearningTrackStorageProvider = new GetLocalLearningTrackStorageProvider(iLearningTrackDependenciesParam);
      // The date provider is only used to build the restrictions provider on the next line, which
      // is why it must come first.
      this.dateProvider = LearningTrackModule_DateProviderFactory.create(learningTrackModule);
      this.learningTrackRestrictionsProvider = LearningTrackRestrictionsProvider_Factory.create(dateProvider);
      // The raw javax.inject.Provider cast lets the restrictions provider be passed where the
      // factory's parameter type would otherwise not accept it; the unchecked warning is
      // suppressed on the method.
      this.learningTrackServiceProvider = LearningTrackService_Factory.create(getContentRepositoryProvider, getCatalogRepositoryProvider, getLocalContentStorageProvider, getLocalLearningTrackStorageProvider, (javax.inject.Provider) learningTrackRestrictionsProvider);
      this.getApplicationContextProvider = new GetApplicationContextProvider(iLearningTrackDependenciesParam);
      // These three module factories share the single application-context provider created just
      // above, so that provider must be assigned before them.
      this.errorStringsProvider = LearningTrackModule_ErrorStringsFactory.create(learningTrackModule, getApplicationContextProvider);
      this.stringPreparerProvider = LearningTrackModule_StringPreparerFactory.create(learningTrackModule, getApplicationContextProvider);
      this.glideRequestManagerProvider = LearningTrackModule_GlideRequestManagerFactory.create(learningTrackModule, getApplicationContextProvider);
      this.getCoroutineContextProvider = new GetCoroutineContextProviderProvider(iLearningTrackDependenciesParam);
      // Combines six providers, including the shared restrictions provider and the Glide request
      // manager, which come from the module and the dependencies respectively.
      this.learningTrackMapperProvider = LearningTrackMapper_Factory.create(getApplicationContextProvider, getUserProvider, stringPreparerProvider, (javax.inject.Provider) learningTrackRestrictionsProvider, glideRequestManagerProvider, getCoroutineContextProvider);
      this.errorTextProvider = ErrorTextProvider_Factory.create(getApplicationContextProvider);
      this.getFeatureNavigatorProvider = new GetFeatureNavigatorProvider(iLearningTrackDependenciesParam);
      this.getAssignmentImprovementFeatureToggleProvider = new GetAssignmentImprovementFeatureToggleProvider(iLearningTrackDependenciesParam);
      this.getAnalyticsLoggerProvider = new GetAnalyticsLoggerProvider(iLearningTrackDependenciesParam);
      // Reuses the same content and catalog repository adapters as the service, so both read
      // through the same dependency methods.
      this.assignLearningTrackUseCaseProvider = AssignLearningTrackUseCase_Factory.create(getAnalyticsLoggerProvider, getContentRepositoryProvider, getCatalogRepositoryProvider, getCoroutineContextProvider);
      this.isSelfUnenrollEnabledProvider = new IsSelfUnenrollEnabledProvider(iLearningTrackDependenciesParam);
      this.getUnenrollContentProvider = new GetUnenrollContentProvider(iLearningTrackDependenciesParam);
      // Eleven providers in total, including both errorStringsProvider and errorTextProvider; this
      // must stay last because it takes almost every provider assigned above.
      this.learningTrackViewModelProvider = LearningTrackViewModel_Factory.create(learningTrackStateProvider, getUserProvider, (javax.inject.Provider) learningTrackServiceProvider, errorStringsProvider, learningTrackMapperProvider, (javax.inject.Provider) errorTextProvider, getFeatureNavigatorProvider, getAssignmentImprovementFeatureToggleProvider, assignLearningTrackUseCaseProvider, isSelfUnenrollEnabledProvider, getUnenrollContentProvider);
    }

    /**
     * A new MultiViewModelFactory and a new map are created on each call, but they wrap the same
     * provider instances built once in initialize.
     */
    @Override
    public MultiViewModelFactory getViewModelFactory() {
      return new MultiViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public void inject(DetailsFragment detailsFragment) {
      injectDetailsFragment(detailsFragment);
    }

    /**
     * Only the internal link handler is injected. checkNotNullFromComponent throws a
     * NullPointerException if the dependencies return null, and the dependency method is called
     * each time a fragment is injected.
     */
    private DetailsFragment injectDetailsFragment(DetailsFragment instance) {
      DetailsFragment_MembersInjector.injectInternalLinkHandler(instance, Preconditions.checkNotNullFromComponent(iLearningTrackDependencies.getInternalLinkHandler()));
      return instance;
    }

    /**
     * Adapts one ILearningTrackDependencies method into a provider. The method is called on every
     * get() rather than at construction, and a null result throws a NullPointerException. The
     * adapter classes that follow all use the same pattern.
     */
    private static final class GetUserProviderProvider implements Provider<IUserProvider> {
      private final ILearningTrackDependencies iLearningTrackDependencies;

      GetUserProviderProvider(ILearningTrackDependencies iLearningTrackDependencies) {
        this.iLearningTrackDependencies = iLearningTrackDependencies;
      }

      @Override
      public IUserProvider get() {
        return Preconditions.checkNotNullFromComponent(iLearningTrackDependencies.getUserProvider());
      }
    }

    private static final class GetContentRepositoryProvider implements Provider<IContentRepository> {
      private final ILearningTrackDependencies iLearningTrackDependencies;

      GetContentRepositoryProvider(ILearningTrackDependencies iLearningTrackDependencies) {
        this.iLearningTrackDependencies = iLearningTrackDependencies;
      }

      @Override
      public IContentRepository get() {
        return Preconditions.checkNotNullFromComponent(iLearningTrackDependencies.getContentRepository());
      }
    }

    private static final class GetCatalogRepositoryProvider implements Provider<ICatalogRepository> {
      private final ILearningTrackDependencies iLearningTrackDependencies;

      GetCatalogRepositoryProvider(ILearningTrackDependencies iLearningTrackDependencies) {
        this.iLearningTrackDependencies = iLearningTrackDependencies;
      }

      @Override
      public ICatalogRepository get() {
        return Preconditions.checkNotNullFromComponent(iLearningTrackDependencies.getCatalogRepository());
      }
    }

    private static final class GetLocalContentStorageProvider implements Provider<ILocalContentStorage> {
      private final ILearningTrackDependencies iLearningTrackDependencies;

      GetLocalContentStorageProvider(ILearningTrackDependencies iLearningTrackDependencies) {
        this.iLearningTrackDependencies = iLearningTrackDependencies;
      }

      @Override
      public ILocalContentStorage get() {
        return Preconditions.checkNotNullFromComponent(iLearningTrackDependencies.getLocalContentStorage());
      }
    }

    private static final class GetLocalLearningTrackStorageProvider implements Provider<ILocalLearningTrackStorage> {
      private final ILearningTrackDependencies iLearningTrackDependencies;

      GetLocalLearningTrackStorageProvider(ILearningTrackDependencies iLearningTrackDependencies) {
        this.iLearningTrackDependencies = iLearningTrackDependencies;
      }

      @Override
      public ILocalLearningTrackStorage get() {
        return Preconditions.checkNotNullFromComponent(iLearningTrackDependencies.getLocalLearningTrackStorage());
      }
    }

    /**
     * The result of this adapter is used by several factories, so a null application context would
     * fail the first time any of them is asked for an object.
     */
    private static final class GetApplicationContextProvider implements Provider<Context> {
      private final ILearningTrackDependencies iLearningTrackDependencies;

      GetApplicationContextProvider(ILearningTrackDependencies iLearningTrackDependencies) {
        this.iLearningTrackDependencies = iLearningTrackDependencies;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(iLearningTrackDependencies.getApplicationContext());
      }
    }

    private static final class GetCoroutineContextProviderProvider implements Provider<CoroutineContextProvider> {
      private final ILearningTrackDependencies iLearningTrackDependencies;

      GetCoroutineContextProviderProvider(ILearningTrackDependencies iLearningTrackDependencies) {
        this.iLearningTrackDependencies = iLearningTrackDependencies;
      }

      @Override
      public CoroutineContextProvider get() {
        return Preconditions.checkNotNullFromComponent(iLearningTrackDependencies.getCoroutineContextProvider());
      }
    }

    private static final class GetFeatureNavigatorProvider implements Provider<ILearningTrackNavigator> {
      private final ILearningTrackDependencies iLearningTrackDependencies;

      GetFeatureNavigatorProvider(ILearningTrackDependencies iLearningTrackDependencies) {
        this.iLearningTrackDependencies = iLearningTrackDependencies;
      }

      @Override
      public ILearningTrackNavigator get() {
        return Preconditions.checkNotNullFromComponent(iLearningTrackDependencies.getLearningTrackNavigator());
      }
    }

    private static final class GetAssignmentImprovementFeatureToggleProvider implements Provider<IAssignmentImprovementFeatureToggle> {
      private final ILearningTrackDependencies iLearningTrackDependencies;

      GetAssignmentImprovementFeatureToggleProvider(
          ILearningTrackDependencies iLearningTrackDependencies) {
        this.iLearningTrackDependencies = iLearningTrackDependencies;
      }

      @Override
      public IAssignmentImprovementFeatureToggle get() {
        return Preconditions.checkNotNullFromComponent(iLearningTrackDependencies.getAssignmentImprovementFeatureToggle());
      }
    }

    private static final class GetAnalyticsLoggerProvider implements Provider<IAnalyticsLogger> {
      private final ILearningTrackDependencies iLearningTrackDependencies;

      GetAnalyticsLoggerProvider(ILearningTrackDependencies iLearningTrackDependencies) {
        this.iLearningTrackDependencies = iLearningTrackDependencies;
      }

      @Override
      public IAnalyticsLogger get() {
        return Preconditions.checkNotNullFromComponent(iLearningTrackDependencies.getAnalyticsLogger());
      }
    }

    /**
     * Note that the dependency method isSelfUnenrollEnabled returns the use case object itself,
     * not a boolean; the view model receives the use case through this provider.
     */
    private static final class IsSelfUnenrollEnabledProvider implements Provider<IIsSelfUnenrollEnabledUseCase> {
      private final ILearningTrackDependencies iLearningTrackDependencies;

      IsSelfUnenrollEnabledProvider(ILearningTrackDependencies iLearningTrackDependencies) {
        this.iLearningTrackDependencies = iLearningTrackDependencies;
      }

      @Override
      public IIsSelfUnenrollEnabledUseCase get() {
        return Preconditions.checkNotNullFromComponent(iLearningTrackDependencies.isSelfUnenrollEnabled());
      }
    }

    /**
     * This is the last adapter in the class, and like the others it only forwards to the
     * dependencies and checks the result for null.
     */
    private static final class GetUnenrollContentProvider implements Provider<IUnenrollCatalogContentUseCase> {
      private final ILearningTrackDependencies iLearningTrackDependencies;

      GetUnenrollContentProvider(ILearningTrackDependencies iLearningTrackDependencies) {
        this.iLearningTrackDependencies = iLearningTrackDependencies;
      }

      @Override
      public IUnenrollCatalogContentUseCase get() {
        return Preconditions.checkNotNullFromComponent(iLearningTrackDependencies.getUnenrollContent());
      }
    }
  }
}
