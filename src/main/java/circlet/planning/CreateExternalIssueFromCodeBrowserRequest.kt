/*
 * Serializable external-issue request that carries only a URL string locating lines.
 */
package circlet.planning

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class CreateExternalIssueFromCodeBrowserRequest(
    val linesLocationUrl: String
) : CreateExternalIssueRequest
