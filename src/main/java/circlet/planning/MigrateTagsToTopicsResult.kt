/*
 * Carries counts of topics created and issues and plan items updated.
 */
package circlet.planning

class MigrateTagsToTopicsResult(
    val topicsCreated: Int,
    val issuesUpdated: Int,
    val planItemsUpdated: Int
)
