/*
 * Injects the media picker provider into the grading fragment. create wraps a Provider.
 * injectMembers takes one instance from it for each fragment and passes it to the static setter.
 * The setter assigns the fragment's public field and can also be called directly with a ready
 * value.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.ui.attemptRating;

import com.torleno.islearn.feature_media_picker_api.presentation.view.IMediaPickerEmbeddedFragmentProvider;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AttemptRatingFragment_MembersInjector implements MembersInjector<AttemptRatingFragment> {
  private final Provider<IMediaPickerEmbeddedFragmentProvider> mediaPickerEmbeddedFragmentProviderProvider;

  public AttemptRatingFragment_MembersInjector(Provider<IMediaPickerEmbeddedFragmentProvider> mediaPickerEmbeddedFragmentProviderProvider) {
    this.mediaPickerEmbeddedFragmentProviderProvider = mediaPickerEmbeddedFragmentProviderProvider;
  }

  public static MembersInjector<AttemptRatingFragment> create(Provider<IMediaPickerEmbeddedFragmentProvider> mediaPickerEmbeddedFragmentProviderProvider) {
    return new AttemptRatingFragment_MembersInjector(mediaPickerEmbeddedFragmentProviderProvider);
  }

  @Override
  public void injectMembers(AttemptRatingFragment instance) {
    // Each injection calls get again, so this injector caches nothing.
    injectMediaPickerEmbeddedFragmentProvider(instance, mediaPickerEmbeddedFragmentProviderProvider.get());
  }

  public static void injectMediaPickerEmbeddedFragmentProvider(AttemptRatingFragment instance, IMediaPickerEmbeddedFragmentProvider mediaPickerEmbeddedFragmentProvider) {
    instance.mediaPickerEmbeddedFragmentProvider = mediaPickerEmbeddedFragmentProvider;
  }
}
