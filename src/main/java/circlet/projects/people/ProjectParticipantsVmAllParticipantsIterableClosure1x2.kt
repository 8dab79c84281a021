/*
 * Turns the inputs for paging through project participants into a suspend function of the batch
 * alone. The view model, matcher, optional role tag, custom roles and external role permissions
 * are fixed when the object is built.
 */
package circlet.projects.people

import circlet.client.api.RoleDTO
import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.matchers.PatternMatcher

internal class ProjectParticipantsVmAllParticipantsIterableClosure1x2(
    private val vm: ProjectParticipantsVm,
    private val patternMatcher: PatternMatcher,
    private val roleFilter: ProjectParticipantTag?,
    private val customRoles: List<RoleDTO>,
    private val externalRolePermissions: ProjectExternalRolePermissions,
) : suspend (BatchInfo) -> Batch<ExistingProjectParticipant> {
    override suspend fun invoke(batchInfo: BatchInfo): Batch<ExistingProjectParticipant> {
        // Delegates straight to the view model and, unlike the team loader, also passes the
        // external role permissions; the role tag may be null.
        return vm.getAllParticipantsBatch(
            batch = batchInfo,
            matcher = patternMatcher,
            tagFilter = roleFilter,
            allCustomRoles = customRoles,
            externalPermissions = externalRolePermissions
        )
    }
}
