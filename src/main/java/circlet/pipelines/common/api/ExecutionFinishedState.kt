/*
 * Four final outcomes of an execution, numbered 1 to 4 through OrderedEnum.
 */
package circlet.pipelines.common.api

import platform.db.annotations.OrderedEnum

enum class ExecutionFinishedState(override val orderNumber: Int) : OrderedEnum {
    SUCCESSFUL(1),
    UNSUCCESSFUL(2),
    STOPPED(3),
    SKIPPED(4)
}
