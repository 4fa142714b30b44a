/*
 * Exposes ContentListModule.downloadsState through a Dagger Factory; each get calls the module
 * method again, and a null return throws via checkNotNullFromProvides.
 */
package com.torleno.islearn.content_list_impl.di;

import com.torleno.islearn.content_list_impl.presentation.downloads.list.DownloadsState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentListModule_DownloadsStateFactory implements Factory<DownloadsState> {
  private final ContentListModule module;

  public ContentListModule_DownloadsStateFactory(ContentListModule module) {
    this.module = module;
  }

  @Override
  public DownloadsState get() {
    return downloadsState(module);
  }

  /**
   * Builds a new factory around the given module on every call; nothing is shared between calls.
   */
  public static ContentListModule_DownloadsStateFactory create(ContentListModule module) {
    return new ContentListModule_DownloadsStateFactory(module);
  }

  public static DownloadsState downloadsState(ContentListModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.downloadsState());
  }
}
