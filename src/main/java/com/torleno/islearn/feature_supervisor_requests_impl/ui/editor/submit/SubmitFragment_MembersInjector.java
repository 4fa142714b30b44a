/*
 * Fills SubmitFragment's mItemMapper, mTextBuilder and navigator fields from three providers.
 * injectMembers takes one value from each provider and assigns them in that order through the
 * static inject methods. Each of those methods can also be called on its own to set a single
 * field.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.submit;

import com.torleno.islearn.feature_supervisor_requests_api.ISupervisorRequestsNavigator;
import com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.common.SessionTextBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubmitFragment_MembersInjector implements MembersInjector<SubmitFragment> {
  private final Provider<SubmitItemMapper> mItemMapperProvider;

  private final Provider<SessionTextBuilder> mTextBuilderProvider;

  private final Provider<ISupervisorRequestsNavigator> navigatorProvider;

  /**
   * Keeps the providers unresolved; values are obtained only when injectMembers runs.
   */
  public SubmitFragment_MembersInjector(Provider<SubmitItemMapper> mItemMapperProvider,
      Provider<SessionTextBuilder> mTextBuilderProvider,
      Provider<ISupervisorRequestsNavigator> navigatorProvider) {
    this.mItemMapperProvider = mItemMapperProvider;
    this.mTextBuilderProvider = mTextBuilderProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<SubmitFragment> create(
      Provider<SubmitItemMapper> mItemMapperProvider,
      Provider<SessionTextBuilder> mTextBuilderProvider,
      Provider<ISupervisorRequestsNavigator> navigatorProvider) {
    return new SubmitFragment_MembersInjector(mItemMapperProvider, mTextBuilderProvider, navigatorProvider);}

  @Override
  public void injectMembers(SubmitFragment instance) {
    // Each provider's get runs once per injectMembers call, so injecting the same fragment twice
    // replaces all three fields with newly obtained values.
    injectMItemMapper(instance, mItemMapperProvider.get());
    injectMTextBuilder(instance, mTextBuilderProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Assigns the field directly, so mItemMapper, mTextBuilder and navigator must be visible from
   * this package for these setters to compile.
   */
  public static void injectMItemMapper(SubmitFragment instance, SubmitItemMapper mItemMapper) {
    instance.mItemMapper = mItemMapper;
  }

  public static void injectMTextBuilder(SubmitFragment instance, SessionTextBuilder mTextBuilder) {
    instance.mTextBuilder = mTextBuilder;
  }

  public static void injectNavigator(SubmitFragment instance,
      ISupervisorRequestsNavigator navigator) {
    instance.navigator = navigator;
  }
}
