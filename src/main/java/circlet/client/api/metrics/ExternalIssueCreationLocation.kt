package circlet.client.api.metrics

/**
 * Declares seven fixed constants, and their declaration order sets each ordinal value.
 */
enum class ExternalIssueCreationLocation {
    CHAT_MESSAGE,
    TODO_ITEM,
    SOURCE_CODE_LINE,
    PROJECT_SIDEBAR,
    NEW_ISSUE_DIALOG,
    ISSUE_PAGE,
    ISSUES_LIST,
}
