/*
 * Dagger factory for the dependency-free RequestsEditorPreparer. create() always returns the
 * single factory held by InstanceHolder, which the JVM builds on first use, while get() makes a
 * new preparer on each call.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.domain.editor;

import dagger.internal.Factory;

public final class RequestsEditorPreparer_Factory implements Factory<RequestsEditorPreparer> {
  @Override
  public RequestsEditorPreparer get() {
    return newInstance();
  }

  public static RequestsEditorPreparer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RequestsEditorPreparer newInstance() {
    return new RequestsEditorPreparer();
  }

  private static final class InstanceHolder {
    private static final RequestsEditorPreparer_Factory INSTANCE = new RequestsEditorPreparer_Factory();
  }
}
