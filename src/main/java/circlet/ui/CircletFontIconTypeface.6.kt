package circlet.ui

import platform.client.ui.FontIcon
import platform.client.ui.SimpleFontIconTypeface

// Icon font typeface; each property registers a named icon with its glyph code point.
object CircletFontIconTypeface : SimpleFontIconTypeface(
    resourcePath = "/circlet/font/icons.ttf",
    metadataResourcePath = "/circlet/font/icons.json"
) {
    /**
     * Each code point here is in the Unicode Private Use Area (U+E000 to U+F8FF), so it maps to a
     * glyph only through this font and never to a standard character. Code points rise by exactly
     * one per declaration, starting at U+E966 and ending at U+E9AE; a new icon inserted mid-list
     * would have to shift every later value or break the run.
     */
    public val ICQ: FontIcon = addIcon("icq", '\ue966')

    /**
     * A small variant has its own code point, one apart from its neighbours here, so swapping the
     * name and the char between variants changes which glyph draws.
     */
    public val IMAGE_ADD_SMALL: FontIcon = addIcon("image-add-small", '\ue967')

    public val IMAGE_LINE_SMALL: FontIcon = addIcon("image-line-small", '\ue968')

    public val IMAGE_LINE: FontIcon = addIcon("image-line", '\ue969')

    public val IMAGE_SMALL: FontIcon = addIcon("image-small", '\ue96a')

    public val IN_FOCUS_SMALL: FontIcon = addIcon("in-focus-small", '\ue96b')

    public val INBOX_OUTLINE_LINE: FontIcon = addIcon("inbox-outline-line", '\ue96c')

    public val INBOX_OUTLINE_SMALL: FontIcon = addIcon("inbox-outline-small", '\ue96d')

    public val INBOX_ROUNDED_BIG: FontIcon = addIcon("inbox-rounded-big", '\ue96e')

    public val INBOX_SMALL: FontIcon = addIcon("inbox-small", '\ue96f')

    /**
     * All properties are initialized in declaration order the first time the object is touched, so
     * each addIcon call runs once, before any icon is read.
     */
    public val INBOX: FontIcon = addIcon("inbox", '\ue970')

    public val INDENT_LINE: FontIcon = addIcon("indent-line", '\ue971')

    public val INDETERMINATE_X_SMALL: FontIcon = addIcon("indeterminate-x-small", '\ue972')

    public val INFO_SMALL: FontIcon = addIcon("info-small", '\ue973')

    public val INFO: FontIcon = addIcon("info", '\ue974')

    public val INHERITED_ACCESS_SMALL: FontIcon = addIcon("inherited-access-small", '\ue975')

    public val INSERT_COLUMN_AFTER_LINE: FontIcon = addIcon("insert-column-after-line", '\ue976')

    public val INSERT_COLUMN_BEFORE_LINE: FontIcon = addIcon("insert-column-before-line", '\ue977')

    public val INSERT_ROW_AFTER_LINE: FontIcon = addIcon("insert-row-after-line", '\ue978')

    public val INSERT_ROW_BEFORE_LINE: FontIcon = addIcon("insert-row-before-line", '\ue979')

    public val INVITE_HAND_SMALL: FontIcon = addIcon("invite-hand-small", '\ue97a')

    public val ISSUE_LINE_SMALL: FontIcon = addIcon("issue-line-small", '\ue97b')

    public val ISSUE_LINE: FontIcon = addIcon("issue-line", '\ue97c')

    public val ISSUE_SMALL: FontIcon = addIcon("issue-small", '\ue97d')

    public val ISSUE: FontIcon = addIcon("issue", '\ue97e')

    public val JOIN_TEAM_SMALL: FontIcon = addIcon("join-team-small", '\ue97f')

    public val JOIN_TEAM: FontIcon = addIcon("join-team", '\ue980')

    public val KATIKO_SMALL: FontIcon = addIcon("katiko-small", '\ue981')

    public val KEY_SMALL: FontIcon = addIcon("key-small", '\ue982')

    public val KEY: FontIcon = addIcon("key", '\ue983')

    public val KEYBOARD: FontIcon = addIcon("keyboard", '\ue984')

    public val KNOWLEDGE_BASE_LINE: FontIcon = addIcon("knowledge-base-line", '\ue985')

    public val KNOWLEDGE_BASE_SMALL: FontIcon = addIcon("knowledge-base-small", '\ue986')

    public val KNOWLEDGE_BASE: FontIcon = addIcon("knowledge-base", '\ue987')

    public val KOTLIN_SMALL: FontIcon = addIcon("kotlin-small", '\ue988')

    public val LABEL_OUTLINE_SMALL: FontIcon = addIcon("label-outline-small", '\ue989')

    public val LABEL_OUTLINE: FontIcon = addIcon("label-outline", '\ue98a')

    public val LABEL_SMALL: FontIcon = addIcon("label-small", '\ue98b')

    public val LABEL: FontIcon = addIcon("label", '\ue98c')

    public val LAPTOP_SMALL: FontIcon = addIcon("laptop-small", '\ue98d')

    /**
     * The name string and the property name are kept in step by hand. Kebab-case lower letters
     * here correspond to the upper snake-case constant, for example "leave-call" for LEAVE_CALL.
     */
    public val LEAVE_CALL: FontIcon = addIcon("leave-call", '\ue98e')

    public val LEAVE_TEAM_SMALL: FontIcon = addIcon("leave-team-small", '\ue98f')

    public val LEAVE_TEAM: FontIcon = addIcon("leave-team", '\ue990')

    public val LICENSE_LINE: FontIcon = addIcon("license-line", '\ue991')

    /**
     * Suffix order varies across families ("big-rounded" here, "rounded-big" for the inbox icon),
     * so name strings cannot be derived mechanically from one pattern and must be copied exactly.
     */
    public val LIGHTNING_BIG_ROUNDED: FontIcon = addIcon("lightning-big-rounded", '\ue992')

    public val LIGHTNING_LINE: FontIcon = addIcon("lightning-line", '\ue993')

    public val LIGHTNING_MAIN: FontIcon = addIcon("lightning-main", '\ue994')

    public val LIGHTNING_OUTLINE_SMALL: FontIcon = addIcon("lightning-outline-small", '\ue995')

    public val LIGHTNING_SMALL: FontIcon = addIcon("lightning-small", '\ue996')

    public val LIGHTNING: FontIcon = addIcon("lightning", '\ue997')

    public val LINK_SMALL: FontIcon = addIcon("link-small", '\ue998')

    public val LINK: FontIcon = addIcon("link", '\ue999')

    public val LIST_CHECK_SMALL: FontIcon = addIcon("list-check-small", '\ue99a')

    public val LOCATION_OUTLINE_SMALL: FontIcon = addIcon("location-outline-small", '\ue99b')

    public val LOCATION_SMALL: FontIcon = addIcon("location-small", '\ue99c')

    public val LOCATION_X_SMALL: FontIcon = addIcon("location-x-small", '\ue99d')

    public val LOCATION: FontIcon = addIcon("location", '\ue99e')

    public val LOCK_OPEN_SMALL: FontIcon = addIcon("lock-open-small", '\ue99f')

    public val LOCK_OUTLINE_SMALL: FontIcon = addIcon("lock-outline-small", '\ue9a0')

    public val LOCK_SMALL: FontIcon = addIcon("lock-small", '\ue9a1')

    public val LOCK: FontIcon = addIcon("lock", '\ue9a2')

    /**
     * Logo icons follow the same sequential numbering as the rest. U+E9A3 comes right after U+E9A2
     * for LOCK, so the list order, not grouping, fixes each value.
     */
    public val LOGO_ANDROID_SMALL: FontIcon = addIcon("logo-android-small", '\ue9a3')

    public val LOGO_ANDROID: FontIcon = addIcon("logo-android", '\ue9a4')

    public val LOGO_APPCODE_SMALL: FontIcon = addIcon("logo-appcode-small", '\ue9a5')

    public val LOGO_CLION_SMALL: FontIcon = addIcon("logo-clion-small", '\ue9a6')

    public val LOGO_DATAGRIP_SMALL: FontIcon = addIcon("logo-datagrip-small", '\ue9a7')

    public val LOGO_DATASPELL_SMALL: FontIcon = addIcon("logo-dataspell-small", '\ue9a8')

    public val LOGO_FLEET_SMALL: FontIcon = addIcon("logo-fleet-small", '\ue9a9')

    public val LOGO_FLEET: FontIcon = addIcon("logo-fleet", '\ue9aa')

    public val LOGO_GATEWAY_SMALL: FontIcon = addIcon("logo-gateway-small", '\ue9ab')

    public val LOGO_GATEWAY: FontIcon = addIcon("logo-gateway", '\ue9ac')

    public val LOGO_GOLAND_SMALL: FontIcon = addIcon("logo-goland-small", '\ue9ad')

    /**
     * This is the last code point in the run, U+E9AE. A following icon would take U+E9AF if the
     * sequence continues.
     */
    public val LOGO_GOOGLE_PLAY_SMALL: FontIcon = addIcon("logo-google-play-small", '\ue9ae')
}
