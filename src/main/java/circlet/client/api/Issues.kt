/*
 * Extensions that turn a status, or a reference to one, into an id-based identifier.
 */
package circlet.client.api

import circlet.platform.api.Ref

val IssueStatus.identifier: IssueStatusIdentifier.Id
    get() = IssueStatusIdentifier.Id(id)

val Ref<IssueStatus>.identifier: IssueStatusIdentifier.Id
    get() = IssueStatusIdentifier.Id(id)
