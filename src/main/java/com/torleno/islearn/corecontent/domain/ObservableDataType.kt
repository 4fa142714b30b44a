/*
 * Lists three kinds of data: content items, catalog items and attachment lists.
 */
package com.torleno.islearn.corecontent.domain

enum class ObservableDataType {
    CONTENT_ITEM,
    CATALOG_ITEM,
    ATTACHMENTS_LIST,
}
