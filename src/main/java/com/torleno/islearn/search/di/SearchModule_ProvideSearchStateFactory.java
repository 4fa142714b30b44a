/*
 * Dagger factory for SearchState. Every get returns a new default state from the module, so two
 * injection points hold separate states.
 */
package com.torleno.islearn.search.di;

import com.torleno.islearn.search.presentation.SearchState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchModule_ProvideSearchStateFactory implements Factory<SearchState> {
  private final SearchModule module;

  public SearchModule_ProvideSearchStateFactory(SearchModule module) {
    this.module = module;
  }

  @Override
  public SearchState get() {
    return provideSearchState(module);
  }

  public static SearchModule_ProvideSearchStateFactory create(SearchModule module) {
    return new SearchModule_ProvideSearchStateFactory(module);
  }

  public static SearchState provideSearchState(SearchModule instance) {
    // Throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchState());
  }
}
