/*
 * Assembles the media picker's dependency graph. A builder collects a module and an external
 * dependencies object. The resulting component exposes a view-model factory and an injection
 * method for the embedded fragment. At construction, initialize wires a chain of providers: the
 * application context and navigator are read lazily from the dependencies object and feed the file
 * helper and camera URI helper, which in turn feed the view-model provider. Injecting the fragment
 * sets only its permission settings, which are obtained from the module on each call.
 */
package com.torleno.islearn.feature_media_picker_impl.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.torleno.islearn.core_navigation.IBaseNavigator;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.coreutils.permissions.PermissionsSettings;
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;
import com.torleno.islearn.feature_media_picker_impl.presentation.MediaPickerViewModel;
import com.torleno.islearn.feature_media_picker_impl.presentation.MediaPickerViewModel_Factory;
import com.torleno.islearn.feature_media_picker_impl.ui.MediaPickerEmbeddedFragment;
import com.torleno.islearn.feature_media_picker_impl.ui.MediaPickerEmbeddedFragment_MembersInjector;
import com.torleno.islearn.feature_media_picker_impl.utils.CreateCameraUriHelper;
import com.torleno.islearn.feature_media_picker_impl.utils.CreateCameraUriHelper_Factory;
import com.torleno.islearn.feature_media_picker_impl.utils.FileHelper;
import com.torleno.islearn.feature_media_picker_impl.utils.FileHelper_Factory;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ispring.islearn.core_dagger2.MultiViewModelFactory;

import java.util.Collections;
import java.util.Map;

@SuppressWarnings("unchecked")
public final class DaggerIMediaPickerComponent {
  private DaggerIMediaPickerComponent() {
  }

  /**
   * Entry point for the graph. iMediaPickerDependencies must be called before build, while
   * mediaPickerModule is optional.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private MediaPickerModule mediaPickerModule;

    private IMediaPickerDependencies iMediaPickerDependencies;

    private Builder() {
    }

    public Builder mediaPickerModule(MediaPickerModule mediaPickerModule) {
      // checkNotNull rejects null at once, so a null argument fails here rather than later in
      // build.
      this.mediaPickerModule = Preconditions.checkNotNull(mediaPickerModule);
      return this;
    }

    public Builder iMediaPickerDependencies(
        IMediaPickerDependencies iMediaPickerDependencies) {
      this.iMediaPickerDependencies = Preconditions.checkNotNull(iMediaPickerDependencies);
      return this;
    }

    public IMediaPickerComponent build() {
      // When no module was supplied, build creates a default one with the no-argument constructor.
      if (mediaPickerModule == null) {
        this.mediaPickerModule = new MediaPickerModule();
      }
      // The dependencies object has no default, so build throws IllegalStateException if it was
      // never set.
      Preconditions.checkBuilderRequirement(iMediaPickerDependencies, IMediaPickerDependencies.class);
      return new IMediaPickerComponentImpl(mediaPickerModule, iMediaPickerDependencies);
    }
  }

  private static final class IMediaPickerComponentImpl implements IMediaPickerComponent {
    private final MediaPickerModule mediaPickerModule;

    private final IMediaPickerDependencies iMediaPickerDependencies;

    private final IMediaPickerComponentImpl iMediaPickerComponentImpl = this;

    /**
     * These providers are assigned only in initialize and reused for every view model the
     * component creates.
     */
    private Provider<IBaseNavigator> getFeatureNavigatorProvider;

    private Provider<Context> getApplicationContextProvider;

    private Provider<CoroutineContextProvider> coroutineContextProvider;

    private Provider<FileHelper> fileHelperProvider;

    private Provider<IThreeTenDateProvider> dateProvider;

    private Provider<CreateCameraUriHelper> createCameraUriHelperProvider;

    private Provider<MediaPickerViewModel> mediaPickerViewModelProvider;

    private IMediaPickerComponentImpl(MediaPickerModule mediaPickerModuleParam,
        IMediaPickerDependencies iMediaPickerDependenciesParam) {
      this.mediaPickerModule = mediaPickerModuleParam;
      this.iMediaPickerDependencies = iMediaPickerDependenciesParam;

      // The fields are stored first so later calls to permissionsSettings can read them.
      // initialize then builds the provider chain from the same arguments.
      initialize(mediaPickerModuleParam, iMediaPickerDependenciesParam);

    }

    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // The raw cast lets the MediaPickerViewModel provider stand in as a provider of ViewModel.
      // The map holds exactly one entry, so a request for any other view-model class finds nothing
      // here.
      return Collections.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>singletonMap(MediaPickerViewModel.class, (javax.inject.Provider) mediaPickerViewModelProvider);
    }

    private PermissionsSettings permissionsSettings() {
      // The application context is fetched from the dependencies on every call and checked. If the
      // dependencies object returns null, injection fails with NullPointerException rather than
      // passing null on.
      return MediaPickerModule_PermissionsSettingsFactory.permissionsSettings(mediaPickerModule, Preconditions.checkNotNullFromComponent(iMediaPickerDependencies.getApplicationContext()));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MediaPickerModule mediaPickerModuleParam,
        final IMediaPickerDependencies iMediaPickerDependenciesParam) {
      // Order matters because each provider must exist before the factories that take it. The
      // context and date providers come before the two helpers, and both helpers come before the
      // view model.
      this.getFeatureNavigatorProvider = new GetFeatureNavigatorProvider(iMediaPickerDependenciesParam);
      this.getApplicationContextProvider = new GetApplicationContextProvider(iMediaPickerDependenciesParam);
      this.coroutineContextProvider = MediaPickerModule_CoroutineContextProviderFactory.create(mediaPickerModuleParam);
      this.fileHelperProvider = FileHelper_Factory.create(getApplicationContextProvider, coroutineContextProvider);
      this.dateProvider = MediaPickerModule_DateProviderFactory.create(mediaPickerModuleParam);
      this.createCameraUriHelperProvider = CreateCameraUriHelper_Factory.create(getApplicationContextProvider, dateProvider);
      this.mediaPickerViewModelProvider = MediaPickerViewModel_Factory.create(getFeatureNavigatorProvider, fileHelperProvider, createCameraUriHelperProvider);
    }

    @Override
    public MultiViewModelFactory getViewModelFactory() {
      // A new factory object is built on every call, but each one shares the same view-model
      // provider.
      return new MultiViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public void inject(MediaPickerEmbeddedFragment mediaPickerEmbeddedFragment) {
      injectMediaPickerEmbeddedFragment(mediaPickerEmbeddedFragment);
    }

    private MediaPickerEmbeddedFragment injectMediaPickerEmbeddedFragment(
        MediaPickerEmbeddedFragment instance) {
      // Only the permission settings member is set here; no other member of the fragment is
      // injected.
      MediaPickerEmbeddedFragment_MembersInjector.injectPermissionSettings(instance, permissionsSettings());
      return instance;
    }

    /**
     * Adapts the dependencies object to a Provider. It reads the navigator on each get and throws
     * NullPointerException if it is null.
     */
    private static final class GetFeatureNavigatorProvider implements Provider<IBaseNavigator> {
      private final IMediaPickerDependencies iMediaPickerDependencies;

      GetFeatureNavigatorProvider(IMediaPickerDependencies iMediaPickerDependencies) {
        this.iMediaPickerDependencies = iMediaPickerDependencies;
      }

      @Override
      public IBaseNavigator get() {
        return Preconditions.checkNotNullFromComponent(iMediaPickerDependencies.getFeatureNavigator());
      }
    }

    /**
     * Uses the same pattern for the application context. Because the context is read on each get,
     * every consumer receives whatever the dependencies object returns at that moment.
     */
    private static final class GetApplicationContextProvider implements Provider<Context> {
      private final IMediaPickerDependencies iMediaPickerDependencies;

      GetApplicationContextProvider(IMediaPickerDependencies iMediaPickerDependencies) {
        this.iMediaPickerDependencies = iMediaPickerDependencies;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(iMediaPickerDependencies.getApplicationContext());
      }
    }
  }
}
