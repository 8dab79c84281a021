/*
 * Pairs a document folder reference with a list of effective rights strings.
 */
package circlet.client.api

import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class FolderWithEffectiveRights(
    val folder: Ref<DocumentFolder>,
    val effectiveRights: List<String>
)
