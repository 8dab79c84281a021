/*
 * Webhook event payload for one issue: a meta modification, the issue reference, then a nullable
 * modification for each changed attribute: title, description, assignee, status, due date, tags,
 * checklists, sprints, one custom field and deletion. Since each is nullable, an event may carry
 * any subset of them.
 */
package circlet.planning

import circlet.client.api.IssueStatus
import circlet.client.api.KMetaMod
import circlet.client.api.TD_MemberProfile
import circlet.platform.api.KMod
import circlet.platform.api.KotlinXDate
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable
import circlet.platform.api.subscriptions.WebhookEvent

@ApiSerializable
class IssueWebhookEvent(
        val meta: KMetaMod,
        val issue: Ref<Issue>,
        val title: KMod<String>?,
        val description: KMod<String>?,
        val assignee: KMod<Ref<TD_MemberProfile>>?,
        val status: KMod<Ref<IssueStatus>>?,
        val dueDate: KMod<KotlinXDate>?,
        val tagDelta: KMod<List<Ref<PlanningTag>>>?,
        val checklistDelta: KMod<List<Ref<Checklist>>>?,
        val sprintDelta: KMod<List<Ref<SprintRecord>>>?,
        val customFieldUpdate: IssueWebhookCustomFieldUpdate?,
        val deleted: KMod<Boolean>?
) : WebhookEvent
