/*
 * Two compute resource kinds, Manual and Managed, each with the order number that OrderedEnum
 * requires.
 */
package circlet.pipelines.common.api

import platform.db.annotations.OrderedEnum

enum class ComputeResourceType(override val orderNumber: Int) : OrderedEnum {
    Manual(0),
    Managed(1),
}
