/*
 * Dagger factory for SubmitStateMapper, which has no dependencies. create returns a single factory
 * kept in a holder, and each get or newInstance call constructs a separate mapper.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.mappers;

import dagger.internal.Factory;

public final class SubmitStateMapper_Factory implements Factory<SubmitStateMapper> {
  @Override
  public SubmitStateMapper get() {
    return newInstance();
  }

  public static SubmitStateMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SubmitStateMapper newInstance() {
    return new SubmitStateMapper();
  }

  private static final class InstanceHolder {
    private static final SubmitStateMapper_Factory INSTANCE = new SubmitStateMapper_Factory();
  }
}
