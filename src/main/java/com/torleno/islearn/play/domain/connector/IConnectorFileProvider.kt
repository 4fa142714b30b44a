/*
 * A single suspending read of the connector as a String that may be null.
 */
package com.torleno.islearn.play.domain.connector

interface IConnectorFileProvider {

    suspend fun get(): String?
}
