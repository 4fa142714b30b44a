/*
 * Receives the header's taps and typed text: toggling search, the query, name and description
 * edits, and adding members.
 */
package com.torleno.islearn.feature_messaging_impl.ui.info.adapter

interface IChatInfoHeaderItemCallback {
    fun onOpenSearch()
    fun onCloseSearch()
    fun onChangeQuery(query: String)
    fun onChangeName(name: String)
    fun onChangeDescription(description: String)
    fun onAddMembers()
}
