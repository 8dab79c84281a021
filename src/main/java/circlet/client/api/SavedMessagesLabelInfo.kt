/*
 * Serializable summary of one saved-messages label: a reference to the label, an updated timestamp
 * as a Long, and how many messages carry it.
 */
package circlet.client.api

import circlet.client.api.savedMessages.SavedMessageLabel
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable
import platform.common.IgnoreTrackingInApiFlagTest

@ApiSerializable
@IgnoreTrackingInApiFlagTest
data class SavedMessagesLabelInfo(
    val label: Ref<SavedMessageLabel>,
    val updated: Long,
    val messagesCount: Int,
)
