/*
 * Orders health states by orderNumber, from NotReceived at 0 to Unhealthy at 2.
 */
package circlet.rd.api

import platform.db.annotations.OrderedEnum

enum class RdHealthState(override val orderNumber: Int) : OrderedEnum {
    NotReceived(0),
    Healthy(1),
    Unhealthy(2)
}
