/*
 * Derives which of an application's rights in one authorization context the current user may
 * approve, reject or otherwise change. A reactive property combines the user's global rights,
 * their delegation permission and their external flag with the context's allowed operations. It
 * passes them to a decision routine and flattens the resulting RightsInfo into
 * AppPermissionsAllowedOps of right codes, recomputing whenever a live input changes.
 */
package circlet.permissions.appAuth

import circlet.client.api.GlobalPermissionContext
import circlet.client.api.RightDTO
import circlet.client.api.apps.ApplicationAuthorizationInContext
import circlet.common.permissions.DelegateGlobalPermissions
import circlet.common.permissions.RightStatus
import circlet.common.permissions.Superadmin
import circlet.workspaces.Workspace
import runtime.reactive.Property
import runtime.reactive.VMBase
import runtime.reactive.VMCtx
import runtime.reactive.derived

class AppPermissionsAllowedOpsVm(
        vmCtx: VMCtx,
        workspace: Workspace,
        private val ctx: ApplicationAuthorizationInContext,
        private val allRightCodes: Set<String>? = null
) : VMBase(vmCtx) {
    private val globalUserRights = workspace.permissions.userRights
    /**
     * Live flag read through getLive below; without it a non-superadmin can approve nothing in the
     * global context.
     */
    private val userCanGrantOwnPermissions = workspace.permissions.hasPermissionGlobally(DelegateGlobalPermissions)
    /**
     * A null external flag counts as not external.
     */
    private val userIsExternal = derived {
        getLive(workspace.me).external == true
    }

    val allowedOps: Property<AppPermissionsAllowedOps> = derived {
        // Rights with status NONE are excluded, so canApproveAllRights compares only against
        // rights that have some status.
        val allRightsInContext = ctx.rights.orEmpty().filterNot { it.status == RightStatus.NONE }
        val userRights = getLive(globalUserRights)
        val rejectableAndApprovable = approvableAndRejectableRights(
            userRights,
            ctx,
            allRightsInContext,
            getLive(userCanGrantOwnPermissions),
            getLive(userIsExternal),
            allRightCodes
        )
        // Example in the global context with delegation allowed and no code filter: three rights,
        // one of them NONE, and the user holds one non-NONE code and the NONE code, so
        // allRightsInContext has 2, approvable 1, canApproveAllRights is false, and allApprovable
        // lists both held codes.
        AppPermissionsAllowedOps(
            rejectableAndApprovable.approvableRights.size == allRightsInContext.size,
            ctx.allowedOperations.contains("SetStatusToApproved"),
            rejectableAndApprovable.approvableRights.map { it.rightCode },
            rejectableAndApprovable.rejectableRights.map { it.rightCode },
            rejectableAndApprovable.allApprovableRightsInContext.map { it.rightCode },
            ctx.allowedOperations.contains("SetStatusToRequested"),
            ctx.allowedOperations.contains("SetStatusToNone")
        )
    }

    private fun approvableAndRejectableRights(
        globalUserRights: Set<String>,
        ctx: ApplicationAuthorizationInContext,
        rights: List<RightDTO>,
        userCanGrantOwnPermissions: Boolean,
        userIsExternal: Boolean,
        allRightCodes: Set<String>?
    ): RightsInfo {
        // Outside the global context only the context's allowed operations decide: with the
        // combined reject-or-approve operation every given right is both approvable and
        // rejectable.
        if (ctx.context != GlobalPermissionContext) {
            return when {
                ctx.allowedOperations.contains("SetStatusToRejectedOrApproved") -> {
                    val withoutDeps = ctx.rights.orEmpty()
                    RightsInfo(rights, rights, withoutDeps)
                }
                else -> RightsInfo.EMPTY
            }
        }
        // Superadmins in the global context may approve and reject every given right.
        if (globalUserRights.contains(Superadmin.uniqueCode)) {
            val withoutDeps = ctx.rights.orEmpty()
            return RightsInfo(rights, rights, withoutDeps)
        }
        // Other users never get rejectable rights in the global context and may approve only
        // rights they hold themselves.
        if (userIsExternal || !userCanGrantOwnPermissions) return RightsInfo.EMPTY

        if (!ctx.allowedOperations.contains("SetStatusToApproved")) return RightsInfo.EMPTY
        val approvableRights = rights.filterNot { it.status == RightStatus.NONE }
            .filter { allRightCodes == null || it.rightCode in allRightCodes }
            .filter { globalUserRights.contains(it.rightCode) }
        // Unlike approvableRights, this ignores status and allRightCodes, listing every context
        // right the user holds.
        val allApprovableRightsInContext = ctx.rights.orEmpty().filter { globalUserRights.contains(it.rightCode) }
        return RightsInfo(approvableRights, emptyList(), allApprovableRightsInContext)
    }

    private fun userHasAllDependentRights(right: RightWithDependencies, globalUserRights: Set<String>): Boolean {
        return when {
            right.dependent.isEmpty() -> true
            !right.dependent.all { it.right.status == RightStatus.NONE || it.right.rightCode in globalUserRights } -> false
            else -> right.dependent.all { userHasAllDependentRights(it, globalUserRights) }
        }
    }

    private class RightsInfo(
        val approvableRights: List<RightDTO>,
        val rejectableRights: List<RightDTO>,
        val allApprovableRightsInContext: List<RightDTO>,
    ) {
        companion object {
            val EMPTY = RightsInfo(emptyList(), emptyList(), emptyList())
        }
    }
}
