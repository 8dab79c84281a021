/*
 * Defines the CodeUnfurls API flag group and its single flag, CodeDiffSnippets, numbered 1.
 */
package circlet.client.api.code

import platform.common.ApiFlag
import platform.common.ApiFlags
import platform.common.SpaceOnPremiseVersions

object CodeUnfurlsApiFlags : ApiFlags("CodeUnfurls") {
    object CodeDiffSnippets : ApiFlag(1, CodeUnfurlsApiFlags, SpaceOnPremiseVersions.obsolete_v2023_1)
}
