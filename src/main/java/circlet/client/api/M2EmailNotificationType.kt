/*
 * Email notification modes, each stored with a fixed orderNumber from 0 to 2.
 */
package circlet.client.api

import platform.db.annotations.OrderedEnum

enum class M2EmailNotificationType(override val orderNumber: Int): OrderedEnum {
    INSTANT(0),
    DELAYED(1),
    NONE(2)
}
