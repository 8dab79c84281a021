package circlet.vm

import circlet.platform.client.KCircletClient
import circlet.workspaces.Workspace
import kotlin.coroutines.CoroutineContext
import libraries.coroutines.extra.Lifetime
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.reactive.FailuresHandler
import runtime.reactive.LoadingHandler
import runtime.reactive.VMBase
import runtime.reactive.VMCtx
import runtime.reactive.failuresHandler
import runtime.reactive.forEach
import runtime.reactive.loadingHandler
import runtime.ui

open class ClientVMBase(
    lifetime: Lifetime,
    val workspace: Workspace,
    failuresHandler: FailuresHandler, loadingHandler: LoadingHandler,
    logger: KLogger? = null,
    val context: CoroutineContext = ui
) : VMBase(lifetime, failuresHandler, loadingHandler) {
    /**
     * Uses the VMCtx as both failure and loading handler.
     */
    constructor(vmCtx: VMCtx, workspace: Workspace, logger: KLogger? = null, context: CoroutineContext = ui) :
            this(vmCtx.lifetime, workspace, vmCtx, vmCtx, logger, context)

    /**
     * Falls back to a logger named after the concrete subclass.
     */
    private val log = logger ?: KLoggers.logger(this::class)

    protected inline val client: KCircletClient get() = workspace.client

    /**
     * Every action shares this VM's lifetime, client, context and logger.
     */
    private fun parameters(type: VMActionType, execution: VMActionExecution) =
        VMActionParameters(
            lifetime = lifetime,
            client = client,
            context = context,
            log = log,
            type = type,
            execution = execution
        )

    /**
     * Defaults to a global action where a newer call takes precedence, reporting progress to this
     * VM.
     */
    protected fun <T> action0(
        type: VMActionType = VMActionType.GlobalAction,
        execution: VMActionExecution = VMActionExecution.Latest,
        bindProgress: Boolean = true,
        body: suspend () -> T
    ) : VMAction0<T> = maybeBindProgress(VMAction0Impl(body, parameters(type, execution)), bindProgress)

    protected fun <TArg0, T> action1(
        type: VMActionType = VMActionType.GlobalAction,
        execution: VMActionExecution = VMActionExecution.Latest,
        bindProgress: Boolean = true,
        body: suspend (TArg0) -> T
    ) : VMAction1<TArg0, T> = maybeBindProgress(VMAction1Impl(body, parameters(type, execution)), bindProgress)

    protected fun <TArg0, TArg1, T> action2(
        type: VMActionType = VMActionType.GlobalAction,
        execution: VMActionExecution = VMActionExecution.Latest,
        bindProgress: Boolean = true,
        body: suspend (TArg0, TArg1) -> T
    ) : VMAction2<TArg0, TArg1, T> = maybeBindProgress(VMAction2Impl(body, parameters(type, execution)), bindProgress)

    protected fun <TArg0, TArg1, TArg2, T> action3(
        type: VMActionType = VMActionType.GlobalAction,
        execution: VMActionExecution = VMActionExecution.Latest,
        bindProgress: Boolean = true,
        body: suspend (TArg0, TArg1, TArg2) -> T
    ) : VMAction3<TArg0, TArg1, TArg2, T> = maybeBindProgress(VMAction3Impl(body, parameters(type, execution)), bindProgress)

    /**
     * With bindProgress false, failures and loading state are left for the caller to observe.
     */
    private fun <T : VMAction<*>> maybeBindProgress(action: T, bindProgress: Boolean) : T {
        if (!bindProgress) return action
        // Null means no failure, so only non-null values reach the handler.
        action.failure.forEach(lifetime) { if (it != null) failuresHandler.handleFailure(it) }
        // Shows the loader only while the action reports loading.
        lifetime.forEach(action.loading) { if (it) loadingHandler.showLoader(this.lifetime) }
        return action
    }
}
