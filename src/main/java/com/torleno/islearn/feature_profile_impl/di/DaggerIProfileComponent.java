/*
 * Wires the profile feature's object graph. A builder checks its inputs and creates one component,
 * and the component's constructor links a chain of providers in two passes. Values supplied by the
 * host arrive through IProfileDependencies and are wrapped in small adapter providers.
 * ProfileModule supplies the profile and personal-info states, the user flow and the Gson parser.
 * Those providers feed the profile view model and the personal-info store, which reach the UI only
 * through a class-keyed MultiViewModelFactory, while fragments get their remaining fields from
 * inject, which reads IProfileDependencies directly at injection time.
 */
package com.torleno.islearn.feature_profile_impl.di;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.torleno.islearn.achievements.domain.IRefreshAchievementsUseCase;
import com.torleno.islearn.achievements.domain.badges.IGetBadgesPreviewUseCase;
import com.torleno.islearn.achievements.domain.certificates.IGetCertificatesPreviewUseCase;
import com.torleno.islearn.achievements.domain.certificates.IOpenUserCertificateUseCase;
import com.torleno.islearn.achievements.domain.leaderboard.IGetLeaderboardPreviewUseCase;
import com.torleno.islearn.achievements.domain.points.IGetPointsPreviewUseCase;
import com.torleno.islearn.corefeature.interfaces.IFileOpener;
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserRepository;
import com.torleno.islearn.feature_account_api.domain.account.LearnUser;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_privacy_policy_api.ICheckPrivacyPolicyUseCase;
import com.torleno.islearn.feature_profile_impl.data.PersonalInfoGateway;
import com.torleno.islearn.feature_profile_impl.data.PersonalInfoGateway_Factory;
import com.torleno.islearn.feature_profile_impl.domain.GetPersonalInfoUseCase;
import com.torleno.islearn.feature_profile_impl.domain.GetPersonalInfoUseCase_Factory;
import com.torleno.islearn.feature_profile_impl.domain.OpenUserCertificateUseCase;
import com.torleno.islearn.feature_profile_impl.domain.OpenUserCertificateUseCase_Factory;
import com.torleno.islearn.feature_profile_impl.domain.RefreshPersonalInfoUseCase;
import com.torleno.islearn.feature_profile_impl.domain.RefreshPersonalInfoUseCase_Factory;
import com.torleno.islearn.feature_profile_impl.domain.RefreshProfileUseCase;
import com.torleno.islearn.feature_profile_impl.domain.RefreshProfileUseCase_Factory;
import com.torleno.islearn.feature_profile_impl.domain.SaveFieldsUseCase;
import com.torleno.islearn.feature_profile_impl.domain.SaveFieldsUseCase_Factory;
import com.torleno.islearn.feature_profile_impl.domain.SaveLeaveStatusVisibilityUseCase;
import com.torleno.islearn.feature_profile_impl.domain.SaveLeaveStatusVisibilityUseCase_Factory;
import com.torleno.islearn.feature_profile_impl.navigation.IProfileNavigator;
import com.torleno.islearn.feature_profile_impl.presentation.personalInfo.PersonalInfoExecutor;
import com.torleno.islearn.feature_profile_impl.presentation.personalInfo.PersonalInfoExecutor_Factory;
import com.torleno.islearn.feature_profile_impl.presentation.personalInfo.PersonalInfoReducer_Factory;
import com.torleno.islearn.feature_profile_impl.presentation.personalInfo.PersonalInfoState;
import com.torleno.islearn.feature_profile_impl.presentation.personalInfo.PersonalInfoStore;
import com.torleno.islearn.feature_profile_impl.presentation.personalInfo.PersonalInfoStore_Factory;
import com.torleno.islearn.feature_profile_impl.presentation.profile.ProfileState;
import com.torleno.islearn.feature_profile_impl.presentation.profile.ProfileViewModel;
import com.torleno.islearn.feature_profile_impl.presentation.profile.ProfileViewModel_Factory;
import com.torleno.islearn.feature_profile_impl.ui.personalInfo.PersonalInfoFragment;
import com.torleno.islearn.feature_profile_impl.ui.personalInfo.PersonalInfoFragment_MembersInjector;
import com.torleno.islearn.feature_profile_impl.ui.profile.ProfileFragment;
import com.torleno.islearn.feature_profile_impl.ui.profile.ProfileFragment_MembersInjector;
import com.torleno.islearn.feature_review_app_api.IAddViewedCertificateUseCase;

import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ispring.islearn.core_dagger2.MultiViewModelFactory;

import java.util.Map;

import kotlinx.coroutines.flow.Flow;

/**
 * The raw casts to javax.inject.Provider further down are what the unchecked and rawtypes
 * suppressions cover.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerIProfileComponent {
  // Not instantiable; builder() is the only entry point.
  private DaggerIProfileComponent() {
  }

  // Each call returns a fresh Builder, so separate builds produce independent components with
  // their own provider chains.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the module and the dependencies object. Both setters reject null at once through
  // Preconditions.checkNotNull, so a null argument fails at the call site rather than inside
  // build().
  public static final class Builder {
    /**
     * Optional: stays null until build() fills in a default instance.
     */
    private ProfileModule profileModule;

    /**
     * Required: build() refuses to create a component if this was never set.
     */
    private IProfileDependencies iProfileDependencies;

    private Builder() {
    }

    public Builder profileModule(ProfileModule profileModule) {
      this.profileModule = Preconditions.checkNotNull(profileModule);
      return this;
    }

    public Builder iProfileDependencies(IProfileDependencies iProfileDependencies) {
      this.iProfileDependencies = Preconditions.checkNotNull(iProfileDependencies);
      return this;
    }

    public IProfileComponent build() {
      // Falls back to a no-argument ProfileModule when the caller supplied none, so a host only
      // has to set the dependencies.
      if (profileModule == null) {
        this.profileModule = new ProfileModule();
      }
      // checkBuilderRequirement throws IllegalStateException naming IProfileDependencies when it
      // was never set, and no component is created in that case.
      Preconditions.checkBuilderRequirement(iProfileDependencies, IProfileDependencies.class);
      return new IProfileComponentImpl(profileModule, iProfileDependencies);
    }
  }

  // Holds the wired providers for one component. None of them is wrapped in a caching provider
  // here, so whether a lookup reuses an object depends on the factories and on what
  // IProfileDependencies returns.
  private static final class IProfileComponentImpl implements IProfileComponent {
    /**
     * Kept for the members that read dependencies directly, namely getRefreshProfileUseCase and
     * the two fragment injectors, instead of going through the provider fields.
     */
    private final IProfileDependencies iProfileDependencies;

    private final IProfileComponentImpl iProfileComponentImpl = this;

    private Provider<ProfileState> provideProfileStateProvider;

    /**
     * Shared by the profile state, the user flow, both refresh use cases and the personal-info
     * executor, so all of them resolve the repository through this one adapter.
     */
    private Provider<IUserRepository> getUserRepositoryProvider;

    private Provider<Flow<LearnUser>> provideUserFlowProvider;

    private Provider<GetPersonalInfoUseCase> getPersonalInfoUseCaseProvider;

    private Provider<IGetPointsPreviewUseCase> getGetPointsPreviewUseCaseProvider;

    private Provider<IGetLeaderboardPreviewUseCase> getGetLeaderboardPreviewUseCaseProvider;

    private Provider<IGetBadgesPreviewUseCase> getGetBadgesPreviewUseCaseProvider;

    private Provider<IGetCertificatesPreviewUseCase> getGetCertificatesPreviewUseCaseProvider;

    private Provider<IRefreshAchievementsUseCase> getRefreshAchievementsUseCaseProvider;

    /**
     * Coroutine context source shared by every use case built in this component.
     */
    private Provider<CoroutineContextProvider> getCoroutineContextProvider;

    private Provider<IAnalyticsLogger> getAnalyticsLoggerProvider;

    private Provider<RefreshProfileUseCase> refreshProfileUseCaseProvider;

    private Provider<IOpenUserCertificateUseCase> getGetOpenCertificateUseCaseProvider;

    private Provider<OpenUserCertificateUseCase> openUserCertificateUseCaseProvider;

    private Provider<IFileOpener> getFileOpenerProvider;

    private Provider<IProfileNavigator> getFeatureNavigatorProvider;

    private Provider<ICheckPrivacyPolicyUseCase> getCheckPrivacyPolicyUseCaseProvider;

    private Provider<IAddViewedCertificateUseCase> getAddViewedCertificateUseCaseProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<PersonalInfoState> providePersonalInfoStateProvider;

    private Provider<RefreshPersonalInfoUseCase> refreshPersonalInfoUseCaseProvider;

    private Provider<INetworkStateProvider> getNetworkStateProvider;

    private Provider<Gson> provideJsonParserProvider;

    /**
     * One gateway provider feeds both save use cases.
     */
    private Provider<PersonalInfoGateway> personalInfoGatewayProvider;

    private Provider<SaveLeaveStatusVisibilityUseCase> saveLeaveStatusVisibilityUseCaseProvider;

    private Provider<SaveFieldsUseCase> saveFieldsUseCaseProvider;

    private Provider<PersonalInfoExecutor> personalInfoExecutorProvider;

    /**
     * Registered under PersonalInfoStore.class in the view model map. It is built last because it
     * depends on the executor, the state and the reducer.
     */
    private Provider<PersonalInfoStore> personalInfoStoreProvider;

    private IProfileComponentImpl(ProfileModule profileModuleParam,
        IProfileDependencies iProfileDependenciesParam) {
      this.iProfileDependencies = iProfileDependenciesParam;
      // initialize must run before initialize2. The second pass reads getCoroutineContextProvider,
      // personalInfoGatewayProvider, refreshPersonalInfoUseCaseProvider and other fields set in
      // the first, and swapping the calls would hand null providers to the factories.
      initialize(profileModuleParam, iProfileDependenciesParam);
      initialize2(profileModuleParam, iProfileDependenciesParam);

    }

    /**
     * Builds a new two-entry map on every call, pairing ProfileViewModel.class and
     * PersonalInfoStore.class with their providers. The raw casts are needed because a provider of
     * a concrete type is not a javax.inject.Provider<ViewModel> under Java generics. The key type
     * also means PersonalInfoStore must be a ViewModel subclass.
     */
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>newMapBuilder(2).put(ProfileViewModel.class, (javax.inject.Provider) profileViewModelProvider).put(PersonalInfoStore.class, (javax.inject.Provider) personalInfoStoreProvider).build();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ProfileModule profileModuleParam,
        final IProfileDependencies iProfileDependenciesParam) {
      // getUserRepositoryProvider is assigned inside this argument list, so it already exists when
      // the following lines reuse it. The module receives the repository provider to build the
      // initial profile state.
      this.provideProfileStateProvider = ProfileModule_ProvideProfileStateFactory.create(profileModuleParam, getUserRepositoryProvider = new GetUserRepositoryProvider(iProfileDependenciesParam));
      // Same inline pattern: the module turns the repository provider into a Flow<LearnUser>
      // provider, and GetPersonalInfoUseCase is built on that flow.
      this.getPersonalInfoUseCaseProvider = GetPersonalInfoUseCase_Factory.create(provideUserFlowProvider = ProfileModule_ProvideUserFlowFactory.create(profileModuleParam, (javax.inject.Provider) getUserRepositoryProvider));
      // Each adapter created here forwards one getter of iProfileDependencies and checks its
      // result for null on every get().
      this.getGetPointsPreviewUseCaseProvider = new GetGetPointsPreviewUseCaseProvider(iProfileDependenciesParam);
      this.getGetLeaderboardPreviewUseCaseProvider = new GetGetLeaderboardPreviewUseCaseProvider(iProfileDependenciesParam);
      this.getGetBadgesPreviewUseCaseProvider = new GetGetBadgesPreviewUseCaseProvider(iProfileDependenciesParam);
      this.getGetCertificatesPreviewUseCaseProvider = new GetGetCertificatesPreviewUseCaseProvider(iProfileDependenciesParam);
      this.getRefreshAchievementsUseCaseProvider = new GetRefreshAchievementsUseCaseProvider(iProfileDependenciesParam);
      this.getCoroutineContextProvider = new GetCoroutineContextProviderProvider(iProfileDependenciesParam);
      this.getAnalyticsLoggerProvider = new GetAnalyticsLoggerProvider(iProfileDependenciesParam);
      // Combines the repository, the achievements refresh, the coroutine context and the logger.
      // All four providers must already be assigned at this point, which the statement order above
      // guarantees.
      this.refreshProfileUseCaseProvider = RefreshProfileUseCase_Factory.create(getUserRepositoryProvider, getRefreshAchievementsUseCaseProvider, getCoroutineContextProvider, getAnalyticsLoggerProvider);
      this.getGetOpenCertificateUseCaseProvider = new GetGetOpenCertificateUseCaseProvider(iProfileDependenciesParam);
      // Wraps the host's certificate-opening use case together with the shared coroutine context
      // provider.
      this.openUserCertificateUseCaseProvider = OpenUserCertificateUseCase_Factory.create(getGetOpenCertificateUseCaseProvider, getCoroutineContextProvider);
      this.getFileOpenerProvider = new GetFileOpenerProvider(iProfileDependenciesParam);
      this.getFeatureNavigatorProvider = new GetFeatureNavigatorProvider(iProfileDependenciesParam);
      this.getCheckPrivacyPolicyUseCaseProvider = new GetCheckPrivacyPolicyUseCaseProvider(iProfileDependenciesParam);
      this.getAddViewedCertificateUseCaseProvider = new GetAddViewedCertificateUseCaseProvider(iProfileDependenciesParam);
      // Twelve providers are handed over in the parameter order of
      // ProfileViewModel_Factory.create, and every one of them was assigned earlier in this
      // method.
      this.profileViewModelProvider = ProfileViewModel_Factory.create(provideProfileStateProvider, getPersonalInfoUseCaseProvider, getGetPointsPreviewUseCaseProvider, getGetLeaderboardPreviewUseCaseProvider, getGetBadgesPreviewUseCaseProvider, getGetCertificatesPreviewUseCaseProvider, refreshProfileUseCaseProvider, openUserCertificateUseCaseProvider, getFileOpenerProvider, getFeatureNavigatorProvider, getCheckPrivacyPolicyUseCaseProvider, getAddViewedCertificateUseCaseProvider);
      // Personal-info state comes from the module alone, without other dependencies.
      this.providePersonalInfoStateProvider = ProfileModule_ProvidePersonalInfoStateFactory.create(profileModuleParam);
      this.refreshPersonalInfoUseCaseProvider = RefreshPersonalInfoUseCase_Factory.create(getUserRepositoryProvider, getCoroutineContextProvider);
      this.getNetworkStateProvider = new GetNetworkStateProviderProvider(iProfileDependenciesParam);
      // The Gson instance from the module is used only by the personal-info gateway.
      this.provideJsonParserProvider = ProfileModule_ProvideJsonParserFactory.create(profileModuleParam);
      // The gateway combines network state, the JSON parser and the analytics logger.
      this.personalInfoGatewayProvider = PersonalInfoGateway_Factory.create(getNetworkStateProvider, provideJsonParserProvider, getAnalyticsLoggerProvider);
      // The gateway provider goes through a raw javax.inject.Provider cast to match the factory's
      // parameter type.
      this.saveLeaveStatusVisibilityUseCaseProvider = SaveLeaveStatusVisibilityUseCase_Factory.create(getCoroutineContextProvider, (javax.inject.Provider) personalInfoGatewayProvider);
    }

    @SuppressWarnings("unchecked")
    private void initialize2(final ProfileModule profileModuleParam,
        final IProfileDependencies iProfileDependenciesParam) {
      // Uses the same gateway provider as the visibility use case, which is why
      // personalInfoGatewayProvider has to be set in the first pass.
      this.saveFieldsUseCaseProvider = SaveFieldsUseCase_Factory.create(getCoroutineContextProvider, (javax.inject.Provider) personalInfoGatewayProvider);
      // The executor gathers the refresh use case, both save use cases and the personal-info use
      // case, plus the repository, logger and navigator. The repository provider needs a raw cast
      // to fit the factory's parameter type.
      this.personalInfoExecutorProvider = PersonalInfoExecutor_Factory.create(getAnalyticsLoggerProvider, refreshPersonalInfoUseCaseProvider, saveLeaveStatusVisibilityUseCaseProvider, saveFieldsUseCaseProvider, getPersonalInfoUseCaseProvider, (javax.inject.Provider) getUserRepositoryProvider, getFeatureNavigatorProvider);
      // The reducer factory takes no arguments, so the reducer depends on nothing else in this
      // graph.
      this.personalInfoStoreProvider = PersonalInfoStore_Factory.create(providePersonalInfoStateProvider, personalInfoExecutorProvider, PersonalInfoReducer_Factory.create());
    }

    /**
     * Creates a new MultiViewModelFactory over a new map on each call. The host resolves the
     * profile view model or the personal-info store by class through it.
     */
    @Override
    public MultiViewModelFactory getViewModelFactory() {
      return new MultiViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Builds RefreshProfileUseCase directly from iProfileDependencies rather than through
     * refreshProfileUseCaseProvider, with the same four inputs. Each getter is called once per
     * call, and a null result fails inside checkNotNullFromComponent.
     */
    @Override
    public RefreshProfileUseCase getRefreshProfileUseCase() {
      return new RefreshProfileUseCase(Preconditions.checkNotNullFromComponent(iProfileDependencies.getUserRepository()), Preconditions.checkNotNullFromComponent(iProfileDependencies.getRefreshAchievementsUseCase()), Preconditions.checkNotNullFromComponent(iProfileDependencies.getCoroutineContextProvider()), Preconditions.checkNotNullFromComponent(iProfileDependencies.getAnalyticsLogger()));
    }

    @Override
    public void inject(ProfileFragment target) {
      // Delegates to the field injector, and the returned instance is ignored.
      injectProfileFragment(target);
    }

    @Override
    public void inject(PersonalInfoFragment target) {
      injectPersonalInfoFragment(target);
    }

    /**
     * Sets three fields on the fragment from values fetched from iProfileDependencies at this
     * moment. A null from a later getter throws after the earlier fields were already set, leaving
     * the fragment partly injected.
     */
    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
      ProfileFragment_MembersInjector.injectMReviewAppViewModel(instance, Preconditions.checkNotNullFromComponent(iProfileDependencies.getReviewAppViewModel()));
      ProfileFragment_MembersInjector.injectMReviewAppView(instance, Preconditions.checkNotNullFromComponent(iProfileDependencies.getReviewAppView()));
      ProfileFragment_MembersInjector.injectAvatarChangerFragmentProvider(instance, Preconditions.checkNotNullFromComponent(iProfileDependencies.getAvatarChangeFragmentProvider()));
      return instance;
    }

    /**
     * Same approach for two fields. The avatar changer provider comes from the same dependency
     * getter that ProfileFragment uses.
     */
    private PersonalInfoFragment injectPersonalInfoFragment(PersonalInfoFragment instance) {
      PersonalInfoFragment_MembersInjector.injectAvatarChangerFragmentProvider(instance, Preconditions.checkNotNullFromComponent(iProfileDependencies.getAvatarChangeFragmentProvider()));
      PersonalInfoFragment_MembersInjector.injectUserLeaveStatusUiMapper(instance, Preconditions.checkNotNullFromComponent(iProfileDependencies.getUserLeaveStatusUiMapper()));
      return instance;
    }

    /**
     * Defers the repository lookup until get(), so the host's getter runs each time a consumer
     * asks rather than once at construction.
     */
    private static final class GetUserRepositoryProvider implements Provider<IUserRepository> {
      private final IProfileDependencies iProfileDependencies;

      GetUserRepositoryProvider(IProfileDependencies iProfileDependencies) {
        this.iProfileDependencies = iProfileDependencies;
      }

      @Override
      public IUserRepository get() {
        return Preconditions.checkNotNullFromComponent(iProfileDependencies.getUserRepository());
      }
    }

    /**
     * Read only by the profile view model, as are the leaderboard, badges and certificates preview
     * adapters below.
     */
    private static final class GetGetPointsPreviewUseCaseProvider implements Provider<IGetPointsPreviewUseCase> {
      private final IProfileDependencies iProfileDependencies;

      GetGetPointsPreviewUseCaseProvider(IProfileDependencies iProfileDependencies) {
        this.iProfileDependencies = iProfileDependencies;
      }

      @Override
      public IGetPointsPreviewUseCase get() {
        return Preconditions.checkNotNullFromComponent(iProfileDependencies.getGetPointsPreviewUseCase());
      }
    }

    private static final class GetGetLeaderboardPreviewUseCaseProvider implements Provider<IGetLeaderboardPreviewUseCase> {
      private final IProfileDependencies iProfileDependencies;

      GetGetLeaderboardPreviewUseCaseProvider(IProfileDependencies iProfileDependencies) {
        this.iProfileDependencies = iProfileDependencies;
      }

      @Override
      public IGetLeaderboardPreviewUseCase get() {
        return Preconditions.checkNotNullFromComponent(iProfileDependencies.getGetLeaderboardPreviewUseCase());
      }
    }

    private static final class GetGetBadgesPreviewUseCaseProvider implements Provider<IGetBadgesPreviewUseCase> {
      private final IProfileDependencies iProfileDependencies;

      GetGetBadgesPreviewUseCaseProvider(IProfileDependencies iProfileDependencies) {
        this.iProfileDependencies = iProfileDependencies;
      }

      @Override
      public IGetBadgesPreviewUseCase get() {
        return Preconditions.checkNotNullFromComponent(iProfileDependencies.getGetBadgesPreviewUseCase());
      }
    }

    private static final class GetGetCertificatesPreviewUseCaseProvider implements Provider<IGetCertificatesPreviewUseCase> {
      private final IProfileDependencies iProfileDependencies;

      GetGetCertificatesPreviewUseCaseProvider(IProfileDependencies iProfileDependencies) {
        this.iProfileDependencies = iProfileDependencies;
      }

      @Override
      public IGetCertificatesPreviewUseCase get() {
        return Preconditions.checkNotNullFromComponent(iProfileDependencies.getGetCertificatesPreviewUseCase());
      }
    }

    /**
     * Read only by RefreshProfileUseCase through its provider.
     */
    private static final class GetRefreshAchievementsUseCaseProvider implements Provider<IRefreshAchievementsUseCase> {
      private final IProfileDependencies iProfileDependencies;

      GetRefreshAchievementsUseCaseProvider(IProfileDependencies iProfileDependencies) {
        this.iProfileDependencies = iProfileDependencies;
      }

      @Override
      public IRefreshAchievementsUseCase get() {
        return Preconditions.checkNotNullFromComponent(iProfileDependencies.getRefreshAchievementsUseCase());
      }
    }

    /**
     * Coroutine context source passed to every use case factory in this component.
     */
    private static final class GetCoroutineContextProviderProvider implements Provider<CoroutineContextProvider> {
      private final IProfileDependencies iProfileDependencies;

      GetCoroutineContextProviderProvider(IProfileDependencies iProfileDependencies) {
        this.iProfileDependencies = iProfileDependencies;
      }

      @Override
      public CoroutineContextProvider get() {
        return Preconditions.checkNotNullFromComponent(iProfileDependencies.getCoroutineContextProvider());
      }
    }

    /**
     * Logger used by RefreshProfileUseCase, PersonalInfoGateway and PersonalInfoExecutor.
     */
    private static final class GetAnalyticsLoggerProvider implements Provider<IAnalyticsLogger> {
      private final IProfileDependencies iProfileDependencies;

      GetAnalyticsLoggerProvider(IProfileDependencies iProfileDependencies) {
        this.iProfileDependencies = iProfileDependencies;
      }

      @Override
      public IAnalyticsLogger get() {
        return Preconditions.checkNotNullFromComponent(iProfileDependencies.getAnalyticsLogger());
      }
    }

    /**
     * Source for OpenUserCertificateUseCase, which wraps it. The view model receives only the
     * wrapper.
     */
    private static final class GetGetOpenCertificateUseCaseProvider implements Provider<IOpenUserCertificateUseCase> {
      private final IProfileDependencies iProfileDependencies;

      GetGetOpenCertificateUseCaseProvider(IProfileDependencies iProfileDependencies) {
        this.iProfileDependencies = iProfileDependencies;
      }

      @Override
      public IOpenUserCertificateUseCase get() {
        return Preconditions.checkNotNullFromComponent(iProfileDependencies.getGetOpenCertificateUseCase());
      }
    }

    /**
     * Read only by the profile view model.
     */
    private static final class GetFileOpenerProvider implements Provider<IFileOpener> {
      private final IProfileDependencies iProfileDependencies;

      GetFileOpenerProvider(IProfileDependencies iProfileDependencies) {
        this.iProfileDependencies = iProfileDependencies;
      }

      @Override
      public IFileOpener get() {
        return Preconditions.checkNotNullFromComponent(iProfileDependencies.getFileOpener());
      }
    }

    /**
     * Navigator shared by ProfileViewModel and PersonalInfoExecutor.
     */
    private static final class GetFeatureNavigatorProvider implements Provider<IProfileNavigator> {
      private final IProfileDependencies iProfileDependencies;

      GetFeatureNavigatorProvider(IProfileDependencies iProfileDependencies) {
        this.iProfileDependencies = iProfileDependencies;
      }

      @Override
      public IProfileNavigator get() {
        return Preconditions.checkNotNullFromComponent(iProfileDependencies.getFeatureNavigator());
      }
    }

    /**
     * Read only by the profile view model, like the viewed-certificate adapter that follows.
     */
    private static final class GetCheckPrivacyPolicyUseCaseProvider implements Provider<ICheckPrivacyPolicyUseCase> {
      private final IProfileDependencies iProfileDependencies;

      GetCheckPrivacyPolicyUseCaseProvider(IProfileDependencies iProfileDependencies) {
        this.iProfileDependencies = iProfileDependencies;
      }

      @Override
      public ICheckPrivacyPolicyUseCase get() {
        return Preconditions.checkNotNullFromComponent(iProfileDependencies.getCheckPrivacyPolicyUseCase());
      }
    }

    private static final class GetAddViewedCertificateUseCaseProvider implements Provider<IAddViewedCertificateUseCase> {
      private final IProfileDependencies iProfileDependencies;

      GetAddViewedCertificateUseCaseProvider(IProfileDependencies iProfileDependencies) {
        this.iProfileDependencies = iProfileDependencies;
      }

      @Override
      public IAddViewedCertificateUseCase get() {
        return Preconditions.checkNotNullFromComponent(iProfileDependencies.getAddViewedCertificateUseCase());
      }
    }

    /**
     * Network state source read only by PersonalInfoGateway.
     */
    private static final class GetNetworkStateProviderProvider implements Provider<INetworkStateProvider> {
      private final IProfileDependencies iProfileDependencies;

      GetNetworkStateProviderProvider(IProfileDependencies iProfileDependencies) {
        this.iProfileDependencies = iProfileDependencies;
      }

      @Override
      public INetworkStateProvider get() {
        return Preconditions.checkNotNullFromComponent(iProfileDependencies.getNetworkStateProvider());
      }
    }
  }
}
