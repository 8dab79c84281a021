/*
 * Holds maximum lengths for planning text fields: issue summary and description, plus status, tag,
 * board and swimlane key names.
 */
package circlet.planning

object PlanningFieldsValidation {
    const val MAX_LENGTH_ISSUE_SUMMARY_DEPRECATED = 0x100
    const val MAX_LENGTH_ISSUE_SUMMARY = 0xFFFF
    const val MAX_LENGTH_ISSUE_DESCRIPTION = 0xFFFF

    const val MAX_LENGTH_ISSUE_STATUS_NAME = 0x80

    const val MAX_LENGTH_TAG_NAME = 0x100

    const val MAX_LENGTH_BOARD_NAME = 0x100

    const val MAX_LENGTH_BOARD_SWIMLANE_KEY = 0x100
}
