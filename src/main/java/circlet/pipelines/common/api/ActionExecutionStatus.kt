/*
 * Lifecycle states of an action, each with a persisted order number.
 */
package circlet.pipelines.common.api

import platform.db.annotations.OrderedEnum

enum class ActionExecutionStatus(override val orderNumber: Int): OrderedEnum {
    PENDING(1),
    RUNNING(4),

    FINISHED(5),
    TERMINATED(6)
}
