/*
 * Assembles RefreshJSConnectorUseCase from a JSConnectorGateway, a ConnectorFileManager and an
 * IUserProvider. The constructor or create(...) captures the three providers, and get() resolves
 * each once per call, gateway first. newInstance(...) passes the results straight to the use case
 * constructor. A caller holding the concrete dependencies can call newInstance(...) directly and
 * skip the providers entirely.
 */
package com.torleno.islearn.play.domain.connector;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.play.data.ConnectorFileManager;
import com.torleno.islearn.play.data.connector.JSConnectorGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshJSConnectorUseCase_Factory implements Factory<RefreshJSConnectorUseCase> {
  private final Provider<JSConnectorGateway> gatewayProvider;

  /**
   * This provider is typed to the concrete ConnectorFileManager rather than an interface, so the
   * graph needs a binding for that class itself.
   */
  private final Provider<ConnectorFileManager> connectorFileManagerProvider;

  private final Provider<IUserProvider> userProvider;

  public RefreshJSConnectorUseCase_Factory(Provider<JSConnectorGateway> gatewayProvider,
      Provider<ConnectorFileManager> connectorFileManagerProvider,
      Provider<IUserProvider> userProvider) {
    this.gatewayProvider = gatewayProvider;
    this.connectorFileManagerProvider = connectorFileManagerProvider;
    this.userProvider = userProvider;
  }

  @Override
  public RefreshJSConnectorUseCase get() {
    return newInstance(gatewayProvider.get(), connectorFileManagerProvider.get(), userProvider.get());
  }

  public static RefreshJSConnectorUseCase_Factory create(
      Provider<JSConnectorGateway> gatewayProvider,
      Provider<ConnectorFileManager> connectorFileManagerProvider,
      Provider<IUserProvider> userProvider) {
    return new RefreshJSConnectorUseCase_Factory(gatewayProvider, connectorFileManagerProvider, userProvider);
  }

  public static RefreshJSConnectorUseCase newInstance(JSConnectorGateway gateway,
      ConnectorFileManager connectorFileManager, IUserProvider userProvider) {
    // Each call returns a new use case, and the three arguments are not checked for null here.
    return new RefreshJSConnectorUseCase(gateway, connectorFileManager, userProvider);
  }
}
