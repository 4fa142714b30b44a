/*
 * A mutable holder for the launch method, read and replaced through one property.
 */
package com.torleno.islearn.corefeature

interface IAppLaunchMethodStorage {
    var method: LaunchMethod
}
