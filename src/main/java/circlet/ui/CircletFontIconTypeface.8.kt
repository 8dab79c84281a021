package circlet.ui

import platform.client.ui.FontIcon
import platform.client.ui.SimpleFontIconTypeface

// Icon glyphs of the typeface, each registered by its name and code point.
object CircletFontIconTypeface : SimpleFontIconTypeface() {
    /**
     * Code points run in one unbroken sequence, one step per declaration, from 0xE9F8 through
     * 0xEA43, so a new glyph added at the end takes 0xEA44 unless the font assigns otherwise. Each
     * value is the Private Use Area character that the font file maps to this glyph, so it has to
     * match the font; changing it here without changing the font shows a different glyph or none.
     */
    val PANEL_COLLAPSE_ROUNDED: FontIcon =
        addIcon("panel-collapse-rounded", 0xE9F8.toChar()) as FontIcon
    val PANEL_EXPAND_ROUNDED: FontIcon =
        addIcon("panel-expand-rounded", 0xE9F9.toChar()) as FontIcon
    val PAPER_BOAT: FontIcon =
        addIcon("paper-boat", 0xE9FA.toChar()) as FontIcon
    val PARENT_FOLDER_SMALL: FontIcon =
        addIcon("parent-folder-small", 0xE9FB.toChar()) as FontIcon
    val PARENTAL_LEAVE_SMALL: FontIcon =
        addIcon("parental-leave-small", 0xE9FC.toChar()) as FontIcon
    val PARENTAL_LEAVE_X_SMALL: FontIcon =
        addIcon("parental-leave-x-small", 0xE9FD.toChar()) as FontIcon
    val PARENTAL_LEAVE: FontIcon =
        addIcon("parental-leave", 0xE9FE.toChar()) as FontIcon
    val PAUSE_SMALL: FontIcon =
        addIcon("pause-small", 0xE9FF.toChar()) as FontIcon
    /**
     * Here the code points cross from 0xE9FF to 0xEA00. Both are still single UTF-16 chars, so
     * toChar() keeps the value exactly. A code point above 0xFFFF would not fit in one Char and
     * would be cut down to its low 16 bits.
     */
    val PAUSE: FontIcon =
        addIcon("pause", 0xEA00.toChar()) as FontIcon
    val PAVLOVIAN: FontIcon =
        addIcon("pavlovian", 0xEA01.toChar()) as FontIcon
    val PAW: FontIcon =
        addIcon("paw", 0xEA02.toChar()) as FontIcon
    val PEOPLE_CATEGORY: FontIcon =
        addIcon("people-category", 0xEA03.toChar()) as FontIcon
    val PERSONAL_DICTIONARY: FontIcon =
        addIcon("personal-dictionary", 0xEA04.toChar()) as FontIcon
    val PHONE_OUTLINE_SMALL: FontIcon =
        addIcon("phone-outline-small", 0xEA05.toChar()) as FontIcon
    val PHONE_OUTLINE: FontIcon =
        addIcon("phone-outline", 0xEA06.toChar()) as FontIcon
    val PHONE_SMALL: FontIcon =
        addIcon("phone-small", 0xEA07.toChar()) as FontIcon
    val PHONE: FontIcon =
        addIcon("phone", 0xEA08.toChar()) as FontIcon
    val PHP_SMALL: FontIcon =
        addIcon("php-small", 0xEA09.toChar()) as FontIcon
    val PHP: FontIcon =
        addIcon("php", 0xEA0A.toChar()) as FontIcon
    val PIN_LINE: FontIcon =
        addIcon("pin-line", 0xEA0B.toChar()) as FontIcon
    val PIN_SMALL: FontIcon =
        addIcon("pin-small", 0xEA0C.toChar()) as FontIcon
    val PIN: FontIcon =
        addIcon("pin", 0xEA0D.toChar()) as FontIcon
    /**
     * The names are kebab-case and mostly come in base, -small and sometimes -x-small or -outline
     * variants. Each variant is its own glyph with its own code point, not a scaled copy of the
     * base icon.
     */
    val PLUS_ROUND_THIN: FontIcon =
        addIcon("plus-round-thin", 0xEA0E.toChar()) as FontIcon
    val PLUS_ROUND: FontIcon =
        addIcon("plus-round", 0xEA0F.toChar()) as FontIcon
    val POLL: FontIcon =
        addIcon("poll", 0xEA10.toChar()) as FontIcon
    val PRESENT_SMALL: FontIcon =
        addIcon("present-small", 0xEA11.toChar()) as FontIcon
    val PRESENT: FontIcon =
        addIcon("present", 0xEA12.toChar()) as FontIcon
    val PRINT_SMALL: FontIcon =
        addIcon("print-small", 0xEA13.toChar()) as FontIcon
    val PROFILE_EMPTY_LINE: FontIcon =
        addIcon("profile-empty-line", 0xEA14.toChar()) as FontIcon
    val PROFILE_MAIN: FontIcon =
        addIcon("profile-main", 0xEA15.toChar()) as FontIcon
    val PROFILE_OUTLINE_SMALL: FontIcon =
        addIcon("profile-outline-small", 0xEA16.toChar()) as FontIcon
    val PROFILE_SMALL: FontIcon =
        addIcon("profile-small", 0xEA17.toChar()) as FontIcon
    val PROGRESS_SMALL: FontIcon =
        addIcon("progress-small", 0xEA18.toChar()) as FontIcon
    val PROGRESS_X_SMALL: FontIcon =
        addIcon("progress-x-small", 0xEA19.toChar()) as FontIcon
    val PROJECT_ROLE_SMALL: FontIcon =
        addIcon("project-role-small", 0xEA1A.toChar()) as FontIcon
    val PROJECTS_OUTLINE_SMALL: FontIcon =
        addIcon("projects-outline-small", 0xEA1B.toChar()) as FontIcon
    val PROJECTS_ROUNDED_BIG: FontIcon =
        addIcon("projects-rounded-big", 0xEA1C.toChar()) as FontIcon
    val PROJECTS_SMALL: FontIcon =
        addIcon("projects-small", 0xEA1D.toChar()) as FontIcon
    val PROJECTS: FontIcon =
        addIcon("projects", 0xEA1E.toChar()) as FontIcon
    /**
     * Declarations are ordered alphabetically by name, and the code points follow that order.
     * Inserting a new name in the middle would either break the sequence or force every later code
     * point to shift, which would also require regenerating the font.
     */
    val PUBLIC_SMALL: FontIcon =
        addIcon("public-small", 0xEA1F.toChar()) as FontIcon
    val PUBLIC: FontIcon =
        addIcon("public", 0xEA20.toChar()) as FontIcon
    val PULL_REQUEST_SMALL: FontIcon =
        addIcon("pull-request-small", 0xEA21.toChar()) as FontIcon
    val PUZZLE_PIECE_SMALL: FontIcon =
        addIcon("puzzle-piece-small", 0xEA22.toChar()) as FontIcon
    val PUZZLE_PIECE: FontIcon =
        addIcon("puzzle-piece", 0xEA23.toChar()) as FontIcon
    val PYTHON_SMALL: FontIcon =
        addIcon("python-small", 0xEA24.toChar()) as FontIcon
    val PYTHON: FontIcon =
        addIcon("python", 0xEA25.toChar()) as FontIcon
    val QUIT_SMALL: FontIcon =
        addIcon("quit-small", 0xEA26.toChar()) as FontIcon
    val QUIT: FontIcon =
        addIcon("quit", 0xEA27.toChar()) as FontIcon
    val QUOTE_LINE: FontIcon =
        addIcon("quote-line", 0xEA28.toChar()) as FontIcon
    val RAISE_HAND_DEDICATED: FontIcon =
        addIcon("raise-hand-dedicated", 0xEA29.toChar()) as FontIcon
    val RAISE_HAND: FontIcon =
        addIcon("raise-hand", 0xEA2A.toChar()) as FontIcon
    val RAISED_HAND_QUEUE: FontIcon =
        addIcon("raised-hand-queue", 0xEA2B.toChar()) as FontIcon
    val RECENT_CATEGORY: FontIcon =
        addIcon("recent-category", 0xEA2C.toChar()) as FontIcon
    val REFRESH_SMALL: FontIcon =
        addIcon("refresh-small", 0xEA2D.toChar()) as FontIcon
    val REFRESH: FontIcon =
        addIcon("refresh", 0xEA2E.toChar()) as FontIcon
    val REMOTE_WORKSPACE_SMALL: FontIcon =
        addIcon("remote-workspace-small", 0xEA2F.toChar()) as FontIcon
    val REMOTE_WORKSPACE: FontIcon =
        addIcon("remote-workspace", 0xEA30.toChar()) as FontIcon
    val REORDER_SMALL: FontIcon =
        addIcon("reorder-small", 0xEA31.toChar()) as FontIcon
    val REORDER: FontIcon =
        addIcon("reorder", 0xEA32.toChar()) as FontIcon
    val REPLY_LINE: FontIcon =
        addIcon("reply-line", 0xEA33.toChar()) as FontIcon
    val REPO_OUTLINE_SMALL: FontIcon =
        addIcon("repo-outline-small", 0xEA34.toChar()) as FontIcon
    val REPO_SMALL: FontIcon =
        addIcon("repo-small", 0xEA35.toChar()) as FontIcon
    val REPO: FontIcon =
        addIcon("repo", 0xEA36.toChar()) as FontIcon
    val REQUESTED_RIGHTS_SMALL: FontIcon =
        addIcon("requested-rights-small", 0xEA37.toChar()) as FontIcon
    val RESPONSIBILITIES_SMALL: FontIcon =
        addIcon("responsibilities-small", 0xEA38.toChar()) as FontIcon
    val RESTORE_SMALL: FontIcon =
        addIcon("restore-small", 0xEA39.toChar()) as FontIcon
    val RESTORE: FontIcon =
        addIcon("restore", 0xEA3A.toChar()) as FontIcon
    val ROCKET_OUTLINE_SMALL: FontIcon =
        addIcon("rocket-outline-small", 0xEA3B.toChar()) as FontIcon
    val ROCKET_SMALL: FontIcon =
        addIcon("rocket-small", 0xEA3C.toChar()) as FontIcon
    val ROCKET: FontIcon =
        addIcon("rocket", 0xEA3D.toChar()) as FontIcon
    val RUN_OUTLINE_SMALL: FontIcon =
        addIcon("run-outline-small", 0xEA3E.toChar()) as FontIcon
    val RUN_OUTLINE: FontIcon =
        addIcon("run-outline", 0xEA3F.toChar()) as FontIcon
    val RUN_ROUND_SMALL: FontIcon =
        addIcon("run-round-small", 0xEA40.toChar()) as FontIcon
    val RUN_SMALL: FontIcon =
        addIcon("run-small", 0xEA41.toChar()) as FontIcon
    val RUN: FontIcon =
        addIcon("run", 0xEA42.toChar()) as FontIcon
    /**
     * This is the last entry, and its code point, 0xEA43, is the highest one registered here.
     */
    val RUST_SMALL: FontIcon =
        addIcon("rust-small", 0xEA43.toChar()) as FontIcon
}
