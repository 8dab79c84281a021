/*
 * Lists worker history event kinds, each fixing its orderNumber from 0 to 2.
 */
package circlet.pipelines.api

import platform.db.annotations.OrderedEnum

enum class WorkerHistoryEventType(override val orderNumber: Int) : OrderedEnum {
    LOCK(0),
    UNLOCK(1),
    AUTOMATIC_UPDATE(2)
}
