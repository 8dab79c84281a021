/*
 * Identifies a suggested-user client-side action by pairing the shared actionId with the choice
 * whether to invite.
 */
package circlet.m2.mc

import circlet.client.api.mc.ClientSideActionContext

data class SuggestedUserActionContext(override val actionId: String, val action: Action) : ClientSideActionContext {
    enum class Action {
        INVITE,
        DO_NOTHING
    }

    companion object {
        const val id = "SuggestedUserAction"

        /**
         * Each access builds a new instance, but as data class values they still compare equal.
         */
        val invite: SuggestedUserActionContext
            get() = SuggestedUserActionContext(id, Action.INVITE)

        val doNothing: SuggestedUserActionContext
            get() = SuggestedUserActionContext(id, Action.DO_NOTHING)
    }
}
