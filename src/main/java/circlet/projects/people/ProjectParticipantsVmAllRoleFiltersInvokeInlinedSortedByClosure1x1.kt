/*
 * Orders items by role name; every compared item must be a RoleDTO or the cast fails.
 */
package circlet.projects.people

import circlet.client.api.RoleDTO
import kotlin.comparisons.compareValues

class ProjectParticipantsVmAllRoleFiltersInvokeInlinedSortedByClosure1x1<T> : Comparator<T> {

    override fun compare(a: T, b: T): Int {
        return compareValues((a as RoleDTO).name, (b as RoleDTO).name)
    }

}
