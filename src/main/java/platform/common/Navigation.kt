package platform.common

/**
 * Items of the main navigation toolbar; the title is the name stored in user settings and metrics.
 */
enum class MainNavigationItem(val title: String) {
    /**
     * Changing a title changes the name written to settings and metrics, so values stored under
     * the old one no longer match.
     */
    CHATS("Chats"),
    TEAMS("Teams"),
    PROJECTS("Projects"),
    BLOG("Blog"),
    EXTENSIONS("Extensions"),
    ADMINISTRATION("Administration"),
}

/**
 * Whether the item shows when the user has not chosen it either way: chats, teams, extensions and
 * administration do, the blog and projects do not.
 */
val MainNavigationItem.isEnabledByDefault: Boolean
    get() = when (this) {
        // The when has no else branch, so a new item fails to compile until it is listed here.
        MainNavigationItem.CHATS, MainNavigationItem.TEAMS, MainNavigationItem.EXTENSIONS, MainNavigationItem.ADMINISTRATION -> true
        MainNavigationItem.BLOG, MainNavigationItem.PROJECTS -> false
    }

/**
 * The bottom menus of the navigation bar.
 */
enum class NavigationMenu(val title: String) {
    HELP("Help"),
    PROFILE("Profile"),
    CREATE("Create"),
}

/**
 * History actions of the desktop app window.
 */
enum class ElectronActions(val title: String) {
    BACK("Back"),
    FORWARD("Forward"),
    RELOAD("Reload"),
}

/**
 * The availability a user sets in the status menu.
 */
enum class Availability(val title: String) {
    AVAILABLE("Available"),
    UNAVAILABLE("Unavailable"),
}

/**
 * Built-in actions of the "plus" menus, by the id the menus carry.
 */
enum class ActionIds(val id: String) {
    /**
     * Menus identify the action by this id string, not by the constant's name.
     */
    NewLocation("new-location"),
}

/**
 * Widgets of the personal dashboard, by the id stored with a dashboard.
 */
enum class PersonalWidgetType(val id: String) {
    /**
     * Ids are stored with dashboards, so changing one detaches widgets already saved under it.
     */
    Issues("issues"),
    CodeReviews("code-reviews"),
    Documents("documents"),
    Meetings("meetings"),
}

/**
 * Widgets of the former project dashboard.
 */
enum class ProjectWidgetIds {
    Description,
    CodeReviews,
    Repositories,
    ProjectIssues,
    Documents,
    Members,
}

/**
 * Skin tone applied to emojis that have variants.
 */
enum class SkinTone {
    DEFAULT,
    LIGHT,
    MEDIUM_LIGHT,
    MEDIUM,
    MEDIUM_DARK,
    DARK,
}
