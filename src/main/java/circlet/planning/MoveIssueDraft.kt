/*
 * Carries the values an issue takes on when moved: a required status, an optional assignee, and
 * lists of tags and custom field values.
 */
package circlet.planning

import circlet.client.api.IssueStatus
import circlet.client.api.TD_MemberProfile
import circlet.client.api.fields.CustomFieldValue
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class MoveIssueDraft(val status: Ref<IssueStatus>,
                     val assignee: Ref<TD_MemberProfile>?,
                     val tags: List<Ref<PlanningTag>>,
                     val customFieldValues: List<CustomFieldValue>)
