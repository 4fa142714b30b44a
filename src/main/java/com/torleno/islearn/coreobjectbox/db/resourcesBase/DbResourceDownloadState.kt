/*
 * Lists the download states a resource can be in, each bound to a fixed number in Value that
 * ResourceDownloadStateConverter writes to and reads from the database.
 */
package com.torleno.islearn.coreobjectbox.db.resourcesBase

enum class DbResourceDownloadState(val value: Int) {
    NOT_DOWNLOADABLE(Value.NOT_DOWNLOADABLE),
    NOT_STARTED(Value.NOT_STARTED),
    AWAIT(Value.AWAIT),
    IN_PROGRESS(Value.IN_PROGRESS),
    COMPLETED(Value.COMPLETED);

    /**
     * ResourceDownloadStateConverter stores these numbers, so they must not change.
     */
    object Value {
        const val NOT_DOWNLOADABLE = 0
        const val NOT_STARTED = 1
        const val AWAIT = 2
        const val IN_PROGRESS = 3
        const val COMPLETED = 4
    }
}
