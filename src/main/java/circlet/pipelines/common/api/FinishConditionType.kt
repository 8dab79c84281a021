/*
 * Lists finish condition kinds, each with a fixed order number for OrderedEnum.
 */
package circlet.pipelines.common.api

import platform.db.annotations.OrderedEnum

enum class FinishConditionType(override val orderNumber: Int) : OrderedEnum {
    MESSAGES_RECEIVED(0),
    EXECUTION_FINISHED(1),
    SNAPSHOT_CREATED(2)
}
