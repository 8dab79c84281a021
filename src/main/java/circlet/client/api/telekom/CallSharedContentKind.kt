/*
 * Lists the kinds of shared call content, each with a fixed orderNumber for OrderedEnum.
 */
package circlet.client.api.telekom

import platform.db.annotations.OrderedEnum

enum class CallSharedContentKind(override val orderNumber: Int) : OrderedEnum {
    NONE(0),
    DOCUMENT(1),
    BOARD(2),
    TEST(300)
}
