/*
 * Holds fixed, ordered label lists for the profile and project navigation menus, and JvmName
 * exposes them to Java as static members of MainNavigationMetricsKt.
 */
@file:JvmName("MainNavigationMetricsKt")

package circlet.platform.metrics.product.events

val profileMenuItems: List<String> = listOf(
    "Dashboard",
    "My profile",
    "Calendar",
    "Documents",
    "Checklists",
    "Issues",
    "Reviews",
    "Dev Environments",
    "Locations",
    "Teams",
    "Activity",
    "Public Keys",
    "Tables",
)

/**
 * Some labels, such as Dashboard and Issues, also appear in profileMenuItems.
 */
val projectMenuItems: List<String> = listOf(
    "Dashboard",
    "Documents",
    "Checklists",
    "Hosting",
    "Issues",
    "Issue Boards",
    "Repositories",
    "Code Reviews",
    "Jobs",
    "Dev Environments",
    "Warm-up Snapshots",
    "Dev Configurations",
    "Deployments",
    "Packages",
    "Tables",
    "People",
    "Topics",
    "Settings"
)
