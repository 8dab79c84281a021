/*
 * Holds an event's video conference kind and an optional link, serializable for both the database
 * and the API. The constants carry only a kind and no url, and the extension helpers compare
 * against them.
 */
package circlet.common.meetings

import circlet.platform.api.serialization.ApiSerializable
import platform.db.annotations.DbSerializable

@DbSerializable
@ApiSerializable
data class EventConferenceData(
    val kind: EventConferenceKind = EventConferenceKind.CUSTOM,
    val url: String? = null,
) {
    companion object {
        val NEW_GOOGLE_MEET = EventConferenceData(EventConferenceKind.GOOGLE_MEET)
        val NEW_SPACE_TELEKOM = EventConferenceData(EventConferenceKind.SPACE_TELEKOM)
        val NONE = EventConferenceData(EventConferenceKind.NONE)
    }
}
