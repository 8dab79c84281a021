package circlet.ui

import platform.client.ui.FontIcon
import platform.client.ui.SimpleFontIconTypeface

// Icon properties for the font, each registered through addIcon with its name and glyph code.
object CircletFontIconTypeface : SimpleFontIconTypeface() {

    val ACTIVITIES_CATEGORY: FontIcon = addIcon("activities-category", '\ue800') as FontIcon
    /**
     * As an object, this class runs all addIcon calls in declaration order the first time any
     * member is touched. Reading one icon therefore registers every icon in the list.
     */
    val ACTIVITY_SMALL: FontIcon = addIcon("activity-small", '\ue801') as FontIcon
    /**
     * The cast throws ClassCastException during object initialization if addIcon returns something
     * other than a FontIcon. Every property then becomes unusable, not only this one.
     */
    val ACTIVITY: FontIcon = addIcon("activity", '\ue802') as FontIcon
    /**
     * The name string is kebab-case and the property name is the same text in upper snake case.
     * Keep the two in step when adding an icon, so lookups by either form agree.
     */
    val ADD_REACTION_DEDICATED: FontIcon = addIcon("add-reaction-dedicated", '\ue803') as FontIcon
    val ADD_ROUNDED: FontIcon = addIcon("add-rounded", '\ue804') as FontIcon
    val AI_ASSISTANT_CR: FontIcon = addIcon("ai-assistant-cr", '\ue805') as FontIcon
    val AI_ASSISTANT_SMALL: FontIcon = addIcon("ai-assistant-small", '\ue806') as FontIcon
    val AI_ASSISTANT: FontIcon = addIcon("ai-assistant", '\ue807') as FontIcon
    val AIRPLANE: FontIcon = addIcon("airplane", '\ue808') as FontIcon
    val ANIMALS_CATEGORY: FontIcon = addIcon("animals-category", '\ue809') as FontIcon
    val APPEARANCE_SMALL: FontIcon = addIcon("appearance-small", '\ue80a') as FontIcon
    val ARCHIVE_SMALL: FontIcon = addIcon("archive-small", '\ue80b') as FontIcon
    val ARCHIVE: FontIcon = addIcon("archive", '\ue80c') as FontIcon
    val ARROW_LINE_DOWN_SMALL: FontIcon = addIcon("arrow-line-down-small", '\ue80d') as FontIcon
    val ARROW_LINE_DOWN_X_SMALL: FontIcon = addIcon("arrow-line-down-x-small", '\ue80e') as FontIcon
    val ARROW_LINE_LEFT_RIGHT: FontIcon = addIcon("arrow-line-left-right", '\ue80f') as FontIcon
    val ARROW_LINE_LEFT_SMALL: FontIcon = addIcon("arrow-line-left-small", '\ue810') as FontIcon
    val ARROW_LINE_RIGHT_SMALL: FontIcon = addIcon("arrow-line-right-small", '\ue811') as FontIcon
    val ARROW_LINE_RIGHT_X_SMALL: FontIcon = addIcon("arrow-line-right-x-small", '\ue812') as FontIcon
    val ARROW_LINE_RIGHT: FontIcon = addIcon("arrow-line-right", '\ue813') as FontIcon
    val ARROW_LINE_UP_RIGHT_SMALL: FontIcon = addIcon("arrow-line-up-right-small", '\ue814') as FontIcon
    val ARROW_LINE_UP_RIGHT_X_SMALL: FontIcon = addIcon("arrow-line-up-right-x-small", '\ue815') as FontIcon
    val ARROW_LINE_UP_SMALL: FontIcon = addIcon("arrow-line-up-small", '\ue816') as FontIcon
    val ARROWS_EXPAND_SMALL: FontIcon = addIcon("arrows-expand-small", '\ue817') as FontIcon
    val ARTICLE_SMALL: FontIcon = addIcon("article-small", '\ue818') as FontIcon
    val ARTICLE: FontIcon = addIcon("article", '\ue819') as FontIcon
    val AT_SMALL: FontIcon = addIcon("at-small", '\ue81a') as FontIcon
    val AT: FontIcon = addIcon("at", '\ue81b') as FontIcon
    val ATLASSIAN_SMALL: FontIcon = addIcon("atlassian-small", '\ue81c') as FontIcon
    val ATTACHMENT_SMALL: FontIcon = addIcon("attachment-small", '\ue81d') as FontIcon
    val ATTACHMENT_INSERT_SMALL: FontIcon = addIcon("attachment-insert-small", '\ue81e') as FontIcon
    val ATTACHMENT: FontIcon = addIcon("attachment", '\ue81f') as FontIcon
    val ATTACHMENT_X_SMALL: FontIcon = addIcon("attachment-x-small", '\ue820') as FontIcon
    val AUTHORIZATIONS_SMALL: FontIcon = addIcon("authorizations-small", '\ue821') as FontIcon
    val AUTOMATION_OUTLINE_SMALL: FontIcon = addIcon("automation-outline-small", '\ue822') as FontIcon
    val AUTOMATION_OUTLINE: FontIcon = addIcon("automation-outline", '\ue823') as FontIcon
    val AUTOMATION_SMALL: FontIcon = addIcon("automation-small", '\ue824') as FontIcon
    val AUTOMATION: FontIcon = addIcon("automation", '\ue825') as FontIcon
    val BELL_CROSSED_LINE: FontIcon = addIcon("bell-crossed-line", '\ue826') as FontIcon
    val BELL_CROSSED_SMALL: FontIcon = addIcon("bell-crossed-small", '\ue827') as FontIcon
    val BELL_CROSSED_X_SMALL: FontIcon = addIcon("bell-crossed-x-small", '\ue828') as FontIcon
    val BELL_CROSSED: FontIcon = addIcon("bell-crossed", '\ue829') as FontIcon
    val BELL_LINE: FontIcon = addIcon("bell-line", '\ue82a') as FontIcon
    val BELL_OUTLINE_SMALL: FontIcon = addIcon("bell-outline-small", '\ue82b') as FontIcon
    val BELL_SMALL: FontIcon = addIcon("bell-small", '\ue82c') as FontIcon
    val BG_BLUR: FontIcon = addIcon("bg-blur", '\ue82d') as FontIcon
    val BLOG_LINE: FontIcon = addIcon("blog-line", '\ue82e') as FontIcon
    val BLOG_OUTLINE_SMALL: FontIcon = addIcon("blog-outline-small", '\ue82f') as FontIcon
    val BLOG_ROUNDED_BIG: FontIcon = addIcon("blog-rounded-big", '\ue830') as FontIcon
    val BLOG_SMALL: FontIcon = addIcon("blog-small", '\ue831') as FontIcon
    val BLOG: FontIcon = addIcon("blog", '\ue832') as FontIcon
    val BLOGPOST_LINE_SMALL: FontIcon = addIcon("blogpost-line-small", '\ue833') as FontIcon
    val BLOGPOST_LINE: FontIcon = addIcon("blogpost-line", '\ue834') as FontIcon
    val BLOGPOST_SMALL: FontIcon = addIcon("blogpost-small", '\ue835') as FontIcon
    val BLUR_EFFECT: FontIcon = addIcon("blur-effect", '\ue836') as FontIcon
    val BOARD_OUTLINE_SMALL: FontIcon = addIcon("board-outline-small", '\ue837') as FontIcon
    val BOARD_SMALL: FontIcon = addIcon("board-small", '\ue838') as FontIcon
    val BOOK_LINE_SMALL: FontIcon = addIcon("book-line-small", '\ue839') as FontIcon
    val BOOK_LINE: FontIcon = addIcon("book-line", '\ue83a') as FontIcon
    val BOOK_OPEN: FontIcon = addIcon("book-open", '\ue83b') as FontIcon
    val BOOK_PERSONAL_OPEN: FontIcon = addIcon("book-personal-open", '\ue83c') as FontIcon
    val BOOK_PERSONAL: FontIcon = addIcon("book-personal", '\ue83d') as FontIcon
    val BOOK_SHARED_OPEN: FontIcon = addIcon("book-shared-open", '\ue83e') as FontIcon
    val BOOK_SHARED: FontIcon = addIcon("book-shared", '\ue83f') as FontIcon
    val BOOK_SMALL: FontIcon = addIcon("book-small", '\ue840') as FontIcon
    /**
     * The codes follow line order, not alphabetical order. BRANCHES_X_SMALL and BRANCHES_SMALL
     * take 0xE841 and 0xE842, and BOOK below takes 0xE843. Changing these codes to match
     * alphabetical position would point the names at other glyphs.
     */
    val BRANCHES_X_SMALL: FontIcon = addIcon("branches-x-small", '\ue841') as FontIcon
    val BRANCHES_SMALL: FontIcon = addIcon("branches-small", '\ue842') as FontIcon
    val BOOK: FontIcon = addIcon("book", '\ue843') as FontIcon
    val BUG: FontIcon = addIcon("bug", '\ue844') as FontIcon
    val BULLET: FontIcon = addIcon("bullet", '\ue845') as FontIcon
    val BUSINESS_TRIP_SMALL: FontIcon = addIcon("business-trip-small", '\ue846') as FontIcon
    /**
     * This is the last code used, 0xE847. A new icon added after it would continue the sequence at
     * 0xE848 unless it is given some other free code.
     */
    val BUSINESS_TRIP_X_SMALL: FontIcon = addIcon("business-trip-x-small", '\ue847') as FontIcon
}
