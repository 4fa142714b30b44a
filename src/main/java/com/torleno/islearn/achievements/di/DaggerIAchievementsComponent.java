/*
 * Assembles the achievements feature's object graph from an AchievementsModule and an
 * IAchievementsDependencies, and hands out storages, use cases, view-model factories and fragment
 * injection. The Builder collects both inputs, supplies a default module, requires the
 * dependencies, and then constructs the implementation, whose constructor wires every provider
 * once through initialize. The four storages, the certificate-opening use case and the clear use
 * case are wrapped in DoubleCheck, so each component instance shares one object of each. The other
 * accessors build a fresh object on every call. Values read from the dependencies pass through
 * checkNotNullFromComponent, so a null from that interface throws NullPointerException when it is
 * used, not at build time.
 */
package com.torleno.islearn.achievements.di;

import com.torleno.islearn.achievements.data.AchievementsGateway;
import com.torleno.islearn.achievements.data.ClearAchievementsUseCase;
import com.torleno.islearn.achievements.data.ClearAchievementsUseCase_Factory;
import com.torleno.islearn.achievements.data.badges.BadgesStorage;
import com.torleno.islearn.achievements.data.badges.BadgesStorage_Factory;
import com.torleno.islearn.achievements.data.certificates.UserCertificatesStorage;
import com.torleno.islearn.achievements.data.certificates.UserCertificatesStorage_Factory;
import com.torleno.islearn.achievements.data.leaderboard.UserRanksStorage;
import com.torleno.islearn.achievements.data.leaderboard.UserRanksStorage_Factory;
import com.torleno.islearn.achievements.data.points.PointsStorage;
import com.torleno.islearn.achievements.data.points.PointsStorage_Factory;
import com.torleno.islearn.achievements.domain.AchievementsFeatureToggle;
import com.torleno.islearn.achievements.domain.RefreshAchievementsUseCase;
import com.torleno.islearn.achievements.domain.badges.GetBadgesPreviewUseCase;
import com.torleno.islearn.achievements.domain.certificates.GetUserCertificatesPreviewUseCase;
import com.torleno.islearn.achievements.domain.certificates.ICertificateDownloader;
import com.torleno.islearn.achievements.domain.certificates.OpenUserCertificateUseCase;
import com.torleno.islearn.achievements.domain.certificates.OpenUserCertificateUseCase_Factory;
import com.torleno.islearn.achievements.domain.leaderboard.GetLeaderboardPreviewUseCase;
import com.torleno.islearn.achievements.domain.leaderboard.RefreshRankGroupUseCase;
import com.torleno.islearn.achievements.domain.points.GetPointsPreviewUseCase;
import com.torleno.islearn.achievements.presentation.points.PointsMapper;
import com.torleno.islearn.achievements.ui.certificates.CertificatesFragment;
import com.torleno.islearn.achievements.ui.certificates.CertificatesFragment_MembersInjector;
import com.torleno.islearn.achievements.utils.StringPreparer;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_account_api.domain.settings.IGamificationSettings;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.objectbox.BoxStore;

public final class DaggerIAchievementsComponent {
  private DaggerIAchievementsComponent() {}

  /**
   * Each call returns a new, independent builder with neither input set.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AchievementsModule achievementsModule;

    private IAchievementsDependencies iAchievementsDependencies;

    private Builder() {}

    public Builder achievementsModule(AchievementsModule achievementsModule) {
      // checkNotNull throws NullPointerException on null right away, so build() only ever sees an
      // unset field or a non-null module.
      this.achievementsModule = Preconditions.checkNotNull(achievementsModule);
      return this;
    }

    public Builder iAchievementsDependencies(IAchievementsDependencies iAchievementsDependencies) {
      this.iAchievementsDependencies = Preconditions.checkNotNull(iAchievementsDependencies);
      return this;
    }

    public IAchievementsComponent build() {
      // The module is optional: when none was given, a default AchievementsModule is created here.
      if (achievementsModule == null) {
        this.achievementsModule = new AchievementsModule();
      }
      // The dependencies are mandatory; building without them fails with IllegalStateException
      // naming the interface.
      if (iAchievementsDependencies == null) {
        throw new IllegalStateException(
            IAchievementsDependencies.class.getCanonicalName() + " must be set");
      }
      // Each build() produces a separate component with its own DoubleCheck singletons, so two
      // built components never share storages or cached use cases.
      return new IAchievementsComponentImpl(achievementsModule, iAchievementsDependencies);
    }
  }

  private static final class IAchievementsComponentImpl implements IAchievementsComponent {
    /**
     * Provider fields are assigned in initialize, not at declaration, so they stay null until the
     * constructor has called it.
     */
    private Provider<IAnalyticsLogger> getAnalyticsLoggerProvider;

    private Provider<ICertificateDownloader> getCertificateDownloaderProvider;

    private Provider<BoxStore> getBoxStoreProvider;

    private Provider<IGamificationSettings> getGamificationSettingsProvider;

    private Provider<CoroutineContextProvider> coroutineContextProvider;

    private Provider<PointsStorage> pointsStorageProvider;

    private Provider<BadgesStorage> badgesStorageProvider;

    private Provider<UserRanksStorage> userRanksStorageProvider;

    private Provider<UserCertificatesStorage> userCertificatesStorageProvider;

    private Provider<OpenUserCertificateUseCase> openUserCertificateUseCaseProvider;

    private Provider<ClearAchievementsUseCase> clearAchievementsUseCaseProvider;

    private final IAchievementsComponentImpl iAchievementsComponentImpl = this;

    private final IAchievementsDependencies iAchievementsDependencies;

    private final AchievementsModule achievementsModule;

    private IAchievementsComponentImpl(AchievementsModule achievementsModule,
        IAchievementsDependencies iAchievementsDependencies) {
      this.iAchievementsDependencies = iAchievementsDependencies;
      this.achievementsModule = achievementsModule;
      // Must run during construction: every accessor below reads the provider fields, and before
      // this call they would all be null.
      initialize(achievementsModule, iAchievementsDependencies);
    }

    private AchievementsGateway achievementsGateway() {
      // A new gateway is built on every call and nothing caches it, so each use case that needs
      // one gets its own instance.
      return new AchievementsGateway(Preconditions.checkNotNullFromComponent(iAchievementsDependencies.getNetworkStateProvider()));
    }

    private RefreshRankGroupUseCase refreshRankGroupUseCase() {
      // The rank storage is the shared singleton, but the gateway is new, and the coroutine
      // context provider comes straight from the module method on each call.
      return new RefreshRankGroupUseCase(achievementsGateway(), userRanksStorageProvider.get(), AchievementsModule_CoroutineContextProviderFactory.coroutineContextProvider(achievementsModule), Preconditions.checkNotNullFromComponent(iAchievementsDependencies.getAnalyticsLogger()), Preconditions.checkNotNullFromComponent(iAchievementsDependencies.getUserProvider()));
    }

    private AchievementsFeatureToggle achievementsFeatureToggle() {
      // A new toggle is built per call from the user provider; preview use cases and factories
      // each receive their own.
      return new AchievementsFeatureToggle(Preconditions.checkNotNullFromComponent(iAchievementsDependencies.getUserProvider()));
    }

    private StringPreparer stringPreparer() {
      // The module builds the preparer from the application context, and it is not cached here, so
      // each caller asks the module again.
      return AchievementsModule_StringPreparerFactory.stringPreparer(achievementsModule, Preconditions.checkNotNullFromComponent(iAchievementsDependencies.getApplicationContext()));
    }

    private PointsMapper pointsMapper() {
      // Each mapper wraps a freshly built StringPreparer.
      return new PointsMapper(stringPreparer());
    }

    /**
     * Suppresses the warnings from the raw Provider casts used when building the clear use case.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AchievementsModule achievementsModule,
        final IAchievementsDependencies iAchievementsDependencies) {
      // These dependency-backed providers do no caching: every get() calls the dependencies
      // interface again.
      this.getBoxStoreProvider = new GetBoxStoreProvider(iAchievementsDependencies);
      this.getGamificationSettingsProvider = new GetGamificationSettingsProvider(iAchievementsDependencies);
      // Left unwrapped, so each storage factory that resolves it may call the module again rather
      // than reuse one value.
      this.coroutineContextProvider = AchievementsModule_CoroutineContextProviderFactory.create(achievementsModule);
      // Order matters: the BoxStore, settings and context providers must already be assigned, or
      // null would be passed to create. DoubleCheck builds PointsStorage on the first get() and
      // returns that same object afterwards.
      this.pointsStorageProvider = DoubleCheck.provider(PointsStorage_Factory.create(getBoxStoreProvider, getGamificationSettingsProvider, coroutineContextProvider));
      this.badgesStorageProvider = DoubleCheck.provider(BadgesStorage_Factory.create(getBoxStoreProvider, coroutineContextProvider));
      this.userRanksStorageProvider = DoubleCheck.provider(UserRanksStorage_Factory.create(getBoxStoreProvider, coroutineContextProvider));
      // Assigned here, just before the two providers that take it as an argument.
      this.getCertificateDownloaderProvider = new GetCertificateDownloaderProvider(iAchievementsDependencies);
      this.userCertificatesStorageProvider = DoubleCheck.provider(UserCertificatesStorage_Factory.create(getBoxStoreProvider, getCertificateDownloaderProvider, coroutineContextProvider));
      this.getAnalyticsLoggerProvider = new GetAnalyticsLoggerProvider(iAchievementsDependencies);
      // One OpenUserCertificateUseCase per component, also reused by
      // getCertificatesViewModelFactory.
      this.openUserCertificateUseCaseProvider = DoubleCheck.provider(OpenUserCertificateUseCase_Factory.create(getCertificateDownloaderProvider, getAnalyticsLoggerProvider));
      // The clear use case receives the same memoized storage providers the accessors use, so it
      // resolves to the same four storage instances; the raw casts only satisfy the factory's
      // parameter types.
      this.clearAchievementsUseCaseProvider = DoubleCheck.provider(ClearAchievementsUseCase_Factory.create((Provider) pointsStorageProvider, (Provider) badgesStorageProvider, (Provider) userRanksStorageProvider, (Provider) userCertificatesStorageProvider));
    }

    @Override
    public RefreshAchievementsUseCase getRefreshAchievementsUseCase() {
      // A new use case on every call. The storages are shared singletons, but it gets its own
      // RefreshRankGroupUseCase and a separate gateway, so one call builds two gateways.
      return new RefreshAchievementsUseCase(pointsStorageProvider.get(), badgesStorageProvider.get(), userRanksStorageProvider.get(), userCertificatesStorageProvider.get(), refreshRankGroupUseCase(), achievementsGateway(), Preconditions.checkNotNullFromComponent(iAchievementsDependencies.getAnalyticsLogger()), AchievementsModule_CoroutineContextProviderFactory.coroutineContextProvider(achievementsModule));
    }

    @Override
    public OpenUserCertificateUseCase getOpenUserCertificateUseCase() {
      // Returns the memoized instance, the same object on every call for this component.
      return openUserCertificateUseCaseProvider.get();
    }

    @Override
    public ClearAchievementsUseCase getClearAchievementsUseCase() {
      // Memoized like the certificate use case; the storages it was given are the ones returned by
      // the storage accessors.
      return clearAchievementsUseCaseProvider.get();
    }

    @Override
    public GetLeaderboardPreviewUseCase getUserLeaderboardPreviewUseCase() {
      // Each preview use case is new per call, pairing a shared storage with a fresh toggle and a
      // navigator fetched from the dependencies each time.
      return new GetLeaderboardPreviewUseCase(userRanksStorageProvider.get(), achievementsFeatureToggle(), Preconditions.checkNotNullFromComponent(iAchievementsDependencies.getNavigator()));
    }

    @Override
    public GetPointsPreviewUseCase getUserPointsPreviewUseCase() {
      return new GetPointsPreviewUseCase(pointsStorageProvider.get(), achievementsFeatureToggle(), Preconditions.checkNotNullFromComponent(iAchievementsDependencies.getNavigator()));
    }

    @Override
    public GetBadgesPreviewUseCase getUserBadgesPreviewUseCase() {
      return new GetBadgesPreviewUseCase(badgesStorageProvider.get(), achievementsFeatureToggle(), Preconditions.checkNotNullFromComponent(iAchievementsDependencies.getNavigator()));
    }

    @Override
    public GetUserCertificatesPreviewUseCase getUserCertificatesPreviewUseCase() {
      // Unlike the other previews, this one gets the user provider and no feature toggle.
      return new GetUserCertificatesPreviewUseCase(userCertificatesStorageProvider.get(), Preconditions.checkNotNullFromComponent(iAchievementsDependencies.getNavigator()), Preconditions.checkNotNullFromComponent(iAchievementsDependencies.getUserProvider()));
    }

    @Override
    public GetLearnerCertificatesPreviewUseCaseFactory getGetLearnerCertificatesPreviewUseCaseFactory(
        ) {
      // Needs only the navigator; no storage or toggle is passed.
      return new GetLearnerCertificatesPreviewUseCaseFactory(Preconditions.checkNotNullFromComponent(iAchievementsDependencies.getNavigator()));
    }

    @Override
    public GetBadgesPreviewUseCaseFactory getGetBadgesPreviewUseCaseFactory() {
      return new GetBadgesPreviewUseCaseFactory(Preconditions.checkNotNullFromComponent(iAchievementsDependencies.getNavigator()), achievementsFeatureToggle());
    }

    @Override
    public GetPointsPreviewUseCaseFactory getGetPointsPreviewUseCaseFactory() {
      return new GetPointsPreviewUseCaseFactory(Preconditions.checkNotNullFromComponent(iAchievementsDependencies.getNavigator()), achievementsFeatureToggle());
    }

    @Override
    public GetLeaderboardPreviewUseCaseFactory getGetLeaderboardPreviewUseCaseFactory() {
      return new GetLeaderboardPreviewUseCaseFactory(Preconditions.checkNotNullFromComponent(iAchievementsDependencies.getNavigator()), achievementsFeatureToggle());
    }

    @Override
    public RefreshAchievementsUseCaseFactory getRefreshAchievementsUseCaseFactory() {
      // Built per call with a fresh gateway and the logger; no storages are passed.
      return new RefreshAchievementsUseCaseFactory(achievementsGateway(), Preconditions.checkNotNullFromComponent(iAchievementsDependencies.getAnalyticsLogger()));
    }

    @Override
    public RefreshRankGroupUseCaseFactory getRefreshRankGroupUseCaseFactory() {
      return new RefreshRankGroupUseCaseFactory(achievementsGateway(), Preconditions.checkNotNullFromComponent(iAchievementsDependencies.getAnalyticsLogger()), Preconditions.checkNotNullFromComponent(iAchievementsDependencies.getUserProvider()));
    }

    @Override
    public PointsStorage getPointsStorage() {
      // The four storage accessors return the DoubleCheck singletons, the same objects the use
      // cases above receive.
      return pointsStorageProvider.get();
    }

    @Override
    public BadgesStorage getBadgesStorage() {
      return badgesStorageProvider.get();
    }

    @Override
    public UserRanksStorage getRanksStorage() {
      return userRanksStorageProvider.get();
    }

    @Override
    public UserCertificatesStorage getCertificatesStorage() {
      return userCertificatesStorageProvider.get();
    }

    @Override
    public CertificatesViewModelFactory getCertificatesViewModelFactory() {
      // Combines several dependency values with the component's shared OpenUserCertificateUseCase
      // and a coroutine context provider taken from the module on this call.
      return new CertificatesViewModelFactory(Preconditions.checkNotNullFromComponent(iAchievementsDependencies.getAddViewedCertificateUseCase()), Preconditions.checkNotNullFromComponent(iAchievementsDependencies.getFileOpener()), Preconditions.checkNotNullFromComponent(iAchievementsDependencies.getNavigator()), Preconditions.checkNotNullFromComponent(iAchievementsDependencies.getDownloadManager()), Preconditions.checkNotNullFromComponent(iAchievementsDependencies.getUserProvider()), openUserCertificateUseCaseProvider.get(), AchievementsModule_CoroutineContextProviderFactory.coroutineContextProvider(achievementsModule));
    }

    @Override
    public PointsViewModelFactory getPointsViewModelFactory() {
      return new PointsViewModelFactory(pointsMapper(), Preconditions.checkNotNullFromComponent(iAchievementsDependencies.getNavigator()));
    }

    @Override
    public BadgesViewModelFactory getBadgesViewModelFactory() {
      // Receives the application context directly and again indirectly through a newly built
      // StringPreparer.
      return new BadgesViewModelFactory(Preconditions.checkNotNullFromComponent(iAchievementsDependencies.getApplicationContext()), stringPreparer(), Preconditions.checkNotNullFromComponent(iAchievementsDependencies.getNavigator()));
    }

    @Override
    public RanksViewModelFactory getRanksViewModelFactory() {
      return new RanksViewModelFactory(Preconditions.checkNotNullFromComponent(iAchievementsDependencies.getUserProvider()), Preconditions.checkNotNullFromComponent(iAchievementsDependencies.getNavigator()));
    }

    @Override
    public void inject(CertificatesFragment certificatesFragment) {
      // The injected fragment that the helper returns is discarded; injection only sets fields on
      // the passed instance.
      injectCertificatesFragment(certificatesFragment);
    }

    private CertificatesFragment injectCertificatesFragment(CertificatesFragment instance) {
      // Sets the review-app view model, then the view, each read from the dependencies; a null
      // from either getter throws before the fragment is fully injected.
      CertificatesFragment_MembersInjector.injectReviewAppViewModel(instance, Preconditions.checkNotNullFromComponent(iAchievementsDependencies.getReviewAppViewModel()));
      CertificatesFragment_MembersInjector.injectReviewAppView(instance, Preconditions.checkNotNullFromComponent(iAchievementsDependencies.getReviewAppView()));
      return instance;
    }

    /**
     * Adapts a dependencies getter into a Provider; each get() calls getAnalyticsLogger again and
     * throws if it returns null.
     */
    private static final class GetAnalyticsLoggerProvider implements Provider<IAnalyticsLogger> {
      private final IAchievementsDependencies iAchievementsDependencies;

      GetAnalyticsLoggerProvider(IAchievementsDependencies iAchievementsDependencies) {
        this.iAchievementsDependencies = iAchievementsDependencies;
      }

      @Override
      public IAnalyticsLogger get() {
        return Preconditions.checkNotNullFromComponent(iAchievementsDependencies.getAnalyticsLogger());
      }
    }

    /**
     * The same adapter pattern for the BoxStore that all four storage factories read.
     */
    private static final class GetBoxStoreProvider implements Provider<BoxStore> {
      private final IAchievementsDependencies iAchievementsDependencies;

      GetBoxStoreProvider(IAchievementsDependencies iAchievementsDependencies) {
        this.iAchievementsDependencies = iAchievementsDependencies;
      }

      @Override
      public BoxStore get() {
        return Preconditions.checkNotNullFromComponent(iAchievementsDependencies.getBoxStore());
      }
    }

    /**
     * Adapter for the certificate downloader, which the certificates storage and the
     * open-certificate use case share.
     */
    private static final class GetCertificateDownloaderProvider implements Provider<ICertificateDownloader> {
      private final IAchievementsDependencies iAchievementsDependencies;

      GetCertificateDownloaderProvider(IAchievementsDependencies iAchievementsDependencies) {
        this.iAchievementsDependencies = iAchievementsDependencies;
      }

      @Override
      public ICertificateDownloader get() {
        return Preconditions.checkNotNullFromComponent(iAchievementsDependencies.getCertificateDownloader());
      }
    }

    /**
     * Adapter for the gamification settings, which only the points storage factory receives.
     */
    private static final class GetGamificationSettingsProvider implements Provider<IGamificationSettings> {
      private final IAchievementsDependencies iAchievementsDependencies;

      GetGamificationSettingsProvider(IAchievementsDependencies iAchievementsDependencies) {
        this.iAchievementsDependencies = iAchievementsDependencies;
      }

      @Override
      public IGamificationSettings get() {
        return Preconditions.checkNotNullFromComponent(iAchievementsDependencies.getGamificationSettings());
      }
    }
  }
}
