/*
 * Converts client planning modifications into the service's PlanningModification form, and merges
 * two issue edits into one. Board modifications pass through as their wrapped mod. Issue
 * modifications become an EditIssue that is built field by field from the optional values. The
 * merged functions combine two edits so that values set in the later edit win.
 */
@file:JvmName("PlanningModificationSenderKt")

package circlet.planning

import circlet.client.api.AttachmentIn
import circlet.client.api.fields.CustomFieldInputValue
import circlet.client.api.fields.CustomFieldValue
import circlet.platform.api.KOption
import circlet.platform.api.kOption

internal fun ClientPlanningModification.serviceModification(): PlanningModification =
    when (this) {
        is ClientPlanningModification.BoardModification -> this.mod
        is ClientPlanningModification.IssueModification -> this.editIssueModification()
    }

/**
 * Each optional field becomes KOption.none when unset, and otherwise is mapped to ids or
 * identifiers; attachments keep only details that are AttachmentIn and drop the rest.
 */
private fun ClientPlanningModification.IssueModification.editIssueModification(): PlanningModification.IssueModification.EditIssue =
    PlanningModification.IssueModification.EditIssue(
        project = projectId,
        issueId = issueId,
        title = title,
        description = description,
        assignee = if (assignee.hasValue) assignee.value?.id.kOption() else KOption.none,
        status = if (status.hasValue) status.value!!.id.kOption() else KOption.none,
        dueDate = dueDate,
        attachments = if (attachments.hasValue) attachments.value!!.mapNotNull { it.details as? AttachmentIn }
            .kOption() else KOption.none,
        tags = if (tags.hasValue) tags.value!!.map { it.id }.kOption() else KOption.none,
        checklists = if (checklists.hasValue) checklists.value!!.map { it.id }.kOption() else KOption.none,
        sprints = if (sprints.hasValue) sprints.value!!.map { it.identifier }.kOption() else KOption.none,
        backlogs = if (backlogs.hasValue) backlogs.value!!.map { it.identifier }.kOption() else KOption.none,
        customFields = customFields.map { CustomFieldInputValue(it.field.id, it.value.asInput()) }
    )

/**
 * projectId and issueId come from the receiver; every other field takes the value from other when
 * it is set there, and otherwise keeps the receiver's value.
 */
internal fun ClientPlanningModification.IssueModification.merged(other: ClientPlanningModification.IssueModification) =
    ClientPlanningModification.IssueModification(
        projectId,
        issueId,
        merged(this.title, other.title),
        merged(this.description, other.description),
        merged(this.assignee, other.assignee),
        merged(this.status, other.status),
        merged(this.dueDate, other.dueDate),
        merged(this.attachments, other.attachments),
        merged(this.tags, other.tags),
        merged(this.checklists, other.checklists),
        merged(this.sprints, other.sprints),
        merged(this.backlogs, other.backlogs),
        merged(this.customFields, other.customFields)
    )

// Values from `other` take precedence for fields present in both lists
private fun merged(current: List<CustomFieldValue>, other: List<CustomFieldValue>): List<CustomFieldValue> =
    if (current.isEmpty()) other
    else if (other.isEmpty()) current
    else (other + current).distinctBy { it.field.id }

/**
 * Example: current holds A and other is none, so the result is A; if other holds B, the result is
 * B, even though current also has a value.
 */
private fun <T> merged(current: KOption<T>, other: KOption<T>): KOption<T> = if (!other.hasValue) current else other
