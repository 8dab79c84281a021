package circlet.m2.ui

/**
 * The colours of chat icons by kind of chat, as the identifiers that the theme draws them by.
 */
object ContactColor {
    /**
     * Theme identifiers, looked up by name, not colour values.
     */
    const val Pink: String = "pink-contact-color"
    const val Purple: String = "purple-contact-color"
}
