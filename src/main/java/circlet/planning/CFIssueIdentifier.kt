/*
 * Custom-field entity identifier that points at an issue, API-serializable and marked as an HTTP
 * URL variable parameter.
 */
package circlet.planning

import circlet.client.api.IssueIdentifier
import circlet.client.api.fields.CFEntityIdentifier
import circlet.platform.api.annotations.HttpApiUrlParam
import circlet.platform.api.serialization.ApiSerializable

@HttpApiUrlParam.Var
@ApiSerializable
class CFIssueIdentifier(val issue: IssueIdentifier) : CFEntityIdentifier()
