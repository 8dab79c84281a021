/*
 * Backs a single MC button or drop-down button. handleAction runs one of two paths. If the action
 * has a client-side context, it uses a handler supplied by the subclass. Otherwise it sends the
 * action to the server through applicationsMC, and isLoading stays raised while the request runs.
 * Mock buttons do nothing. The companion picks the concrete subclass by button type.
 */
package circlet.m2.mc

import circlet.client.api.apps.Action
import circlet.client.api.apps.ActionExecutionDataContext
import circlet.client.api.apps.ApplicationError
import circlet.client.api.impl.applicationsMC
import circlet.client.api.mc.ClientSideActionContext
import circlet.client.api.mc.MCAction
import circlet.client.api.mc.MCBaseButton
import circlet.client.api.mc.MCButton
import circlet.client.api.mc.MCDropDownButton
import circlet.platform.client.KCircletClient
import circlet.workspaces.ApiVersionsVm
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.LifetimeSource
import libraries.coroutines.extra.Lifetimed
import libraries.coroutines.extra.nested
import libraries.klogging.KLogger
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.mutableProperty

/**
 * The button owns lifetime, and terminate() ends it.
 */
abstract class MCBaseButtonVM(
        override val lifetime: LifetimeSource,
        private val client: KCircletClient,
        private val context: ActionExecutionDataContext?,
        private val mockAction: Boolean,
        private val log: KLogger
) : Lifetimed {

    abstract val isVisible: Property<Boolean>

    /**
     * A null result means the client-side action is silently skipped.
     */
    abstract fun getClientSideActionHandler(actionContext: ClientSideActionContext): (suspend (Any?) -> Unit)?

    suspend fun<TParams> handleAction(params: TParams, mcAction: MCAction, onServerError: (ApplicationError) -> Unit) {
        // When mockAction is true, the action is ignored completely and no error is logged.
        if (!mockAction) {
            // A client-side context takes precedence, even when a server context is also present.
            val actionContext = mcAction.clientSideAction?.context
            if (actionContext != null) {
                val handler = getClientSideActionHandler(actionContext)
                // params reach the handler untyped, and the handler must know its real type.
                handler?.invoke(params)
            } else if (context != null) {
                // finally resets the flag even if executeAction throws. The exception itself still
                // propagates to the caller.
                _isLoading.value = true
                try {
                    val action = Action(mcAction.id, mcAction.value, context)
                    val userActions = applicationsMC(client.api)

                    val response = userActions.executeAction(action)
                    // Only ApplicationError details reach onServerError, and any other outcome is
                    // treated as success.
                    when (val details = response.details) {
                        is ApplicationError -> {
                            onServerError(details)
                        }
                        else -> {
                            //Do nothing
                        }
                    }
                } finally {
                    _isLoading.value = false
                }
            } else {
                // No callback is invoked here, so the caller gets no signal beyond the log.
                log.error("Neither client action nor context for server action was specified for MC button")
            }
        }
    }

    fun terminate() = lifetime.terminate()

    private val _isLoading: MutableProperty<Boolean> = mutableProperty(false)
    val isLoading: Property<Boolean> = _isLoading
    /**
     * Computed once at construction. For example, with mockAction false and context null it is
     * true. Mock buttons are never disabled.
     */
    val isDisabled: Boolean = (!mockAction && context == null)

    companion object {
        // Each call derives a nested lifetime from the one passed in, so terminating the button VM
        // leaves the caller's lifetime running.
        fun factory(
                actionContext: ActionExecutionDataContext?,
                client: KCircletClient,
                apiVersionsVm: ApiVersionsVm,
                mockAction: Boolean = false
        ): (MCBaseButton, Lifetime) -> MCBaseButtonVM = { mcButton, lifetime ->
            when (mcButton) {
                is MCButton -> MCButtonVM(client, apiVersionsVm, lifetime.nested(), mcButton, actionContext, mockAction)
                is MCDropDownButton -> MCDropDownButtonVM(client, apiVersionsVm, lifetime.nested(), mcButton, actionContext, mockAction)
            }
        }

        // Uses the given lifetime directly, so terminate() ends the caller's own LifetimeSource.
        fun create(
                lifetime: LifetimeSource,
                client: KCircletClient,
                apiVersionsVm: ApiVersionsVm,
                actionContext: ActionExecutionDataContext?,
                mcButton: MCBaseButton,
                mockAction: Boolean = false
        ): MCBaseButtonVM {
            // The when compiles without an else branch, so these two types cover every
            // MCBaseButton.
            return when (mcButton) {
                is MCButton -> MCButtonVM(client, apiVersionsVm, lifetime, mcButton, actionContext, mockAction)
                is MCDropDownButton -> MCDropDownButtonVM(client, apiVersionsVm, lifetime, mcButton, actionContext, mockAction)
            }
        }
    }
}
