package circlet.ui

import platform.client.ui.FontIcon
import platform.client.ui.SimpleFontIconTypeface

/**
 * Every icon here is one glyph of a single icon font, found by its name and by a code point in the
 * Unicode Private Use Area (U+E000..U+F8FF), so these glyphs never clash with ordinary text. The
 * code points here rise by one per entry from U+EA44 to U+EA8E, and the names run in alphabetical
 * order. A new icon is added as one more addIcon call with its own name and code point.
 */
object CircletFontIconTypeface : SimpleFontIconTypeface() {
    /**
     * The cast turns whatever addIcon returns into a FontIcon; it throws ClassCastException during
     * object init if addIcon ever returns another type. Since every property is set up in that
     * same init, one failed cast leaves the whole object unusable.
     */
    val RUST = addIcon("rust", '\uEA44') as FontIcon

    val SEARCH_LINE = addIcon("search-line", '\uEA45') as FontIcon

    val SEARCH_MID_ROUNDED = addIcon("search-mid-rounded", '\uEA46') as FontIcon

    val SEARCH_ROUNDED_BIG = addIcon("search-rounded-big", '\uEA47') as FontIcon

    val SEARCH_SMALL = addIcon("search-small", '\uEA48') as FontIcon

    val SEARCH = addIcon("search", '\uEA49') as FontIcon

    val SEND_LINE = addIcon("send-line", '\uEA4A') as FontIcon

    val SEND_REACTION = addIcon("send-reaction", '\uEA4B') as FontIcon

    val SEND = addIcon("send", '\uEA4C') as FontIcon

    val SETTINGS_MAIN = addIcon("settings-main", '\uEA4D') as FontIcon

    val SETTINGS_OUTLINE_LINE = addIcon("settings-outline-line", '\uEA4E') as FontIcon

    val SETTINGS_OUTLINE_SMALL = addIcon("settings-outline-small", '\uEA4F') as FontIcon

    val SETTINGS_ROUNDED_BIG = addIcon("settings-rounded-big", '\uEA50') as FontIcon

    val SETTINGS_SMALL = addIcon("settings-small", '\uEA51') as FontIcon

    val SETTINGS = addIcon("settings", '\uEA52') as FontIcon

    val SHARE_MESSAGE = addIcon("share-message", '\uEA53') as FontIcon

    val SHARE_SCREEN = addIcon("share-screen", '\uEA54') as FontIcon

    val SHARE_SMALL = addIcon("share-small", '\uEA55') as FontIcon

    val SHARE_X_SMALL = addIcon("share-x-small", '\uEA56') as FontIcon

    val SHARE = addIcon("share", '\uEA57') as FontIcon

    val SHELL_SMALL = addIcon("shell-small", '\uEA58') as FontIcon

    val SHOW_CURSOR_LINE = addIcon("show-cursor-line", '\uEA59') as FontIcon

    val SHOW_CURSOR_SMALL = addIcon("show-cursor-small", '\uEA5A') as FontIcon

    val SHOW_DETAILS_SMALL = addIcon("show-details-small", '\uEA5B') as FontIcon

    val SICK_LEAVE_SMALL = addIcon("sick-leave-small", '\uEA5C') as FontIcon

    val SICK_LEAVE_X_SMALL = addIcon("sick-leave-x-small", '\uEA5D') as FontIcon

    val SICK_LEAVE = addIcon("sick-leave", '\uEA5E') as FontIcon

    val SIGN_OUT = addIcon("sign-out", '\uEA5F') as FontIcon

    val SKYPE = addIcon("skype", '\uEA60') as FontIcon

    val SLACK = addIcon("slack", '\uEA61') as FontIcon

    /**
     * SORT_SMALL_1 and SORT_SMALL are separate glyphs, U+EA62 and U+EA63; the "-1" suffix is part
     * of the registered name, so a lookup by "sort-small" never reaches this one.
     */
    val SORT_SMALL_1 = addIcon("sort-small-1", '\uEA62') as FontIcon

    val SORT_SMALL = addIcon("sort-small", '\uEA63') as FontIcon

    /**
     * Same pairing as the sort icons above: "sort-x-small-1" is U+EA64 and "sort-x-small" is
     * U+EA65, two names for two code points.
     */
    val SORT_X_SMALL_1 = addIcon("sort-x-small-1", '\uEA64') as FontIcon

    val SORT_X_SMALL = addIcon("sort-x-small", '\uEA65') as FontIcon

    val SPACE_OUTLINE_SMALL = addIcon("space-outline-small", '\uEA66') as FontIcon

    val SPACE_OUTLINE = addIcon("space-outline", '\uEA67') as FontIcon

    val SPACE_SMALL = addIcon("space-small", '\uEA68') as FontIcon

    val SPACE = addIcon("space", '\uEA69') as FontIcon

    val SPLIT_CELLS_LINE = addIcon("split-cells-line", '\uEA6A') as FontIcon

    val SSH_KEYS_SMALL = addIcon("ssh-keys-small", '\uEA6B') as FontIcon

    val STAR_OUTLINE_LINE = addIcon("star-outline-line", '\uEA6C') as FontIcon

    val STAR_OUTLINE_SMALL = addIcon("star-outline-small", '\uEA6D') as FontIcon

    val STAR_OUTLINE = addIcon("star-outline", '\uEA6E') as FontIcon

    val STAR_SMALL = addIcon("star-small", '\uEA6F') as FontIcon

    val STAR = addIcon("star", '\uEA70') as FontIcon

    val STARS_SMALL = addIcon("stars-small", '\uEA71') as FontIcon

    val STARS = addIcon("stars", '\uEA72') as FontIcon

    val STICKER_ADD_LINE = addIcon("sticker-add-line", '\uEA73') as FontIcon

    val STICKER_LINE = addIcon("sticker-line", '\uEA74') as FontIcon

    val STOP_SMALL = addIcon("stop-small", '\uEA75') as FontIcon

    val STORAGE_SMALL = addIcon("storage-small", '\uEA76') as FontIcon

    val SUBMENU = addIcon("submenu", '\uEA77') as FontIcon

    val SUCCESS_SMALL = addIcon("success-small", '\uEA78') as FontIcon

    val SUCCESS_X_SMALL = addIcon("success-x-small", '\uEA79') as FontIcon

    val SUCCESS = addIcon("success", '\uEA7A') as FontIcon

    val SUGGESTION_SMALL = addIcon("suggestion-small", '\uEA7B') as FontIcon

    val SWIMLANE_SMALL = addIcon("swimlane-small", '\uEA7C') as FontIcon

    val SYMBOLS_CATEGORY = addIcon("symbols-category", '\uEA7D') as FontIcon

    /**
     * This is the longest name in the set; the name string has to match the font's glyph name
     * character for character, dashes included, or a lookup by this name finds nothing.
     */
    val TABLE_OF_CONTENTS_OUTLINE_LINE = addIcon("table-of-contents-outline-line", '\uEA7E') as FontIcon

    val TABLE_OF_CONTENTS = addIcon("table-of-contents", '\uEA7F') as FontIcon

    val TASKS = addIcon("tasks", '\uEA80') as FontIcon

    val TEAM_LINE_SMALL = addIcon("team-line-small", '\uEA81') as FontIcon

    val TEAM_ROUNDED_BIG = addIcon("team-rounded-big", '\uEA82') as FontIcon

    val TEAM_SMALL = addIcon("team-small", '\uEA83') as FontIcon

    val TEAM = addIcon("team", '\uEA84') as FontIcon

    val TELEGRAM = addIcon("telegram", '\uEA85') as FontIcon

    val TESSERACT = addIcon("tesseract", '\uEA86') as FontIcon

    val TEXT_ALIGN_CENTER_LINE = addIcon("text-align-center-line", '\uEA87') as FontIcon

    val TEXT_ALIGN_JUSTIFY_LINE = addIcon("text-align-justify-line", '\uEA88') as FontIcon

    val TEXT_ALIGN_LEFT_LINE = addIcon("text-align-left-line", '\uEA89') as FontIcon

    val TEXT_ALIGN_RIGHT_LINE = addIcon("text-align-right-line", '\uEA8A') as FontIcon

    val TEXT_ATTACH_LINE = addIcon("text-attach-line", '\uEA8B') as FontIcon

    val TEXT_BOLD_SMALL = addIcon("text-bold-small", '\uEA8C') as FontIcon

    val TEXT_BOLD = addIcon("text-bold", '\uEA8D') as FontIcon

    val TEXT_CODE_LINE = addIcon("text-code-line", '\uEA8E') as FontIcon

}
