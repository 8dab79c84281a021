/*
 * Enumerates project team kinds with explicit order numbers 1 to 3, so ordering comes from
 * orderNumber and not from the constants' positions.
 */
package circlet.client.api

import platform.db.annotations.OrderedEnum

enum class ProjectTeamType(override val orderNumber: Int) : OrderedEnum {
    LEGACY(1),
    MEMBERS(2),
    ATTACHED(3)
}
