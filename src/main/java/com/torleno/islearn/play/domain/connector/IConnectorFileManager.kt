/*
 * Combines reading and clearing the connector with a suspending save of connector text.
 */
package com.torleno.islearn.play.domain.connector

interface IConnectorFileManager : IConnectorFileProvider, IConnectorFileCleaner {

    suspend fun save(connector: String)
}
