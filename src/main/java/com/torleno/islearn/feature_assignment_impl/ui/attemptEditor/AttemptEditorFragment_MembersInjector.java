/*
 * Sets the media picker fragment provider field on an AttemptEditorFragment for Dagger. The
 * injectMembers method reads a value from the held Provider and passes it to the static setter.
 * Code that already has a resolved value can call that setter directly instead.
 */
package com.torleno.islearn.feature_assignment_impl.ui.attemptEditor;

import com.torleno.islearn.feature_media_picker_api.presentation.view.IMediaPickerEmbeddedFragmentProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttemptEditorFragment_MembersInjector implements MembersInjector<AttemptEditorFragment> {
  private final Provider<IMediaPickerEmbeddedFragmentProvider> mediaPickerEmbeddedFragmentProvider;

  public AttemptEditorFragment_MembersInjector(
      Provider<IMediaPickerEmbeddedFragmentProvider> mediaPickerEmbeddedFragmentProvider) {
    this.mediaPickerEmbeddedFragmentProvider = mediaPickerEmbeddedFragmentProvider;
  }

  public static MembersInjector<AttemptEditorFragment> create(
      Provider<IMediaPickerEmbeddedFragmentProvider> mediaPickerEmbeddedFragmentProvider) {
    return new AttemptEditorFragment_MembersInjector(mediaPickerEmbeddedFragmentProvider);
  }

  @Override
  public void injectMembers(AttemptEditorFragment instance) {
    // The Provider is asked for a value on every injection, so whether fragments share one
    // instance depends on how the binding is scoped.
    injectMediaPickerEmbeddedFragmentProvider(instance, mediaPickerEmbeddedFragmentProvider.get());
  }

  public static void injectMediaPickerEmbeddedFragmentProvider(AttemptEditorFragment instance,
      IMediaPickerEmbeddedFragmentProvider mediaPickerEmbeddedFragmentProvider) {
    // The field is written directly, with no null check, so it must stay visible to this class. A
    // second call replaces the earlier value.
    instance.mediaPickerEmbeddedFragmentProvider = mediaPickerEmbeddedFragmentProvider;
  }
}
