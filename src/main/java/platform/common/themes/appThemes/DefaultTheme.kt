/*
 * Declares the frame colors of the light theme as ThemeProperty values, each pairing a CSS
 * variable name with its light default. Styles read a value's property to refer to the variable,
 * so a page that sets the variable overrides the default. A subclass changes a color by overriding
 * its open val, and changes its name, color name, light flag and suffixes the same way.
 */
package platform.common.themes.appThemes

import kotlinx.css.Color
import kotlinx.css.blackAlpha
import kotlinx.css.whiteAlpha

import platform.common.themes.CommonTheme
import platform.common.themes.ThemeProperty

/**
 * The light application theme; other themes extend it and override what differs, giving their
 * property keys one of their [suffixes].
 */
open class DefaultTheme {
  open val name = "Default"

  open val colorName = "White"

  /**
   * Tells light themes from dark ones; this base theme is a light one.
   */
  open val isLightTheme = true

  /**
   * Empty, so the base theme adds no suffix to its property keys.
   */
  open val suffixes: List<String> = emptyList()

  /**
   * The key becomes the CSS variable --navigation-bar-background-color, and #f7f8fa is its
   * fallback inside the var() reference.
   */
  open val navigationBarBackgroundColor = ThemeProperty.Color("navigation-bar-background-color", Color("#f7f8fa"))
  open val navigationBarBackgroundHighlightColor = ThemeProperty.Color("navigation-bar-background-highlight-color", Color("#ebecf0"))
  /**
   * blackAlpha(0.1) is black at 10% opacity, so borders and overlays tint whatever background lies
   * beneath them rather than fixing a color.
   */
  open val navigationBarBorderColor = ThemeProperty.Color("navigation-bar-border-color", blackAlpha(0.1))
  open val navigationBarItemColor = ThemeProperty.Color("navigation-bar-item-color", blackAlpha(0.6))
  open val navigationBarItemHoverColor = ThemeProperty.Color("navigation-bar-item-hover-color", blackAlpha(0.8))
  open val navigationBarItemHighlightColor = ThemeProperty.Color("navigation-bar-item-highlight-color", Color("#000000"))
  open val sidebarBackgroundColor = ThemeProperty.Color("sidebar-background-color", Color("#f7f8fa"))
  open val sidebarBorderColor = ThemeProperty.Color("sidebar-border-color", blackAlpha(0.1))
  open val sidebarDrawerBorderColor = ThemeProperty.Color("sidebar-drawer-border-color", blackAlpha(0.1))
  open val sidebarTextColor = ThemeProperty.Color("sidebar-text-color", Color("#000000"))
  open val sidebarSecondaryTextColor = ThemeProperty.Color("sidebar-secondary-text-color", blackAlpha(0.5))
  open val sidebarSeparatorColor = ThemeProperty.Color("sidebar-separator-color", blackAlpha(0.1))
  open val sidebarAccentColor = ThemeProperty.Color("sidebar-accent-color", Color("#167dff"))
  open val sidebarShadowColor = ThemeProperty.Color("sidebar-shadow-color", blackAlpha(0.08))
  open val sidebarCardBackgroundColor = ThemeProperty.Color("sidebar-card-background-color", Color("#ffffff"))
  open val sidebarCardHoverBackgroundColor = ThemeProperty.Color("sidebar-card-hover-background-color", Color("#f2f3f5"))
  open val sidebarCardActiveBackgroundColor = ThemeProperty.Color("sidebar-card-active-background-color", Color("#e3efff"))
  open val sidebarCardShadowColor = ThemeProperty.Color("sidebar-card-shadow-color", blackAlpha(0.08))
  open val sidebarCardZeroStateTextColor = ThemeProperty.Color("sidebar-card-zero-state-text-color", blackAlpha(0.4))
  open val sidebarHoverBackgroundColor = ThemeProperty.Color("sidebar-hover-background-color", blackAlpha(0.05))
  open val sidebarActiveBackgroundColor = ThemeProperty.Color("sidebar-active-background-color", blackAlpha(0.1))
  /**
   * At 30% black, this is stronger than the 5% hover and 10% active backgrounds above.
   */
  open val sidebarVeilColor = ThemeProperty.Color("sidebar-veil-color", blackAlpha(0.3))
  open val toolbarIconBackground = ThemeProperty.Color("toolbar-icon-background", blackAlpha(0.05))
  open val toolbarIconHoverBackground = ThemeProperty.Color("toolbar-icon-hover-background", blackAlpha(0.1))
  /**
   * Defaults to CommonTheme.mainColor, so the selected icon follows the common main color instead
   * of having a color of its own.
   */
  open val toolbarIconSelectedColor = ThemeProperty.Color("toolbar-icon-selected-color", CommonTheme.mainColor)
  open val popupBackgroundColor = ThemeProperty.Color("popup-background-color", Color("#ffffff"))
  /**
   * Video call colors stay dark in this light theme: white text on #19191c, with the sidebar a
   * shade lighter at #27282c.
   */
  open val videoCallTextColor = ThemeProperty.Color("video-call-text-color", Color.white)
  open val videoCallBackgroundColor = ThemeProperty.Color("video-call-background-color", Color("#19191c"))
  open val videoCallSidebarBackgroundColor = ThemeProperty.Color("video-call-sidebar-background-color", Color("#27282c"))
  /**
   * whiteAlpha gives translucent white, which shows on the dark call background as blackAlpha does
   * on light surfaces.
   */
  open val videoCallBorderColor = ThemeProperty.Color("video-call-border-color", whiteAlpha(0.15))
  open val videoCallHoverColor = ThemeProperty.Color("video-call-hover-color", whiteAlpha(0.1))
  /**
   * #8a4fff is the same value as PickerColor.PURPLE.
   */
  open val aiAssistantColor = ThemeProperty.Color("ai-assistant-color", Color("#8a4fff"))
  open val aiAssistantBackgroundColor = ThemeProperty.Color("ai-assistant-background-color", Color("#f3edff"))
}
