/*
 * Supplies SessionSelectionStateMapper instances to Dagger. The mapper needs no dependencies, so
 * one factory instance, made when the holder class is first touched, serves every create call.
 * Each get still returns a new mapper.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.mappers;

import dagger.internal.Factory;

public final class SessionSelectionStateMapper_Factory implements Factory<SessionSelectionStateMapper> {
  @Override
  public SessionSelectionStateMapper get() {
    return newInstance();
  }

  public static SessionSelectionStateMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SessionSelectionStateMapper newInstance() {
    return new SessionSelectionStateMapper();
  }

  private static final class InstanceHolder {
    private static final SessionSelectionStateMapper_Factory INSTANCE = new SessionSelectionStateMapper_Factory();
  }
}
