/*
 * Each call builds a ChatVm wired to the workspace's lifetime, client, completion, feature flags
 * and the browser tabs bus, with the user's reference and language taken at call time.
 */
package circlet.workspaces

import circlet.BrowserTabsBus
import circlet.client.api.TD_MemberProfile
import circlet.m2.ChatVm
import circlet.platform.api.ARecord
import circlet.platform.api.Ref
import kotlin.jvm.functions.Function0

class WorkspaceImplSpecialInlinedLazyVMClosure14x1(
        private val workspace: WorkspaceImpl,
        private val browserTabsBus: BrowserTabsBus
) : Function0<ChatVm> {
    override fun invoke(): ChatVm {
        // The me value is read once here, and its id and arenaId become a member-profile Ref in
        // the client's arena.
        val me: ARecord = workspace.me.value
        return ChatVm(
                workspace.lifetime,
                workspace.client,
                Ref<TD_MemberProfile>(me.id, me.arenaId, workspace.client.arena),
                workspace.preferredLanguage.value,
                workspace.completion,
                workspace.featureFlags,
                workspace,
                workspace.tiersVm.searchHistoryLimit,
                workspace.tiersVm.searchHistoryTimeLimit,
                browserTabsBus
        )
    }
}
