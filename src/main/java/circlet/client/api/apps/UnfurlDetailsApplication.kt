/*
 * Inline unfurl details that point to an application by reference.
 */
package circlet.client.api.apps

import circlet.platform.api.InlineUnfurlDetails
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
public data class UnfurlDetailsApplication(
    val app: Ref<ES_App>,
) : InlineUnfurlDetails
