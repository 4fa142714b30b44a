/*
 * Supplies a GroupChatInfoFragment with its empty-list image toggle and image loader. The
 * constructor, wrapped by create, holds the two providers; injectMembers asks each for a value and
 * passes it to the matching static setter, which writes the fragment field directly.
 */
package com.torleno.islearn.feature_messaging_impl.ui.info;

import com.torleno.islearn.coreui.ui.view.IImageLoader;
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupChatInfoFragment_MembersInjector
    implements MembersInjector<GroupChatInfoFragment> {
  private final Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider;

  private final Provider<IImageLoader> imageLoaderProvider;

  public GroupChatInfoFragment_MembersInjector(
      Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider,
      Provider<IImageLoader> imageLoaderProvider) {
    this.emptyListImageFeatureToggleProvider = emptyListImageFeatureToggleProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<GroupChatInfoFragment> create(
      Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider,
      Provider<IImageLoader> imageLoaderProvider) {
    return new GroupChatInfoFragment_MembersInjector(
        emptyListImageFeatureToggleProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(GroupChatInfoFragment instance) {
    // get() is called on every injection, so repeating injectMembers on the same fragment
    // reassigns both fields from whatever the providers return at that time.
    injectEmptyListImageFeatureToggle(instance, emptyListImageFeatureToggleProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectEmptyListImageFeatureToggle(
      GroupChatInfoFragment instance, IEmptyListImageFeatureToggle emptyListImageFeatureToggle) {
    instance.emptyListImageFeatureToggle = emptyListImageFeatureToggle;
  }

  /**
   * Public and static, so a caller that already holds a loader can set this field without a
   * provider; a null instance throws NullPointerException.
   */
  public static void injectImageLoader(GroupChatInfoFragment instance, IImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
