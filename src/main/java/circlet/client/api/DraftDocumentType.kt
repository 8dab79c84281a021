/*
 * Enumerates draft document types with order numbers and display names, and looks a type up by its
 * order number.
 */
package circlet.client.api

import platform.db.annotations.OrderedEnum

enum class DraftDocumentType(override val orderNumber: Int, val displayName: String) : OrderedEnum {
    @Deprecated(message = "In favour of NEW_RICH_TEXT")
    RICH_TEXT(0, "rich text"),

    @Deprecated(message = "In favour of NEW_RICH_TEXT")
    WYSIWYG(-1, "rich text"),
    MARKDOWN(1, "Markdown"),
    NEW_RICH_TEXT(2, "rich text");

    companion object {
        /**
         * Unknown numbers give null, for example 2 gives NEW_RICH_TEXT and 5 gives null.
         */
        fun fromOrder(order: Int): DraftDocumentType? =
            when (order) {
                0 -> RICH_TEXT
                else -> entries.singleOrNull { it.orderNumber == order }
            }
    }
}
