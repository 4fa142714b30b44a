/*
 * Produces TestListState by calling the module, which returns TestListState.default(). It needs no
 * other dependency, and every get builds a new state.
 */
package com.torleno.islearn.feature_remark.di;

import com.torleno.islearn.feature_remark.presentation.list.TestListState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemarkModule_RemarkTestListStateFactory implements Factory<TestListState> {
  private final RemarkModule module;

  public RemarkModule_RemarkTestListStateFactory(RemarkModule module) {
    this.module = module;
  }

  @Override
  public TestListState get() {
    return remarkTestListState(module);
  }

  public static RemarkModule_RemarkTestListStateFactory create(RemarkModule module) {
    return new RemarkModule_RemarkTestListStateFactory(module);
  }

  public static TestListState remarkTestListState(RemarkModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.remarkTestListState());
  }
}
