package circlet.client.api.apps

import circlet.platform.api.Api
import circlet.platform.api.serialization.ApiSerializable

/**
 * Where an action of a message built by an application was taken (the message, the menu ...).
 */
@ApiSerializable
interface ActionExecutionDataContext

/**
 * An action taken on a message built by an application: the action's id and value, and where it was taken.
 */
@ApiSerializable
data class Action(val actionId: String, val value: String, val context: ActionExecutionDataContext)

/**
 * What the application answered to an action.
 */
@ApiSerializable
interface ActionResultDetails

/**
 * The application failed to carry out the action; message tells the user why.
 */
@ApiSerializable
data class ApplicationError(val message: String) : ActionResultDetails

/**
 * The outcome of an action; details are null when the application answered nothing in particular.
 */
@ApiSerializable
data class ActionExecutionResult(val details: ActionResultDetails?)

/**
 * The commands of applications and the actions of the messages they build.
 */
interface ApplicationsMC : Api {
    /**
     * The commands of the application [serviceId].
     */
    suspend fun listCommands(serviceId: String): List<CommandDetail>

    /**
     * Sends [action] to the application that built the message.
     */
    suspend fun executeAction(action: Action): ActionExecutionResult
}
