package circlet.ui

import platform.client.ui.FontIcon
import platform.client.ui.SimpleFontIconTypeface

object CircletFontIconTypeface : SimpleFontIconTypeface() {
    /**
     * addIcon's result is cast to FontIcon; if the base class ever returned another type, the cast
     * would throw while this object initializes, and every icon in the object would be unusable.
     */
    val FILE_DOWNLOAD = addIcon("file-download", '\ue91b') as FontIcon
    val FILE_EXECUTABLE_SMALL = addIcon("file-executable-small", '\ue91c') as FontIcon
    val FILE_EXECUTABLE = addIcon("file-executable", '\ue91d') as FontIcon
    val FILE_FILL_SMALL = addIcon("file-fill-small", '\ue91e') as FontIcon
    val FILE_FILL = addIcon("file-fill", '\ue91f') as FontIcon
    /**
     * "-small" and "-line" variants each take their own code point rather than reusing the base
     * glyph, so renaming or removing one must not shift the codes of its neighbours.
     */
    val FILE_PDF_LINE_SMALL = addIcon("file-pdf-line-small", '\ue920') as FontIcon
    val FILE_PDF_LINE = addIcon("file-pdf-line", '\ue921') as FontIcon
    val FILE_PDF_SMALL = addIcon("file-pdf-small", '\ue922') as FontIcon
    val FILE_SMALL = addIcon("file-small", '\ue923') as FontIcon
    val FILE_SVG_LINE_SMALL = addIcon("file-svg-line-small", '\ue924') as FontIcon
    val FILE_SVG_LINE = addIcon("file-svg-line", '\ue925') as FontIcon
    val FILE_SVG_SMALL = addIcon("file-svg-small", '\ue926') as FontIcon
    val FILE_TEXT_LINE_SMALL = addIcon("file-text-line-small", '\ue927') as FontIcon
    val FILE_TEXT_LINE = addIcon("file-text-line", '\ue928') as FontIcon
    val FILE_TEXT_SMALL = addIcon("file-text-small", '\ue929') as FontIcon
    val FILE_TREE_SMALL = addIcon("file-tree-small", '\ue92a') as FontIcon
    val FILE_UPLOAD_SMALL = addIcon("file-upload-small", '\ue92b') as FontIcon
    val FILE_UPLOAD = addIcon("file-upload", '\ue92c') as FontIcon
    val FILE_WORD_LINE_SMALL = addIcon("file-word-line-small", '\ue92d') as FontIcon
    val FILE_WORD_LINE = addIcon("file-word-line", '\ue92e') as FontIcon
    val FILE_WORD_SMALL = addIcon("file-word-small", '\ue92f') as FontIcon
    val FILE_XLS_LINE_SMALL = addIcon("file-xls-line-small", '\ue930') as FontIcon
    val FILE_XLS_LINE = addIcon("file-xls-line", '\ue931') as FontIcon
    val FILE_XLS_SMALL = addIcon("file-xls-small", '\ue932') as FontIcon
    val FILE_ZIP_LINE_SMALL = addIcon("file-zip-line-small", '\ue933') as FontIcon
    val FILE_ZIP_LINE = addIcon("file-zip-line", '\ue934') as FontIcon
    val FILE_ZIP_SMALL = addIcon("file-zip-small", '\ue935') as FontIcon
    /**
     * The plain "file" icon comes after its variants because entries follow the font's code order,
     * not name order; inserting a new icon in the middle means giving it a code point the font
     * really defines, not renumbering the rest.
     */
    val FILE = addIcon("file", '\ue936') as FontIcon
    val FILES_SMALL = addIcon("files-small", '\ue937') as FontIcon
    val FILTERS_SMALL = addIcon("filters-small", '\ue938') as FontIcon
    val FILTERS = addIcon("filters", '\ue939') as FontIcon
    val FINAL_PREVIEW_SMALL = addIcon("final-preview-small", '\ue93a') as FontIcon
    val FINISH_EDITING_SMALL = addIcon("finish-editing-small", '\ue93b') as FontIcon
    val FISHY_SMALL = addIcon("fishy-small", '\ue93c') as FontIcon
    val FISHY = addIcon("fishy", '\ue93d') as FontIcon
    val FLAG = addIcon("flag", '\ue93e') as FontIcon
    val FLAGS_CATEGORY = addIcon("flags-category", '\ue93f') as FontIcon
    val FLAKY_COMMIT_SMALL = addIcon("flaky-commit-small", '\ue940') as FontIcon
    val FOLDER_COVER = addIcon("folder-cover", '\ue941') as FontIcon
    val FOLDER_INTRODUCTION_SMALL = addIcon("folder-introduction-small", '\ue942') as FontIcon
    val FOLDER_LINE_SMALL = addIcon("folder-line-small", '\ue943') as FontIcon
    val FOLDER_LINE = addIcon("folder-line", '\ue944') as FontIcon
    val FOLDER_OPEN_SMALL = addIcon("folder-open-small", '\ue945') as FontIcon
    val FOLDER_OPEN = addIcon("folder-open", '\ue946') as FontIcon
    val FOLDER_SMALL = addIcon("folder-small", '\ue947') as FontIcon
    val FOLDER = addIcon("folder", '\ue948') as FontIcon
    val FOOD_CATEGORY = addIcon("food-category", '\ue949') as FontIcon
    val FOOTBALL = addIcon("football", '\ue94a') as FontIcon
    val FOR_YOU = addIcon("for-you", '\ue94b') as FontIcon
    val FULLSCREEN_CLOSE = addIcon("fullscreen-close", '\ue94c') as FontIcon
    val FULLSCREEN_SMALL = addIcon("fullscreen-small", '\ue94d') as FontIcon
    val FULLSCREEN = addIcon("fullscreen", '\ue94e') as FontIcon
    val GAME_CONSOLE = addIcon("game-console", '\ue94f') as FontIcon
    val GITHUB_SMALL = addIcon("github-small", '\ue950') as FontIcon
    val GITLAB_SMALL = addIcon("gitlab-small", '\ue951') as FontIcon
    val GOOGLE_HANGOUTS = addIcon("google-hangouts", '\ue952') as FontIcon
    val GRAZIE_OUTLINE_SMALL = addIcon("grazie-outline-small", '\ue953') as FontIcon
    val GRAZIE_OUTLINE = addIcon("grazie-outline", '\ue954') as FontIcon
    val HAPPINESS = addIcon("happiness", '\ue955') as FontIcon
    val HASH_SMALL = addIcon("hash-small", '\ue956') as FontIcon
    val HELP_LINE = addIcon("help-line", '\ue957') as FontIcon
    val HELP_OUTLINE_SMALL = addIcon("help-outline-small", '\ue958') as FontIcon
    val HELP_OUTLINE = addIcon("help-outline", '\ue959') as FontIcon
    val HELP_ROUNDED = addIcon("help-rounded", '\ue95a') as FontIcon
    val HELP_SMALL = addIcon("help-small", '\ue95b') as FontIcon
    val HELP = addIcon("help", '\ue95c') as FontIcon
    val HIDE_DETAILS_SMALL = addIcon("hide-details-small", '\ue95d') as FontIcon
    val HISTORY_SMALL = addIcon("history-small", '\ue95e') as FontIcon
    val HISTORY = addIcon("history", '\ue95f') as FontIcon
    val HOME_SMALL = addIcon("home-small", '\ue960') as FontIcon
    val HOME_X_SMALL = addIcon("home-x-small", '\ue961') as FontIcon
    val HOME = addIcon("home", '\ue962') as FontIcon
    val HOSTING_SMALL = addIcon("hosting-small", '\ue963') as FontIcon
    val HOURGLASS_SMALL = addIcon("hourglass-small", '\ue964') as FontIcon
    val HOURGLASS = addIcon("hourglass", '\ue965') as FontIcon
}
