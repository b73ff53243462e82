package locale

/**
 * The app's languages with their locale codes, in the order of R.array.languages.
 */
enum class Language(val code: String) {
    ENGLISH("en"),
    HINDI("hi"),
    ARABIC("ar"),
    FRENCH("fr"),
    SPANISH("es"),
    TAMIL("ta"),
    GUJARATI("gu");

    companion object {
        /** The language with this code; English (the app's default language) for any other code. */
        fun fromCode(code: String?): Language = entries.firstOrNull { it.code == code } ?: ENGLISH
    }
}
