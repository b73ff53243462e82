/*
 * Carries an optional date range string and list of ouids for a search.
 */
package com.renlavel.gps.tracker.model

data class SearchDTO(
   var dateRange: String?=null,
    var ouids:List<String>?=null,
)
