/*
 * Builds a folder's breadcrumb trail by walking parent links upward until isRootFolder matches.
 * Each folder becomes a caller-built value T, and runs of folders the user cannot view collapse
 * into one placeholder. A shared-with-me entry goes first when the folder is in the personal
 * shared area.
 */
package circlet.documents

import circlet.client.api.DocumentFolder
import circlet.client.api.TD_MemberProfile
import circlet.common.documents.FolderPermissions
import circlet.platform.api.Ref
import circlet.platform.api.RefResolver
import circlet.platform.client.resolve


fun <T> folderBreadcrumbsImpl(
    folder: DocumentFolder?,
    inclusive: Boolean = true,
    refResolver: RefResolver,
    meRef: Ref<TD_MemberProfile>,
    inaccessibleBreadcrumb: T,
    breadcrumbBuilder: (DocumentFolder) -> T,
    sharedWithMeBreadcrumbBuilder: () -> T,
): List<T> {
    var result = ArrayList<T>()
    var wasLastBreadcrumbInaccessible = false
    // With inclusive false, the walk starts at the resolved parent, so the folder itself gets no
    // breadcrumb.
    var current = if (inclusive) folder else folder?.parent?.let { it.resolve() }
    while (current != null) {
        log.debug("currentFolder = ${current.name}")
        if (isRootFolder(current)) break

        val breadcrumb = current.toBreadcrumb(refResolver, inaccessibleBreadcrumb, breadcrumbBuilder)
        // A hidden folder is detected by equality with inaccessibleBreadcrumb. The placeholder is
        // added only when a visible ancestor follows. For example, D visible, then C and B hidden,
        // then A visible, yields [D, placeholder, A]. Hidden folders above the last visible one
        // are dropped.
        if (breadcrumb != inaccessibleBreadcrumb) {
            if (wasLastBreadcrumbInaccessible) {
                result.add(inaccessibleBreadcrumb)
                wasLastBreadcrumbInaccessible = false
            }
            result.add(breadcrumb)
        }
        else {
            wasLastBreadcrumbInaccessible = true
        }
        val parentRef = current.parent
        current = parentRef?.let { it.resolve() }
    }

    val sharedWithMeIfNeeded: List<T> = folder?.let {
        if (it.isInPersonalSharedWithMe(meRef, refResolver)) {
            listOf(sharedWithMeBreadcrumbBuilder())
        }
        else {
            emptyList()
        }
    } ?: emptyList()

    // The walk collects entries from child to parent, so reversing the list gives root-first
    // order.
    return sharedWithMeIfNeeded + result.reversed()
}

private fun <T> DocumentFolder.toBreadcrumb(
    refResolver: RefResolver,
    inaccessibleBreadcrumb: T,
    breadcrumbBuilder: (DocumentFolder) -> T,
): T {
    val canViewFolder = FolderPermissions.canView(this.permissionsChecker(refResolver))
    return if (canViewFolder) breadcrumbBuilder(this) else inaccessibleBreadcrumb
}
