/*
 * Assembles the realtime notification object graph with Dagger. The Builder takes an optional
 * RealtimeNotificationModule and a required IRealtimeNotificationDependencies, then constructs the
 * component, whose initialize() wires every provider once. Small adapter classes read each
 * external dependency from IRealtimeNotificationDependencies, and module factories derive a
 * coroutine scope and a user flow. These values feed the gateway, the token use case, the
 * notification parser and the messaging subscription. The subscription, token use case and debug
 * logger are wrapped in DoubleCheck, so each is created at most once per component and shared by
 * all callers.
 */
package com.torleno.islearn.feature_realtime_notifications_impl.di;

import com.torleno.islearn.coreremote.networkState.RequestWrapper;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_account_api.domain.account.LearnUser;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_realtime_notifications_api.IMessagingSubscription;
import com.torleno.islearn.feature_realtime_notifications_impl.CentrifugeDebugLogger;
import com.torleno.islearn.feature_realtime_notifications_impl.CentrifugeDebugLogger_Factory;
import com.torleno.islearn.feature_realtime_notifications_impl.data.gateway.RealtimeNotificationsGateway;
import com.torleno.islearn.feature_realtime_notifications_impl.data.gateway.RealtimeNotificationsGateway_Factory;
import com.torleno.islearn.feature_realtime_notifications_impl.data.subscriptions.ConversationNotificationParser_Factory;
import com.torleno.islearn.feature_realtime_notifications_impl.data.subscriptions.GetSubscriptionTokenUseCase;
import com.torleno.islearn.feature_realtime_notifications_impl.data.subscriptions.GetSubscriptionTokenUseCase_Factory;
import com.torleno.islearn.feature_realtime_notifications_impl.data.subscriptions.GroupChatNotificationParser_Factory;
import com.torleno.islearn.feature_realtime_notifications_impl.data.subscriptions.MessagingNotificationsParser;
import com.torleno.islearn.feature_realtime_notifications_impl.data.subscriptions.MessagingNotificationsParser_Factory;
import com.torleno.islearn.feature_realtime_notifications_impl.data.subscriptions.MessagingSubscription;
import com.torleno.islearn.feature_realtime_notifications_impl.data.subscriptions.MessagingSubscription_Factory;
import com.torleno.islearn.feature_realtime_notifications_impl_common.ICentrifugeConnector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

/**
 * builder() is the only entry point, and the private constructor stops this holder class from
 * being instantiated.
 */
public final class DaggerIRealtimeNotificationComponent {
    private DaggerIRealtimeNotificationComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Stays null unless its setter is called. build() then replaces a missing module with a
         * new default one.
         */
        private RealtimeNotificationModule realtimeNotificationModule;
        /**
         * Required. build() throws if this was never set, because there is no default for it.
         */
        private IRealtimeNotificationDependencies iRealtimeNotificationDependencies;

        private Builder() {
        }

        public Builder realtimeNotificationModule(RealtimeNotificationModule realtimeNotificationModule) {
            // checkNotNull rejects null at once, so passing null fails here instead of silently
            // falling back to the default module in build().
            this.realtimeNotificationModule = Preconditions.checkNotNull(realtimeNotificationModule);
            return this;
        }

        public Builder iRealtimeNotificationDependencies(IRealtimeNotificationDependencies iRealtimeNotificationDependencies) {
            this.iRealtimeNotificationDependencies = Preconditions.checkNotNull(iRealtimeNotificationDependencies);
            return this;
        }

        public IRealtimeNotificationComponent build() {
            // For example, builder().iRealtimeNotificationDependencies(deps).build() leaves the
            // module null, so a fresh RealtimeNotificationModule is used. Only the module gets
            // this fallback.
            if (this.realtimeNotificationModule == null) {
                this.realtimeNotificationModule = new RealtimeNotificationModule();
            }
            // Fails with an exception naming IRealtimeNotificationDependencies if the setter was
            // never called. The component cannot read any external dependency without it.
            Preconditions.checkBuilderRequirement(this.iRealtimeNotificationDependencies, IRealtimeNotificationDependencies.class);
            return new IRealtimeNotificationComponentImpl(this.realtimeNotificationModule, this.iRealtimeNotificationDependencies);
        }
    }

    /**
     * Holds one provider per node of the graph. All of them are assigned in initialize(), which
     * the constructor calls, so the public getters are usable as soon as construction returns.
     */
    private static final class IRealtimeNotificationComponentImpl
    implements IRealtimeNotificationComponent {
        private Provider<ICentrifugeConnector> getCentrifugeConnectorProvider;
        private Provider<RequestWrapper> getRequestWrapperProvider;
        private Provider<RealtimeNotificationsGateway> realtimeNotificationsGatewayProvider;
        private Provider<CoroutineContextProvider> getCoroutineContextProvider;
        private Provider<CoroutineScope> provideCoroutineScopeProvider;
        private Provider<MessagingNotificationsParser> messagingNotificationsParserProvider;
        private Provider<IAnalyticsLogger> getAnalyticsLoggerProvider;
        private Provider<IUserProvider> getUserProvider;
        private Provider<Flow<LearnUser>> provideUserFlowProvider;
        private Provider<GetSubscriptionTokenUseCase> getSubscriptionTokenUseCaseProvider;
        private Provider<Flow<Boolean>> getForegroundFlowProvider;
        private Provider<MessagingSubscription> messagingSubscriptionProvider;
        private Provider<CentrifugeDebugLogger> centrifugeDebugLoggerProvider;
        private final IRealtimeNotificationComponentImpl iRealtimeNotificationComponentImpl = this;

        private IRealtimeNotificationComponentImpl(RealtimeNotificationModule realtimeNotificationModule, IRealtimeNotificationDependencies iRealtimeNotificationDependencies) {
            this.initialize(realtimeNotificationModule, iRealtimeNotificationDependencies);
        }

        @Override
        public IMessagingSubscription provideMessagingSubscriptionProvider() {
            // This method and getSubscription() read the same DoubleCheck provider. They return
            // the same MessagingSubscription object, once typed as the interface and once as the
            // concrete class.
            return this.messagingSubscriptionProvider.get();
        }

        @Override
        public MessagingSubscription getSubscription() {
            return this.messagingSubscriptionProvider.get();
        }

        /**
         * The order of assignments matters, because each factory captures the current field values
         * when it is created. If, for example, the gateway line were moved below the token use
         * case line, the use case factory would receive null instead of the gateway provider.
         */
        private void initialize(RealtimeNotificationModule realtimeNotificationModule, IRealtimeNotificationDependencies iRealtimeNotificationDependencies) {
            this.getCentrifugeConnectorProvider = new GetCentrifugeConnectorProvider(iRealtimeNotificationDependencies);
            this.getRequestWrapperProvider = new GetRequestWrapperProvider(iRealtimeNotificationDependencies);
            // Unlike the subscription and token use case below, the gateway is not wrapped in
            // DoubleCheck.
            this.realtimeNotificationsGatewayProvider = RealtimeNotificationsGateway_Factory.create(this.getRequestWrapperProvider);
            this.getCoroutineContextProvider = new GetCoroutineContextProviderProvider(iRealtimeNotificationDependencies);
            // The module derives the coroutine scope from the context provider. Both the messaging
            // subscription and the debug logger take this same provider.
            this.provideCoroutineScopeProvider = RealtimeNotificationModule_ProvideCoroutineScopeFactory.create(realtimeNotificationModule, this.getCoroutineContextProvider);
            // The parser is built from conversation and group chat parser factories, which take no
            // inputs from the dependencies.
            this.messagingNotificationsParserProvider = MessagingNotificationsParser_Factory.create(ConversationNotificationParser_Factory.create(), GroupChatNotificationParser_Factory.create());
            this.getAnalyticsLoggerProvider = new GetAnalyticsLoggerProvider(iRealtimeNotificationDependencies);
            this.getUserProvider = new GetUserProviderProvider(iRealtimeNotificationDependencies);
            this.provideUserFlowProvider = RealtimeNotificationModule_ProvideUserFlowFactory.create(realtimeNotificationModule, this.getUserProvider);
            // DoubleCheck keeps one token use case per component. The casts turn the
            // dagger.internal.Provider field into the javax.inject.Provider type that the factory
            // parameter expects.
            this.getSubscriptionTokenUseCaseProvider = DoubleCheck.provider(GetSubscriptionTokenUseCase_Factory.create((javax.inject.Provider)this.realtimeNotificationsGatewayProvider));
            this.getForegroundFlowProvider = new GetForegroundFlowProvider(iRealtimeNotificationDependencies);
            // The first call to either subscription getter builds the subscription from these
            // eight inputs, and later calls return that same object. The argument order must match
            // the factory's create signature.
            this.messagingSubscriptionProvider = DoubleCheck.provider(MessagingSubscription_Factory.create(this.getCentrifugeConnectorProvider, (javax.inject.Provider)this.realtimeNotificationsGatewayProvider, this.provideCoroutineScopeProvider, this.messagingNotificationsParserProvider, this.getAnalyticsLoggerProvider, this.provideUserFlowProvider, this.getSubscriptionTokenUseCaseProvider, this.getForegroundFlowProvider));
            // The debug logger is also created once per component and takes the same scope
            // provider as the subscription.
            this.centrifugeDebugLoggerProvider = DoubleCheck.provider(CentrifugeDebugLogger_Factory.create(this.provideCoroutineScopeProvider));
        }

        @Override
        public CentrifugeDebugLogger getCentrifugeDebugLogger() {
            return this.centrifugeDebugLoggerProvider.get();
        }

        /**
         * Each nested adapter turns one getter of IRealtimeNotificationDependencies into a
         * Provider. get() calls that getter on every invocation and throws if it returns null,
         * because of checkNotNullFromComponent.
         */
        private static final class GetForegroundFlowProvider
        implements Provider<Flow<Boolean>> {
            private final IRealtimeNotificationDependencies iRealtimeNotificationDependencies;

            GetForegroundFlowProvider(IRealtimeNotificationDependencies iRealtimeNotificationDependencies) {
                this.iRealtimeNotificationDependencies = iRealtimeNotificationDependencies;
            }

            @Override
            public Flow<Boolean> get() {
                // The foreground flow is read from the dependencies again on each get(). The
                // messaging subscription is its only consumer in this component.
                return Preconditions.checkNotNullFromComponent(this.iRealtimeNotificationDependencies.getForegroundFlow());
            }
        }

        private static final class GetUserProviderProvider
        implements Provider<IUserProvider> {
            private final IRealtimeNotificationDependencies iRealtimeNotificationDependencies;

            GetUserProviderProvider(IRealtimeNotificationDependencies iRealtimeNotificationDependencies) {
                this.iRealtimeNotificationDependencies = iRealtimeNotificationDependencies;
            }

            @Override
            public IUserProvider get() {
                // The user provider is consumed only through the module's user flow factory, not
                // directly by the subscription.
                return Preconditions.checkNotNullFromComponent(this.iRealtimeNotificationDependencies.getUserProvider());
            }
        }

        private static final class GetAnalyticsLoggerProvider
        implements Provider<IAnalyticsLogger> {
            private final IRealtimeNotificationDependencies iRealtimeNotificationDependencies;

            GetAnalyticsLoggerProvider(IRealtimeNotificationDependencies iRealtimeNotificationDependencies) {
                this.iRealtimeNotificationDependencies = iRealtimeNotificationDependencies;
            }

            @Override
            public IAnalyticsLogger get() {
                // The analytics logger is passed straight to the messaging subscription factory.
                return Preconditions.checkNotNullFromComponent(this.iRealtimeNotificationDependencies.getAnalyticsLogger());
            }
        }

        private static final class GetCoroutineContextProviderProvider
        implements Provider<CoroutineContextProvider> {
            private final IRealtimeNotificationDependencies iRealtimeNotificationDependencies;

            GetCoroutineContextProviderProvider(IRealtimeNotificationDependencies iRealtimeNotificationDependencies) {
                this.iRealtimeNotificationDependencies = iRealtimeNotificationDependencies;
            }

            @Override
            public CoroutineContextProvider get() {
                // The coroutine context provider is used only to derive the coroutine scope
                // through the module.
                return Preconditions.checkNotNullFromComponent(this.iRealtimeNotificationDependencies.getCoroutineContextProvider());
            }
        }

        private static final class GetRequestWrapperProvider
        implements Provider<RequestWrapper> {
            private final IRealtimeNotificationDependencies iRealtimeNotificationDependencies;

            GetRequestWrapperProvider(IRealtimeNotificationDependencies iRealtimeNotificationDependencies) {
                this.iRealtimeNotificationDependencies = iRealtimeNotificationDependencies;
            }

            @Override
            public RequestWrapper get() {
                // The request wrapper is consumed only by the gateway factory.
                return Preconditions.checkNotNullFromComponent(this.iRealtimeNotificationDependencies.getRequestWrapper());
            }
        }

        private static final class GetCentrifugeConnectorProvider
        implements Provider<ICentrifugeConnector> {
            private final IRealtimeNotificationDependencies iRealtimeNotificationDependencies;

            GetCentrifugeConnectorProvider(IRealtimeNotificationDependencies iRealtimeNotificationDependencies) {
                this.iRealtimeNotificationDependencies = iRealtimeNotificationDependencies;
            }

            @Override
            public ICentrifugeConnector get() {
                // The Centrifuge connector goes directly to the messaging subscription factory.
                return Preconditions.checkNotNullFromComponent(this.iRealtimeNotificationDependencies.getCentrifugeConnector());
            }
        }

    }

}
