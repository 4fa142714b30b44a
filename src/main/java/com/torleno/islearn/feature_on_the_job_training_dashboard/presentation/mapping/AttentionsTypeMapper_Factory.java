/*
 * Returns a new AttentionsTypeMapper on each get call. There is nothing to inject, so all callers
 * share one factory object, which its holder class creates lazily.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping;

import dagger.internal.Factory;

public final class AttentionsTypeMapper_Factory implements Factory<AttentionsTypeMapper> {
  @Override
  public AttentionsTypeMapper get() {
    return newInstance();
  }

  public static AttentionsTypeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AttentionsTypeMapper newInstance() {
    return new AttentionsTypeMapper();
  }

  private static final class InstanceHolder {
    private static final AttentionsTypeMapper_Factory INSTANCE = new AttentionsTypeMapper_Factory();
  }
}
