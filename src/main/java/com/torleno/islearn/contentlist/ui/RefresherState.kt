/*
 * Lists three refresher phases: first start, refreshing and stopped.
 */
package com.torleno.islearn.contentlist.ui

internal enum class RefresherState {
    FIRST_START,
    REFRESHING,

    STOP,
}
