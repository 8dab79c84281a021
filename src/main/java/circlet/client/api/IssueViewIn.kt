/*
 * Input for creating an issue view from a name and search expression; the project identifier may
 * be null.
 */
package circlet.client.api

import circlet.client.api.search.IssueSearchExpression
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class IssueViewIn(val name : String,
                  val searchExpression : IssueSearchExpression,
                  val projectIdentifier : ProjectIdentifier?)
