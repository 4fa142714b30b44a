/*
 * Wires the settings feature's objects together with Dagger. The builder collects a required
 * ISettingsDependencies and an optional SettingsModule, and the component turns them into a graph
 * of providers in initialize. Providers backed by the dependencies ask ISettingsDependencies on
 * every get and reject null results, while module-backed providers call SettingsModule factories.
 * Three providers are wrapped in DoubleCheck, so each component keeps a single
 * SettingsMenuItemProvider, ThemeSettingsUtils and ThemeSettings. Callers reach the graph only
 * through getViewModelFactory, getThemeSettings and the two inject methods, and the four view
 * model types are exposed as a map from class to provider.
 */
package com.torleno.islearn.settings.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_account_api.domain.account.IAccountFeedbackEmailProvider;
import com.torleno.islearn.feature_account_api.domain.account.ILogoutUseCase;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_analytics_api.IOfflineModeFeatureToggle;
import com.torleno.islearn.settings.data.FeedbackEmailRepository;
import com.torleno.islearn.settings.data.FeedbackEmailRepository_Factory;
import com.torleno.islearn.settings.data.ThemeSettings;
import com.torleno.islearn.settings.data.ThemeSettingsUtils;
import com.torleno.islearn.settings.data.ThemeSettingsUtils_Factory;
import com.torleno.islearn.settings.data.ThemeSettings_Factory;
import com.torleno.islearn.settings.domain.CheckDebugEnabledUseCase;
import com.torleno.islearn.settings.domain.CheckDebugEnabledUseCase_Factory;
import com.torleno.islearn.settings.domain.DownloadLogsUseCase;
import com.torleno.islearn.settings.domain.DownloadLogsUseCase_Factory;
import com.torleno.islearn.settings.domain.GetFeedbackEmailUseCase;
import com.torleno.islearn.settings.domain.GetFeedbackEmailUseCase_Factory;
import com.torleno.islearn.settings.domain.IContentSettingsRepository;
import com.torleno.islearn.settings.domain.IMutableThemeSettings;
import com.torleno.islearn.settings.navigation.ISettingsNavigator;
import com.torleno.islearn.settings.presentation.aboutApp.AboutAppState;
import com.torleno.islearn.settings.presentation.aboutApp.AboutAppViewModel;
import com.torleno.islearn.settings.presentation.aboutApp.AboutAppViewModel_Factory;
import com.torleno.islearn.settings.presentation.aboutApp.DebugAppViewModel;
import com.torleno.islearn.settings.presentation.aboutApp.DebugAppViewModel_Factory;
import com.torleno.islearn.settings.presentation.common.SettingsMenuItemProvider;
import com.torleno.islearn.settings.presentation.common.SettingsMenuItemProvider_Factory;
import com.torleno.islearn.settings.presentation.common.SettingsState;
import com.torleno.islearn.settings.presentation.common.SettingsViewModel;
import com.torleno.islearn.settings.presentation.common.SettingsViewModel_Factory;
import com.torleno.islearn.settings.presentation.download.DownloadSettingsState;
import com.torleno.islearn.settings.presentation.download.DownloadSettingsViewModel;
import com.torleno.islearn.settings.presentation.download.DownloadSettingsViewModel_Factory;
import com.torleno.islearn.settings.ui.aboutApp.AboutAppFragment;
import com.torleno.islearn.settings.ui.aboutApp.AboutAppFragment_MembersInjector;
import com.torleno.islearn.settings.ui.common.SettingsFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ispring.islearn.core_dagger2.MultiViewModelFactory;

import java.util.Map;

/**
 * The unchecked warnings come from casting the typed view model providers to raw Provider when the
 * view model map is filled.
 */
@SuppressWarnings("unchecked")
public final class DaggerISettingsComponent {
  private DaggerISettingsComponent() {
  }

  /**
   * Setters may be called in any order before build, and each returns the same builder for
   * chaining.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Optional: build supplies a new SettingsModule when this was never set.
     */
    private SettingsModule settingsModule;

    /**
     * Required: build fails if this was never set.
     */
    private ISettingsDependencies iSettingsDependencies;

    private Builder() {
    }

    public Builder settingsModule(SettingsModule settingsModule) {
      // Passing null throws NullPointerException here, so a null argument cannot be used to fall
      // back to the default module.
      this.settingsModule = Preconditions.checkNotNull(settingsModule);
      return this;
    }

    public Builder iSettingsDependencies(ISettingsDependencies iSettingsDependencies) {
      this.iSettingsDependencies = Preconditions.checkNotNull(iSettingsDependencies);
      return this;
    }

    public ISettingsComponent build() {
      // A module left unset is replaced by a fresh SettingsModule, and all three module-backed
      // providers then use that instance.
      if (settingsModule == null) {
        this.settingsModule = new SettingsModule();
      }
      // Throws IllegalStateException when iSettingsDependencies was never set, because every
      // dependency-backed provider and the fragment injection read from it.
      Preconditions.checkBuilderRequirement(iSettingsDependencies, ISettingsDependencies.class);
      // Each build call creates a separate component whose initialize makes its own DoubleCheck
      // wrappers, so two components never share their cached objects.
      return new ISettingsComponentImpl(settingsModule, iSettingsDependencies);
    }
  }

  /**
   * Holds one provider per node of the graph. All provider fields are null until initialize
   * assigns them in the constructor, and after that they are only read.
   */
  private static final class ISettingsComponentImpl implements ISettingsComponent {
    /**
     * Kept for member injection, which reads the dependencies directly instead of going through a
     * provider field.
     */
    private final ISettingsDependencies iSettingsDependencies;

    private final ISettingsComponentImpl iSettingsComponentImpl = this;

    /**
     * Module-backed and not wrapped in DoubleCheck, so caching of the state is left to
     * SettingsModule_ProvideSettingsStateFactory.
     */
    private Provider<SettingsState> provideSettingsStateProvider;

    private Provider<IUserProvider> getUserProvider;

    private Provider<IOfflineModeFeatureToggle> getOfflineModeFeatureToggleProvider;

    /**
     * Wrapped in DoubleCheck: the first get builds the menu item provider, and later gets return
     * that same object for this component's lifetime.
     */
    private Provider<SettingsMenuItemProvider> settingsMenuItemProvider;

    private Provider<ILogoutUseCase> getLogoutUseCaseProvider;

    private Provider<ISettingsNavigator> getFeatureNavigatorProvider;

    private Provider<IMutableThemeSettings> getThemeSettingsProvider;

    /**
     * Cached per component, so every SettingsViewModel this component creates receives the same
     * ThemeSettingsUtils.
     */
    private Provider<ThemeSettingsUtils> themeSettingsUtilsProvider;

    /**
     * Not wrapped in DoubleCheck, unlike the menu item and theme utility providers it draws on.
     */
    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<IContentSettingsRepository> getContentSettingsRepositoryProvider;

    private Provider<IAnalyticsLogger> getAnalyticsLoggerProvider;

    private Provider<CoroutineContextProvider> getCoroutineContextProvider;

    private Provider<DownloadSettingsState> provideDownloadSettingsDefaultStateProvider;

    private Provider<DownloadSettingsViewModel> downloadSettingsViewModelProvider;

    private Provider<AboutAppState> provideAboutAppStateProvider;

    private Provider<Context> getApplicationContextProvider;

    private Provider<IAccountFeedbackEmailProvider> getAccountFeedbackEmailProvider;

    private Provider<FeedbackEmailRepository> feedbackEmailRepositoryProvider;

    private Provider<GetFeedbackEmailUseCase> getFeedbackEmailUseCaseProvider;

    private Provider<AboutAppViewModel> aboutAppViewModelProvider;

    private Provider<CheckDebugEnabledUseCase> checkDebugEnabledUseCaseProvider;

    private Provider<DownloadLogsUseCase> downloadLogsUseCaseProvider;

    private Provider<DebugAppViewModel> debugAppViewModelProvider;

    /**
     * Cached ThemeSettings built from the application context, separate from
     * getThemeSettingsProvider, which hands out whatever IMutableThemeSettings the dependencies
     * return.
     */
    private Provider<ThemeSettings> themeSettingsProvider;

    private ISettingsComponentImpl(SettingsModule settingsModuleParam,
        ISettingsDependencies iSettingsDependenciesParam) {
      this.iSettingsDependencies = iSettingsDependenciesParam;
      // Must run before any public method is used, since every provider field stays null until
      // initialize assigns it.
      initialize(settingsModuleParam, iSettingsDependenciesParam);
    }

    /**
     * Builds a new four-entry map on every call, keyed by view model class, whose values are the
     * providers that create each class.
     */
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // The casts widen each typed provider to a provider of ViewModel so one map can hold all
      // four types; a view model class not put here has no entry.
      return MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>newMapBuilder(4).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).put(DownloadSettingsViewModel.class, (Provider) downloadSettingsViewModelProvider).put(AboutAppViewModel.class, (Provider) aboutAppViewModelProvider).put(DebugAppViewModel.class, (Provider) debugAppViewModelProvider).build();
    }

    /**
     * Order matters: each create call receives a field's current value, so a field read before its
     * own assignment would be passed as null. Nothing is resolved here; the dependencies are only
     * asked when a provider's get runs.
     */
    private void initialize(final SettingsModule settingsModuleParam,
        final ISettingsDependencies iSettingsDependenciesParam) {
      this.provideSettingsStateProvider = SettingsModule_ProvideSettingsStateFactory.create(settingsModuleParam);
      // Shared by the menu items, the settings view model, the feedback email repository and the
      // debug check.
      this.getUserProvider = new GetUserProviderProvider(iSettingsDependenciesParam);
      this.getOfflineModeFeatureToggleProvider = new GetOfflineModeFeatureToggleProvider(iSettingsDependenciesParam);
      // The DoubleCheck wrapper means the factory is asked only once per component, on the first
      // get.
      this.settingsMenuItemProvider = DoubleCheck.provider(SettingsMenuItemProvider_Factory.create(getUserProvider, getOfflineModeFeatureToggleProvider));
      this.getLogoutUseCaseProvider = new GetLogoutUseCaseProvider(iSettingsDependenciesParam);
      this.getFeatureNavigatorProvider = new GetFeatureNavigatorProvider(iSettingsDependenciesParam);
      this.getThemeSettingsProvider = new GetThemeSettingsProvider(iSettingsDependenciesParam);
      // The theme utilities depend on the mutable theme settings from the dependencies, not on the
      // ThemeSettings built at the end of initialize.
      this.themeSettingsUtilsProvider = DoubleCheck.provider(ThemeSettingsUtils_Factory.create(getThemeSettingsProvider));
      // Combines the module's settings state with the cached menu items and theme utilities, plus
      // logout, navigation and the user provider.
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(provideSettingsStateProvider, settingsMenuItemProvider, getLogoutUseCaseProvider, getFeatureNavigatorProvider, getUserProvider, themeSettingsUtilsProvider);
      this.getContentSettingsRepositoryProvider = new GetContentSettingsRepositoryProvider(iSettingsDependenciesParam);
      this.getAnalyticsLoggerProvider = new GetAnalyticsLoggerProvider(iSettingsDependenciesParam);
      this.getCoroutineContextProvider = new GetCoroutineContextProviderProvider(iSettingsDependenciesParam);
      // Supplies the download screen's default state from the module, assigned before the view
      // model provider that receives it.
      this.provideDownloadSettingsDefaultStateProvider = SettingsModule_ProvideDownloadSettingsDefaultStateFactory.create(settingsModuleParam);
      // The navigator passed here is the same provider object given to the settings and about view
      // models.
      this.downloadSettingsViewModelProvider = DownloadSettingsViewModel_Factory.create(getContentSettingsRepositoryProvider, getAnalyticsLoggerProvider, getCoroutineContextProvider, getFeatureNavigatorProvider, provideDownloadSettingsDefaultStateProvider);
      this.provideAboutAppStateProvider = SettingsModule_ProvideAboutAppStateFactory.create(settingsModuleParam);
      this.getApplicationContextProvider = new GetApplicationContextProvider(iSettingsDependenciesParam);
      this.getAccountFeedbackEmailProvider = new GetAccountFeedbackEmailProviderProvider(iSettingsDependenciesParam);
      // Not cached; the repository draws on the user provider, the application context, analytics
      // and the account feedback email source.
      this.feedbackEmailRepositoryProvider = FeedbackEmailRepository_Factory.create(getUserProvider, getApplicationContextProvider, getAnalyticsLoggerProvider, getAccountFeedbackEmailProvider);
      // The feedback email use case pairs the repository with the coroutine context provider.
      this.getFeedbackEmailUseCaseProvider = GetFeedbackEmailUseCase_Factory.create(feedbackEmailRepositoryProvider, getCoroutineContextProvider);
      // Takes the module's about state together with the feedback email use case, analytics and
      // navigation.
      this.aboutAppViewModelProvider = AboutAppViewModel_Factory.create(provideAboutAppStateProvider, getFeedbackEmailUseCaseProvider, getAnalyticsLoggerProvider, getFeatureNavigatorProvider);
      this.checkDebugEnabledUseCaseProvider = CheckDebugEnabledUseCase_Factory.create(getUserProvider);
      this.downloadLogsUseCaseProvider = DownloadLogsUseCase_Factory.create(getApplicationContextProvider);
      // Receives a debug check built on the user provider and a log use case built on the
      // application context.
      this.debugAppViewModelProvider = DebugAppViewModel_Factory.create(checkDebugEnabledUseCaseProvider, downloadLogsUseCaseProvider);
      // Assigned last because no other provider in the graph takes it; it is reached only through
      // getThemeSettings.
      this.themeSettingsProvider = DoubleCheck.provider(ThemeSettings_Factory.create(getApplicationContextProvider));
    }

    @Override
    public MultiViewModelFactory getViewModelFactory() {
      // Each call wraps a newly built map in a new MultiViewModelFactory, but the providers inside
      // are the component's own, so cached objects are shared across these factories.
      return new MultiViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public ThemeSettings getThemeSettings() {
      // Returns the same ThemeSettings on every call for this component, created on the first call
      // from the dependencies' application context.
      return themeSettingsProvider.get();
    }

    /**
     * Nothing is set on SettingsFragment, so calling this leaves the fragment unchanged.
     */
    @Override
    public void inject(SettingsFragment fragment) {
    }

    @Override
    public void inject(AboutAppFragment fragment) {
      // The returned fragment is discarded, because injection works by setting members on the
      // passed instance.
      injectAboutAppFragment(fragment);
    }

    private AboutAppFragment injectAboutAppFragment(AboutAppFragment instance) {
      // Both values are fetched from the dependencies at each injection. A null launcher icon
      // provider throws before anything is set, while a null terms string provider throws after
      // the icon provider is already set.
      AboutAppFragment_MembersInjector.injectMLauncherIconProvider(instance, Preconditions.checkNotNullFromComponent(iSettingsDependencies.getLauncherIconProvider()));
      AboutAppFragment_MembersInjector.injectStringProvider(instance, Preconditions.checkNotNullFromComponent(iSettingsDependencies.getTermsOfUseStringProvider()));
      return instance;
    }

    /**
     * Each adapter below forwards get to one ISettingsDependencies getter on every call, without
     * caching, and throws NullPointerException when that getter returns null.
     */
    private static final class GetUserProviderProvider implements Provider<IUserProvider> {
      private final ISettingsDependencies iSettingsDependencies;

      GetUserProviderProvider(ISettingsDependencies iSettingsDependenciesParam) {
        this.iSettingsDependencies = iSettingsDependenciesParam;
      }

      @Override
      public IUserProvider get() {
        return Preconditions.checkNotNullFromComponent(iSettingsDependencies.getUserProvider());
      }
    }

    /**
     * Used only by the menu item provider.
     */
    private static final class GetOfflineModeFeatureToggleProvider implements Provider<IOfflineModeFeatureToggle> {
      private final ISettingsDependencies iSettingsDependencies;

      GetOfflineModeFeatureToggleProvider(ISettingsDependencies iSettingsDependenciesParam) {
        this.iSettingsDependencies = iSettingsDependenciesParam;
      }

      @Override
      public IOfflineModeFeatureToggle get() {
        return Preconditions.checkNotNullFromComponent(iSettingsDependencies.getOfflineModeFeatureToggle());
      }
    }

    /**
     * Used only by the settings view model.
     */
    private static final class GetLogoutUseCaseProvider implements Provider<ILogoutUseCase> {
      private final ISettingsDependencies iSettingsDependencies;

      GetLogoutUseCaseProvider(ISettingsDependencies iSettingsDependenciesParam) {
        this.iSettingsDependencies = iSettingsDependenciesParam;
      }

      @Override
      public ILogoutUseCase get() {
        return Preconditions.checkNotNullFromComponent(iSettingsDependencies.getLogoutUseCase());
      }
    }

    /**
     * Shared by the settings, download settings and about view models.
     */
    private static final class GetFeatureNavigatorProvider implements Provider<ISettingsNavigator> {
      private final ISettingsDependencies iSettingsDependencies;

      GetFeatureNavigatorProvider(ISettingsDependencies iSettingsDependenciesParam) {
        this.iSettingsDependencies = iSettingsDependenciesParam;
      }

      @Override
      public ISettingsNavigator get() {
        return Preconditions.checkNotNullFromComponent(iSettingsDependencies.getFeatureNavigator());
      }
    }

    /**
     * Feeds only ThemeSettingsUtils.
     */
    private static final class GetThemeSettingsProvider implements Provider<IMutableThemeSettings> {
      private final ISettingsDependencies iSettingsDependencies;

      GetThemeSettingsProvider(ISettingsDependencies iSettingsDependenciesParam) {
        this.iSettingsDependencies = iSettingsDependenciesParam;
      }

      @Override
      public IMutableThemeSettings get() {
        return Preconditions.checkNotNullFromComponent(iSettingsDependencies.getThemeSettings());
      }
    }

    /**
     * Used only by the download settings view model.
     */
    private static final class GetContentSettingsRepositoryProvider implements Provider<IContentSettingsRepository> {
      private final ISettingsDependencies iSettingsDependencies;

      GetContentSettingsRepositoryProvider(ISettingsDependencies iSettingsDependenciesParam) {
        this.iSettingsDependencies = iSettingsDependenciesParam;
      }

      @Override
      public IContentSettingsRepository get() {
        return Preconditions.checkNotNullFromComponent(iSettingsDependencies.getContentSettingsRepository());
      }
    }

    /**
     * Shared by the download settings view model, the feedback email repository and the about view
     * model.
     */
    private static final class GetAnalyticsLoggerProvider implements Provider<IAnalyticsLogger> {
      private final ISettingsDependencies iSettingsDependencies;

      GetAnalyticsLoggerProvider(ISettingsDependencies iSettingsDependenciesParam) {
        this.iSettingsDependencies = iSettingsDependenciesParam;
      }

      @Override
      public IAnalyticsLogger get() {
        return Preconditions.checkNotNullFromComponent(iSettingsDependencies.getAnalyticsLogger());
      }
    }

    /**
     * Shared by the download settings view model and the feedback email use case.
     */
    private static final class GetCoroutineContextProviderProvider implements Provider<CoroutineContextProvider> {
      private final ISettingsDependencies iSettingsDependencies;

      GetCoroutineContextProviderProvider(ISettingsDependencies iSettingsDependenciesParam) {
        this.iSettingsDependencies = iSettingsDependenciesParam;
      }

      @Override
      public CoroutineContextProvider get() {
        return Preconditions.checkNotNullFromComponent(iSettingsDependencies.getCoroutineContextProvider());
      }
    }

    /**
     * Supplies the application context to the feedback email repository, the log download use case
     * and the cached ThemeSettings.
     */
    private static final class GetApplicationContextProvider implements Provider<Context> {
      private final ISettingsDependencies iSettingsDependencies;

      GetApplicationContextProvider(ISettingsDependencies iSettingsDependenciesParam) {
        this.iSettingsDependencies = iSettingsDependenciesParam;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(iSettingsDependencies.getApplicationContext());
      }
    }

    /**
     * Used only by the feedback email repository.
     */
    private static final class GetAccountFeedbackEmailProviderProvider implements Provider<IAccountFeedbackEmailProvider> {
      private final ISettingsDependencies iSettingsDependencies;

      GetAccountFeedbackEmailProviderProvider(ISettingsDependencies iSettingsDependenciesParam) {
        this.iSettingsDependencies = iSettingsDependenciesParam;
      }

      @Override
      public IAccountFeedbackEmailProvider get() {
        return Preconditions.checkNotNullFromComponent(iSettingsDependencies.getAccountFeedbackEmailProvider());
      }
    }
  }
}
