/*
 * Exposes IssueDraftsModificationSender.deserializeModification as a suspend function value bound
 * to one stored receiver.
 */
package circlet.planning.issueDraft

import circlet.planning.IssueDraftModification
import runtime.json.JsonElement

/**
 * Callable reference to IssueDraftsModificationSender.deserializeModification bound to one
 * receiver.
 */
internal class IssueDraftsModificationSenderQueueClosure1x2x2(
    private val receiver: Any,
) : suspend (JsonElement) -> IssueDraftModification {

    /**
     * The receiver is held as Any and cast on each call, so a receiver of another type fails with
     * ClassCastException.
     */
    override suspend fun invoke(json: JsonElement): IssueDraftModification = (this.receiver as IssueDraftsModificationSender).deserializeModification(json)
}
