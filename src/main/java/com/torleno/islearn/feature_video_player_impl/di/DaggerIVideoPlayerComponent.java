/*
 * Assembles the video player's objects from a VideoPlayerModule and an IVideoPlayerDependencies
 * object given to the Builder. build() supplies a default module when none was set, but fails if
 * the dependencies were never set. The component's private methods build use cases, a coroutine
 * scope and the VideoPlayerExecutor anew on each call, pulling every outside object from the
 * dependencies through a null check. getStoreHolderFactory feeds that executor into a
 * StoreHolderFactory, and inject sets the fragment's analytics logger. Nothing is cached, so each
 * getStoreHolderFactory call builds a whole new executor chain.
 */
package com.torleno.islearn.feature_video_player_impl.di;

import com.torleno.islearn.feature_video_player_impl.domain.ClosePlayerUseCase;
import com.torleno.islearn.feature_video_player_impl.domain.GetUriDataUseCase;
import com.torleno.islearn.feature_video_player_impl.domain.GetVideoPositionUseCase;
import com.torleno.islearn.feature_video_player_impl.domain.SaveProgressUseCase;
import com.torleno.islearn.feature_video_player_impl.domain.ViewStatisticsFactory;
import com.torleno.islearn.feature_video_player_impl.presentation.VideoPlayerExecutor;
import com.torleno.islearn.feature_video_player_impl.ui.videoplayer.VideoPlayerFragment;
import com.torleno.islearn.feature_video_player_impl.ui.videoplayer.VideoPlayerFragment_MembersInjector;

import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerIVideoPlayerComponent {
  private DaggerIVideoPlayerComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private VideoPlayerModule videoPlayerModule;

    private IVideoPlayerDependencies iVideoPlayerDependencies;

    private Builder() {
    }

    public Builder videoPlayerModule(VideoPlayerModule videoPlayerModule) {
      // checkNotNull throws NullPointerException at once for null, so a null module is rejected
      // here rather than being replaced by the default in build().
      this.videoPlayerModule = Preconditions.checkNotNull(videoPlayerModule);
      return this;
    }

    public Builder iVideoPlayerDependencies(IVideoPlayerDependencies iVideoPlayerDependencies) {
      this.iVideoPlayerDependencies = Preconditions.checkNotNull(iVideoPlayerDependencies);
      return this;
    }

    public IVideoPlayerComponent build() {
      // The module is optional: if the setter was never called, a module made with its no-argument
      // constructor is used.
      if (videoPlayerModule == null) {
        this.videoPlayerModule = new VideoPlayerModule();
      }
      // Throws IllegalStateException naming IVideoPlayerDependencies when that setter was never
      // called, because nothing can stand in for it.
      Preconditions.checkBuilderRequirement(iVideoPlayerDependencies, IVideoPlayerDependencies.class);
      return new IVideoPlayerComponentImpl(videoPlayerModule, iVideoPlayerDependencies);
    }
  }

  private static final class IVideoPlayerComponentImpl implements IVideoPlayerComponent {
    private final IVideoPlayerDependencies iVideoPlayerDependencies;

    private final VideoPlayerModule videoPlayerModule;

    private final IVideoPlayerComponentImpl iVideoPlayerComponentImpl = this;

    private IVideoPlayerComponentImpl(VideoPlayerModule videoPlayerModuleParam,
        IVideoPlayerDependencies iVideoPlayerDependenciesParam) {

      this.iVideoPlayerDependencies = iVideoPlayerDependenciesParam;
      this.videoPlayerModule = videoPlayerModuleParam;
    }

    /**
     * Each call returns a fresh ViewStatisticsFactory, so getUriDataUseCase and
     * saveProgressUseCase each receive their own instance.
     */
    private ViewStatisticsFactory viewStatisticsFactory() {
      // checkNotNullFromComponent throws NullPointerException if a getter on the dependencies
      // object returns null, so a bad binding shows up when the object is built.
      return new ViewStatisticsFactory(Preconditions.checkNotNullFromComponent(iVideoPlayerDependencies.getUserProvider()), Preconditions.checkNotNullFromComponent(iVideoPlayerDependencies.getLocalEnrollmentStorage()), Preconditions.checkNotNullFromComponent(iVideoPlayerDependencies.getLocalContentViewStorage()), Preconditions.checkNotNullFromComponent(iVideoPlayerDependencies.getNetworkStateProvider()));
    }

    private GetUriDataUseCase getUriDataUseCase() {
      return new GetUriDataUseCase(Preconditions.checkNotNullFromComponent(iVideoPlayerDependencies.getContentUrlProvider()), Preconditions.checkNotNullFromComponent(iVideoPlayerDependencies.getLocalStatisticsStorage()), Preconditions.checkNotNullFromComponent(iVideoPlayerDependencies.getContentRepository()), viewStatisticsFactory());
    }

    private GetVideoPositionUseCase getVideoPositionUseCase() {
      return new GetVideoPositionUseCase(Preconditions.checkNotNullFromComponent(iVideoPlayerDependencies.getNetworkStateProvider()), Preconditions.checkNotNullFromComponent(iVideoPlayerDependencies.getLocalStatisticsStorage()), Preconditions.checkNotNullFromComponent(iVideoPlayerDependencies.getLocalContentViewStorage()), Preconditions.checkNotNullFromComponent(iVideoPlayerDependencies.getUserProvider()), Preconditions.checkNotNullFromComponent(iVideoPlayerDependencies.getStatisticsGateway()));
    }

    private SaveProgressUseCase saveProgressUseCase() {
      return new SaveProgressUseCase(viewStatisticsFactory(), Preconditions.checkNotNullFromComponent(iVideoPlayerDependencies.getLocalStatisticsStorage()), Preconditions.checkNotNullFromComponent(iVideoPlayerDependencies.getLocalContentViewStorage()));
    }

    private ClosePlayerUseCase closePlayerUseCase() {
      return new ClosePlayerUseCase(Preconditions.checkNotNullFromComponent(iVideoPlayerDependencies.getContentRepository()), Preconditions.checkNotNullFromComponent(iVideoPlayerDependencies.getStatisticsRepository()));
    }

    /**
     * Goes through the module factory's static helper, which calls the module's coroutineScope
     * method and rejects a null result.
     */
    private CoroutineScope coroutineScope() {
      return VideoPlayerModule_CoroutineScopeFactory.coroutineScope(videoPlayerModule, Preconditions.checkNotNullFromComponent(iVideoPlayerDependencies.getCoroutineContextProvider()));
    }

    private VideoPlayerExecutor videoPlayerExecutor() {
      // Builds every use case and a new coroutine scope for this executor. The content URL
      // provider, coroutine context provider and analytics logger come straight from the
      // dependencies.
      return new VideoPlayerExecutor(getUriDataUseCase(), getVideoPositionUseCase(), Preconditions.checkNotNullFromComponent(iVideoPlayerDependencies.getContentUrlProvider()), saveProgressUseCase(), closePlayerUseCase(), coroutineScope(), Preconditions.checkNotNullFromComponent(iVideoPlayerDependencies.getCoroutineContextProvider()), Preconditions.checkNotNullFromComponent(iVideoPlayerDependencies.getAnalyticsLogger()));
    }

    @Override
    public StoreHolderFactory getStoreHolderFactory() {
      // Each call builds a new executor, so two holder factories never share use cases or a
      // coroutine scope.
      return new StoreHolderFactory(Preconditions.checkNotNullFromComponent(iVideoPlayerDependencies.getStoreFactory()), videoPlayerExecutor(), Preconditions.checkNotNullFromComponent(iVideoPlayerDependencies.getUserProvider()), Preconditions.checkNotNullFromComponent(iVideoPlayerDependencies.getApplicationContext()));
    }

    @Override
    public void inject(VideoPlayerFragment target) {
      injectVideoPlayerFragment(target);
    }

    /**
     * Only the analytics logger is set on the fragment. The same instance is returned so the call
     * can be chained.
     */
    private VideoPlayerFragment injectVideoPlayerFragment(VideoPlayerFragment instance) {
      VideoPlayerFragment_MembersInjector.injectAnalyticsLogger(instance, Preconditions.checkNotNullFromComponent(iVideoPlayerDependencies.getAnalyticsLogger()));
      return instance;
    }
  }
}
