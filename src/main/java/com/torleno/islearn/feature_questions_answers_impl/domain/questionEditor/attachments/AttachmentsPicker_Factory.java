/*
 * Supplies AttachmentsPicker instances through Dagger's Factory interface; with no dependencies to
 * hold, create() hands every caller one shared factory, while get() still builds a new picker on
 * each call.
 */
package com.torleno.islearn.feature_questions_answers_impl.domain.questionEditor.attachments;

import dagger.internal.Factory;

public final class AttachmentsPicker_Factory implements Factory<AttachmentsPicker> {
  @Override
  public AttachmentsPicker get() {
    return newInstance();
  }

  public static AttachmentsPicker_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AttachmentsPicker newInstance() {
    return new AttachmentsPicker();
  }

  /**
   * The holder class delays building the shared factory until create() first reads INSTANCE, and
   * JVM class initialization ensures it is built only once even when calls overlap.
   */
  private static final class InstanceHolder {
    private static final AttachmentsPicker_Factory INSTANCE = new AttachmentsPicker_Factory();
  }
}
