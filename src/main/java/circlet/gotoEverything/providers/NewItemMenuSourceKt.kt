/*
 * Builds goto entries for create actions and decides which extension menu items are shown.
 * customMenuItems adds a built-in Location entry to the items that load collects. asGotoItem turns
 * a NewItemActionData and its bound menu item into a GotoItem that either navigates or executes.
 * isVisible returns a tracked predicate joining menu, permission, feature-flag and
 * optional-feature checks. A null flag list passes its check, but an empty featureFlags list hides
 * the item.
 */
@file:JvmName("NewItemMenuSourceKt")

package circlet.gotoEverything.providers

import circlet.client.api.Navigator
import circlet.client.api.NewItemActionData
import circlet.common.extensions.ExtensionMenuItem
import circlet.common.permissions.EditLocations
import circlet.common.permissions.OptionalFeature
import circlet.extensions.hasPermission
import circlet.gotoEverything.ExecuteItem
import circlet.gotoEverything.GotoIconSize
import circlet.gotoEverything.GotoItem
import circlet.gotoEverything.NavigateToItem
import circlet.m2.ui.ChatIcon
import circlet.ui.CircletFontIconTypeface
import circlet.workspaces.Workspace
import platform.client.ui.AnyFontIcon
import platform.common.ActionIds
import platform.common.themes.CommonTheme
import runtime.batchSource.SectionModel
import runtime.reactive.XTrackable
import runtime.routing.Location

/**
 * Still filtered by isVisible like extension items, so the EditLocations permission gates the
 * Location entry.
 */
internal val customMenuItems = listOf(
    ExtensionMenuItem(
        menu = "Global.Create",
        name = "Location",
        icon = CircletFontIconTypeface.LOCATION_SMALL.name,
        globalPermissions = arrayOf(EditLocations.uniqueCode),
        action = ActionIds.NewLocation.id
    )
)

fun NewItemActionData.asGotoItem(weight: Int, bound: ExtensionMenuItem, section: SectionModel? = null): GotoItem {
    // The menu and the name are joined without a separator, and the result serves as the id of
    // both the entry and its executable.
    val path = menu + name
    // A location takes precedence over an action. If the bound item has neither, both the
    // executable and the GotoItem location are null.
    val executable = bound.location?.let { NavigateToItem(path, Location(it), this) }
        ?: bound.action?.let { ExecuteItem(path, it, this) }

    return GotoItem(
        path,
        weight,
        "New $name",
        executable,
        bound.icon?.let { ChatIcon.FontIcon(AnyFontIcon(it, 'a', CircletFontIconTypeface), background = CommonTheme.maskColor.value, color = CommonTheme.mainColor.value) },
        GotoIconSize.Small,
        actionIcon = CircletFontIconTypeface.CREATE_OUTLINE_SMALL,
        isAction = true,
        section = section,
        location = bound.location
            ?.let { Location(it) }
            ?: bound.action?.let { Navigator.root.withAction(it) }
    )
}

// All conditions are evaluated up front so that every live source is tracked.
fun ExtensionMenuItem.isVisible(workspace: Workspace, menuSections: Set<String>): XTrackable.() -> Boolean = {
    val expectedMenuItem = menuSections.isEmpty() ||
            menuSections.contains(menu)

    val hasPermission = hasPermission(workspace, null, workspace.me.value).getLive()
    val anyFeatureFlag = featureFlags?.let { flags ->
        flags.any { workspace.featureFlags.isEnabled(it).getLive() }
    } ?: true
    val noneNoFeatureFlag = noFeatureFlags?.let { flags ->
        flags.none { workspace.featureFlags.isEnabled(it).getLive() }
    } ?: true
    val optionalFeaturesEnabled = optionalFeatures.takeIf { !it.isNullOrEmpty() }
        ?.any {
            // An order number with no matching OptionalFeature counts as disabled. A null or empty
            // list passes, while otherwise any one enabled feature is enough.
            OptionalFeature.fromOrderNumber(it)?.let { opf ->
                getLive(workspace.optionalFeaturesVM.isEnabled(opf))
            } ?: false
        } ?: true

    expectedMenuItem && hasPermission && anyFeatureFlag && noneNoFeatureFlag && optionalFeaturesEnabled
}
