/*
 * Shared issue helpers: the issue extended type, default status colors, identifier accessors for
 * drafts, tags and issues, and tag path joining and splitting.
 */
package circlet.planning

import circlet.client.api.IssueIdentifier
import circlet.client.api.IssueStatus
import circlet.platform.api.Ref
import circlet.platform.api.customFields.ExtendedType
import circlet.platform.api.customFields.ExtendedTypeScopeType
import platform.common.themes.PickerColor
import platform.common.themes.hexValue

val issueExtendedType =
    ExtendedType("iss", "Issues", Issue::class.simpleName, ExtendedTypeScopeType.Container)

val DEFAULT_UNRESOLVED_STATUS_COLOR: String = PickerColor.GRAY.hexValue()
val DEFAULT_RESOLVED_STATUS_COLOR: String = PickerColor.GREEN.hexValue()

/**
 * Copies the status's id, name, resolved flag and color, and passes the status itself as the last
 * argument.
 */
fun IssueStatus.toIssueStatusData(): IssueStatusData = IssueStatusData(id, name, resolved, color, this)

val IssueDraft.identifier: IssueDraftIdentifier.Id get() = IssueDraftIdentifier.Id(id)
val Ref<IssueDraft>.identifier: IssueDraftIdentifier.Id get() = IssueDraftIdentifier.Id(id)
val IssueDraftContent.identifier: IssueDraftIdentifier.Id get() = IssueDraftIdentifier.Id(id)

val PlanningTag.identifier: PlanningTagIdentifier.Id get() = PlanningTagIdentifier.Id(id)
/**
 * Every Ref extension erases to the same JVM parameter type, so these getters need distinct JVM
 * names to avoid a signature clash with the IssueDraft one.
 */
val Ref<PlanningTag>.identifier: PlanningTagIdentifier.Id
    @JvmName("getIdentifier_2") get() = PlanningTagIdentifier.Id(id)

val Issue.identifier: IssueIdentifier.Id get() = IssueIdentifier.Id(id)
val Ref<Issue>.identifier: IssueIdentifier.Id
    @JvmName("getIdentifier_3") get() = IssueIdentifier.Id(id)

private const val CANONICAL_TAG_SEPARATOR = " / "

fun <T> Iterable<T>.joinTagPath(transform: (T) -> CharSequence = { it.toString() }): String =
    joinToString(separator = CANONICAL_TAG_SEPARATOR, transform = transform)

private val MATCHED_TAG_SEPARATOR = Regex("""\s*/\s*""")

/**
 * Trims the string, splits on a slash with any surrounding whitespace, then drops blank segments.
 * For example, "a /b// c" gives [a, b, c], and an empty string gives an empty list.
 */
fun String.splitTagPath(): List<String> = trim().split(MATCHED_TAG_SEPARATOR).filter { it.isNotBlank() }

const val MaxInputIssueIdentifiers = 100
