/*
 * Lists the document display modes, each with a stored order number.
 */
package circlet.client.api

import platform.db.annotations.OrderedEnum

enum class DocumentMode(override val orderNumber: Int) : OrderedEnum {
    VIEW(0),
    EDIT(1),
    SIDE_BY_SIDE(2)
}
