/*
 * Dagger factory for MessagingSubscription. It holds one provider per constructor argument and, on
 * each get, resolves all of them except the connector provider, which is passed on unresolved.
 * create and newInstance follow the constructor's order of eight arguments.
 */
package com.torleno.islearn.feature_realtime_notifications_impl.data.subscriptions;

import com.torleno.islearn.feature_account_api.domain.account.LearnUser;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_realtime_notifications_impl.domain.IRealtimeNotificationsGateway;
import com.torleno.islearn.feature_realtime_notifications_impl_common.ICentrifugeConnector;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

public final class MessagingSubscription_Factory implements Factory<MessagingSubscription> {
  /**
   * Kept as a Provider and handed over as one, so MessagingSubscription can call get for each new
   * connection instead of holding one connector for its lifetime.
   */
  private final Provider<ICentrifugeConnector> connectorProvider;

  private final Provider<IRealtimeNotificationsGateway> gatewayProvider;

  /**
   * Each get resolves a scope from this provider; the subscription launches its flows in it.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<MessagingNotificationsParser> parserProvider;

  /**
   * Receives the errors thrown by the connector's connect call.
   */
  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  /**
   * The current user's flow; a user without a uid keeps the subscription disconnected.
   */
  private final Provider<Flow<LearnUser>> userFlowProvider;

  private final Provider<GetSubscriptionTokenUseCase> getSubscriptionTokenProvider;

  /**
   * Foreground flag; false turns a connect request into a disconnect.
   */
  private final Provider<Flow<Boolean>> foregroundFlowProvider;

  public MessagingSubscription_Factory(Provider<ICentrifugeConnector> connectorProvider,
      Provider<IRealtimeNotificationsGateway> gatewayProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<MessagingNotificationsParser> parserProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<Flow<LearnUser>> userFlowProvider,
      Provider<GetSubscriptionTokenUseCase> getSubscriptionTokenProvider,
      Provider<Flow<Boolean>> foregroundFlowProvider) {
    this.connectorProvider = connectorProvider;
    this.gatewayProvider = gatewayProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.parserProvider = parserProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.userFlowProvider = userFlowProvider;
    this.getSubscriptionTokenProvider = getSubscriptionTokenProvider;
    this.foregroundFlowProvider = foregroundFlowProvider;
  }

  @Override
  public MessagingSubscription get() {
    // The first argument is connectorProvider itself, while the other seven are resolved with get
    // before construction.
    return newInstance(connectorProvider, gatewayProvider.get(), coroutineScopeProvider.get(), parserProvider.get(), analyticsLoggerProvider.get(), userFlowProvider.get(), getSubscriptionTokenProvider.get(), foregroundFlowProvider.get());
  }

  /**
   * Builds a factory from providers only, so nothing is resolved until get is called.
   */
  public static MessagingSubscription_Factory create(Provider<ICentrifugeConnector> connectorProvider,
      Provider<IRealtimeNotificationsGateway> gatewayProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<MessagingNotificationsParser> parserProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<Flow<LearnUser>> userFlowProvider,
      Provider<GetSubscriptionTokenUseCase> getSubscriptionTokenProvider,
      Provider<Flow<Boolean>> foregroundFlowProvider) {
    return new MessagingSubscription_Factory(connectorProvider, gatewayProvider, coroutineScopeProvider, parserProvider, analyticsLoggerProvider, userFlowProvider, getSubscriptionTokenProvider, foregroundFlowProvider);
  }

  /**
   * For callers that already have the values; only the connector still comes as a Provider.
   */
  public static MessagingSubscription newInstance(Provider<ICentrifugeConnector> connectorProvider,
      IRealtimeNotificationsGateway gateway,
      CoroutineScope coroutineScope,
      MessagingNotificationsParser parser,
      IAnalyticsLogger analyticsLogger,
      Flow<LearnUser> userFlow,
      GetSubscriptionTokenUseCase getSubscriptionToken,
      Flow<Boolean> foregroundFlow) {
    return new MessagingSubscription(connectorProvider, gateway, coroutineScope, parser, analyticsLogger, userFlow, getSubscriptionToken, foregroundFlow);
  }
}
