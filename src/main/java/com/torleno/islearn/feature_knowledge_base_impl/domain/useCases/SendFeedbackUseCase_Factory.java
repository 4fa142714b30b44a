/*
 * Supplies SendFeedbackUseCase instances through Dagger's Factory interface, from a feedback
 * gateway provider and a material-info feedback repository provider. get() pulls one value from
 * each and passes them to newInstance, which calls the use case constructor directly. create is
 * the static entry point that wraps the two providers without resolving them.
 */
package com.torleno.islearn.feature_knowledge_base_impl.domain.useCases;

import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.gateway.ISendFeedbackGateway;
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.repository.IUpdateMaterialInfoFeedbackRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendFeedbackUseCase_Factory implements Factory<SendFeedbackUseCase> {
  private final Provider<ISendFeedbackGateway> gatewayProvider;

  private final Provider<IUpdateMaterialInfoFeedbackRepository> repositoryProvider;

  public SendFeedbackUseCase_Factory(Provider<ISendFeedbackGateway> gatewayProvider,
      Provider<IUpdateMaterialInfoFeedbackRepository> repositoryProvider) {
    this.gatewayProvider = gatewayProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SendFeedbackUseCase get() {
    // The gateway is fetched before the repository, and every call yields a distinct use case
    // object because newInstance always uses new.
    return newInstance(gatewayProvider.get(), repositoryProvider.get());
  }

  public static SendFeedbackUseCase_Factory create(Provider<ISendFeedbackGateway> gatewayProvider,
      Provider<IUpdateMaterialInfoFeedbackRepository> repositoryProvider) {
    return new SendFeedbackUseCase_Factory(gatewayProvider, repositoryProvider);
  }

  public static SendFeedbackUseCase newInstance(ISendFeedbackGateway gateway,
      IUpdateMaterialInfoFeedbackRepository repository) {
    return new SendFeedbackUseCase(gateway, repository);
  }
}
