/*
 * Supplies TincanRepository instances built from a storage and a sender. get resolves the storage
 * provider first and the sender provider second, then passes both to newInstance, which calls the
 * repository constructor. create only stores the two providers, and every get call yields a new
 * repository.
 */
package com.torleno.islearn.play.infrastructure.tincan;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TincanRepository_Factory implements Factory<TincanRepository> {
  private final Provider<ITincanStorage> storageProvider;

  private final Provider<ITincanSender> senderProvider;

  public TincanRepository_Factory(Provider<ITincanStorage> storageProvider,
      Provider<ITincanSender> senderProvider) {
    this.storageProvider = storageProvider;
    this.senderProvider = senderProvider;
  }

  @Override
  public TincanRepository get() {
    return newInstance(storageProvider.get(), senderProvider.get());
  }

  public static TincanRepository_Factory create(Provider<ITincanStorage> storageProvider,
      Provider<ITincanSender> senderProvider) {
    return new TincanRepository_Factory(storageProvider, senderProvider);
  }

  /**
   * Usable directly when both collaborators are already at hand, skipping the providers.
   */
  public static TincanRepository newInstance(ITincanStorage storage, ITincanSender sender) {
    return new TincanRepository(storage, sender);
  }
}
