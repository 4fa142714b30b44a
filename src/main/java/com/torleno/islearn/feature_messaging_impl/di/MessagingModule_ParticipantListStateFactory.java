/*
 * Supplies the ParticipantListState that MessagingModule provides, as a Dagger Factory. Both get
 * and the static participantListState call the module's participantListState method. They pass its
 * result through Preconditions.checkNotNullFromProvides, which fails on null instead of handing it
 * on.
 */
package com.torleno.islearn.feature_messaging_impl.di;

import com.torleno.islearn.feature_messaging_impl.presentation.participantList.ParticipantListState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessagingModule_ParticipantListStateFactory implements Factory<ParticipantListState> {
  private final MessagingModule module;

  /**
   * Each get asks this same module instance again, so whether one state is shared is decided by
   * the module.
   */
  public MessagingModule_ParticipantListStateFactory(MessagingModule module) {
    this.module = module;
  }

  @Override
  public ParticipantListState get() {
    return participantListState(module);
  }

  public static MessagingModule_ParticipantListStateFactory create(MessagingModule module) {
    return new MessagingModule_ParticipantListStateFactory(module);
  }

  public static ParticipantListState participantListState(MessagingModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.participantListState());
  }
}
