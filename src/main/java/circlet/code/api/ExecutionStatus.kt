/*
 * Commit execution states, exposed over HTTP as CommitExecutionStatus, each with an ordering
 * number.
 */
package circlet.code.api

import circlet.platform.api.annotations.HttpApiName

import platform.db.annotations.OrderedEnum

@HttpApiName("CommitExecutionStatus")
enum class ExecutionStatus(override val orderNumber: Int) : OrderedEnum {
    SCHEDULED(0),
    PENDING(1),

    READY_TO_START(2),
    FAILED_TO_START(3),

    RUNNING(4),
    /**
     * The numbers do not follow declaration order: FAILING is 10, and 8 is unused.
     */
    FAILING(10),

    SUCCEEDED(5),
    TERMINATED(6),
    FAILED(7),
    HANGING(9)
}
