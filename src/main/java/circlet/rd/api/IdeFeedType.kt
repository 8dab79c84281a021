package circlet.rd.api

import platform.db.annotations.OrderedEnum

/**
 * The order number is the OrderedEnum one, so changing an existing one changes how
 * stored values sort.
 */
enum class IdeFeedType(override val orderNumber: Int) : OrderedEnum {
    TOOLBOX(0),
    CUSTOM(1),
    LOCAL(2);
}
