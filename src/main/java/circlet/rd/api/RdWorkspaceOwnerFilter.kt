/*
 * Lists the workspace owner filters, each with a label, a lookup code and the project rights it
 * needs. fromString maps a code back to a filter, and available narrows the entries to those a
 * caller may use.
 */
package circlet.rd.api

import circlet.common.permissions.ManageDevEnvironmentsInProject
import circlet.common.permissions.ProjectRight
import circlet.common.permissions.ViewDevEnvironmentsInProject

enum class RdWorkspaceOwnerFilter(val displayName: String, val code: String, val neededPermissions: Set<ProjectRight> = emptySet()) {
    OwnedByMe("Owned by me", "me"),
    HotPool("Hot pool", "hotPool", setOf(ManageDevEnvironmentsInProject)),
    Shared("Shared with me", "shared"),
    All("All available", "any", setOf(ViewDevEnvironmentsInProject));

    companion object {
        val default = OwnedByMe

        /**
         * Matching ignores case, so "ME" yields OwnedByMe; a null or unknown code yields null.
         */
        fun fromString(value: String?): RdWorkspaceOwnerFilter? {
            return if (value == null) null else RdWorkspaceOwnerFilter.entries.firstOrNull { it.code.equals(value, ignoreCase = true) }
        }

        /**
         * Entry order is kept. With empty rights, only OwnedByMe and Shared remain, and HotPool
         * also needs hotPoolAvailable.
         */
        fun available(rights: Set<String>, hotPoolAvailable: Boolean): List<RdWorkspaceOwnerFilter> {
            return entries.filter {
                it != HotPool || hotPoolAvailable
            }.filter {
                rights.containsAll(it.neededPermissions.map { it.code })
            }
        }
    }
}
