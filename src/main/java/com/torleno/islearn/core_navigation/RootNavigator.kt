/*
 * Binds the shared ROOT Cicerone to an activity-backed navigator. attach installs
 * appNavigator.navigator, detach removes it, and back sends an exit to the router.
 */
package com.torleno.islearn.core_navigation

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class RootNavigator @AssistedInject constructor(
    storage: LocalCiceroneStorage,
    @Assisted private val appNavigator: AppNavigatorActivityAdapter,
) {
    private val mLocalCicerone = storage.getCicerone(Holder.ROOT)

    fun attach() {
        mLocalCicerone.getNavigatorHolder().setNavigator(appNavigator.navigator)
    }

    fun detach() {
        mLocalCicerone.getNavigatorHolder().removeNavigator()
    }

    fun back() {
        mLocalCicerone.router.exit()
    }
}
