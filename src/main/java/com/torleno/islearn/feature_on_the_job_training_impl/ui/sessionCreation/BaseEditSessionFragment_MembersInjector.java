/*
 * Fills the formatter field of a BaseEditSessionFragment through Dagger's MembersInjector.
 * injectMembers takes one DateTimeFormatter from the provider on each call and passes it to the
 * static injectFormatter. That method writes the field directly, so the field has to stay visible
 * to this class in the same package.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionCreation;

import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.mapper.DateTimeFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseEditSessionFragment_MembersInjector implements MembersInjector<BaseEditSessionFragment> {
  private final Provider<DateTimeFormatter> formatterProvider;

  public BaseEditSessionFragment_MembersInjector(Provider<DateTimeFormatter> formatterProvider) {
    this.formatterProvider = formatterProvider;
  }

  public static MembersInjector<BaseEditSessionFragment> create(Provider<DateTimeFormatter> formatterProvider) {
    return new BaseEditSessionFragment_MembersInjector(formatterProvider);
  }

  @Override
  public void injectMembers(BaseEditSessionFragment instance) {
    // Calling get() here means each injected fragment receives whatever the provider gives at that
    // moment, rather than a value cached in this injector.
    injectFormatter(instance, formatterProvider.get());
  }

  public static void injectFormatter(BaseEditSessionFragment instance, DateTimeFormatter formatter) {
    instance.formatter = formatter;
  }
}
