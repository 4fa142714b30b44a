/*
 * Fills the formatter field of a DateTimeSelectionFragment through Dagger's MembersInjector.
 * injectMembers takes one DateTimeFormatter from the provider on each call and writes it through
 * the static injectFormatter. That method assigns the field directly, which requires the field to
 * be visible from this package.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionCreation;

import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.mapper.DateTimeFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DateTimeSelectionFragment_MembersInjector implements MembersInjector<DateTimeSelectionFragment> {
  private final Provider<DateTimeFormatter> formatterProvider;

  public DateTimeSelectionFragment_MembersInjector(Provider<DateTimeFormatter> formatterProvider) {
    this.formatterProvider = formatterProvider;
  }

  public static MembersInjector<DateTimeSelectionFragment> create(Provider<DateTimeFormatter> formatterProvider) {
    return new DateTimeSelectionFragment_MembersInjector(formatterProvider);
  }

  @Override
  public void injectMembers(DateTimeSelectionFragment instance) {
    // Each injection asks the provider for its formatter again, at the moment of the call.
    injectFormatter(instance, formatterProvider.get());
  }

  public static void injectFormatter(DateTimeSelectionFragment instance, DateTimeFormatter formatter) {
    instance.formatter = formatter;
  }
}
