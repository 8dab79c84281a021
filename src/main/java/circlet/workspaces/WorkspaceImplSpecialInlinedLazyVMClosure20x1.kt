/*
 * Each call builds an ExternalEntityLinkResolverImpl from the workspace lifetime and workspace,
 * exposed only as the ExternalEntityLinkResolver interface.
 */
package circlet.workspaces

import circlet.completion.references.ExternalEntityLinkResolverImpl
import kotlin.jvm.functions.Function0

class WorkspaceImplSpecialInlinedLazyVMClosure20x1(private val workspace: WorkspaceImpl) : Function0<ExternalEntityLinkResolver> {
    override fun invoke() = ExternalEntityLinkResolverImpl(workspace.lifetime, workspace)
}
