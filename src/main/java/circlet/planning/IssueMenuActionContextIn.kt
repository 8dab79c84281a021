/*
 * Serializable input form of the issue menu action context, holding only the issue identifier and
 * no project identifier.
 */
package circlet.planning

import circlet.client.api.IssueIdentifier
import circlet.client.api.apps.MenuActionContextIn
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
public class IssueMenuActionContextIn(
    public val issueIdentifier: IssueIdentifier
) : MenuActionContextIn
