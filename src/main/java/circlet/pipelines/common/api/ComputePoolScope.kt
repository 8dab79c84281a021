/*
 * Scope of a compute pool, organization-wide or per project, with persisted order numbers.
 */
package circlet.pipelines.common.api

import platform.db.annotations.OrderedEnum

enum class ComputePoolScope(override val orderNumber: Int) : OrderedEnum {
    Organization(0),
    Project(1)
}
