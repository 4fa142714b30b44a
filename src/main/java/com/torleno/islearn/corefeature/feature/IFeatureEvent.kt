package com.torleno.islearn.corefeature.feature

/**
 * What a feature asks the main menu to show. A feature's own events implement this beside the
 * common ones.
 */
interface IFeatureEvent {
    /** Nothing to show. */
    data object Disabled : IFeatureEvent

    /** The feature is checking whether it has something to show. */
    data object Processing : IFeatureEvent
}
