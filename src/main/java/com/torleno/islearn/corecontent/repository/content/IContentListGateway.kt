/*
 * Contract for the two content list fetches that ContentListGateway implements.
 */
package com.torleno.islearn.corecontent.repository.content

interface IContentListGateway {
    fun getContentList(timestamp: String): ContentListJson
    fun getContentList(contentIds: List<Long>, timestamp: String): ContentItemsJson
}
