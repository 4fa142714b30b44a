/*
 * Injects the empty-list image toggle and the image loader into a
 * GroupChatEmployeeSelectionFragment. create delegates to the constructor, which keeps both
 * providers; injectMembers takes one value from each and hands it to the static setter that
 * assigns the fragment's field directly.
 */
package com.torleno.islearn.feature_messaging_impl.ui.employeeSelection;

import com.torleno.islearn.coreui.ui.view.IImageLoader;
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupChatEmployeeSelectionFragment_MembersInjector
    implements MembersInjector<GroupChatEmployeeSelectionFragment> {
  private final Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider;

  private final Provider<IImageLoader> imageLoaderProvider;

  public GroupChatEmployeeSelectionFragment_MembersInjector(
      Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider,
      Provider<IImageLoader> imageLoaderProvider) {
    this.emptyListImageFeatureToggleProvider = emptyListImageFeatureToggleProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<GroupChatEmployeeSelectionFragment> create(
      Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider,
      Provider<IImageLoader> imageLoaderProvider) {
    return new GroupChatEmployeeSelectionFragment_MembersInjector(
        emptyListImageFeatureToggleProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(GroupChatEmployeeSelectionFragment instance) {
    // Providers are queried on every call, so a null provider surfaces here as a
    // NullPointerException rather than in the constructor.
    injectEmptyListImageFeatureToggle(instance, emptyListImageFeatureToggleProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectEmptyListImageFeatureToggle(
      GroupChatEmployeeSelectionFragment instance,
      IEmptyListImageFeatureToggle emptyListImageFeatureToggle) {
    instance.emptyListImageFeatureToggle = emptyListImageFeatureToggle;
  }

  public static void injectImageLoader(
      GroupChatEmployeeSelectionFragment instance, IImageLoader imageLoader) {
    // Direct assignment needs the field to be accessible from this package; a null instance throws
    // NullPointerException, and any existing value is overwritten.
    instance.imageLoader = imageLoader;
  }
}
