/*
 * Dark variant of the default app theme: it subclasses DefaultTheme and overrides only some color
 * properties, inheriting the rest. Each override is a ThemeProperty.Color built from a property
 * name ending in one shared suffix plus a color value. That same suffix is also published through
 * suffixes, and isLightTheme is set to false.
 */
package platform.common.themes.appThemes

import kotlinx.css.Color
import kotlinx.css.whiteAlpha

import platform.common.themes.CommonDarkTheme
import platform.common.themes.ThemeProperty

open class DarkTheme : DefaultTheme() {
  override val name = "Dark"

  override val colorName = "Black"

  override var isLightTheme = false

  /**
   * This is private and reused in every overridden property name below, so the names and suffixes
   * stay in step; changing it renames all of them together.
   */
  private val suffix = "-dark"

  override val suffixes = listOf(suffix)

  override val navigationBarBackgroundColor = ThemeProperty.Color("navigation-bar-background-color$suffix", Color("#282828"))

  override val sidebarBackgroundColor = ThemeProperty.Color("sidebar-background-color$suffix", Color("#101114"))

  override val sidebarDrawerBorderColor = ThemeProperty.Color("sidebar-drawer-border-color$suffix", whiteAlpha(0.15))

  override val sidebarSeparatorColor = ThemeProperty.Color("sidebar-separator-color$suffix", whiteAlpha(0.15))

  override val toolbarIconSelectedColor = ThemeProperty.Color("toolbar-icon-selected-color$suffix", CommonDarkTheme.mainColor)

  override val popupBackgroundColor = ThemeProperty.Color("popup-background-color$suffix", Color("#202228"))

  override val videoCallTextColor = ThemeProperty.Color("video-call-text-color$suffix", Color.white)

  override val videoCallBackgroundColor = ThemeProperty.Color("video-call-background-color$suffix", Color("#282828"))

  override val videoCallSidebarBackgroundColor = ThemeProperty.Color("video-call-sidebar-background-color$suffix", Color("#18191b"))

  override val videoCallHoverColor = ThemeProperty.Color("video-call-hover-color$suffix", CommonDarkTheme.islandBackgroundColor)
}
