/*
 * Issue unfurl payload usable both inline and as a block; strikeThrough and compact are nullable
 * flags that default to false.
 */
package circlet.planning

import circlet.platform.api.BlockUnfurlDetails
import circlet.platform.api.InlineUnfurlDetails
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
public data class UnfurlDetailsIssue(val issue: Ref<Issue>, val strikeThrough: Boolean? = false, val compact: Boolean? = false) : InlineUnfurlDetails, BlockUnfurlDetails
