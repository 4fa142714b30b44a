/*
 * Fills the formatter field of a SessionConfirmationFragment through Dagger's MembersInjector.
 * injectMembers takes one DateTimeFormatter from the provider on each call and writes it through
 * the static injectFormatter. That method assigns the field directly, which requires the field to
 * be visible from this package.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionCreation;

import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.mapper.DateTimeFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SessionConfirmationFragment_MembersInjector implements MembersInjector<SessionConfirmationFragment> {
  private final Provider<DateTimeFormatter> formatterProvider;

  public SessionConfirmationFragment_MembersInjector(Provider<DateTimeFormatter> formatterProvider) {
    this.formatterProvider = formatterProvider;
  }

  public static MembersInjector<SessionConfirmationFragment> create(Provider<DateTimeFormatter> formatterProvider) {
    return new SessionConfirmationFragment_MembersInjector(formatterProvider);
  }

  @Override
  public void injectMembers(SessionConfirmationFragment instance) {
    // The provider is asked for a formatter each time an instance is injected.
    injectFormatter(instance, formatterProvider.get());
  }

  public static void injectFormatter(SessionConfirmationFragment instance, DateTimeFormatter formatter) {
    instance.formatter = formatter;
  }
}
