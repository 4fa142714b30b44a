/*
 * A Dagger MembersInjector for GroupChatCreationFragment. It keeps an image loader provider and on
 * injectMembers writes one provided instance into the fragment's lateinit imageLoader field. The
 * provider is asked again on every call.
 */
package com.torleno.islearn.feature_messaging_impl.ui.creation;

import com.torleno.islearn.coreui.ui.view.IImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupChatCreationFragment_MembersInjector implements MembersInjector<GroupChatCreationFragment> {
  private final Provider<IImageLoader> imageLoaderProvider;

  public GroupChatCreationFragment_MembersInjector(Provider<IImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<GroupChatCreationFragment> create(Provider<IImageLoader> imageLoaderProvider) {
    return new GroupChatCreationFragment_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(GroupChatCreationFragment instance) {
    // Asks the provider each time, so sharing depends on how IImageLoader is bound.
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectImageLoader(GroupChatCreationFragment instance, IImageLoader imageLoader) {
    // A plain write to the field backing the Kotlin lateinit property.
    instance.imageLoader = imageLoader;
  }
}
