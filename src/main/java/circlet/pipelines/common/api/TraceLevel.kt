package circlet.pipelines.common.api

import platform.db.annotations.OrderedEnum

/**
 * Lists the trace levels from TRACE to ERROR, with order numbers rising with severity.
 */
enum class TraceLevel(override val orderNumber: Int) : OrderedEnum {
    TRACE(0),
    INFO(1),
    WARN(2),
    ERROR(3)
}
