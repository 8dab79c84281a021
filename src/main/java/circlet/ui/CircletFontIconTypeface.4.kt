package circlet.ui

import platform.client.ui.FontIcon
import platform.client.ui.SimpleFontIconTypeface

// Declares a run of icon properties, each registered with addIcon under its name and character code.
object CircletFontIconTypeface : SimpleFontIconTypeface("resources:fonts/font-icons.ttf") {
    val DOC_MARKDOWN_LINE_SMALL = addIcon("doc-markdown-line-small", '\uE8D5') as FontIcon

    /**
     * The cast to FontIcon throws ClassCastException while the object initialises if addIcon
     * returns anything else, so a bad entry fails on first access to any icon, not just its own.
     */
    val DOC_MARKDOWN_LINE = addIcon("doc-markdown-line", '\uE8D6') as FontIcon

    val DOC_MARKDOWN_SMALL = addIcon("doc-markdown-small", '\uE8D7') as FontIcon

    /**
     * Properties initialise in declaration order, so addIcon is called in this sequence when the
     * object is first touched; reordering lines changes registration order but not the codes.
     */
    val DOC_SMALL = addIcon("doc-small", '\uE8D8') as FontIcon

    val DOC_WYSIWYG_LINE_SMALL = addIcon("doc-wysiwyg-line-small", '\uE8D9') as FontIcon

    val DOC_WYSIWYG_LINE = addIcon("doc-wysiwyg-line", '\uE8DA') as FontIcon

    val DOC_WYSIWYG_SMALL = addIcon("doc-wysiwyg-small", '\uE8DB') as FontIcon

    val DOCKER_COMPOSE_SMALL = addIcon("docker-compose-small", '\uE8DC') as FontIcon

    val DOCKER_SMALL = addIcon("docker-small", '\uE8DD') as FontIcon

    val DOCS_SMALL = addIcon("docs-small", '\uE8DE') as FontIcon

    val DOCS = addIcon("docs", '\uE8DF') as FontIcon

    val DOCUMENTATION_LINE_SMALL = addIcon("documentation-line-small", '\uE8E0') as FontIcon

    val DOCUMENTATION_SMALL = addIcon("documentation-small", '\uE8E1') as FontIcon

    val DOCUMENTATION = addIcon("documentation", '\uE8E2') as FontIcon

    val DOWNLOAD_LINE = addIcon("download-line", '\uE8E3') as FontIcon

    val DUPLICATE_LINE_SMALL = addIcon("duplicate-line-small", '\uE8E4') as FontIcon

    val DUPLICATE_MESSAGE = addIcon("duplicate-message", '\uE8E5') as FontIcon

    val DUPLICATE_TAB_SMALL = addIcon("duplicate-tab-small", '\uE8E6') as FontIcon

    val EDIT_OUTLINE_LINE = addIcon("edit-outline-line", '\uE8E7') as FontIcon

    val EDIT_OUTLINE_SMALL = addIcon("edit-outline-small", '\uE8E8') as FontIcon

    val EDIT_OUTLINE = addIcon("edit-outline", '\uE8E9') as FontIcon

    val EDIT_SMALL = addIcon("edit-small", '\uE8EA') as FontIcon

    val EDIT = addIcon("edit", '\uE8EB') as FontIcon

    val EMOJI_ADD_LINE = addIcon("emoji-add-line", '\uE8EC') as FontIcon

    val EMOJI_LINE = addIcon("emoji-line", '\uE8ED') as FontIcon

    val EMOJI_NEUTRAL = addIcon("emoji-neutral", '\uE8EE') as FontIcon

    val EMOJI_SAD = addIcon("emoji-sad", '\uE8EF') as FontIcon

    val ENDPOINT_DELETE_SMALL = addIcon("endpoint-delete-small", '\uE8F0') as FontIcon

    val ENDPOINT_DEPRECATED_SMALL = addIcon("endpoint-deprecated-small", '\uE8F1') as FontIcon

    val ENDPOINT_EXPERIMENTAL_SMALL = addIcon("endpoint-experimental-small", '\uE8F2') as FontIcon

    val ENDPOINT_GET_SMALL = addIcon("endpoint-get-small", '\uE8F3') as FontIcon

    val ENDPOINT_PATCH_SMALL = addIcon("endpoint-patch-small", '\uE8F4') as FontIcon

    val ENDPOINT_POST_SMALL = addIcon("endpoint-post-small", '\uE8F5') as FontIcon

    val ENDPOINT_SMALL = addIcon("endpoint-small", '\uE8F6') as FontIcon

    val ENTER_SMALL = addIcon("enter-small", '\uE8F7') as FontIcon

    val ENTERLEFT_SMALL = addIcon("enterleft-small", '\uE8F8') as FontIcon

    val ERROR_OUTLINE_SMALL = addIcon("error-outline-small", '\uE8F9') as FontIcon

    val ERROR_SMALL = addIcon("error-small", '\uE8FA') as FontIcon

    val ERROR_X_SMALL = addIcon("error-x-small", '\uE8FB') as FontIcon

    val ERROR = addIcon("error", '\uE8FC') as FontIcon

    val EVENT_SMALL = addIcon("event-small", '\uE8FD') as FontIcon

    val EVENT_X_SMALL = addIcon("event-x-small", '\uE8FE') as FontIcon

    val EVENT = addIcon("event", '\uE8FF') as FontIcon

    val EXPAND_PANEL_OUTLINE_SMALL = addIcon("expand-panel-outline-small", '\uE900') as FontIcon

    val EXPAND_PANEL_SMALL = addIcon("expand-panel-small", '\uE901') as FontIcon

    val EXPAND_PANEL_V_OUTLINE_SMALL = addIcon("expand-panel-v-outline-small", '\uE902') as FontIcon

    val EXPAND_PANEL_V_SMALL = addIcon("expand-panel-v-small", '\uE903') as FontIcon

    val EXPAND_SMALL = addIcon("expand-small", '\uE904') as FontIcon

    val EXPAND = addIcon("expand", '\uE905') as FontIcon

    val EXPORT_SMALL = addIcon("export-small", '\uE906') as FontIcon

    val EXTENSION_ROUNDED_BIG = addIcon("extension-rounded-big", '\uE907') as FontIcon

    val EYE_CROSSED_SMALL = addIcon("eye-crossed-small", '\uE908') as FontIcon

    val EYE_SMALL = addIcon("eye-small", '\uE909') as FontIcon

    val EYE = addIcon("eye", '\uE90A') as FontIcon

    val FAILED_TO_START_SMALL = addIcon("failed-to-start-small", '\uE90B') as FontIcon

    val FAILED_TO_START_X_SMALL = addIcon("failed-to-start-x-small", '\uE90C') as FontIcon

    val FAILED_TO_START = addIcon("failed-to-start", '\uE90D') as FontIcon

    val FEED_SMALL = addIcon("feed-small", '\uE90E') as FontIcon

    val FEED = addIcon("feed", '\uE90F') as FontIcon

    val FIGMA = addIcon("figma", '\uE910') as FontIcon

    val FIGURE_SUPERMAN_SMALL = addIcon("figure-superman-small", '\uE911') as FontIcon

    val FIGURE_SUPERMAN = addIcon("figure-superman", '\uE912') as FontIcon

    val FILE_ADD_SMALL = addIcon("file-add-small", '\uE913') as FontIcon

    val FILE_AUDIO_LINE_SMALL = addIcon("file-audio-line-small", '\uE914') as FontIcon

    val FILE_AUDIO_LINE = addIcon("file-audio-line", '\uE915') as FontIcon

    val FILE_AUDIO_SMALL = addIcon("file-audio-small", '\uE916') as FontIcon

    val FILE_BINARY_LINE_SMALL = addIcon("file-binary-line-small", '\uE917') as FontIcon

    val FILE_BINARY_LINE = addIcon("file-binary-line", '\uE918') as FontIcon

    val FILE_BINARY_SMALL = addIcon("file-binary-small", '\uE919') as FontIcon

    val FILE_DOWNLOAD_SMALL = addIcon("file-download-small", '\uE91A') as FontIcon

    val FILE_DOWNLOAD = addIcon("file-download", '\uE91B') as FontIcon

}
