package circlet.rd.api

import platform.db.annotations.OrderedEnum

/**
 * The order number is reported through getOrderNumber, so changing an existing one changes how
 * stored values sort.
 */
enum class IdeFeedType(private val orderNumber: Int) : OrderedEnum {
    TOOLBOX(0),
    CUSTOM(1),
    LOCAL(2);

    override fun getOrderNumber(): Int = orderNumber
}
