/*
 * Formatting contract for a resource's creation date, given in epoch milliseconds, and its byte
 * size.
 */
package com.torleno.islearn.feature_resources_base.ui

interface IResourcesFormatter {
  fun formatCreationDate(dateInMillis: Long): String
  fun formatSize(size: Long): String
}
