/*
 * Flattens the active theme's color entries into one object of direct fields: each val reads
 * AppTheme.theme, takes one ThemeProperty and stores its property value. Callers reach a color
 * through currentAppTheme rather than through AppTheme.theme. Kotlin initializes the object on its
 * first access, so every field is computed at that moment from whatever AppTheme.theme holds then.
 */
package platform.common.themes

/**
 * Every field is a val evaluated once, so if AppTheme.theme is later replaced, these fields still
 * hold the values read from the earlier theme.
 */
object currentAppTheme {
  /**
   * With a DarkTheme active at first access, this reads DarkTheme's override, whose name ends in
   * -dark. Entries DarkTheme doesn't override, such as navigationBarBorderColor, come from
   * DefaultTheme.
   */
  val navigationBarBackgroundColor = AppTheme.theme.navigationBarBackgroundColor.property
  val navigationBarBackgroundHighlightColor = AppTheme.theme.navigationBarBackgroundHighlightColor.property
  val navigationBarBorderColor = AppTheme.theme.navigationBarBorderColor.property
  val navigationBarItemColor = AppTheme.theme.navigationBarItemColor.property
  val navigationBarItemHoverColor = AppTheme.theme.navigationBarItemHoverColor.property
  val navigationBarItemHighlightColor = AppTheme.theme.navigationBarItemHighlightColor.property
  val sidebarBackgroundColor = AppTheme.theme.sidebarBackgroundColor.property
  val sidebarBorderColor = AppTheme.theme.sidebarBorderColor.property
  val sidebarDrawerBorderColor = AppTheme.theme.sidebarDrawerBorderColor.property
  val sidebarTextColor = AppTheme.theme.sidebarTextColor.property
  val sidebarSecondaryTextColor = AppTheme.theme.sidebarSecondaryTextColor.property
  val sidebarSeparatorColor = AppTheme.theme.sidebarSeparatorColor.property
  val sidebarAccentColor = AppTheme.theme.sidebarAccentColor.property
  val sidebarShadowColor = AppTheme.theme.sidebarShadowColor.property
  val sidebarCardBackgroundColor = AppTheme.theme.sidebarCardBackgroundColor.property
  val sidebarCardHoverBackgroundColor = AppTheme.theme.sidebarCardHoverBackgroundColor.property
  val sidebarCardActiveBackgroundColor = AppTheme.theme.sidebarCardActiveBackgroundColor.property
  val sidebarCardShadowColor = AppTheme.theme.sidebarCardShadowColor.property
  val sidebarCardZeroStateTextColor = AppTheme.theme.sidebarCardZeroStateTextColor.property
  val sidebarHoverBackgroundColor = AppTheme.theme.sidebarHoverBackgroundColor.property
  val sidebarActiveBackgroundColor = AppTheme.theme.sidebarActiveBackgroundColor.property
  val sidebarVeilColor = AppTheme.theme.sidebarVeilColor.property
  val toolbarIconBackground = AppTheme.theme.toolbarIconBackground.property
  val toolbarIconHoverBackground = AppTheme.theme.toolbarIconHoverBackground.property
  val toolbarIconSelectedColor = AppTheme.theme.toolbarIconSelectedColor.property
  val popupBackgroundColor = AppTheme.theme.popupBackgroundColor.property
  val videoCallTextColor = AppTheme.theme.videoCallTextColor.property
  val videoCallBackgroundColor = AppTheme.theme.videoCallBackgroundColor.property
  val videoCallSidebarBackgroundColor = AppTheme.theme.videoCallSidebarBackgroundColor.property
  val videoCallBorderColor = AppTheme.theme.videoCallBorderColor.property
  val videoCallHoverColor = AppTheme.theme.videoCallHoverColor.property
  /**
   * A theme color is reachable through this object only if it has a matching val here.
   */
  val aiAssistantColor = AppTheme.theme.aiAssistantColor.property
  val aiAssistantBackgroundColor = AppTheme.theme.aiAssistantBackgroundColor.property
}
