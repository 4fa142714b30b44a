/*
 * Dagger factory for FiltersReducer. get() takes a Context from the held provider, and the reducer
 * uses it to choose the collator's locale. Each call builds a new reducer. create wraps a
 * provider, and newInstance builds a reducer from a Context directly.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.presentation.filters;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FiltersReducer_Factory implements Factory<FiltersReducer> {
  private final Provider<Context> contextProvider;

  public FiltersReducer_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FiltersReducer get() {
    return newInstance(contextProvider.get());
  }

  public static FiltersReducer_Factory create(Provider<Context> contextProvider) {
    return new FiltersReducer_Factory(contextProvider);
  }

  public static FiltersReducer newInstance(Context context) {
    return new FiltersReducer(context);
  }
}
