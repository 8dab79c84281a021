/*
 * Lists the states a tutorial can be in, each with a fixed order number.
 */
package circlet.client.api

import platform.db.annotations.OrderedEnum

/**
 * Order numbers are set explicitly, so reordering the entries leaves them unchanged.
 */
enum class TutorialState(
    override val orderNumber: Int,
) : OrderedEnum {
    NONE(0),
    COMPLETED(1),
    SKIPPED(2)
}
