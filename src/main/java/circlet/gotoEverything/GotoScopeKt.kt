/*
 * Declares the search scopes of the goto dialog and registers them in the "Goto.Scopes" extension
 * point, each with a permission filter that decides per workspace whether it appears. Scopes
 * become batch-source sections through toSectionModel. The default section selector maps an entity
 * key to a section by searching the given scopes for one that declares that entity.
 */
package circlet.gotoEverything

import circlet.client.api.`internal`
import circlet.common.permissions.ViewApplications
import circlet.common.permissions.ViewLocations
import circlet.common.permissions.ViewMessages
import circlet.common.permissions.ViewTeams
import circlet.platform.extensions.ExtensionPoint
import circlet.platform.extensions.ExtensionsContainer
import runtime.batchSource.SectionModel

/**
 * Builds the section from the scope's own fields; the title becomes the header only when
 * showSectionHeader is set, otherwise the header is null. sectionSize falls back to 5 when the
 * caller gives none.
 */
fun GotoScope.toSectionModel(sectionSize: Int = 5): SectionModel {
    val header = if (showSectionHeader) title else null
    return SectionModel(
        sectionWeight,
        header,
        key,
        sectionSize,
        hint,
        generalScopeOnly,
        sectionPrefixes
    )
}

/**
 * Scopes are checked in the iteration order of currentScopes and the first scope declaring the key
 * wins; that entity's sectionSize replaces the default. A key no scope declares yields null, as
 * does an empty scope list.
 */
fun gotoDialogDefaultSectionSelector(
    currentScopes: Iterable<GotoScope>
): (key: String) -> SectionModel? = { entityKey ->
    currentScopes.firstNotNullOfOrNull { scope ->
        scope.entities
            .firstOrNull { it.key == entityKey }
            ?.let { scope.toSectionModel(it.sectionSize) }
    }
}

/**
 * Kept top-level, like the three scopes below it, so it can be referenced outside this
 * registration block; its filter admits every workspace.
 */
val gotoProfileScope = GotoScope(
    "profiles",
    5,
    33554432,
    "People",
    permissionFilter = { true },
    lazy = true,
    enabled = true
)

val gotoLocationScope = GotoScope(
    "locations",
    83,
    128,
    "Locations",
    permissionFilter = { wks -> getLive(wks.permissions.hasPermissionGlobally(ViewLocations)) },
    lazy = true
)

val gotoTeamScope = GotoScope(
    "teams",
    82,
    2097152,
    "Teams",
    permissionFilter = { wks -> getLive(wks.permissions.hasPermissionGlobally(ViewTeams)) },
    lazy = true
)

/**
 * Listing both entities lets the selector resolve the keys "channels" and "spaceNews" to this
 * scope.
 */
val gotoChannelScope = GotoScope(
    "channels",
    10,
    16777216,
    "Channels",
    permissionFilter = { wks ->
        val inboxHidden = !wks.chatVm.contactList.inboxEnabled.getLive()
        inboxHidden && getLive(wks.permissions.isExistingPermission(ViewMessages))
    },
    lazy = true,
    entities = listOf(
        GotoScopeEntity("channels"),
        GotoScopeEntity("spaceNews")
    )
)

val gotoScopesEP: ExtensionPoint<GotoScope> by ExtensionsContainer.createEP("Goto.Scopes") {
    // The only scope here registered with lazy = false; it has an empty title and never shows a
    // header.
    register(
        GotoScope(
            "scope-selector", 0, 33554433, "",
            permissionFilter = { true },
            lazy = false,
            showSectionHeader = false
        )
    )

    register(gotoProfileScope)

    register(gotoChannelScope)

    // Limited to the general scope; the "/" prefix matches the hint text.
    register(
        GotoScope(
            "app-menu", 16, 8388608,
            "Navigation",
            permissionFilter = { true },
            hint = "To navigate the main menu, start your search with `/`",
            generalScopeOnly = true,
            lazy = true,
            sectionPrefixes = arrayOf("/")
        )
    )
    // Uses the same inbox and ViewMessages check as the channels scope.
    register(
        GotoScope(
            "messages", 12, 256,
            "Messages",
            lazy = true,
            entities = listOf(
                GotoScopeEntity("messages", 1)
            ),
            permissionFilter = { workspace ->
                val inboxHidden = !workspace.chatVm.contactList.inboxEnabled.getLive()
                inboxHidden && getLive(workspace.permissions.isExistingPermission(ViewMessages))
            }
        )
    )
    register(
        GotoScope(
            "projects", 20, 4194304,
            "Projects",
            permissionFilter = { true },
            lazy = true,
        )
    )
    register(gotoTeamScope)

    register(gotoLocationScope)
    register(
        GotoScope(
            "applications", 100, 32768,
            "Applications",
            lazy = true,
            permissionFilter = { wks -> getLive(wks.permissions.hasPermissionGlobally(ViewApplications)) },
        )
    )
    // The prefixes "+", "New" and "Create" select this section.
    register(
        GotoScope(
            "new-item-menu", 120, 8388608,
            "Create New",
            permissionFilter = { true },
            hint = "To create something, type `+` or `new`",
            generalScopeOnly = true,
            lazy = true,
            sectionPrefixes = arrayOf("+", "New", "Create"),
        )
    )
    register(
        GotoScope(
            "sandbox", 110, 128,
            "Sandbox",
            permissionFilter = { workspace ->
                // only for internal
                workspace.settings?.`internal` ?: false
            },
            generalScopeOnly = true,
            lazy = true,
        )
    )
}
