/*
 * Identifies what time is tracked against; the one subject kind declared here is an issue, whose
 * toString gives "issue:" followed by the issue identifier.
 */
package circlet.planning

import circlet.client.api.IssueIdentifier
import circlet.platform.api.annotations.HttpApiUrlParam
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
@HttpApiUrlParam
public sealed class TimeTrackingSubjectIdentifier {
    @HttpApiUrlParam.Var
    public class Issue(public val issue: IssueIdentifier) : TimeTrackingSubjectIdentifier() {
        override fun toString(): String = "issue:$issue"
    }
}
