/*
 * Serializable context for an issue menu action that carries both the project identifier and the
 * issue identifier of the target issue.
 */
package circlet.planning

import circlet.client.api.IssueIdentifier
import circlet.client.api.ProjectIdentifier
import circlet.client.api.apps.MenuActionContext
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
public class IssueMenuActionContext(
    public val projectIdentifier: ProjectIdentifier,
    public val issueIdentifier: IssueIdentifier
) : MenuActionContext
