/*
 * Wraps a message hit so that its chat bridge record can be fetched later: each call resolves the
 * hit's bridge reference, or returns null.
 */
package circlet.advancedSearch

import circlet.client.api.MessageHitDetails
import circlet.client.api.chat.ChatContactBridgeRecord
import circlet.platform.client.resolveOrNull

internal class AdvancedSearchExtensionAdvancedSearchItemEPBridgeClosure3x10x1x2(
        private val messageHitDetails: MessageHitDetails
) : () -> ChatContactBridgeRecord? {
    override fun invoke(): ChatContactBridgeRecord? = messageHitDetails.bridgeRef.resolveOrNull()
}
