/*
 * Sets SessionSelectionFragment's two injected fields for Dagger. injectMembers takes a mapper and
 * a text builder from their providers and assigns them through the static injectors, mapper first.
 * Each static injector can also be called alone. Both fields are lateinit, so both must be set
 * before the fragment's view is created.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.session;

import com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.common.SessionTextBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SessionSelectionFragment_MembersInjector implements MembersInjector<SessionSelectionFragment> {
  private final Provider<SessionItemMapper> mItemMapperProvider;

  private final Provider<SessionTextBuilder> mTextBuilderProvider;

  /**
   * The providers are stored rather than their values, so each injectMembers call asks them again.
   */
  public SessionSelectionFragment_MembersInjector(Provider<SessionItemMapper> mItemMapperProvider, Provider<SessionTextBuilder> mTextBuilderProvider) {
    this.mItemMapperProvider = mItemMapperProvider;
    this.mTextBuilderProvider = mTextBuilderProvider;
  }

  public static MembersInjector<SessionSelectionFragment> create(Provider<SessionItemMapper> mItemMapperProvider, Provider<SessionTextBuilder> mTextBuilderProvider) {
    return new SessionSelectionFragment_MembersInjector(mItemMapperProvider, mTextBuilderProvider);
  }

  @Override
  public void injectMembers(SessionSelectionFragment instance) {
    injectMItemMapper(instance, mItemMapperProvider.get());
    injectMTextBuilder(instance, mTextBuilderProvider.get());
  }

  public static void injectMItemMapper(SessionSelectionFragment instance, SessionItemMapper mItemMapper) {
    instance.mItemMapper = mItemMapper;
  }

  public static void injectMTextBuilder(SessionSelectionFragment instance, SessionTextBuilder mTextBuilder) {
    instance.mTextBuilder = mTextBuilder;
  }
}
