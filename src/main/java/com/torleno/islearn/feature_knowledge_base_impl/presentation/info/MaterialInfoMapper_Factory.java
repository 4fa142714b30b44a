/*
 * Supplies MaterialInfoMapper with an Android Context, a file size formatter, a material type
 * string mapper and the user provider. The factory stores one provider for each dependency and
 * resolves all four on every get(), so each mapper receives whatever those providers return at
 * that moment.
 */
package com.torleno.islearn.feature_knowledge_base_impl.presentation.info;

import android.content.Context;

import com.torleno.islearn.coreutils.files.FileSizeStringFormatter;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.MaterialTypeStringMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MaterialInfoMapper_Factory implements Factory<MaterialInfoMapper> {
  /**
   * The binding behind this provider decides which Context arrives, not this class.
   */
  private final Provider<Context> contextProvider;

  private final Provider<FileSizeStringFormatter> fileSizeFormatterProvider;

  private final Provider<MaterialTypeStringMapper> materialTypeStringMapperProvider;

  private final Provider<IUserProvider> userProviderProvider;

  public MaterialInfoMapper_Factory(Provider<Context> contextProvider, Provider<FileSizeStringFormatter> fileSizeFormatterProvider, Provider<MaterialTypeStringMapper> materialTypeStringMapperProvider, Provider<IUserProvider> userProviderProvider) {
    this.contextProvider = contextProvider;
    this.fileSizeFormatterProvider = fileSizeFormatterProvider;
    this.materialTypeStringMapperProvider = materialTypeStringMapperProvider;
    this.userProviderProvider = userProviderProvider;
  }

  @Override
  public MaterialInfoMapper get() {
    // Providers are read in the mapper's constructor order, context first and user provider last;
    // newInstance keeps that order in one place.
    return newInstance(contextProvider.get(), fileSizeFormatterProvider.get(), materialTypeStringMapperProvider.get(), userProviderProvider.get());
  }

  public static MaterialInfoMapper_Factory create(Provider<Context> contextProvider, Provider<FileSizeStringFormatter> fileSizeFormatterProvider, Provider<MaterialTypeStringMapper> materialTypeStringMapperProvider, Provider<IUserProvider> userProviderProvider) {
    return new MaterialInfoMapper_Factory(contextProvider, fileSizeFormatterProvider, materialTypeStringMapperProvider, userProviderProvider);
  }

  /**
   * Lets callers that already hold the four values build a mapper without providers.
   */
  public static MaterialInfoMapper newInstance(Context context, FileSizeStringFormatter fileSizeFormatter, MaterialTypeStringMapper materialTypeStringMapper, IUserProvider userProvider) {
    return new MaterialInfoMapper(context, fileSizeFormatter, materialTypeStringMapper, userProvider);
  }
}
