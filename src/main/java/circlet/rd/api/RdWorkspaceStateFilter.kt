/*
 * Defines workspace filters, each pairing a display label with the set of states it admits, and
 * finds a filter by its label.
 */
package circlet.rd.api

enum class RdWorkspaceStateFilter(val displayName: String, val allowedStates: Set<RdWorkspaceState>) {
    ALL("All", RdWorkspaceState.entries.toSet()),
    RUNNING("Running", RdWorkspaceState.acceptingConnections),
    HIBERNATED("Stopped", setOf(RdWorkspaceState.Hibernated, RdWorkspaceState.Hibernating)),
    STOPPED("Terminated", RdWorkspaceState.notAcceptingConnections),
    FAILED("Failed", setOf(RdWorkspaceState.Failed, RdWorkspaceState.FailedToStart));

    companion object {
        /**
         * Every workspace state except Deleted and Deleting.
         */
        val defaultValues = RdWorkspaceState.entries.filterNot { it == RdWorkspaceState.Deleted || it == RdWorkspaceState.Deleting }

        /**
         * Matches on displayName rather than the constant name, so "stopped" returns HIBERNATED,
         * while null or an unmatched label returns null.
         */
        fun fromString(value: String?): RdWorkspaceStateFilter? = value?.let { entries.firstOrNull { it.displayName.equals(value, ignoreCase = true) } }
    }
}
