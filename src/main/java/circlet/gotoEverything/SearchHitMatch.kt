/*
 * Holds one matched fragment of a search hit: the snippet, its match type, optional extra info, an
 * optional live status badge and a starred flag.
 */
package circlet.gotoEverything

import circlet.client.api.UserStatusBadge
import runtime.reactive.Property

class SearchHitMatch(
    val snippet: String,
    val type: SearchHitMatchType,
    val info: String? = null,
    val status: Property<UserStatusBadge?>? = null,
    val starred: Boolean = false
)
