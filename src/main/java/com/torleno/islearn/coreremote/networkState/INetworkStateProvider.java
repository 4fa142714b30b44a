package com.torleno.islearn.coreremote.networkState;

/**
 * Whether the device is offline now. Java, so that callers may read it both as a call and as a
 * property.
 */
public interface INetworkStateProvider {
    boolean isOffline();
}
