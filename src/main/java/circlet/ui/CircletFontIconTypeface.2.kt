package circlet.ui

import platform.client.ui.FontIcon
import platform.client.ui.SimpleFontIconTypeface

// Registers the Circlet icon font; each property maps an icon name to its glyph code point.
object CircletFontIconTypeface  : SimpleFontIconTypeface(CircletFontIconTypeface::class.java) {
//Events
    val BUSINESS_TRIP = addIcon("business-trip", '\ue848') as FontIcon
//Calendar
    val CALENDAR_LINE = addIcon("calendar-line", '\ue849') as FontIcon
    /**
     * Code points are consecutive in declaration order and all sit in the Unicode Private Use Area
     * (U+E000 to U+F8FF), so they never collide with standard characters. For example,
     * CALENDAR_LINE is 0xe849, one above BUSINESS_TRIP at 0xe848.
     */
    val CALENDAR_OUTLINE_SMALL = addIcon("calendar-outline-small", '\ue84a') as FontIcon
    val CALENDAR_SMALL = addIcon("calendar-small", '\ue84b') as FontIcon
    val CALENDAR_X_SMALL = addIcon("calendar-x-small", '\ue84c') as FontIcon
    val CALENDAR = addIcon("calendar", '\ue84d') as FontIcon
    val CALENDAR_MAIN = addIcon("calendar-main", '\ue84e') as FontIcon
//Media
    val CAMERA_OFF = addIcon("camera-off", '\ue84f') as FontIcon
    val CAMERA = addIcon("camera", '\ue850') as FontIcon
//People
    val CHANGE_ROLE_SMALL = addIcon("change-role-small", '\ue851') as FontIcon
    val CHANGE_ROLE = addIcon("change-role", '\ue852') as FontIcon
//Chat
    val CHATS_ALL_CHATS = addIcon("chats-all-chats", '\ue853') as FontIcon
    /**
     * Every addIcon call runs during object initialization, so the first access to any icon
     * registers the whole set. A failing cast here would fail that initialization for every icon.
     */
    val CHATS_AUTOMATION = addIcon("chats-automation", '\ue854') as FontIcon
    val CHATS_CHANNELS_SMALL_BOLD = addIcon("chats-channels-small-bold", '\ue855') as FontIcon
    val CHATS_CHANNELS_SMALL = addIcon("chats-channels-small", '\ue856') as FontIcon
    val CHATS_CHANNELS = addIcon("chats-channels", '\ue857') as FontIcon
    val CHATS_CODE_REVIEW = addIcon("chats-code-review", '\ue858') as FontIcon
    val CHATS_DIRECT_MESSAGE = addIcon("chats-direct-message", '\ue859') as FontIcon
    val CHATS_ISSUES = addIcon("chats-issues", '\ue85a') as FontIcon
    val CHATS_THREADS = addIcon("chats-threads", '\ue85b') as FontIcon
//Checkbox
    val CHECKBOX_CHECKED = addIcon("checkbox-checked", '\ue85c') as FontIcon
    /**
     * The code-point order follows the registered names rather than the section headings.
     * CHECKBOX_SMALL (0xe860) comes before CHECKBOX_MULTIPLE_MARKED (0xe861), so the sizes within
     * a group are not sorted.
     */
    val CHECKBOX_MULTIPLE_MARKED_LINE_SMALL = addIcon("checkbox-multiple-marked-line-small", '\ue85d') as FontIcon
    val CHECKBOX_MULTIPLE_MARKED_LINE = addIcon("checkbox-multiple-marked-line", '\ue85e') as FontIcon
    val CHECKBOX_MULTIPLE_MARKED_SMALL = addIcon("checkbox-multiple-marked-small", '\ue85f') as FontIcon
    val CHECKBOX_SMALL = addIcon("checkbox-small", '\ue860') as FontIcon
    val CHECKBOX_MULTIPLE_MARKED = addIcon("checkbox-multiple-marked", '\ue861') as FontIcon
    val CHECKBOX_X_SMALL = addIcon("checkbox-x-small", '\ue862') as FontIcon
    val CHECKBOX_UNCHECKED = addIcon("checkbox-unchecked", '\ue863') as FontIcon
//Checklist
    val CHECKLIST_SMALL = addIcon("checklist-small", '\ue864') as FontIcon
    val CHECKLIST = addIcon("checklist", '\ue865') as FontIcon
//Checkmark
    val CHECKMARK_SMALL = addIcon("checkmark-small", '\ue866') as FontIcon
    val CHECKMARK_X_SMALL = addIcon("checkmark-x-small", '\ue867') as FontIcon
    val CHECKMARK = addIcon("checkmark", '\ue868') as FontIcon
//Chevron
    val CHEVRON_DOUBLE_LEFT_SMALL = addIcon("chevron-double-left-small", '\ue869') as FontIcon
    val CHEVRON_DOUBLE_RIGHT_SMALL = addIcon("chevron-double-right-small", '\ue86a') as FontIcon
    val CHEVRON_DOWN_SMALL = addIcon("chevron-down-small", '\ue86b') as FontIcon
    val CHEVRON_DOWN_X_SMALL = addIcon("chevron-down-x-small", '\ue86c') as FontIcon
    val CHEVRON_DOWN = addIcon("chevron-down", '\ue86d') as FontIcon
    val CHEVRON_LEFT_SMALL = addIcon("chevron-left-small", '\ue86e') as FontIcon
    val CHEVRON_LEFT_X_SMALL = addIcon("chevron-left-x-small", '\ue86f') as FontIcon
    val CHEVRON_LEFT = addIcon("chevron-left", '\ue870') as FontIcon
    val CHEVRON_RIGHT_SMALL = addIcon("chevron-right-small", '\ue871') as FontIcon
    val CHEVRON_RIGHT_X_SMALL = addIcon("chevron-right-x-small", '\ue872') as FontIcon
    val CHEVRON_RIGHT = addIcon("chevron-right", '\ue873') as FontIcon
    val CHEVRON_UP_SMALL = addIcon("chevron-up-small", '\ue874') as FontIcon
    val CHEVRON_UP_X_SMALL = addIcon("chevron-up-x-small", '\ue875') as FontIcon
    val CHEVRON_UP = addIcon("chevron-up", '\ue876') as FontIcon
//Clip
    val CLIP_CLOSED_SMALL = addIcon("clip-closed-small", '\ue877') as FontIcon
    val CLIP_OPEN_SMALL = addIcon("clip-open-small", '\ue878') as FontIcon
//Time
    val CLOCK_FILL_SMALL = addIcon("clock-fill-small", '\ue879') as FontIcon
    val CLOCK_LINE = addIcon("clock-line", '\ue87a') as FontIcon
    val CLOCK_SMALL = addIcon("clock-small", '\ue87b') as FontIcon
    val CLOCK_X_SMALL = addIcon("clock-x-small", '\ue87c') as FontIcon
    val CLOCK = addIcon("clock", '\ue87d') as FontIcon
//Clone
    val CLONE_SMALL = addIcon("clone-small", '\ue87e') as FontIcon
//Close
    val CLOSE_SMALL = addIcon("close-small", '\ue87f') as FontIcon
    val CLOSE_X_SMALL = addIcon("close-x-small", '\ue880') as FontIcon
    val CLOSE = addIcon("close", '\ue881') as FontIcon
//Food
    val COCKTAIL = addIcon("cocktail", '\ue882') as FontIcon
//Coding
    val CODE_CHANGED_SMALL = addIcon("code-changed-small", '\ue883') as FontIcon
    /**
     * Each code point is written out as a literal rather than computed. Inserting an entry
     * therefore does not shift the glyphs of the entries after it.
     */
    val CODE_REVIEW_LINE = addIcon("code-review-line", '\ue884') as FontIcon
    val CODE_REVIEW_OUTLINE_SMALL = addIcon("code-review-outline-small", '\ue885') as FontIcon
    val CODE_REVIEW_OUTLINE_X_SMALL = addIcon("code-review-outline-x-small", '\ue886') as FontIcon
    val CODE_REVIEW_SMALL = addIcon("code-review-small", '\ue887') as FontIcon
    val CODE_REVIEW = addIcon("code-review", '\ue888') as FontIcon
    val CODE_SMALL = addIcon("code-small", '\ue889') as FontIcon
    val CODE_SNIPPET_LINE = addIcon("code-snippet-line", '\ue88a') as FontIcon
//Collapse buttons
    val COLLAPSE_PANEL_OUTLINE_SMALL = addIcon("collapse-panel-outline-small", '\ue88b') as FontIcon
    val COLLAPSE_PANEL_SMALL = addIcon("collapse-panel-small", '\ue88c') as FontIcon
}
