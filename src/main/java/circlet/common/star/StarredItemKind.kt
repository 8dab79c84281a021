package circlet.common.star

/** The kinds of item a user can star; each kind keeps its starred items in its own arena. */
enum class StarredItemKind {
    Project,
    Profile,
    PlanningIssueBoard,
    Document,
    DocumentFolder,
    /**
     * Subscribing to a document or folder is a kind of its own, apart from starring it.
     */
    DocumentSubscription,
    DocumentFolderSubscription
}
