/*
 * Builds a ChatNotificationDefaultsVM when invoked as a suspending function of a coroutine scope.
 * It passes in the stored workspace, context, metrics and expanded-section property, plus the
 * workspace's chat notification scheme turned into a loaded property.
 */
package circlet.settings

import circlet.platform.metrics.product.Metrics
import circlet.vm.toLoadedProperty
import circlet.workspaces.Workspace
import kotlinx.coroutines.CoroutineScope
import runtime.reactive.Property
import runtime.reactive.VMCtx

internal class ChatNotificationDefaultsVMCompanionViewModelAsyncClosure(
    private val workspace: Workspace,
    private val vmCtx: VMCtx,
    private val metrics: Metrics,
    private val initialExpandedSection: Property<String?>
) : suspend (CoroutineScope) -> ChatNotificationDefaultsVM {

    override suspend fun invoke(scope: CoroutineScope): ChatNotificationDefaultsVM {
        // The scheme property is bound to vmCtx.lifetime, so it lasts only as long as the context
        // the view model is built with.
        val vm =
            ChatNotificationDefaultsVM(
                vmCtx, workspace, metrics,
                workspace.chatVm.notificationScheme.scheme.toLoadedProperty(vmCtx.lifetime), initialExpandedSection
            )
        return vm
    }
}
