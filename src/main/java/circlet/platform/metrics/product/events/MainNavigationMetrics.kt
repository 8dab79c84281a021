/*
 * Declares the "main-navigation" counter event group and all of its navigation events, each a
 * singleton object nested inside the group. Most events extend MainNavigationMetricsEvent and so
 * share its isNavigationV2 flag, while five extend MetricsEvent directly and do not have it. Each
 * event's extra columns are created in its object body through the inherited boolean, string, int
 * and enum helpers. String columns are limited by enumeration lists, and many of those lists are
 * built from platform.common enum entries, so their allowed values follow those enums rather than
 * this file.
 */
package circlet.platform.metrics.product.events

import circlet.platform.metrics.product.MetricsEntityId
import circlet.platform.metrics.product.MetricsEvent
import circlet.platform.metrics.product.MetricsEventGroup
import circlet.platform.metrics.product.projectId
import platform.common.ActionIds
import platform.common.Availability
import platform.common.ElectronActions
import platform.common.MainNavigationItem
import platform.common.NavigationMenu

object MainNavigationMetrics : MetricsEventGroup(
    "main-navigation",
    "Product metrics for the main navigation",
    MetricsEventGroup.Type.COUNTER,
    40
) {

    /**
     * Base for events that must report whether they happened under single-project navigation.
     * Subclasses supply only a metric name and a description, and the group is fixed to
     * MainNavigationMetrics here.
     */
    abstract class MainNavigationMetricsEvent(
        name: String,
        description: String
    ) : MetricsEvent(
        MainNavigationMetrics,
        metricName = name,
        description = description
    ) {
        /**
         * Because it is declared in the base, every subclass event gets this column. It falls back
         * to false when a caller leaves it unset.
         */
        val isNavigationV2 = boolean("isNavigationV2", "Whether this event about single-project navigation", true, defaultValue = false)
    }

    object ActivatePersonalSidebar : MainNavigationMetricsEvent(
        "activate-personal-sidebar",
        "Activate personal sidebar/menu by clicking the avatar"
    )

    object ActivateProjectSidebar : MainNavigationMetricsEvent(
        "activate-project-sidebar",
        "Activate project sidebar by clicking one of the project icons"
    ) {
        /**
         * Typed entity-id column built by the projectId helper from the metrics package.
         */
        val projectId: MetricsEvent.Column<MetricsEntityId, MetricsEntityId> = projectId()
        /**
         * This column and the next have the same names and descriptions as those in
         * ActivateItemsOnNavBar, but each object owns separate column instances, so changing one
         * does not change the other.
         */
        val isHidden = boolean("isHidden", "Whether the item is hidden under mystery meat menu", true)
        val usedToolbarHotkey = boolean("usedToolbarHotkey", "Whether a user navigated using a hotkey like Cmd+(Option)+<Num>", true)
    }

    object ActivateItemsOnNavBar : MainNavigationMetricsEvent(
        "activate-items-on-nav-bar",
        "Activate items on the nav bar (Chats, To-Do List, Blogs, etc.)"
    ) {
        /**
         * Allowed values are the title of each MainNavigationItem entry, so adding or renaming an
         * entry changes what this column accepts without any edit here.
         */
        val item = string("item", "Selected item", enumeration(*MainNavigationItem.entries.map { it.title }.toTypedArray()))
        val isHidden = boolean("isHidden", "Whether the item is hidden under mystery meat menu", true)
        val usedToolbarHotkey = boolean("usedToolbarHotkey", "Whether a user navigated using a hotkey like Cmd+(Option)+<Num>", true)
    }

    object UseElectronActions : MainNavigationMetricsEvent(
        "use-electron-actions",
        "Electron: use Back/Forward/etc. actions"
    ) {
        /**
         * The allowed values follow ElectronActions titles in the same way.
         */
        val action = string("action", "Action used", enumeration(*ElectronActions.entries.map { it.title }.toTypedArray()))
    }

    object OpenUserStatusMenu : MainNavigationMetricsEvent(
        "open-user-status-menu",
        "Open the user status menu"
    )

    object ChangeAvailability : MainNavigationMetricsEvent(
        "change-availability",
        "Change availability via the user status menu"
    ) {
        /**
         * The allowed values follow Availability titles, so a new availability state is accepted
         * once it exists in that enum.
         */
        val state = string("state", "Availability state", enumeration(*Availability.entries.map { it.title }.toTypedArray()))
    }

    object EditReason : MainNavigationMetricsEvent(
        "edit-reason",
        "Change absence reason"
    )

    object OpenMenu : MainNavigationMetricsEvent(
        "open-bottom-menu",
        "Open one of the bottom menus"
    ) {
        /**
         * The open, dismiss and use events each declare their own menu column from the same
         * NavigationMenu titles, so any change to one list should be made to all three to keep the
         * events comparable.
         */
        val menu = string("menu", "Menu used", enumeration(*NavigationMenu.entries.map { it.title }.toTypedArray()))
    }

    object DismissMenu : MainNavigationMetricsEvent(
        "dismiss-bottom-menu",
        "Dismiss one of the bottom menus"
    ) {
        val menu = string("menu", "Menu used", enumeration(*NavigationMenu.entries.map { it.title }.toTypedArray()))
    }

    object UseMenu : MainNavigationMetricsEvent(
        "use-bottom-menu",
        "Select an item in one of the bottom menus"
    ) {
        val menu = string("menu", "Menu used", enumeration(*NavigationMenu.entries.map { it.title }.toTypedArray()))
    }

    object UseHelpMenu : MainNavigationMetricsEvent(
        "use-help-menu",
        "Select an item in the 'Help' menu"
    ) {
        /**
         * This list is written out by hand, unlike the enum-derived ones, so a new Help menu entry
         * must also be added here.
         */
        val item = string("item", "Item selected", enumeration(
            "Space documentation",
            "Send feedback",
            "View keyboard shortcuts",
            "Clear cached data",
        ))
    }

    object InteractWithSidebarCard : MainNavigationMetricsEvent(
        "interact-with-sidebar-card",
        "Interact with a sidebar card"
    )

    object SelectSidebarItem : MainNavigationMetricsEvent(
        "select-sidebar-item",
        "Click an item in the sidebar"
    ) {
        /**
         * Joins both lists and removes repeats with distinct, so a name that appears in both lists
         * is offered only once in the enumeration.
         */
        val item = string("item", "Item selected", enumeration(*(profileMenuItems + projectMenuItems).distinct().toTypedArray()))
    }

    object UseSidebarPlusAction : MainNavigationMetricsEvent(
        "use-sidebar-plus-action",
        "Use the 'plus' action of a sidebar item"
    ) {
        /**
         * Uses each ActionIds entry's id rather than a title, unlike the other enum-derived
         * columns in this group.
         */
        val action = string("action", "Action invoked", enumeration(*ActionIds.entries.map { it.id }.toTypedArray()))
    }

    object OpenNavigationCustomization : MainNavigationMetricsEvent(
        "open-customization-bar",
        "Open navigation customization"
    )

    object NavigateViaCustomizationBar : MainNavigationMetricsEvent(
        "navigate-via-customization-bar",
        "Navigate via the customization bar"
    )

    object NavigateToProjectViaCustomizationBar : MainNavigationMetricsEvent(
        "navigate-to-project-via-customization-bar",
        "Navigate to a project via the customization bar"
    )

    object ToggleItemInCustomizationBar : MainNavigationMetricsEvent(
        "toggle-item-in-customization-bar",
        "Toggle item visibility in the customization bar"
    )

    object ReorderItemsInCustomizationBar : MainNavigationMetricsEvent(
        "reorder-items-in-customization-bar",
        "Reorder items in the customization bar"
    )

    object ResetCustomization : MainNavigationMetricsEvent(
        "reset-customization",
        "Use the 'reset to default' action in the customization bar"
    )

    object ChangeOrganizationLogo : MainNavigationMetricsEvent(
        "change-organization-logo",
        "Change organization logo"
    ) {
        /**
         * The list of trigger places is kept by hand and holds two values.
         */
        val from = string("from", "Where the action was triggered from", enumeration(
            "Onboarding",
            "Administration",
        ))
    }

    object DownloadApp : MainNavigationMetricsEvent(
        "download-app",
        "Download app"
    ) {
        /**
         * Every worker packaging variant is a separate value, so a new download option needs its
         * own entry here.
         */
        val app = string("app", "App type", enumeration(
            "Android",
            "macOS",
            "Windows",
            "Linux",
            "IDE",
            "iOS",
            "Automation worker",
            "Automation worker (Docker image)",
            "Automation worker (Linux, ZIP)",
            "Automation worker (Alpine, ZIP)",
            "Automation worker (macOS, ZIP)",
            "Automation worker (Windows, ZIP)",
        ))
    }

    object NavigationV2PromoAccept : MainNavigationMetricsEvent(
        "navigation-v2-promo-accept",
        "Accept SPN Promo"
    )

    object NavigationV2PromoDismiss : MainNavigationMetricsEvent(
        "navigation-v2-promo-dismiss",
        "Dismiss SPN Promo"
    )

    object NavigationV2SettingChange : MainNavigationMetricsEvent(
        "navigation-v2-setting-change",
        "Change SPN from settings"
    ) {
        /**
         * This records the new setting, and it sits next to the inherited isNavigationV2 column,
         * which describes the navigation in use when the event fired.
         */
        val enabled = boolean("enabled", "Whether SPN is enabled")
    }

    /**
     * Extends MetricsEvent directly, so unlike the events above it has no isNavigationV2 column,
     * and the enabled column alone records the state.
     */
    object ToggleNavigationForProfile : MetricsEvent(
        MainNavigationMetrics,
        metricName = "toggle-navigation",
        description = "Toggle navigation"
    ) {
        val enabled = boolean("enabled", "Whether a user enabled the navigation V2")
    }

    /**
     * Passes the metric name and description by position rather than by parameter name, in the
     * same order as the named form above.
     */
    object AddProjectFromPlaceholder : MetricsEvent(
        MainNavigationMetrics,
        "add-project-from-placeholder",
        "Add project from placeholder (Limbo)"
    ) {
        enum class Source {
            FIRST_LEVEL_CARD,
            DIALOG
        }

        /**
         * Allowed values come from Source, so adding a constant to that enum extends them.
         */
        val source = enum<Source>("source", "An exact place in UI from which the project were added")
    }

    object DismissProjectPlaceholder : MetricsEvent(
        MainNavigationMetrics,
        "dismiss-project-placeholder",
        "Dismiss project placeholder (Limbo)"
    )

    object ProjectPlaceholderShown : MetricsEvent(
        MainNavigationMetrics,
        "project-placeholder-shown",
        "Project placeholder (Limbo) is shown to a user"
    )

    object CloseWhatsNewNavigationVideo : MetricsEvent(
        MainNavigationMetrics,
        "close-whats-new-navigation-video",
        "Close Whats new in Navigation V2 video"
    ) {
        /**
         * These column names use hyphens, unlike the camelCase names elsewhere in the group, and
         * queries must use them as written.
         */
        val seenPercent = int("seen-percent", "How many percent user watched before closing", true)
        val firstOpening = boolean("first-opening", "Whether it's a first opening or user returned to the video later")
    }
}
