/*
 * Dagger factory for AttachmentsMapper, which takes no dependencies. create() returns one lazily
 * created shared factory from its holder class, while each get() builds a new mapper.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptRating;

import dagger.internal.Factory;

public final class AttachmentsMapper_Factory implements Factory<AttachmentsMapper> {
  @Override
  public AttachmentsMapper get() {
    return newInstance();
  }

  public static AttachmentsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AttachmentsMapper newInstance() {
    return new AttachmentsMapper();
  }

  private static final class InstanceHolder {
    private static final AttachmentsMapper_Factory INSTANCE = new AttachmentsMapper_Factory();
  }
}
