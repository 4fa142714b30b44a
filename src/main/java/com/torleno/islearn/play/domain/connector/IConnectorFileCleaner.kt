/*
 * A single clear operation that takes no arguments and returns nothing.
 */
package com.torleno.islearn.play.domain.connector

interface IConnectorFileCleaner {

    fun clear()
}
