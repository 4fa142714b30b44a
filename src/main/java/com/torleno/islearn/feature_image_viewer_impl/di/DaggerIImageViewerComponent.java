/*
 * Wires the image viewer feature. Builder collects an optional ImageViewerModule and a required
 * IImageViewerDependencies, and build() hands both to IImageViewerComponentImpl. Its initialize
 * step chains providers so that GalleryViewModel, ImageViewerOpener and the fragment's
 * PermissionsSettings are assembled on demand. Outside objects (application context, download
 * manager, feature navigator) are read through IImageViewerDependencies at the moment they are
 * needed. One ImageSourceProvider is memoized per component and shared by every GalleryViewModel
 * and by the ImageViewerOpener, so state kept in it is visible to both.
 */
package com.torleno.islearn.feature_image_viewer_impl.di;

import androidx.lifecycle.ViewModel;

import com.torleno.core_download_utils.IAttachmentsDownloadManager;
import com.torleno.islearn.core_navigation.IBaseNavigator;
import com.torleno.islearn.coreutils.permissions.PermissionsSettings;
import com.torleno.islearn.feature_image_viewer_impl.domain.DownloadToGalleryUseCase;
import com.torleno.islearn.feature_image_viewer_impl.domain.DownloadToGalleryUseCase_Factory;
import com.torleno.islearn.feature_image_viewer_impl.navigation.ImageViewerOpener;
import com.torleno.islearn.feature_image_viewer_impl.navigation.ImageViewerOpener_Factory;
import com.torleno.islearn.feature_image_viewer_impl.presentation.GalleryState;
import com.torleno.islearn.feature_image_viewer_impl.presentation.GalleryViewModel;
import com.torleno.islearn.feature_image_viewer_impl.presentation.GalleryViewModel_Factory;
import com.torleno.islearn.feature_image_viewer_impl.presentation.ImageSourceProvider;
import com.torleno.islearn.feature_image_viewer_impl.presentation.ImageSourceProvider_Factory;
import com.torleno.islearn.feature_image_viewer_impl.ui.GalleryFragment;
import com.torleno.islearn.feature_image_viewer_impl.ui.GalleryFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ispring.islearn.core_dagger2.MultiViewModelFactory;

import java.util.Collections;
import java.util.Map;

public final class DaggerIImageViewerComponent {
  private DaggerIImageViewerComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each build() call creates its own instance of this class, so memoized objects are per
   * component, not process-wide.
   */
  private static final class IImageViewerComponentImpl implements IImageViewerComponent {
    private final ImageViewerModule imageViewerModule;

    private final IImageViewerDependencies iImageViewerDependencies;

    private final IImageViewerComponentImpl iImageViewerComponentImpl = this;

    private Provider<GalleryState> galleryStateProvider;

    private Provider<ImageSourceProvider> imageSourceProvider;

    private Provider<IAttachmentsDownloadManager> getDownloadManagerProvider;

    private Provider<DownloadToGalleryUseCase> downloadToGalleryUseCaseProvider;

    private Provider<IBaseNavigator> getFeatureNavigatorProvider;

    private Provider<GalleryViewModel> galleryViewModelProvider;

    private Provider<ImageViewerOpener> imageViewerOpenerProvider;

    /**
     * Both fields are stored before initialize runs because permissionsSettings() later reads the
     * fields, not these parameters.
     */
    private IImageViewerComponentImpl(ImageViewerModule imageViewerModule,
        IImageViewerDependencies iImageViewerDependenciesParam) {
      this.imageViewerModule = imageViewerModule;
      this.iImageViewerDependencies = iImageViewerDependenciesParam;
      initialize(imageViewerModule, iImageViewerDependenciesParam);

    }

    /**
     * The map holds exactly one entry, keyed by GalleryViewModel.class, so a lookup for any other
     * ViewModel class finds no provider here. The raw cast lets the Provider<GalleryViewModel> sit
     * in a map typed as javax.inject.Provider<ViewModel>.
     */
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>singletonMap(GalleryViewModel.class, ((Provider) galleryViewModelProvider));
    }

    /**
     * Runs on every injection. It fetches the application context from the dependencies, throws
     * NullPointerException if that returns null, and calls the module again, so nothing here keeps
     * the result between fragments.
     */
    private PermissionsSettings permissionsSettings() {
      return ImageViewerModule_PermissionSettingsFactory.permissionSettings(imageViewerModule, Preconditions.checkNotNullFromComponent(iImageViewerDependencies.getApplicationContext()));
    }

    /**
     * Order matters because each create call captures the provider fields already assigned.
     * downloadToGalleryUseCaseProvider must follow getDownloadManagerProvider, and
     * galleryViewModelProvider must come after all four of its inputs. Moving a line above its
     * inputs would pass null into a factory.
     */
    private void initialize(final ImageViewerModule imageViewerModuleParam,
        final IImageViewerDependencies iImageViewerDependenciesParam) {
      // Not wrapped in DoubleCheck, so each GalleryViewModel that is built asks the module's
      // factory again for its initial state.
      this.galleryStateProvider = ImageViewerModule_GalleryStateFactory.create(imageViewerModuleParam);
      // DoubleCheck memoizes: the first get() creates the ImageSourceProvider and later calls
      // return that same object.
      this.imageSourceProvider = DoubleCheck.provider(ImageSourceProvider_Factory.create());
      this.getDownloadManagerProvider = new GetDownloadManagerProvider(iImageViewerDependenciesParam);
      this.downloadToGalleryUseCaseProvider = DownloadToGalleryUseCase_Factory.create(getDownloadManagerProvider);
      this.getFeatureNavigatorProvider = new GetFeatureNavigatorProvider(iImageViewerDependenciesParam);
      // Unscoped, so every get() builds a new GalleryViewModel with a fresh
      // DownloadToGalleryUseCase and a fresh initial state. Each of them still gets the shared
      // ImageSourceProvider.
      this.galleryViewModelProvider = GalleryViewModel_Factory.create(galleryStateProvider, imageSourceProvider, downloadToGalleryUseCaseProvider, getFeatureNavigatorProvider);
      // Memoized, so repeated getImageViewerOpener() calls return one opener, and it holds the
      // same ImageSourceProvider as the view models.
      this.imageViewerOpenerProvider = DoubleCheck.provider(ImageViewerOpener_Factory.create(getFeatureNavigatorProvider, imageSourceProvider));
    }

    @Override
    public MultiViewModelFactory getViewModelFactory() {
      return new MultiViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public ImageViewerOpener getImageViewerOpener() {
      return imageViewerOpenerProvider.get();
    }

    @Override
    public void inject(GalleryFragment fragment) {
      injectGalleryFragment(fragment);
    }

    /**
     * Only the permission settings member is set here, and a fresh PermissionsSettings is built
     * for each call.
     */
    private GalleryFragment injectGalleryFragment(GalleryFragment instance) {
      GalleryFragment_MembersInjector.injectMPermissionSettings(instance, permissionsSettings());
      return instance;
    }

    /**
     * Reads the download manager from the dependencies on each get() rather than once. It throws
     * NullPointerException if the dependencies return null.
     */
    private static final class GetDownloadManagerProvider implements Provider<IAttachmentsDownloadManager> {
      private final IImageViewerDependencies iImageViewerDependencies;

      GetDownloadManagerProvider(IImageViewerDependencies iImageViewerDependencies) {
        this.iImageViewerDependencies = iImageViewerDependencies;
      }

      @Override
      public IAttachmentsDownloadManager get() {
        return Preconditions.checkNotNullFromComponent(iImageViewerDependencies.getDownloadManager());
      }
    }

    /**
     * Same pattern for the feature navigator: it is looked up on each get(), and null is rejected
     * with NullPointerException.
     */
    private static final class GetFeatureNavigatorProvider implements Provider<IBaseNavigator> {
      private final IImageViewerDependencies iImageViewerDependencies;

      GetFeatureNavigatorProvider(IImageViewerDependencies iImageViewerDependencies) {
        this.iImageViewerDependencies = iImageViewerDependencies;
      }

      @Override
      public IBaseNavigator get() {
        return Preconditions.checkNotNullFromComponent(iImageViewerDependencies.getFeatureNavigator());
      }
    }
  }

  public static final class Builder {
    private ImageViewerModule imageViewerModule;

    private IImageViewerDependencies iImageViewerDependencies;

    private Builder() {
    }

    /**
     * A null module is rejected at once with NullPointerException. Leaving the module unset is
     * allowed because build() falls back to a new ImageViewerModule.
     */
    public Builder imageViewerModule(ImageViewerModule imageViewerModule) {
      this.imageViewerModule = Preconditions.checkNotNull(imageViewerModule);
      return this;
    }

    public Builder iImageViewerDependencies(IImageViewerDependencies iImageViewerDependencies) {
      this.iImageViewerDependencies = Preconditions.checkNotNull(iImageViewerDependencies);
      return this;
    }

    /**
     * The dependencies are mandatory: if iImageViewerDependencies() was never called,
     * checkBuilderRequirement throws IllegalStateException naming IImageViewerDependencies. Each
     * call builds a separate component with its own memoized objects.
     */
    public IImageViewerComponent build() {
      if (imageViewerModule == null) {
        this.imageViewerModule = new ImageViewerModule();
      }
      Preconditions.checkBuilderRequirement(iImageViewerDependencies, IImageViewerDependencies.class);
      return new IImageViewerComponentImpl(imageViewerModule, iImageViewerDependencies);
    }
  }
}
