/*
 * Navigation profile settings: toolbar position stored as an enum ordinal, BOTTOM by default, and
 * two boolean flags starting false.
 */
package circlet.client.api

import circlet.platform.api.navigation.NavigationToolbarPosition

object NavigationProfileSettings : SettingsDescriptor("Navigation") {
    val TOOLBAR_POSITION = intField("toolbarPosition", NavigationToolbarPosition.BOTTOM.ordinal)
    val DISMISSED_PROJECT_PLACEHOLDER = booleanField("dismissedProjectPlaceholder", false)
    val ONBOARDING_VIDEO_SKIPPED = booleanField("onboardingVideoSkipped", false)
}
