/*
 * Provides ComplaintAutoSender from the held module. Each get() calls the module's
 * complaintAutoSender method again, so whether one sender is shared depends on that method or on
 * scoping outside this factory.
 */
package com.torleno.islearn.feature_terms_of_use.di;

import com.torleno.islearn.feature_terms_of_use.domain.ComplaintAutoSender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TermsOfUseApiModule_ComplaintAutoSenderFactory implements Factory<ComplaintAutoSender> {
  private final TermsOfUseApiModule module;

  public TermsOfUseApiModule_ComplaintAutoSenderFactory(TermsOfUseApiModule module) {
    this.module = module;
  }

  @Override
  public ComplaintAutoSender get() {
    return complaintAutoSender(module);
  }

  public static TermsOfUseApiModule_ComplaintAutoSenderFactory create(TermsOfUseApiModule module) {
    return new TermsOfUseApiModule_ComplaintAutoSenderFactory(module);
  }

  public static ComplaintAutoSender complaintAutoSender(TermsOfUseApiModule instance) {
    // A null from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.complaintAutoSender());
  }
}
