/*
 * Enumerates three launch sources: a push, a link or the launcher.
 */
package com.torleno.islearn.corefeature

enum class LaunchMethod {
    PUSH,
    LINK,
    LAUNCHER
}
