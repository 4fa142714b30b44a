package com.torleno.islearn.corefeature

/**
 * How the app was last brought up: from the launcher, a push or a link.
 */
interface IAppLaunchMethodProvider {
    val method: LaunchMethod
}
