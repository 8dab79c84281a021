/*
 * Captures a view model, a pattern matcher, an optional role tag and the custom roles, so a batch
 * loader can fetch pages of participant teams by calling this object with only the requested
 * batch.
 */
package circlet.projects.people

import circlet.client.api.RoleDTO
import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.matchers.PatternMatcher

internal class ProjectParticipantsVmAllParticipantsIterableClosure1x1(
    private val vm: ProjectParticipantsVm,
    private val patternMatcher: PatternMatcher,
    private val roleFilter: ProjectParticipantTag?,
    private val customRoles: List<RoleDTO>,
) : suspend (BatchInfo) -> Batch<ExistingProjectParticipant> {
    /**
     * Every call passes the captured values through unchanged, so all pages share one matcher and
     * tag and only batchInfo varies.
     */
    override suspend fun invoke(batchInfo: BatchInfo): Batch<ExistingProjectParticipant> =
        vm.getAllParticipantTeamsBatch(
            batch = batchInfo,
            matcher = patternMatcher,
            tagFilter = roleFilter,
            allCustomRoles = customRoles
        )
}
