/*
 * Each call builds a WorkingDaysVm for the current user, scoped to the workspace lifetime.
 */
package circlet.workspaces

import circlet.holidays.WorkingDaysVm
import circlet.platform.api.ARecord
import circlet.platform.api.Ref
import kotlin.jvm.functions.Function0

class WorkspaceImplSpecialInlinedLazyVMClosure25x1(private val workspace: WorkspaceImpl) : Function0<WorkingDaysVm> {
    override fun invoke(): WorkingDaysVm {
        // The me value is read once at call time, and its id and arenaId become a Ref in the
        // client's arena.
        val me: ARecord = workspace.me.value
        return WorkingDaysVm(
                workspace.lifetime,
                Ref(me.id, me.arenaId, workspace.client.arena),
                workspace.client
        )
    }
}
