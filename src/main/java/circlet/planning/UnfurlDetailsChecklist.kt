/*
 * Inline unfurl payload that carries a reference to a checklist.
 */
package circlet.planning

import circlet.platform.api.InlineUnfurlDetails
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class UnfurlDetailsChecklist(val checklist: Ref<Checklist>) : InlineUnfurlDetails
