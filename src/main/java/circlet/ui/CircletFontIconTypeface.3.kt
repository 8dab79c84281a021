package circlet.ui

import platform.client.ui.FontIcon
import platform.client.ui.SimpleFontIconTypeface

// Font icons, each registered with addIcon under its name and glyph code point.
public object CircletFontIconTypeface : SimpleFontIconTypeface("circlet-font.ttf") {
    /**
     * Each Kotlin property initializer runs in declaration order the first time the object is
     * accessed, so every icon in this list is registered at that moment. Each icon's string name
     * is its constant name in lower case with hyphens.
     */
    public val COLLAPSE_PANEL_V_OUTLINE_SMALL: FontIcon = addIcon("collapse-panel-v-outline-small", '\uE88D')
    public val COLLAPSE_PANEL_V_SMALL: FontIcon = addIcon("collapse-panel-v-small", '\uE88E')
    public val COLLAPSE_SMALL: FontIcon = addIcon("collapse-small", '\uE88F')
    /**
     * Entries are sorted by name, not by size. The bare "collapse" therefore comes after its
     * "-small" variants, and the code points follow that sorted order.
     */
    public val COLLAPSE: FontIcon = addIcon("collapse", '\uE890')
    public val COMMENT_OUTLINE_LINE: FontIcon = addIcon("comment-outline-line", '\uE891')
    public val COMMENT_OUTLINE_SMALL: FontIcon = addIcon("comment-outline-small", '\uE892')
    public val COMMENT_OUTLINE_X_SMALL: FontIcon = addIcon("comment-outline-x-small", '\uE893')
    public val COMMENT_OUTLINE: FontIcon = addIcon("comment-outline", '\uE894')
    public val COMMENT_SMALL: FontIcon = addIcon("comment-small", '\uE895')
    public val COMMENT_SUGGESTION_OUTLINE_SMALL: FontIcon = addIcon("comment-suggestion-outline-small", '\uE896')
    public val COMMENT_SUGGESTION_OUTLINE_X_SMALL: FontIcon = addIcon("comment-suggestion-outline-x-small", '\uE897')
    public val COMMENT: FontIcon = addIcon("comment", '\uE898')
    public val COMMITS_SMALL: FontIcon = addIcon("commits-small", '\uE899')
    public val COMMITS_X_SMALL: FontIcon = addIcon("commits-x-small", '\uE89A')
    public val COMMITS: FontIcon = addIcon("commits", '\uE89B')
    public val CONNECT_OUTLINE_SMALL: FontIcon = addIcon("connect-outline-small", '\uE89C')
    public val CONNECT_SMALL: FontIcon = addIcon("connect-small", '\uE89D')
    public val CONTAINER_SMALL: FontIcon = addIcon("container-small", '\uE89E')
    public val CONTAINER: FontIcon = addIcon("container", '\uE89F')
    public val CONVERSATION_SMALL: FontIcon = addIcon("conversation-small", '\uE8A0')
    public val CONVERSATION: FontIcon = addIcon("conversation", '\uE8A1')
    public val COPY_FILE_LINK_SMALL: FontIcon = addIcon("copy-file-link-small", '\uE8A2')
    public val COPY_LINE: FontIcon = addIcon("copy-line", '\uE8A3')
    public val COPY_LINK_SMALL: FontIcon = addIcon("copy-link-small", '\uE8A4')
    public val COPY_LINK_X_SMALL: FontIcon = addIcon("copy-link-x-small", '\uE8A5')
    public val COPY_LINK: FontIcon = addIcon("copy-link", '\uE8A6')
    public val COPY_SMALL: FontIcon = addIcon("copy-small", '\uE8A7')
    public val COPY_X_SMALL: FontIcon = addIcon("copy-x-small", '\uE8A8')
    public val CPU_SMALL: FontIcon = addIcon("cpu-small", '\uE8A9')
    /**
     * The "-1" suffix is part of the registered name, so any lookup by name must include it.
     * "create-line" is a separate icon at U+E8AD.
     */
    public val CREATE_LINE_1: FontIcon = addIcon("create-line-1", '\uE8AA')
    public val CREATE_LINE_SMALL: FontIcon = addIcon("create-line-small", '\uE8AB')
    public val CREATE_LINE_X_SMALL: FontIcon = addIcon("create-line-x-small", '\uE8AC')
    public val CREATE_LINE: FontIcon = addIcon("create-line", '\uE8AD')
    public val CREATE_OUTLINE_SMALL: FontIcon = addIcon("create-outline-small", '\uE8AE')
    public val CREATE_OUTLINE: FontIcon = addIcon("create-outline", '\uE8AF')
    public val CREATE: FontIcon = addIcon("create", '\uE8B0')
    public val CROP_LINE: FontIcon = addIcon("crop-line", '\uE8B1')
    public val CROWN_OUTLINE_SMALL: FontIcon = addIcon("crown-outline-small", '\uE8B2')
    public val CROWN_SMALL: FontIcon = addIcon("crown-small", '\uE8B3')
    public val CROWN_X_SMALL: FontIcon = addIcon("crown-x-small", '\uE8B4')
    public val CUSTOM_CATEGORY: FontIcon = addIcon("custom-category", '\uE8B5')
    public val DART_SMALL: FontIcon = addIcon("dart-small", '\uE8B6')
    public val DART: FontIcon = addIcon("dart", '\uE8B7')
    public val DASHBOARD_SMALL: FontIcon = addIcon("dashboard-small", '\uE8B8')
    public val DASHBOARD: FontIcon = addIcon("dashboard", '\uE8B9')
    public val DAY_OFF: FontIcon = addIcon("day-off", '\uE8BA')
    public val DEBIAN_SMALL: FontIcon = addIcon("debian-small", '\uE8BB')
    public val DEBIAN: FontIcon = addIcon("debian", '\uE8BC')
    public val DEFAULT_MODE: FontIcon = addIcon("default-mode", '\uE8BD')
    public val DELETE_COLUMN_LINE: FontIcon = addIcon("delete-column-line", '\uE8BE')
    public val DELETE_OUTLINE_LINE: FontIcon = addIcon("delete-outline-line", '\uE8BF')
    public val DELETE_OUTLINE_SMALL: FontIcon = addIcon("delete-outline-small", '\uE8C0')
    public val DELETE_OUTLINE: FontIcon = addIcon("delete-outline", '\uE8C1')
    public val DELETE_ROUND: FontIcon = addIcon("delete-round", '\uE8C2')
    public val DELETE_ROW_LINE: FontIcon = addIcon("delete-row-line", '\uE8C3')
    public val DELETE_SMALL: FontIcon = addIcon("delete-small", '\uE8C4')
    public val DELETE_TABLE_LINE: FontIcon = addIcon("delete-table-line", '\uE8C5')
    public val DELETE: FontIcon = addIcon("delete", '\uE8C6')
    public val DESKTOP_SMALL: FontIcon = addIcon("desktop-small", '\uE8C7')
    public val DESKTOP: FontIcon = addIcon("desktop", '\uE8C8')
    public val DEV_ENV_ERROR: FontIcon = addIcon("dev-env-error", '\uE8C9')
    public val DEV_ENV_OK: FontIcon = addIcon("dev-env-ok", '\uE8CA')
    /**
     * As with create-line-1, "dev-env-sleep-1" and "dev-env-sleep" are distinct names with
     * distinct codes (U+E8CB and U+E8CC).
     */
    public val DEV_ENV_SLEEP_1: FontIcon = addIcon("dev-env-sleep-1", '\uE8CB')
    public val DEV_ENV_SLEEP: FontIcon = addIcon("dev-env-sleep", '\uE8CC')
    public val DEV_ENV_STARTING: FontIcon = addIcon("dev-env-starting", '\uE8CD')
    public val DEV_ENV_STOP: FontIcon = addIcon("dev-env-stop", '\uE8CE')
    public val DEV_ENV_WARNING: FontIcon = addIcon("dev-env-warning", '\uE8CF')
    public val DIFF_SMALL: FontIcon = addIcon("diff-small", '\uE8D0')
    public val DISTRACTION_FREE_CLOSE_LINE: FontIcon = addIcon("distraction-free-close-line", '\uE8D1')
    public val DISTRACTION_FREE_OPEN_LINE: FontIcon = addIcon("distraction-free-open-line", '\uE8D2')
    public val DOC_LINE_SMALL: FontIcon = addIcon("doc-line-small", '\uE8D3')
    public val DOC_LINE: FontIcon = addIcon("doc-line", '\uE8D4')
    /**
     * This is the last code in the run, so the next unused point after it is U+E8D6.
     */
    public val DOC_MARKDOWN_LINE_SMALL: FontIcon = addIcon("doc-markdown-line-small", '\uE8D5')
}
