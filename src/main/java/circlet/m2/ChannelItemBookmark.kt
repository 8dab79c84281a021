/*
 * Groups a message record and its channel record, each possibly absent, with a reactive property
 * that supplies the saved-message details.
 */
package circlet.m2

import circlet.client.api.ChannelItemRecord
import circlet.client.api.M2ChannelRecord
import circlet.client.api.savedMessages.SavedMessageDetails
import circlet.platform.api.OptionalRecord
import runtime.reactive.Property

data class ChannelItemBookmark(
    val message: OptionalRecord<ChannelItemRecord>,
    val channel: OptionalRecord<M2ChannelRecord>,
    val tagsProp: Property<SavedMessageDetails>
)
