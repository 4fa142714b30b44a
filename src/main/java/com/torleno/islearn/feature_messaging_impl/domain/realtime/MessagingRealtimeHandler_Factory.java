/*
 * Dagger factory for MessagingRealtimeHandler that holds one provider per constructor argument.
 * get resolves all eight providers and passes the values to newInstance, which calls the handler's
 * constructor with the arguments in the same order. Two arguments share the type
 * IMessagingUpdatesListener, so they are told apart only by position: the conversation listener
 * comes before the group chat listener in the constructor, create and newInstance alike, and
 * swapping them compiles without error but hands each listener to the other's slot.
 */
package com.torleno.islearn.feature_messaging_impl.domain.realtime;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_messaging_common.legacy.ILegacyMessagingRealtimeNotificationsHandler;
import com.torleno.islearn.feature_realtime_notifications_api.IMessagingSubscription;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

public final class MessagingRealtimeHandler_Factory implements Factory<MessagingRealtimeHandler> {
  private final Provider<IUserProvider> userProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  /**
   * Same type as the next field; only its position in the argument list marks it as the
   * conversation listener.
   */
  private final Provider<IMessagingUpdatesListener> conversationUpdateListenerProvider;

  /**
   * Paired with the field above by position alone, always second in every argument list of this
   * class.
   */
  private final Provider<IMessagingUpdatesListener> groupChatUpdateListenerProvider;

  private final Provider<IMessagingSubscription> messagingSubscriptionProvider;

  /**
   * A Kotlin Flow of booleans handed straight to the handler; this factory only passes it along
   * and never collects it.
   */
  private final Provider<Flow<Boolean>> foregroundFlowProvider;

  private final Provider<MessagingRefreshProducer> refreshProducerProvider;

  private final Provider<ILegacyMessagingRealtimeNotificationsHandler> legacyMessagingRealtimeNotificationsHandlerProvider;

  public MessagingRealtimeHandler_Factory(Provider<IUserProvider> userProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<IMessagingUpdatesListener> conversationUpdateListenerProvider,
      Provider<IMessagingUpdatesListener> groupChatUpdateListenerProvider,
      Provider<IMessagingSubscription> messagingSubscriptionProvider,
      Provider<Flow<Boolean>> foregroundFlowProvider,
      Provider<MessagingRefreshProducer> refreshProducerProvider,
      Provider<ILegacyMessagingRealtimeNotificationsHandler> legacyMessagingRealtimeNotificationsHandlerProvider) {
    this.userProvider = userProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.conversationUpdateListenerProvider = conversationUpdateListenerProvider;
    this.groupChatUpdateListenerProvider = groupChatUpdateListenerProvider;
    this.messagingSubscriptionProvider = messagingSubscriptionProvider;
    this.foregroundFlowProvider = foregroundFlowProvider;
    this.refreshProducerProvider = refreshProducerProvider;
    this.legacyMessagingRealtimeNotificationsHandlerProvider = legacyMessagingRealtimeNotificationsHandlerProvider;
  }

  @Override
  public MessagingRealtimeHandler get() {
    // Each call resolves every provider again and builds a new handler, so whether handlers share
    // their dependencies depends only on what each provider returns.
    return newInstance(userProvider.get(), coroutineScopeProvider.get(), conversationUpdateListenerProvider.get(), groupChatUpdateListenerProvider.get(), messagingSubscriptionProvider.get(), foregroundFlowProvider.get(), refreshProducerProvider.get(), legacyMessagingRealtimeNotificationsHandlerProvider.get());
  }

  /**
   * Only stores the eight providers; none of them is resolved until get is called.
   */
  public static MessagingRealtimeHandler_Factory create(Provider<IUserProvider> userProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<IMessagingUpdatesListener> conversationUpdateListenerProvider,
      Provider<IMessagingUpdatesListener> groupChatUpdateListenerProvider,
      Provider<IMessagingSubscription> messagingSubscriptionProvider,
      Provider<Flow<Boolean>> foregroundFlowProvider,
      Provider<MessagingRefreshProducer> refreshProducerProvider,
      Provider<ILegacyMessagingRealtimeNotificationsHandler> legacyMessagingRealtimeNotificationsHandlerProvider) {
    return new MessagingRealtimeHandler_Factory(userProvider, coroutineScopeProvider, conversationUpdateListenerProvider, groupChatUpdateListenerProvider, messagingSubscriptionProvider, foregroundFlowProvider, refreshProducerProvider, legacyMessagingRealtimeNotificationsHandlerProvider);
  }

  /**
   * Builds the handler from values that are already resolved, keeping the constructor's argument
   * order, so both listener arguments must be given in conversation then group chat order.
   */
  public static MessagingRealtimeHandler newInstance(IUserProvider userProvider,
      CoroutineScope coroutineScope, IMessagingUpdatesListener conversationUpdateListener,
      IMessagingUpdatesListener groupChatUpdateListener,
      IMessagingSubscription messagingSubscription, Flow<Boolean> foregroundFlow,
      MessagingRefreshProducer refreshProducer,
      ILegacyMessagingRealtimeNotificationsHandler legacyMessagingRealtimeNotificationsHandler) {
    return new MessagingRealtimeHandler(userProvider, coroutineScope, conversationUpdateListener, groupChatUpdateListener, messagingSubscription, foregroundFlow, refreshProducer, legacyMessagingRealtimeNotificationsHandler);
  }
}
