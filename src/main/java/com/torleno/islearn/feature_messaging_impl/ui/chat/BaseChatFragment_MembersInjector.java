/*
 * Writes four collaborators into a BaseChatFragment: an empty-list image toggle, an image loader,
 * permission settings and an in-text link handler. The constructor, reached through create, stores
 * one provider per collaborator. injectMembers fetches a value from each provider and routes it
 * through the static setter of the same name. The setters are public and static, so a caller that
 * already holds a value can set one field without a provider.
 */
package com.torleno.islearn.feature_messaging_impl.ui.chat;

import com.torleno.islearn.coreui.ui.view.IImageLoader;
import com.torleno.islearn.coreutils.permissions.PermissionsSettings;
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle;
import com.torleno.islearn.feature_app_links_api.ITextViewInternalLinkHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseChatFragment_MembersInjector implements MembersInjector<BaseChatFragment> {
  private final Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider;

  private final Provider<IImageLoader> imageLoaderProvider;

  private final Provider<PermissionsSettings> permissionSettingsProvider;

  private final Provider<ITextViewInternalLinkHandler> internalLinkHandlerProvider;

  public BaseChatFragment_MembersInjector(
      Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider,
      Provider<IImageLoader> imageLoaderProvider,
      Provider<PermissionsSettings> permissionSettingsProvider,
      Provider<ITextViewInternalLinkHandler> internalLinkHandlerProvider) {
    // There are no null checks: a null provider is stored as is and only fails with a
    // NullPointerException when injectMembers calls get() on it.
    this.emptyListImageFeatureToggleProvider = emptyListImageFeatureToggleProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.permissionSettingsProvider = permissionSettingsProvider;
    this.internalLinkHandlerProvider = internalLinkHandlerProvider;
  }

  public static MembersInjector<BaseChatFragment> create(
      Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider,
      Provider<IImageLoader> imageLoaderProvider,
      Provider<PermissionsSettings> permissionSettingsProvider,
      Provider<ITextViewInternalLinkHandler> internalLinkHandlerProvider) {
    return new BaseChatFragment_MembersInjector(
        emptyListImageFeatureToggleProvider,
        imageLoaderProvider,
        permissionSettingsProvider,
        internalLinkHandlerProvider);
  }

  @Override
  public void injectMembers(BaseChatFragment instance) {
    // Providers are read in declaration order, toggle first and link handler last; each
    // injectMembers call reads them all again, so injecting the same fragment twice reassigns
    // every field.
    injectEmptyListImageFeatureToggle(instance, emptyListImageFeatureToggleProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectPermissionSettings(instance, permissionSettingsProvider.get());
    injectInternalLinkHandler(instance, internalLinkHandlerProvider.get());
  }

  public static void injectEmptyListImageFeatureToggle(
      BaseChatFragment instance, IEmptyListImageFeatureToggle emptyListImageFeatureToggle) {
    instance.emptyListImageFeatureToggle = emptyListImageFeatureToggle;
  }

  public static void injectImageLoader(BaseChatFragment instance, IImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectPermissionSettings(
      BaseChatFragment instance, PermissionsSettings permissionSettings) {
    instance.permissionSettings = permissionSettings;
  }

  public static void injectInternalLinkHandler(
      BaseChatFragment instance, ITextViewInternalLinkHandler internalLinkHandler) {
    // Like the other setters, this overwrites any value already in the field and throws
    // NullPointerException for a null instance.
    instance.internalLinkHandler = internalLinkHandler;
  }
}
