/*
 * Supplies Dagger with the PulseState that IPulseModule gives, taking no inputs, and asks the
 * module anew on each get().
 */
package com.torleno.islearn.feature_pulse.di;

import com.torleno.islearn.feature_pulse.presentation.PulseState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IPulseModule_ProvidePulseStateFactory implements Factory<PulseState> {
  private final IPulseModule module;

  public IPulseModule_ProvidePulseStateFactory(IPulseModule module) {
    this.module = module;
  }

  @Override
  public PulseState get() {
    return providePulseState(module);
  }

  public static IPulseModule_ProvidePulseStateFactory create(IPulseModule module) {
    return new IPulseModule_ProvidePulseStateFactory(module);
  }

  public static PulseState providePulseState(IPulseModule instance) {
    // Throws if the module returns null, rather than passing null on.
    return Preconditions.checkNotNullFromProvides(instance.providePulseState());
  }
}
