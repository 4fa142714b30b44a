/*
 * Builds NewEmployeesReducer for injection from a list-states mapper and a gallery-state mapper,
 * both resolved on each get. Nothing is cached, so each reducer gets whatever mapper instances the
 * providers return.
 */
package com.torleno.islearn.feature_new_employees_impl.presentation;

import com.torleno.islearn.feature_new_employees_impl.presentation.gallery.GalleryStateMapper;
import com.torleno.islearn.feature_new_employees_impl.presentation.list.ListStatesMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewEmployeesReducer_Factory implements Factory<NewEmployeesReducer> {
  private final Provider<ListStatesMapper> listStatesMapperProvider;

  private final Provider<GalleryStateMapper> galleryStateMapperProvider;

  public NewEmployeesReducer_Factory(Provider<ListStatesMapper> listStatesMapperProvider, Provider<GalleryStateMapper> galleryStateMapperProvider) {
    this.listStatesMapperProvider = listStatesMapperProvider;
    this.galleryStateMapperProvider = galleryStateMapperProvider;
  }

  @Override
  public NewEmployeesReducer get() {
    // The arguments follow the reducer's constructor order: the list mapper first, the gallery
    // mapper second.
    return newInstance(listStatesMapperProvider.get(), galleryStateMapperProvider.get());
  }

  public static NewEmployeesReducer_Factory create(Provider<ListStatesMapper> listStatesMapperProvider, Provider<GalleryStateMapper> galleryStateMapperProvider) {
    return new NewEmployeesReducer_Factory(listStatesMapperProvider, galleryStateMapperProvider);
  }

  public static NewEmployeesReducer newInstance(ListStatesMapper listStatesMapper, GalleryStateMapper galleryStateMapper) {
    return new NewEmployeesReducer(listStatesMapper, galleryStateMapper);
  }
}
