/*
 * Exposes each theme value under a flat name by reading XTheme.theme.<same name>.property once per
 * field, so callers write currentTheme.textColor instead of going through the theme object. Kotlin
 * initializes an object's fields in declaration order the first time any member of currentTheme is
 * touched. From then on, each val holds whatever XTheme.theme and that property returned at that
 * moment and is never read again. If XTheme.theme is later made to point elsewhere, readers of
 * these fields still see the earlier theme's properties, so that kind of change does not reach
 * them.
 */
package platform.common.themes

/**
 * As an object, currentTheme is one shared instance. Its fields are vals with inferred types, so
 * each field has exactly the type of the matching .property and changes along with it.
 */
object currentTheme {
    /**
     * This is read first during initialization. If reading XTheme.theme or any property below
     * throws, initialization of the whole object fails and none of its fields can be used.
     */
    val viewportHeight = XTheme.theme.viewportHeight.property

    /**
     * Each field name mirrors the member it reads on XTheme.theme. Renaming either side without
     * the other breaks compilation here, so this object also checks at compile time that the theme
     * still offers every listed value.
     */
    val fontFamily = XTheme.theme.fontFamily.property
    val monospaceFontFamily = XTheme.theme.monospaceFontFamily.property
    val baseFontSize = XTheme.theme.baseFontSize.property
    val smallFontSize = XTheme.theme.smallFontSize.property
    val smallerFontSize = XTheme.theme.smallerFontSize.property
    val smallestFontSize = XTheme.theme.smallestFontSize.property
    val tinyFontSize = XTheme.theme.tinyFontSize.property

    /**
     * Line heights sit beside the font sizes by name only. Nothing here pairs baseLineHeight with
     * baseFontSize, so keeping the two consistent is left to the theme.
     */
    val baseLineHeight = XTheme.theme.baseLineHeight.property
    val smallLineHeight = XTheme.theme.smallLineHeight.property
    val smallerLineHeight = XTheme.theme.smallerLineHeight.property
    val smallestLineHeight = XTheme.theme.smallestLineHeight.property


    /**
     * Like every field here, these are references captured once, not getters. Declaring one as
     * get() = XTheme.theme.x.property would instead re-read the theme on every access.
     */
    val borderRadiusSmall = XTheme.theme.borderRadiusSmall.property
    val borderRadiusDefault = XTheme.theme.borderRadiusDefault.property
    val borderRadiusRound = XTheme.theme.borderRadiusRound.property

    val maskColor = XTheme.theme.maskColor.property

    /**
     * Suffixed variants such as backgroundColor50 are read as separate theme members. Nothing in
     * this object derives them from the unsuffixed color, so the theme must supply each one.
     */
    val backgroundColor = XTheme.theme.backgroundColor.property
    val backgroundColor50 = XTheme.theme.backgroundColor50.property
    val backgroundColor80 = XTheme.theme.backgroundColor80.property
    val islandBackgroundColor = XTheme.theme.islandBackgroundColor.property
    val contentBackgroundColor = XTheme.theme.contentBackgroundColor.property
    val contentGrayBackgroundColor = XTheme.theme.contentGrayBackgroundColor.property
    val contentDarkGrayBackgroundColor = XTheme.theme.contentDarkGrayBackgroundColor.property

    /**
     * The same rule holds for the text color steps. A new step needs both a member on the theme
     * and a matching line here, or callers cannot reach it through currentTheme.
     */
    val textColor = XTheme.theme.textColor.property
    val textColor5 = XTheme.theme.textColor5.property
    val textColor7 = XTheme.theme.textColor7.property
    val textColor10 = XTheme.theme.textColor10.property
    val textColor15 = XTheme.theme.textColor15.property
    val textColor20 = XTheme.theme.textColor20.property
    val textColor25 = XTheme.theme.textColor25.property
    val textColor30 = XTheme.theme.textColor30.property
    val textColor40 = XTheme.theme.textColor40.property
    val textColor50 = XTheme.theme.textColor50.property
    val textColor55 = XTheme.theme.textColor55.property
    val textColor60 = XTheme.theme.textColor60.property
    val textColor70 = XTheme.theme.textColor70.property
    val textColor80 = XTheme.theme.textColor80.property
    val textColor85 = XTheme.theme.textColor85.property
    val textColor90 = XTheme.theme.textColor90.property
    val longTextColor = XTheme.theme.longTextColor.property
    val secondaryTextColor = XTheme.theme.secondaryTextColor.property
    val secondaryTextColor10 = XTheme.theme.secondaryTextColor10.property
    val secondaryTextColor20 = XTheme.theme.secondaryTextColor20.property
    val secondaryTextColor40 = XTheme.theme.secondaryTextColor40.property
    val secondaryTextColor50 = XTheme.theme.secondaryTextColor50.property
    val secondaryTextColor60 = XTheme.theme.secondaryTextColor60.property
    val secondaryTextColor70 = XTheme.theme.secondaryTextColor70.property
    val highlightedTextColor = XTheme.theme.highlightedTextColor.property

    /**
     * The main color variants use their own set of suffixes (for example mainColor35, with no
     * textColor35), so the suffix lists of different groups cannot be assumed to match.
     */
    val mainColor = XTheme.theme.mainColor.property
    val mainColor5 = XTheme.theme.mainColor5.property
    val mainColor7 = XTheme.theme.mainColor7.property
    val mainColor10 = XTheme.theme.mainColor10.property
    val mainColor15 = XTheme.theme.mainColor15.property
    val mainColor20 = XTheme.theme.mainColor20.property
    val mainColor25 = XTheme.theme.mainColor25.property
    val mainColor30 = XTheme.theme.mainColor30.property
    val mainColor35 = XTheme.theme.mainColor35.property
    val mainColor40 = XTheme.theme.mainColor40.property
    val mainColor50 = XTheme.theme.mainColor50.property
    val mainColor55 = XTheme.theme.mainColor55.property
    val mainColor60 = XTheme.theme.mainColor60.property
    val mainColor80 = XTheme.theme.mainColor80.property

    val uiControlFillColor = XTheme.theme.uiControlFillColor.property
    val uiControlFillColor10 = XTheme.theme.uiControlFillColor10.property
    val uiControlFillColor15 = XTheme.theme.uiControlFillColor15.property
    val uiControlFillColor20 = XTheme.theme.uiControlFillColor20.property
    val uiControlFillColor30 = XTheme.theme.uiControlFillColor30.property
    val uiControlFillColor40 = XTheme.theme.uiControlFillColor40.property
    val uiControlFillColor60 = XTheme.theme.uiControlFillColor60.property
    val uiControlFillColor80 = XTheme.theme.uiControlFillColor80.property
    val uiControlAccentColor = XTheme.theme.uiControlAccentColor.property

    /**
     * Link and hover colors are separate members with their own variants. No hover color is
     * computed from linkColor here.
     */
    val linkColor = XTheme.theme.linkColor.property
    val linkColor30 = XTheme.theme.linkColor30.property
    val linkColor35 = XTheme.theme.linkColor35.property
    val linkColor40 = XTheme.theme.linkColor40.property
    val linkHoverColor = XTheme.theme.linkHoverColor.property
    val linkHoverColor80 = XTheme.theme.linkHoverColor80.property

    val accentColor = XTheme.theme.accentColor.property
    val accentColor40 = XTheme.theme.accentColor40.property
    val accentColor60 = XTheme.theme.accentColor60.property
    val blueHighlightColor = XTheme.theme.blueHighlightColor.property

    /**
     * The error, success, warning, starred and locked groups each pair a base color with suffixed
     * variants, and some add accent and background members. Their suffix sets differ: errorColor5
     * exists but warningColor5 does not, and lockedColor offers only 10, 15, 60 and 80.
     */
    val errorColor = XTheme.theme.errorColor.property
    val errorColor5 = XTheme.theme.errorColor5.property
    val errorColor10 = XTheme.theme.errorColor10.property
    val errorColor15 = XTheme.theme.errorColor15.property
    val errorColor20 = XTheme.theme.errorColor20.property
    val errorColor25 = XTheme.theme.errorColor25.property
    val errorColor50 = XTheme.theme.errorColor50.property
    val errorColor60 = XTheme.theme.errorColor60.property
    val errorColor80 = XTheme.theme.errorColor80.property

    val errorAccentColor = XTheme.theme.errorAccentColor.property
    val errorAccentColor10 = XTheme.theme.errorAccentColor10.property
    val errorBackgroundColor = XTheme.theme.errorBackgroundColor.property
    val errorBackgroundColor50 = XTheme.theme.errorBackgroundColor50.property

    val successColor = XTheme.theme.successColor.property
    val successColor5 = XTheme.theme.successColor5.property
    val successColor10 = XTheme.theme.successColor10.property
    val successColor15 = XTheme.theme.successColor15.property
    val successColor20 = XTheme.theme.successColor20.property
    val successColor25 = XTheme.theme.successColor25.property
    val successColor30 = XTheme.theme.successColor30.property
    val successColor50 = XTheme.theme.successColor50.property
    val successColor80 = XTheme.theme.successColor80.property

    val successAccentColor = XTheme.theme.successAccentColor.property
    val successAccentColor10 = XTheme.theme.successAccentColor10.property
    val successAccentColor50 = XTheme.theme.successAccentColor50.property
    val successAccentColor60 = XTheme.theme.successAccentColor60.property

    val successBackgroundColor = XTheme.theme.successBackgroundColor.property
    val successBackgroundColor50 = XTheme.theme.successBackgroundColor50.property

    /**
     * Unlike the error and success groups, the warning group has no accent or background variant
     * beyond those listed on its accent and background lines. Each field again maps one to one to
     * a theme member.
     */
    val warningColor = XTheme.theme.warningColor.property
    val warningColor10 = XTheme.theme.warningColor10.property
    val warningColor15 = XTheme.theme.warningColor15.property
    val warningColor20 = XTheme.theme.warningColor20.property
    val warningColor25 = XTheme.theme.warningColor25.property
    val warningColor30 = XTheme.theme.warningColor30.property
    val warningColor40 = XTheme.theme.warningColor40.property
    val warningColor50 = XTheme.theme.warningColor50.property
    val warningColor60 = XTheme.theme.warningColor60.property
    val warningColor80 = XTheme.theme.warningColor80.property

    val warningAccentColor = XTheme.theme.warningAccentColor.property
    val warningAccentColor10 = XTheme.theme.warningAccentColor10.property
    val warningBackgroundColor = XTheme.theme.warningBackgroundColor.property
    val warningBackgroundColor50 = XTheme.theme.warningBackgroundColor50.property

    val starredColor = XTheme.theme.starredColor.property
    val starredColor5 = XTheme.theme.starredColor5.property
    val starredColor10 = XTheme.theme.starredColor10.property
    val starredColor15 = XTheme.theme.starredColor15.property
    val starredColor20 = XTheme.theme.starredColor20.property
    val starredColor25 = XTheme.theme.starredColor25.property
    val starredColor40 = XTheme.theme.starredColor40.property

    val starredTextColor = XTheme.theme.starredTextColor.property
    val starredTextColor60 = XTheme.theme.starredTextColor60.property
    val starredTextColor80 = XTheme.theme.starredTextColor80.property
    val starredBackgroundColor = XTheme.theme.starredBackgroundColor.property

    val lockedColor = XTheme.theme.lockedColor.property
    val lockedColor10 = XTheme.theme.lockedColor10.property
    val lockedColor15 = XTheme.theme.lockedColor15.property
    val lockedColor60 = XTheme.theme.lockedColor60.property
    val lockedColor80 = XTheme.theme.lockedColor80.property

    /**
     * Not every field is a color or size. inputFontWeight goes through the same .property read, so
     * its type is whatever the theme provides for that member.
     */
    val inputFontWeight = XTheme.theme.inputFontWeight.property
    val inputTextColor = XTheme.theme.inputTextColor.property

    val inputBackgroundColor = XTheme.theme.inputBackgroundColor.property
    val inputBorderlessBackgroundColor = XTheme.theme.inputBorderlessBackgroundColor.property
    val inputPlaceholderColor = XTheme.theme.inputPlaceholderColor.property
    val inputPlaceholderFocusedColor = XTheme.theme.inputPlaceholderFocusedColor.property
    @Deprecated("Please use listItemHoverBackgroundColor which is transparent")
    val listItemHoverOpaqueBackgroundColor = XTheme.theme.listItemHoverOpaqueBackgroundColor.property
    /**
     * The replacement named in the message, listItemSelectedBackgroundColor, is also declared
     * below. Both fields are initialized regardless of which one callers use.
     */
    @Deprecated("Please use listItemSelectedBackgroundColor which is transparent")
    val listItemSelectedOpaqueBackgroundColor = XTheme.theme.listItemSelectedOpaqueBackgroundColor.property
    /**
     * The replacement name differs in shape: this "active" opaque color maps to
     * listItemHoverSelectedBackgroundColor, not to a field with "Active" in its name.
     */
    @Deprecated("Please use listItemHoverSelectedBackgroundColor which is transparent")
    val listItemActiveOpaqueBackgroundColor = XTheme.theme.listItemActiveOpaqueBackgroundColor.property
    /**
     * These three are the targets the deprecation messages point to. Removing or renaming any of
     * them would leave a message naming a field that no longer exists.
     */
    val listItemHoverBackgroundColor = XTheme.theme.listItemHoverBackgroundColor.property
    val listItemSelectedBackgroundColor = XTheme.theme.listItemSelectedBackgroundColor.property
    val listItemHoverSelectedBackgroundColor = XTheme.theme.listItemHoverSelectedBackgroundColor.property
    /**
     * The cell container and cell content hover colors are distinct theme members. Selected and
     * unselected hover states each need their own field rather than being combined here.
     */
    val cellContainerSelectedHoverBackgroundColor = XTheme.theme.cellContainerSelectedHoverBackgroundColor.property
    val cellContentHoverBackgroundColor = XTheme.theme.cellContentHoverBackgroundColor.property
    val cellContentSelectedHoverBackgroundColor = XTheme.theme.cellContentSelectedHoverBackgroundColor.property

    /**
     * Separator colors come in plain and accent pairs for both general and row separators, each
     * read directly from the theme.
     */
    val separatorColor = XTheme.theme.separatorColor.property
    val separatorAccentColor = XTheme.theme.separatorAccentColor.property
    val rowSeparatorColor = XTheme.theme.rowSeparatorColor.property
    val rowSeparatorAccentColor = XTheme.theme.rowSeparatorAccentColor.property

    val avatarBorderColor = XTheme.theme.avatarBorderColor.property
    val popupBorderColor = XTheme.theme.popupBorderColor.property

    val bluishBackgroundColor = XTheme.theme.bluishBackgroundColor.property
    val bluishBackgroundColor60 = XTheme.theme.bluishBackgroundColor60.property
    val scrollbarThumbColor = XTheme.theme.scrollbarThumbColor.property
    val scrollbarThumbHoverColor = XTheme.theme.scrollbarThumbHoverColor.property

    /**
     * Skeleton colors are a base and accent pair. Any alternation between them happens in the code
     * that uses them, not here.
     */
    val skeletonBackgroundColor = XTheme.theme.skeletonBackgroundColor.property
    val skeletonBackgroundAccentColor = XTheme.theme.skeletonBackgroundAccentColor.property

    val fineShadowColor = XTheme.theme.fineShadowColor.property
    val boldShadowColor = XTheme.theme.boldShadowColor.property

    /**
     * Badge colors are named by hue and, unlike the status groups above, have no suffixed
     * variants. Each one is still read once, at initialization, in declaration order.
     */
    val redBadgeColor = XTheme.theme.redBadgeColor.property
    val greenBadgeColor = XTheme.theme.greenBadgeColor.property
    val orangeBadgeColor = XTheme.theme.orangeBadgeColor.property
    val grayBadgeColor = XTheme.theme.grayBadgeColor.property
    val mainBadgeColor = XTheme.theme.mainBadgeColor.property
    val mintBadgeColor = XTheme.theme.mintBadgeColor.property
    val grassBadgeColor = XTheme.theme.grassBadgeColor.property
    val tealBadgeColor = XTheme.theme.tealBadgeColor.property
    val skyBadgeColor = XTheme.theme.skyBadgeColor.property
    val darkblueBadgeColor = XTheme.theme.darkblueBadgeColor.property
    val violetBadgeColor = XTheme.theme.violetBadgeColor.property
    val plumBadgeColor = XTheme.theme.plumBadgeColor.property
    val raspberryBadgeColor = XTheme.theme.raspberryBadgeColor.property
    val roseBadgeColor = XTheme.theme.roseBadgeColor.property
    val watermelonBadgeColor = XTheme.theme.watermelonBadgeColor.property
}
