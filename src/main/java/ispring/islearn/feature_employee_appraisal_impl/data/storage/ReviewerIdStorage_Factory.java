/*
 * Dagger factory that builds a ReviewerIdStorage from the Context its provider returns. Each get()
 * resolves the provider and calls the constructor through newInstance.
 */
package ispring.islearn.feature_employee_appraisal_impl.data.storage;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewerIdStorage_Factory implements Factory<ReviewerIdStorage> {
  private final Provider<Context> contextProvider;

  public ReviewerIdStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ReviewerIdStorage get() {
    return newInstance(contextProvider.get());
  }

  public static ReviewerIdStorage_Factory create(Provider<Context> contextProvider) {
    return new ReviewerIdStorage_Factory(contextProvider);
  }

  /**
   * Direct path for callers that already have a Context.
   */
  public static ReviewerIdStorage newInstance(Context context) {
    return new ReviewerIdStorage(context);
  }
}
