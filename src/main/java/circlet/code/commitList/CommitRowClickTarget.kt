package circlet.code.commitList

/**
 * The part of a commit row that was clicked: the row itself, or its automation status icon.
 */
enum class CommitRowClickTarget {
    /**
     * Any click on the row that is not on the automation icon.
     */
    ROW,
    AUTOMATION_ICON
}
