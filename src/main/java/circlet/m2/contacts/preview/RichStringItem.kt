package circlet.m2.contacts.preview

/**
 * A piece of the preview text of a chat contact.
 */
sealed class RichStringItem {
    data class Text(val text: String) : RichStringItem()
}
