/*
 * Fills BaseCommentListFragment's two lateinit fields for Dagger. injectMembers pulls the feature
 * toggle and the link handler from their providers on every call and assigns them through the
 * static inject methods, which write the fields directly, so those fields must stay reachable from
 * this class. The fragment requests injection in onCreate, before onViewCreated and render use
 * them.
 */
package com.torleno.islearn.feature_comments_impl.ui;

import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle;
import com.torleno.islearn.feature_app_links_api.ITextViewInternalLinkHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseCommentListFragment_MembersInjector implements MembersInjector<BaseCommentListFragment> {
  private final Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider;

  private final Provider<ITextViewInternalLinkHandler> internalLinkHandlerProvider;

  public BaseCommentListFragment_MembersInjector(Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider, Provider<ITextViewInternalLinkHandler> internalLinkHandlerProvider) {
    this.emptyListImageFeatureToggleProvider = emptyListImageFeatureToggleProvider;
    this.internalLinkHandlerProvider = internalLinkHandlerProvider;
  }

  public static MembersInjector<BaseCommentListFragment> create(Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider, Provider<ITextViewInternalLinkHandler> internalLinkHandlerProvider) {
    return new BaseCommentListFragment_MembersInjector(emptyListImageFeatureToggleProvider, internalLinkHandlerProvider);
  }

  @Override
  public void injectMembers(BaseCommentListFragment instance) {
    injectEmptyListImageFeatureToggle(instance, emptyListImageFeatureToggleProvider.get());
    injectInternalLinkHandler(instance, internalLinkHandlerProvider.get());
  }

  public static void injectEmptyListImageFeatureToggle(BaseCommentListFragment instance, IEmptyListImageFeatureToggle emptyListImageFeatureToggle) {
    instance.emptyListImageFeatureToggle = emptyListImageFeatureToggle;
  }

  public static void injectInternalLinkHandler(BaseCommentListFragment instance, ITextViewInternalLinkHandler internalLinkHandler) {
    instance.internalLinkHandler = internalLinkHandler;
  }
}
