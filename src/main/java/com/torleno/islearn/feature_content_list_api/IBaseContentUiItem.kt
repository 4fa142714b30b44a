package com.torleno.islearn.feature_content_list_api

/**
 * A row of a content list as the list's adapter shows it; what it holds is the list's own.
 */
interface IBaseContentUiItem
