/*
 * Gives Dagger AttachmentItemMapper objects, which need no dependencies.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.presentation;

import dagger.internal.Factory;

public final class AttachmentItemMapper_Factory implements Factory<AttachmentItemMapper> {
  @Override
  public AttachmentItemMapper get() {
    return newInstance();
  }

  public static AttachmentItemMapper_Factory create() {
    // Returns the one factory held by InstanceHolder, which the JVM initializes on first use; get
    // still makes a new mapper on each call.
    return InstanceHolder.INSTANCE;
  }

  public static AttachmentItemMapper newInstance() {
    return new AttachmentItemMapper();
  }

  private static final class InstanceHolder {
    private static final AttachmentItemMapper_Factory INSTANCE = new AttachmentItemMapper_Factory();
  }
}
