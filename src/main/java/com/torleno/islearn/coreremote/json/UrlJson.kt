package com.torleno.islearn.coreremote.json

/**
 * A reply that carries a single address.
 */
data class UrlJson(val url: String)
