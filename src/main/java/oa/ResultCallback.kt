package oa

/**
 * Receives the result of a filter dialog: the chosen items and the date range text
 * ("dd/MM/yyyy 00:00 - dd/MM/yyyy 23:59").
 */
interface ResultCallback<T> {
    fun onResult(result: T, dateRange: String)
}
