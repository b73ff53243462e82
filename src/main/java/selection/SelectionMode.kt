package selection

/** Whether a selection list picks one item or several. */
enum class SelectionMode {
    SINGLE,
    MULTIPLE
}
