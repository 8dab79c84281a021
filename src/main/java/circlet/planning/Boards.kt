package circlet.planning

import circlet.client.api.fields.CFTag
import circlet.client.api.fields.type.booleanCFTag
import circlet.client.api.fields.type.documentCFTag
import circlet.client.api.fields.type.issueCFTag
import circlet.client.api.fields.type.locationCFTag
import circlet.client.api.fields.type.urlCFTag
import circlet.client.api.fields.type.vcsCommitCFTag
import circlet.platform.api.Ref
import runtime.stringUtils.pluralize

/**
 * All built-in fields except the title.
 */
val extraIssueFields: List<BuiltInIssueField> = BuiltInIssueField.entries.filter { it != BuiltInIssueField.TITLE }

/**
 * Reduced set of extra fields, in this display order: due date, status, tags, attachment count.
 */
val extraIssueFieldsNew: List<BuiltInIssueField> = listOf(
    BuiltInIssueField.DUE_DATE,
    BuiltInIssueField.STATUS,
    BuiltInIssueField.TAGS,
    BuiltInIssueField.ATTACHMENT_COUNT,
)

/**
 * Custom field types listed here are the ones left hidden among board fields.
 */
val hiddenCustomFieldType = listOf<CFTag>(
    vcsCommitCFTag,
    documentCFTag,
    booleanCFTag,
    locationCFTag,
    urlCFTag,
    issueCFTag,
)

/**
 * Fields shown by default; the order is kept as listed.
 */
val defaultIssueFields = listOf(
    BuiltInIssueField.STATUS,
    BuiltInIssueField.TAGS,
    BuiltInIssueField.DUE_DATE
)

/**
 * Falls back to the status names when the column name is blank, e.g. blank name with statuses
 * "open", "done" gives "open, done".
 */
fun <S> boardColumnDisplayName(name: String, statuses: List<S>, statusName: (S) -> String) =
    if (name.isBlank()) {
        statuses.joinToString { statusName(it) }
    }
    else {
        name
    }

// [BoardSprintsFilterValue] title strategy:

/**
 * Returns the title for a single sprint that is selected.
 */
fun formatSprintName(boardName: String, sprintName: String) = "${boardName} / $sprintName"

/**
 * @return combination of board name + backlog
 */
fun formatBacklogName(boardName: String): String {
    return "$boardName / Backlog"
}

/**
 * @return board name + a summary of multiple sprints
 */
fun BoardSprintsFilterValue.AllSprints.format(boardName: String): String = if (sprintsCount == 0)
    /**
     * With no sprints, the title is just the board name, with no "All 0 sprints" suffix.
     */
    boardName
else
    "$boardName / ${"All $sprintsCount ${"sprint".pluralize(sprintsCount)}"}"

/**
 * @return title formatted to reflect a single sprint from the board
 */
fun BoardSprintsFilterValue.OneSprint.format(boardName: String, sprintName: String): String =
    formatSprintName(boardName, sprintName)

/**
 * Maps the stored backlog type to its input form; a search-based backlog keeps its search
 * expression.
 */
fun BacklogType.asInput(): BacklogTypeIn = when (this) {
    is BacklogType.Manual -> BacklogTypeIn.Manual
    is BacklogType.SearchBased -> BacklogTypeIn.SearchBased(searchExpression)
}

val BoardRecord.identifier get() = BoardIdentifier.Id(id)

val Ref<BoardRecord>.identifier get() = BoardIdentifier.Id(id)

val SprintRecord.identifier get() = SprintIdentifier.Id(id)

/**
 * Distinct JVM names keep these getters from clashing, since Ref receivers erase to the same JVM
 * signature.
 */
@get:JvmName("getIdentifier_2")
val Ref<SprintRecord>.identifier get() = SprintIdentifier.Id(id)

val BoardBacklog.identifier get() = BacklogIdentifier.Id(id)

@get:JvmName("getIdentifier_3")
val Ref<BoardBacklog>.identifier get() = BacklogIdentifier.Id(id)
