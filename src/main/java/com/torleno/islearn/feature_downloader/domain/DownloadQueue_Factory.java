/*
 * Builds DownloadQueue for Dagger; the factory needs no inputs, so create() hands out one shared
 * factory while each get() constructs a new queue.
 */
package com.torleno.islearn.feature_downloader.domain;

import dagger.internal.Factory;

public final class DownloadQueue_Factory implements Factory<DownloadQueue> {
  @Override
  public DownloadQueue get() {
    return newInstance();
  }

  public static DownloadQueue_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DownloadQueue newInstance() {
    return new DownloadQueue();
  }

  private static final class InstanceHolder {
    private static final DownloadQueue_Factory INSTANCE = new DownloadQueue_Factory();
  }
}
