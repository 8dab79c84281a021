/*
 * Merges the pending built-in and custom role filters into one list once every lookup has
 * finished.
 */
package circlet.projects.people

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.awaitAll
import runtime.reactive.ForbidLive

internal class ProjectParticipantsVmAllRoleFiltersClosure1x1(
    private val builtInFilters: List<Deferred<ProjectPeopleFilter?>>,
    private val customFilters: List<Deferred<ProjectPeopleFilter.CustomRole?>>,
) : suspend (ForbidLive) -> List<ProjectPeopleFilter> {
    override suspend fun invoke(forbidLive: ForbidLive): List<ProjectPeopleFilter> {
        // awaitAll keeps built-in filters ahead of custom ones and fails if any lookup fails; null
        // results are dropped.
        return (builtInFilters + customFilters).awaitAll()
            .filterNotNull()
    }
}
