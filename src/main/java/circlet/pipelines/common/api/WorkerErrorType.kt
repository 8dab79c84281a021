package circlet.pipelines.common.api

import platform.db.annotations.OrderedEnum

/**
 * Lists the kinds of worker error, each with its fixed order number.
 */
enum class WorkerErrorType(override val orderNumber: Int) : OrderedEnum {
    StartError(0),
    DownloadError(1),
    Error(2)
}
