/*
 * Describes a neighbouring change for navigation: name, icon and optional diff size.
 */
package circlet.code.review.changes

import circlet.client.api.GitDiffSize

data class ChangesTreeNavigationItem(
    val name: String,
    val icon: ChangeTreeItemIcon,
    val diffSize: GitDiffSize?
)
