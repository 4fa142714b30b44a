/*
 * Builds the audio player's dependency graph. The Builder takes a required
 * IAudioPlayerDependencies and an optional AudioPlayerModule, then creates a component whose
 * initialize wires providers that read external objects from IAudioPlayerDependencies. The
 * AudioPlayerServiceConnection is wrapped in DoubleCheck, so the view model factory,
 * getAudioPlayer and getStopAudioUseCase of one component share one connection. Injected services
 * receive an IAudioViewUseCaseFactory that builds AudioViewUseCase objects from runtime arguments
 * plus graph-supplied collaborators. View models are exposed through a MultiViewModelFactory keyed
 * by class.
 */
package com.torleno.islearn.feature_audio_player_impl.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.torleno.islearn.corecontent.domain.CheckReviewAppOnCompletionUseCase;
import com.torleno.islearn.corecontent.domain.content.IContentRepository;
import com.torleno.islearn.corecontent.domain.contentView.ILocalContentViewStateStorage;
import com.torleno.islearn.corecontent.domain.enrollment.ILocalEnrollmentStorage;
import com.torleno.islearn.corecontent.domain.progress.ILocalStatisticStorage;
import com.torleno.islearn.corecontent.domain.progress.IStatisticsGateway;
import com.torleno.islearn.corecontent.domain.progress.IStatisticsRepository;
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_analytics_api.IFirebaseAudioPlayerPlayingSpeedFeatureToggle;
import com.torleno.islearn.feature_audio_player_impl.domain.AudioPlayerService;
import com.torleno.islearn.feature_audio_player_impl.domain.AudioPlayerServiceConnection;
import com.torleno.islearn.feature_audio_player_impl.domain.AudioPlayerServiceConnection_Factory;
import com.torleno.islearn.feature_audio_player_impl.domain.AudioPlayerService_MembersInjector;
import com.torleno.islearn.feature_audio_player_impl.domain.AudioViewUseCase_Factory;
import com.torleno.islearn.feature_audio_player_impl.domain.StopAudioUseCase;
import com.torleno.islearn.feature_audio_player_impl.presentation.AudioPlayerViewModel;
import com.torleno.islearn.feature_audio_player_impl.presentation.AudioPlayerViewModel_Factory;
import com.torleno.islearn.feature_review_app_api.ISetIsAfterCompletedCourseUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ispring.islearn.core_dagger2.MultiViewModelFactory;
import ispring.islearn.core_play.domain.IContentUrlProvider;

import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

public final class DaggerIAudioPlayerComponent {
  /**
   * Not instantiable; components are obtained only through builder().
   */
  private DaggerIAudioPlayerComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Both fields stay null until their setters run; build decides what to do with each one that is
   * still null.
   */
  public static final class Builder {
    private IAudioPlayerDependencies iAudioPlayerDependencies;

    private AudioPlayerModule audioPlayerModule;

    private Builder() {
    }

    /**
     * A null argument throws at once instead of being stored, so passing null never falls back to
     * the default module that build would create.
     */
    public Builder audioPlayerModule(AudioPlayerModule audioPlayerModule) {
      this.audioPlayerModule = Preconditions.checkNotNull(audioPlayerModule);
      return this;
    }

    /**
     * This dependency has no default, so passing null here fails at the call rather than later in
     * build.
     */
    public Builder iAudioPlayerDependencies(IAudioPlayerDependencies iAudioPlayerDependencies) {
      this.iAudioPlayerDependencies = Preconditions.checkNotNull(iAudioPlayerDependencies);
      return this;
    }

    /**
     * Each call returns a separate component with its own providers, so calling build twice yields
     * two distinct AudioPlayerServiceConnection instances.
     */
    public IAudioPlayerComponent build() {
      if (audioPlayerModule == null) {
        this.audioPlayerModule = new AudioPlayerModule();
      }
      // If iAudioPlayerDependencies was never set, checkBuilderRequirement throws
      // IllegalStateException naming the missing type.
      Preconditions.checkBuilderRequirement(iAudioPlayerDependencies, IAudioPlayerDependencies.class);
      return new IAudioPlayerComponentImpl(audioPlayerModule, iAudioPlayerDependencies);
    }
  }

  private static final class IAudioPlayerComponentImpl implements IAudioPlayerComponent {
    private final IAudioPlayerComponentImpl iAudioPlayerComponentImpl = this;

    /**
     * Kept as a field because getStopAudioUseCase reads the coroutine context provider directly
     * from it instead of going through a provider field.
     */
    private final IAudioPlayerDependencies iAudioPlayerDependencies;

    /**
     * All provider fields are assigned once, in initialize. Those backed by the nested
     * Get…Provider classes call IAudioPlayerDependencies on every get and do not cache the result.
     */
    private Provider<IFirebaseAudioPlayerPlayingSpeedFeatureToggle> getAudioPlayerPlayingSpeedFeatureToggleProvider;

    private Provider<Context> getApplicationContextProvider;

    private Provider<CoroutineContextProvider> getCoroutineContextProvider;

    /**
     * Wrapped in DoubleCheck: the first get builds the connection from the context and coroutine
     * context providers, and every later get returns that same object.
     */
    private Provider<AudioPlayerServiceConnection> audioPlayerServiceConnectionProvider;

    private Provider<IContentRepository> getContentRepositoryProvider;

    private Provider<ISetIsAfterCompletedCourseUseCase> getSetIsAfterCompletedCourseUseCaseProvider;

    /**
     * Not wrapped in DoubleCheck, so each get goes back to the module's provide method.
     */
    private Provider<CheckReviewAppOnCompletionUseCase> provideCheckReviewAppOnCompletionUseCaseProvider;

    /**
     * Unscoped, so each get builds a new AudioPlayerViewModel. All of them still receive the
     * single shared connection.
     */
    private Provider<AudioPlayerViewModel> audioPlayerViewModelProvider;

    private Provider<IUserProvider> getUserProvider;

    private Provider<IStatisticsRepository> getStatisticsRepositoryProvider;

    private Provider<ILocalStatisticStorage> getLocalStatisticsStorageProvider;

    private Provider<ILocalEnrollmentStorage> getLocalEnrollmentStorageProvider;

    private Provider<ILocalContentViewStateStorage> getLocalContentViewStorageProvider;

    private Provider<IStatisticsGateway> getStatisticsGatewayProvider;

    private Provider<IContentUrlProvider> getContentUrlProvider;

    private Provider<INetworkStateProvider> getNetworkStateProvider;

    /**
     * Supplied by the module from the coroutine context provider and not cached, so each
     * AudioViewUseCase creation asks the module again.
     */
    private Provider<CoroutineScope> provideCoroutineScopeProvider;

    /**
     * Held as the concrete factory type rather than a Provider, because
     * IAudioViewUseCaseFactory_Impl needs its get overload that takes MediaViewData and a
     * presenter at call time.
     */
    private AudioViewUseCase_Factory audioViewUseCaseProvider;

    /**
     * Wraps a single IAudioViewUseCaseFactory_Impl, so every injected AudioPlayerService receives
     * the same factory object.
     */
    private Provider<IAudioViewUseCaseFactory> iAudioViewUseCaseFactoryProvider;

    /**
     * Stores the dependencies, then wires the providers. Wiring only builds provider objects; no
     * IAudioPlayerDependencies getter runs until some provider's get is called.
     */
    private IAudioPlayerComponentImpl(AudioPlayerModule audioPlayerModule,
        IAudioPlayerDependencies iAudioPlayerDependenciesParam) {
      this.iAudioPlayerDependencies = iAudioPlayerDependenciesParam;
      initialize(audioPlayerModule, iAudioPlayerDependenciesParam);

    }

    /**
     * Holds one entry, AudioPlayerViewModel, and a new map is built on each call. The raw Provider
     * cast is needed because Provider<AudioPlayerViewModel> is not assignable to
     * Provider<ViewModel> under Java generics.
     */
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>of(AudioPlayerViewModel.class, ((Provider) audioPlayerViewModelProvider));
    }

    /**
     * Order matters: each factory captures the provider fields as they are when it is created. For
     * example, moving the connection wiring above the context and coroutine-context lines would
     * hand the factory null providers.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AudioPlayerModule audioPlayerModule,
        final IAudioPlayerDependencies iAudioPlayerDependenciesParam) {
      this.getAudioPlayerPlayingSpeedFeatureToggleProvider = new GetAudioPlayerPlayingSpeedFeatureToggleProvider(iAudioPlayerDependenciesParam);
      this.getApplicationContextProvider = new GetApplicationContextProvider(iAudioPlayerDependenciesParam);
      this.getCoroutineContextProvider = new GetCoroutineContextProviderProvider(iAudioPlayerDependenciesParam);
      // The DoubleCheck wrapper here is what makes the connection one per component, not one per
      // injection.
      this.audioPlayerServiceConnectionProvider = DoubleCheck.provider(AudioPlayerServiceConnection_Factory.create(getApplicationContextProvider, getCoroutineContextProvider));
      this.getContentRepositoryProvider = new GetContentRepositoryProvider(iAudioPlayerDependenciesParam);
      this.getSetIsAfterCompletedCourseUseCaseProvider = new GetSetIsAfterCompletedCourseUseCaseProvider(iAudioPlayerDependenciesParam);
      // Combines the content repository and the set-after-completed-course use case, both taken
      // from the dependencies, through the module.
      this.provideCheckReviewAppOnCompletionUseCaseProvider = AudioPlayerModule_ProvideCheckReviewAppOnCompletionUseCaseFactory.create(audioPlayerModule, getContentRepositoryProvider, getSetIsAfterCompletedCourseUseCaseProvider);
      // The scoped connection provider is passed, so the view model talks to the same connection
      // that getAudioPlayer returns.
      this.audioPlayerViewModelProvider = AudioPlayerViewModel_Factory.create(getAudioPlayerPlayingSpeedFeatureToggleProvider, (Provider) audioPlayerServiceConnectionProvider, getContentRepositoryProvider, provideCheckReviewAppOnCompletionUseCaseProvider);
      this.getUserProvider = new GetUserProviderProvider(iAudioPlayerDependenciesParam);
      this.getStatisticsRepositoryProvider = new GetStatisticsRepositoryProvider(iAudioPlayerDependenciesParam);
      this.getLocalStatisticsStorageProvider = new GetLocalStatisticsStorageProvider(iAudioPlayerDependenciesParam);
      this.getLocalEnrollmentStorageProvider = new GetLocalEnrollmentStorageProvider(iAudioPlayerDependenciesParam);
      this.getLocalContentViewStorageProvider = new GetLocalContentViewStorageProvider(iAudioPlayerDependenciesParam);
      this.getStatisticsGatewayProvider = new GetStatisticsGatewayProvider(iAudioPlayerDependenciesParam);
      this.getContentUrlProvider = new GetContentUrlProviderProvider(iAudioPlayerDependenciesParam);
      this.getNetworkStateProvider = new GetNetworkStateProviderProvider(iAudioPlayerDependenciesParam);
      this.provideCoroutineScopeProvider = AudioPlayerModule_ProvideCoroutineScopeFactory.create(audioPlayerModule, getCoroutineContextProvider);
      // Takes eleven providers. The content repository and coroutine context provider instances
      // are the same ones already given to the view model and the connection.
      this.audioViewUseCaseProvider = AudioViewUseCase_Factory.create(getUserProvider, getContentRepositoryProvider, getStatisticsRepositoryProvider, getLocalStatisticsStorageProvider, getLocalEnrollmentStorageProvider, getLocalContentViewStorageProvider, getStatisticsGatewayProvider, getContentUrlProvider, getNetworkStateProvider, provideCoroutineScopeProvider, getCoroutineContextProvider);
      // Must come after the previous line, since it captures audioViewUseCaseProvider by value at
      // this point.
      this.iAudioViewUseCaseFactoryProvider = IAudioViewUseCaseFactory_Impl.createFactoryProvider(audioViewUseCaseProvider);
    }

    @Override
    public MultiViewModelFactory getViewModelFactory() {
      // Each call creates a new factory over a new one-entry map. The view models it creates share
      // the component's single connection.
      return new MultiViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public AudioPlayerEventProviderFactory getAudioPlayerProviderFactory() {
      // Holds no graph state; a new instance is returned on every call.
      return new AudioPlayerEventProviderFactory();
    }

    @Override
    public AudioPlayerServiceConnection getAudioPlayer() {
      // The first call anywhere in this component creates the connection; later calls return the
      // same one.
      return audioPlayerServiceConnectionProvider.get();
    }

    @Override
    public AudioPlayerFragmentProvider getPlayerFragmentProvider() {
      // Holds no graph state; a new instance is returned on every call.
      return new AudioPlayerFragmentProvider();
    }

    @Override
    public StopAudioUseCase getStopAudioUseCase() {
      // Not cached, so a new StopAudioUseCase is built per call around the shared connection. A
      // null coroutine context provider from the dependencies throws NullPointerException here.
      return new StopAudioUseCase(audioPlayerServiceConnectionProvider.get(), Preconditions.checkNotNullFromComponent(iAudioPlayerDependencies.getCoroutineContextProvider()));
    }

    @Override
    public void inject(AudioPlayerService audioPlayerService) {
      // Field injection only: sets the service's audio view use case factory and leaves the
      // service otherwise untouched.
      injectAudioPlayerService(audioPlayerService);
    }

    private AudioPlayerService injectAudioPlayerService(AudioPlayerService instance) {
      // Passes the single InstanceFactory-held object, so repeated injections hand out the same
      // factory.
      AudioPlayerService_MembersInjector.injectAudioViewUseCaseFactory(instance, iAudioViewUseCaseFactoryProvider.get());
      return instance;
    }

    /**
     * Adapts one IAudioPlayerDependencies getter into a Provider. Like the adapters below it, get
     * calls the getter each time and throws NullPointerException if it returns null, so a null
     * dependency surfaces at first use, not at build.
     */
    private static final class GetAudioPlayerPlayingSpeedFeatureToggleProvider implements Provider<IFirebaseAudioPlayerPlayingSpeedFeatureToggle> {
      private final IAudioPlayerDependencies iAudioPlayerDependencies;

      GetAudioPlayerPlayingSpeedFeatureToggleProvider(
          IAudioPlayerDependencies iAudioPlayerDependenciesParam) {
        this.iAudioPlayerDependencies = iAudioPlayerDependenciesParam;
      }

      @Override
      public IFirebaseAudioPlayerPlayingSpeedFeatureToggle get() {
        return Preconditions.checkNotNullFromComponent(iAudioPlayerDependencies.getAudioPlayerPlayingSpeedFeatureToggle());
      }
    }

    /**
     * Supplies the application context from which the service connection is built.
     */
    private static final class GetApplicationContextProvider implements Provider<Context> {
      private final IAudioPlayerDependencies iAudioPlayerDependencies;

      GetApplicationContextProvider(IAudioPlayerDependencies iAudioPlayerDependenciesParam) {
        this.iAudioPlayerDependencies = iAudioPlayerDependenciesParam;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(iAudioPlayerDependencies.getApplicationContext());
      }
    }

    /**
     * Shared by the connection, the module's coroutine scope provider and AudioViewUseCase, and
     * read directly by getStopAudioUseCase.
     */
    private static final class GetCoroutineContextProviderProvider implements Provider<CoroutineContextProvider> {
      private final IAudioPlayerDependencies iAudioPlayerDependencies;

      GetCoroutineContextProviderProvider(IAudioPlayerDependencies iAudioPlayerDependenciesParam) {
        this.iAudioPlayerDependencies = iAudioPlayerDependenciesParam;
      }

      @Override
      public CoroutineContextProvider get() {
        return Preconditions.checkNotNullFromComponent(iAudioPlayerDependencies.getCoroutineContextProvider());
      }
    }

    /**
     * Feeds three consumers: the view model, the review-on-completion use case and
     * AudioViewUseCase.
     */
    private static final class GetContentRepositoryProvider implements Provider<IContentRepository> {
      private final IAudioPlayerDependencies iAudioPlayerDependencies;

      GetContentRepositoryProvider(IAudioPlayerDependencies iAudioPlayerDependenciesParam) {
        this.iAudioPlayerDependencies = iAudioPlayerDependenciesParam;
      }

      @Override
      public IContentRepository get() {
        return Preconditions.checkNotNullFromComponent(iAudioPlayerDependencies.getContentRepository());
      }
    }

    /**
     * Used only to build the review-on-completion use case.
     */
    private static final class GetSetIsAfterCompletedCourseUseCaseProvider implements Provider<ISetIsAfterCompletedCourseUseCase> {
      private final IAudioPlayerDependencies iAudioPlayerDependencies;

      GetSetIsAfterCompletedCourseUseCaseProvider(
          IAudioPlayerDependencies iAudioPlayerDependenciesParam) {
        this.iAudioPlayerDependencies = iAudioPlayerDependenciesParam;
      }

      @Override
      public ISetIsAfterCompletedCourseUseCase get() {
        return Preconditions.checkNotNullFromComponent(iAudioPlayerDependencies.getSetIsAfterCompletedCourseUseCase());
      }
    }

    /**
     * This adapter and the ones below it feed only AudioViewUseCase.
     */
    private static final class GetUserProviderProvider implements Provider<IUserProvider> {
      private final IAudioPlayerDependencies iAudioPlayerDependencies;

      GetUserProviderProvider(IAudioPlayerDependencies iAudioPlayerDependenciesParam) {
        this.iAudioPlayerDependencies = iAudioPlayerDependenciesParam;
      }

      @Override
      public IUserProvider get() {
        return Preconditions.checkNotNullFromComponent(iAudioPlayerDependencies.getUserProvider());
      }
    }

    private static final class GetStatisticsRepositoryProvider implements Provider<IStatisticsRepository> {
      private final IAudioPlayerDependencies iAudioPlayerDependencies;

      GetStatisticsRepositoryProvider(IAudioPlayerDependencies iAudioPlayerDependenciesParam) {
        this.iAudioPlayerDependencies = iAudioPlayerDependenciesParam;
      }

      @Override
      public IStatisticsRepository get() {
        return Preconditions.checkNotNullFromComponent(iAudioPlayerDependencies.getStatisticsRepository());
      }
    }

    private static final class GetLocalStatisticsStorageProvider implements Provider<ILocalStatisticStorage> {
      private final IAudioPlayerDependencies iAudioPlayerDependencies;

      GetLocalStatisticsStorageProvider(IAudioPlayerDependencies iAudioPlayerDependenciesParam) {
        this.iAudioPlayerDependencies = iAudioPlayerDependenciesParam;
      }

      @Override
      public ILocalStatisticStorage get() {
        return Preconditions.checkNotNullFromComponent(iAudioPlayerDependencies.getLocalStatisticsStorage());
      }
    }

    private static final class GetLocalEnrollmentStorageProvider implements Provider<ILocalEnrollmentStorage> {
      private final IAudioPlayerDependencies iAudioPlayerDependencies;

      GetLocalEnrollmentStorageProvider(
          IAudioPlayerDependencies iAudioPlayerDependenciesParam) {
        this.iAudioPlayerDependencies = iAudioPlayerDependenciesParam;
      }

      @Override
      public ILocalEnrollmentStorage get() {
        return Preconditions.checkNotNullFromComponent(iAudioPlayerDependencies.getLocalEnrollmentStorage());
      }
    }

    private static final class GetLocalContentViewStorageProvider implements Provider<ILocalContentViewStateStorage> {
      private final IAudioPlayerDependencies iAudioPlayerDependencies;

      GetLocalContentViewStorageProvider(IAudioPlayerDependencies iAudioPlayerDependenciesParam) {
        this.iAudioPlayerDependencies = iAudioPlayerDependenciesParam;
      }

      @Override
      public ILocalContentViewStateStorage get() {
        return Preconditions.checkNotNullFromComponent(iAudioPlayerDependencies.getLocalContentViewStorage());
      }
    }

    private static final class GetStatisticsGatewayProvider implements Provider<IStatisticsGateway> {
      private final IAudioPlayerDependencies iAudioPlayerDependencies;

      GetStatisticsGatewayProvider(IAudioPlayerDependencies iAudioPlayerDependenciesParam) {
        this.iAudioPlayerDependencies = iAudioPlayerDependenciesParam;
      }

      @Override
      public IStatisticsGateway get() {
        return Preconditions.checkNotNullFromComponent(iAudioPlayerDependencies.getStatisticsGateway());
      }
    }

    private static final class GetContentUrlProviderProvider implements Provider<IContentUrlProvider> {
      private final IAudioPlayerDependencies iAudioPlayerDependencies;

      GetContentUrlProviderProvider(IAudioPlayerDependencies iAudioPlayerDependenciesParam) {
        this.iAudioPlayerDependencies = iAudioPlayerDependenciesParam;
      }

      @Override
      public IContentUrlProvider get() {
        return Preconditions.checkNotNullFromComponent(iAudioPlayerDependencies.getContentUrlProvider());
      }
    }

    private static final class GetNetworkStateProviderProvider implements Provider<INetworkStateProvider> {
      private final IAudioPlayerDependencies iAudioPlayerDependencies;

      GetNetworkStateProviderProvider(IAudioPlayerDependencies iAudioPlayerDependenciesParam) {
        this.iAudioPlayerDependencies = iAudioPlayerDependenciesParam;
      }

      @Override
      public INetworkStateProvider get() {
        return Preconditions.checkNotNullFromComponent(iAudioPlayerDependencies.getNetworkStateProvider());
      }
    }
  }
}
