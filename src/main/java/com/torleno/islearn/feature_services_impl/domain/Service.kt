/*
 * One service as the domain and the list screen use it.
 */
package com.torleno.islearn.feature_services_impl.domain

data class Service(
    val id: Long,
    val url: String,
    val title: String,
    val description: String,
)
