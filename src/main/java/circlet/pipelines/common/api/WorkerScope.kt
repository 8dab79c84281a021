package circlet.pipelines.common.api

import platform.db.annotations.OrderedEnum

/**
 * Lists the two worker scopes, Organization and Project, with their order numbers.
 */
enum class WorkerScope(override val orderNumber: Int): OrderedEnum {
    Organization(0),
    Project(1)
}
