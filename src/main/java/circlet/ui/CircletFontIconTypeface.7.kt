package circlet.ui

import platform.client.ui.FontIcon
import platform.client.ui.SimpleFontIconTypeface

/**
 * Singleton, so its properties are set up once, in declaration order, the first time any member is
 * touched. The whole table is registered on that first access, not only the icon asked for.
 */
object CircletFontIconTypeface : SimpleFontIconTypeface() {
    // @formatter:off
    val LOGO_GOOGLE_PLAY  = addIcon("logo-google-play", '\ue9af') as FontIcon
    val LOGO_INTELLIJ_SMALL = addIcon("logo-intellij-small", '\ue9b0') as FontIcon
    /**
     * The `as FontIcon` cast turns addIcon's return value into the concrete type callers use. If
     * addIcon ever returned another type, the cast would throw ClassCastException while the object
     * initializes, and every icon in this table would become unusable.
     */
    val LOGO_INTELLIJ = addIcon("logo-intellij", '\ue9b1') as FontIcon
    val LOGO_LINUX_SMALL = addIcon("logo-linux-small", '\ue9b2') as FontIcon
    val LOGO_LINUX = addIcon("logo-linux", '\ue9b3') as FontIcon
    val LOGO_MACOS_SMALL = addIcon("logo-macos-small", '\ue9b4') as FontIcon
    val LOGO_MACOS = addIcon("logo-macos", '\ue9b5') as FontIcon
    val LOGO_PHPSTORM_SMALL = addIcon("logo-phpstorm-small", '\ue9b6') as FontIcon
    val LOGO_PROJECTOR_SMALL = addIcon("logo-projector-small", '\ue9b7') as FontIcon
    val LOGO_PROJECTOR = addIcon("logo-projector", '\ue9b8') as FontIcon
    val LOGO_PYCHARM_SMALL = addIcon("logo-pycharm-small", '\ue9b9') as FontIcon
    val LOGO_RIDER_SMALL = addIcon("logo-rider-small", '\ue9ba') as FontIcon
    val LOGO_RUBYMINE_SMALL = addIcon("logo-rubymine-small", '\ue9bb') as FontIcon
    val LOGO_WEBASSEMBLY_SMALL = addIcon("logo-webassembly-small", '\ue9bc') as FontIcon
    val LOGO_WEBSTORM_SMALL = addIcon("logo-webstorm-small", '\ue9bd') as FontIcon
    val LOGO_WINDOWS_SMALL = addIcon("logo-windows-small", '\ue9be') as FontIcon
    val LOGO_WINDOWS = addIcon("logo-windows", '\ue9bf') as FontIcon
    /**
     * Entries follow alphabetical order of the name, with the small and x-small variants kept next
     * to their base icon. Keep that order so the code points stay ascending.
     */
    val MAIL_LINE = addIcon("mail-line", '\ue9c0') as FontIcon
    val MAIL_OUTLINE_SMALL = addIcon("mail-outline-small", '\ue9c1') as FontIcon
    val MAIL_SMALL = addIcon("mail-small", '\ue9c2') as FontIcon
    val MAIL = addIcon("mail", '\ue9c3') as FontIcon
    val MAP_SMALL = addIcon("map-small", '\ue9c4') as FontIcon
    val MAP = addIcon("map", '\ue9c5') as FontIcon
    val MARKDOWN_PREVIEW_LINE = addIcon("markdown-preview-line", '\ue9c6') as FontIcon
    val MARKDOWN_SMALL = addIcon("markdown-small", '\ue9c7') as FontIcon
    val MAVEN_SMALL = addIcon("maven-small", '\ue9c8') as FontIcon
    val MAVEN = addIcon("maven", '\ue9c9') as FontIcon
    val MEMORY_RAM_SMALL = addIcon("memory-ram-small", '\ue9ca') as FontIcon
    val MERGE_CELLS_LINE = addIcon("merge-cells-line", '\ue9cb') as FontIcon
    val MERGE_PULL_REQUEST_SMALL = addIcon("merge-pull-request-small", '\ue9cc') as FontIcon
    val MERGE_REQUEST_LINE = addIcon("merge-request-line", '\ue9cd') as FontIcon
    val MERGE_REQUEST_SMALL = addIcon("merge-request-small", '\ue9ce') as FontIcon
    val MIC_OFF = addIcon("mic-off", '\ue9cf') as FontIcon
    val MIC = addIcon("mic", '\ue9d0') as FontIcon
    val MINUS_ROUND = addIcon("minus-round", '\ue9d1') as FontIcon
    val MIRROR_SMALL = addIcon("mirror-small", '\ue9d2') as FontIcon
    val MOON_SMALL = addIcon("moon-small", '\ue9d3') as FontIcon
    val MORE_H_SMALL = addIcon("more-h-small", '\ue9d4') as FontIcon
    val MORE_H_THIN_SMALL = addIcon("more-h-thin-small", '\ue9d5') as FontIcon
    val MORE_H_THIN = addIcon("more-h-thin", '\ue9d6') as FontIcon
    val MORE_H = addIcon("more-h", '\ue9d7') as FontIcon
    val MORE_ROUNDED_BIG = addIcon("more-rounded-big", '\ue9d8') as FontIcon
    val MORE_V_THIN_SMALL = addIcon("more-v-thin-small", '\ue9d9') as FontIcon
    val MORE_V = addIcon("more-v", '\ue9da') as FontIcon
    val MOUNTAINS = addIcon("mountains", '\ue9db') as FontIcon
    val MOVE_DOWN = addIcon("move-down", '\ue9dc') as FontIcon
    val MOVE_UP = addIcon("move-up", '\ue9dd') as FontIcon
    val MYCHANGES_SMALL = addIcon("mychanges-small", '\ue9de') as FontIcon
    val MYREVIEW_SMALL = addIcon("myreview-small", '\ue9df') as FontIcon
    val NEW_EMPLOYEE_SMALL = addIcon("new-employee-small", '\ue9e0') as FontIcon
    val NEW_EMPLOYEE = addIcon("new-employee", '\ue9e1') as FontIcon
    val NEW_MESSAGE_SMALL = addIcon("new-message-small", '\ue9e2') as FontIcon
    val NO_FAVICON = addIcon("no-favicon", '\ue9e3') as FontIcon
    val NO_ICON_SMALL = addIcon("no-icon-small", '\ue9e4') as FontIcon
    val NO_ICON = addIcon("no-icon", '\ue9e5') as FontIcon
    val NONE_SMALL = addIcon("none-small", '\ue9e6') as FontIcon
    val NONE_X_SMALL = addIcon("none-x-small", '\ue9e7') as FontIcon
    val NONE = addIcon("none", '\ue9e8') as FontIcon
    val NPM_SMALL = addIcon("npm-small", '\ue9e9') as FontIcon
    val NPM_X_SMALL = addIcon("npm-x-small", '\ue9ea') as FontIcon
    val NPM = addIcon("npm", '\ue9eb') as FontIcon
    val NUGET_SMALL = addIcon("nuget-small", '\ue9ec') as FontIcon
    val NUGET = addIcon("nuget", '\ue9ed') as FontIcon
    val OBJECTS_CATEGORY = addIcon("objects-category", '\ue9ee') as FontIcon
    val OFFICE_SMALL = addIcon("office-small", '\ue9ef') as FontIcon
    val OFFICE_X_SMALL = addIcon("office-x-small", '\ue9f0') as FontIcon
    val OFFICE = addIcon("office", '\ue9f1') as FontIcon
    val OPEN_IN_NEW_WINDOW_SMALL = addIcon("open-in-new-window-small", '\ue9f2') as FontIcon
    val OPEN_SMALL = addIcon("open-small", '\ue9f3') as FontIcon
    val OUT_OF_FOCUS_SMALL = addIcon("out-of-focus-small", '\ue9f4') as FontIcon
    val PACKAGES_SMALL = addIcon("packages-small", '\ue9f5') as FontIcon
    val PACKAGES = addIcon("packages", '\ue9f6') as FontIcon
    val PAGES_SMALL = addIcon("pages-small", '\ue9f7') as FontIcon
    val PANEL_COLLAPSE_ROUNDED = addIcon("panel-collapse-rounded", '\ue9f8') as FontIcon
}
