/*
 * Turns stored navigation preferences into an ordered list of toolbar items, each paired with an
 * enabled flag, with at most five items enabled by default. createNavigationItems builds a layout
 * from enabled projects, permitted tools and extensions, and marks every item enabled.
 * convertOldNavigationItems converts a set of MainNavigationItem values and the enabled maps into
 * the same list form, then picks which items start enabled. getEnabledNavigationItems and
 * toMainToolbarTool supply that set and map its entries to tools.
 */
package circlet.common.navigation

import circlet.common.permissions.Right
import circlet.common.permissions.Superadmin
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import platform.common.MainNavigationItem
import platform.common.isEnabledByDefault

private val log: KLogger = KLoggers.logger()

const val MAX_NAVIGATION_TOOLBAR_ITEMS_COUNT = 5

const val NAVIGATION_TOOLBAR_TOGGLEABLE_TYPE = "navigation-toolbar"

const val NEW_NAVIGATION_TOOLBAR_TOGGLEABLE_TYPE = "new-navigation-toolbar"

/**
 * Only six items have a matching tool; any other item gives null, and callers drop it.
 */
fun MainNavigationItem.toMainToolbarTool(): MainToolbarTool? =
    when (this) {
        MainNavigationItem.BLOG -> MainToolbarTool.BLOG
        MainNavigationItem.TEAMS -> MainToolbarTool.TEAMS
        MainNavigationItem.EXTENSIONS -> MainToolbarTool.EXTENSIONS
        MainNavigationItem.ADMINISTRATION -> MainToolbarTool.ADMINISTRATION
        MainNavigationItem.CHATS -> MainToolbarTool.CHATS
        MainNavigationItem.PROJECTS -> MainToolbarTool.PROJECTS
        else -> null
    }

/**
 * A null map gives null rather than an empty set; an item missing from the map falls back to
 * isEnabledByDefault.
 */
fun getEnabledNavigationItems(titleToEnabled: Map<String, Boolean>?): Set<MainNavigationItem>? =
    titleToEnabled?.let {
        MainNavigationItem.entries.filter {
            titleToEnabled[it.title] ?: it.isEnabledByDefault
        }.toSet()
    }

fun createNavigationItems(
    enabledNavbarProjects: Map<String, Boolean>,
    enabledExtensions: Map<String, Boolean>,
    permissions: Map<MainToolbarTool, () -> Boolean>,
): List<Pair<AppToolbarItemTypeCommon, Boolean>> {
    val availableProjects = enabledNavbarProjects.mapNotNull { (key, value) ->
        AppToolbarItemTypeCommon.Project(key).takeIf { value }
    }

    // A tool is kept when its permission lambda returns true.
    val availableToolsFiltered = MainToolbarTool.entries.filter { tool ->
        // Tools without an explicit permission check are always available
        val hasPermission = permissions[tool] ?: { true }
        hasPermission()
    }
    // sortedBy is stable, so tools with the same rank keep their enum order.
    val availableTools = availableToolsFiltered.sortedBy {
        when (it) {
            MainToolbarTool.PERSONAL -> 1
            MainToolbarTool.CHATS -> 1
            MainToolbarTool.ADMINISTRATION -> 3
            MainToolbarTool.TEAMS -> 3
            MainToolbarTool.PROJECTS -> 3
            else -> 4
        }
    }.map { AppToolbarItemTypeCommon.Tool(it) }

    val availableExtensions = enabledExtensions.keys.map { AppToolbarItemTypeCommon.ExtensionApp(it) }

    // Example: 4 projects and 6 tools give 5 - 6 = -1, clamped to 3, so 3 projects and 2 tools
    // fill the first five slots. With fewer than 3 projects, all of them are shown and tools fill
    // the rest.
    val projectsToShowCount = if (availableProjects.size >= 3) {
        (MAX_NAVIGATION_TOOLBAR_ITEMS_COUNT - availableTools.size).coerceIn(3, MAX_NAVIGATION_TOOLBAR_ITEMS_COUNT)
    } else {
        availableProjects.size
    }

    val projectsToShow = availableProjects.take(projectsToShowCount)
    val toolsToShow = availableTools.take(MAX_NAVIGATION_TOOLBAR_ITEMS_COUNT - projectsToShowCount)

    // Shown projects and tools come first, then the leftover projects, leftover tools and every
    // extension key. All items are flagged true.
    return (projectsToShow.asSequence() + toolsToShow +
            (availableProjects - projectsToShow.toSet()) +
            (availableTools - toolsToShow.toSet()) +
            availableExtensions)
        .map { it to true }
        .toList()
}

fun convertOldNavigationItems(
    enabledNavigationItems: Set<MainNavigationItem>?,
    navbarProjectsToEnabled: Map<String, Boolean>,
    extensionsToEnabled: Map<String, Boolean>,
    dismissedProjectPlaceholder: Boolean,
    hasPermission: (Right) -> Boolean,
    isAvailable: (MainToolbarTool) -> Boolean,
): List<Pair<AppToolbarItemTypeCommon, Boolean>> {
    val availableTools = MainToolbarTool.entries.filter(isAvailable)

    // With no stored set, the defaults apply, and ADMINISTRATION is included only for a
    // Superadmin.
    val enabledTools = enabledNavigationItems?.mapNotNull {
        it.toMainToolbarTool()
    } ?: listOfNotNull(
        MainToolbarTool.CHATS,
        MainToolbarTool.TEAMS,
        MainToolbarTool.EXTENSIONS,
        MainToolbarTool.ADMINISTRATION.takeIf { hasPermission(Superadmin) },
    )

    val onlyEnabledTools = enabledTools.filter { availableTools.contains(it) }.toSet()

    // Items are ordered as projects, available tools, then extensions; the final result keeps this
    // order.
    val itemsToEnabled = navbarProjectsToEnabled.map { AppToolbarItemTypeCommon.Project(it.key) to it.value } +
            availableTools.map { AppToolbarItemTypeCommon.Tool(it) to onlyEnabledTools.contains(it) } +
            extensionsToEnabled.map { AppToolbarItemTypeCommon.ExtensionApp(it.key) to it.value }

    val enabledProjects = itemsToEnabled.filter { it.second }.mapNotNull { it.first as? AppToolbarItemTypeCommon.Project }
    val enabledTools2 = itemsToEnabled.filter { it.second }.mapNotNull { it.first as? AppToolbarItemTypeCommon.Tool }

    // When no project is enabled and the placeholder isn't dismissed, one fewer slot is used.
    val initiallyEnabledItemsCount =
        if (enabledProjects.isEmpty() && !dismissedProjectPlaceholder) {
            MAX_NAVIGATION_TOOLBAR_ITEMS_COUNT - 1
        } else {
            MAX_NAVIGATION_TOOLBAR_ITEMS_COUNT
        }

    // With more than 3 projects, tools get up to two slots. Example: 5 projects and 1 tool give 4
    // projects plus 1 tool.
    val initiallyEnabledItems = if (enabledProjects.size > 3 && enabledTools2.size >= 2) {
        enabledProjects.take(3) + enabledTools2.take(2)
    } else if (enabledProjects.size > 3 && enabledTools2.size == 1) {
        enabledProjects.take(4) + enabledTools2.take(1)
    } else if (enabledProjects.size > 3 && enabledTools2.isEmpty()) {
        enabledProjects.take(5)
    } else {
        // Example: 2 projects, 4 tools and a limit of 5 take 2 projects plus 3 tools.
        enabledProjects + enabledTools2.take((initiallyEnabledItemsCount - enabledProjects.size).coerceAtLeast(0))
    }

    // Only items chosen above start enabled, so extensions are always flagged false.
    return itemsToEnabled.map { (item, _) -> item to initiallyEnabledItems.contains(item) }
}
