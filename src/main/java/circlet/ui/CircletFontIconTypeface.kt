/*
 * Defines a singleton typeface that registers icon glyphs by calling the inherited addIcon once
 * per property. Each call passes a kebab-case name and a single Char code from the Unicode Private
 * Use Area. The codes climb in declaration order, from U+E800 on the first entry to U+EA92 on the
 * last. The object's initializer fills all the properties top to bottom the first time any member
 * is read, and it runs only after the SimpleFontIconTypeface constructor has finished. Callers
 * then read a property such as CircletFontIconTypeface.SEARCH and get the stored result of that
 * one addIcon call; nothing here calls addIcon again later.
 */
package circlet.ui

import platform.client.ui.FontIcon
import platform.client.ui.SimpleFontIconTypeface

// Icon properties for the font, each registered through addIcon with its name and glyph code.
object CircletFontIconTypeface : SimpleFontIconTypeface() {

    /**
     * The initializer sets this property first, so its addIcon call runs before every other one,
     * but only after the SimpleFontIconTypeface() constructor in the header has returned. Any
     * state that constructor prepares for addIcon therefore already exists here. U+E800 lies
     * inside the Private Use Area, U+E000 to U+F8FF, where no code point has a standard character
     * assigned. Here the only meaning attached to it is the name passed alongside.
     */
    val ACTIVITIES_CATEGORY: FontIcon = addIcon("activities-category", '\ue800')
    /**
     * Each step down the list adds one to the code: ACTIVITY_SMALL is U+E801, one above the entry
     * before it. The "-small" variant is a separate property with its own code and its own addIcon
     * call. Size is carried only in the name string, not in any extra argument.
     */
    val ACTIVITY_SMALL: FontIcon = addIcon("activity-small", '\ue801')
    /**
     * If addIcon throws during object initialization, every property becomes unusable, not only
     * this one.
     */
    val ACTIVITY: FontIcon = addIcon("activity", '\ue802')
    /**
     * Each property name is its string upper-cased, with hyphens turned into underscores, so
     * "add-reaction-dedicated" becomes ADD_REACTION_DEDICATED. Keeping that mapping lets a text
     * search for either spelling find the other. The compiler does not enforce it, so a mismatch
     * between the two still builds.
     */
    val ADD_REACTION_DEDICATED: FontIcon = addIcon("add-reaction-dedicated", '\ue803')
    /**
     * This is a val with an initializer and no getter, so every read of ADD_ROUNDED returns the
     * one object addIcon gave back during initialization. The call is not repeated per read, which
     * means two reads compared by identity see the same instance.
     */
    val ADD_ROUNDED: FontIcon = addIcon("add-rounded", '\ue804')
    val AI_ASSISTANT_CR: FontIcon = addIcon("ai-assistant-cr", '\ue805')
    val AI_ASSISTANT_SMALL: FontIcon = addIcon("ai-assistant-small", '\ue806')
    val AI_ASSISTANT: FontIcon = addIcon("ai-assistant", '\ue807')
    val AIRPLANE: FontIcon = addIcon("airplane", '\ue808')
    val ANIMALS_CATEGORY: FontIcon = addIcon("animals-category", '\ue809')
    /**
     * APPEARANCE_SMALL shows the hex step past nine: ANIMALS_CATEGORY is U+E809, then U+E80A here,
     * followed by U+E80B and U+E80C for the two ARCHIVE entries. The value is a hexadecimal code
     * unit, not a decimal index into the list.
     */
    val APPEARANCE_SMALL: FontIcon = addIcon("appearance-small", '\ue80a')
    val ARCHIVE_SMALL: FontIcon = addIcon("archive-small", '\ue80b')
    val ARCHIVE: FontIcon = addIcon("archive", '\ue80c')
    val ARROW_LINE_DOWN_SMALL: FontIcon = addIcon("arrow-line-down-small", '\ue80d')
    /**
     * "-x-small" is a further variant beside "-small". ARROW_LINE_DOWN_SMALL is U+E80D and this
     * one is U+E80E. Where both variants exist they sit next to each other and take consecutive
     * codes.
     */
    val ARROW_LINE_DOWN_X_SMALL: FontIcon = addIcon("arrow-line-down-x-small", '\ue80e')
    val ARROW_LINE_LEFT_RIGHT: FontIcon = addIcon("arrow-line-left-right", '\ue80f')
    val ARROW_LINE_LEFT_SMALL: FontIcon = addIcon("arrow-line-left-small", '\ue810')
    val ARROW_LINE_RIGHT_SMALL: FontIcon = addIcon("arrow-line-right-small", '\ue811')
    val ARROW_LINE_RIGHT_X_SMALL: FontIcon = addIcon("arrow-line-right-x-small", '\ue812')
    /**
     * The base name ARROW_LINE_RIGHT comes after its SMALL and X_SMALL variants, at U+E811,
     * U+E812, then U+E813. A plain string sort would put the shorter "arrow-line-right" first, so
     * the listing is not string-sorted. Only the char written on each line decides its code.
     */
    val ARROW_LINE_RIGHT: FontIcon = addIcon("arrow-line-right", '\ue813')
    val ARROW_LINE_UP_RIGHT_SMALL: FontIcon = addIcon("arrow-line-up-right-small", '\ue814')
    val ARROW_LINE_UP_RIGHT_X_SMALL: FontIcon = addIcon("arrow-line-up-right-x-small", '\ue815')
    val ARROW_LINE_UP_SMALL: FontIcon = addIcon("arrow-line-up-small", '\ue816')
    val ARROWS_EXPAND_SMALL: FontIcon = addIcon("arrows-expand-small", '\ue817')
    val ARTICLE_SMALL: FontIcon = addIcon("article-small", '\ue818')
    val ARTICLE: FontIcon = addIcon("article", '\ue819')
    val AT_SMALL: FontIcon = addIcon("at-small", '\ue81a')
    val AT: FontIcon = addIcon("at", '\ue81b')
    val ATLASSIAN_SMALL: FontIcon = addIcon("atlassian-small", '\ue81c')
    val ATTACHMENT_SMALL: FontIcon = addIcon("attachment-small", '\ue81d')
    /**
     * ATTACHMENT_INSERT_SMALL sits between ATTACHMENT_SMALL and ATTACHMENT, and ATTACHMENT_X_SMALL
     * comes after the base name, so the attachment group has no single ordering rule. The codes
     * still follow position: U+E81D, U+E81E, U+E81F, U+E820.
     */
    val ATTACHMENT_INSERT_SMALL: FontIcon = addIcon("attachment-insert-small", '\ue81e')
    val ATTACHMENT: FontIcon = addIcon("attachment", '\ue81f')
    val ATTACHMENT_X_SMALL: FontIcon = addIcon("attachment-x-small", '\ue820')
    val AUTHORIZATIONS_SMALL: FontIcon = addIcon("authorizations-small", '\ue821')
    /**
     * "-outline" names its own variant and combines with "-small" here. AUTOMATION_OUTLINE_SMALL,
     * AUTOMATION_OUTLINE, AUTOMATION_SMALL and AUTOMATION take four consecutive codes, U+E822
     * through U+E825.
     */
    val AUTOMATION_OUTLINE_SMALL: FontIcon = addIcon("automation-outline-small", '\ue822')
    val AUTOMATION_OUTLINE: FontIcon = addIcon("automation-outline", '\ue823')
    val AUTOMATION_SMALL: FontIcon = addIcon("automation-small", '\ue824')
    val AUTOMATION: FontIcon = addIcon("automation", '\ue825')
    val BELL_CROSSED_LINE: FontIcon = addIcon("bell-crossed-line", '\ue826')
    val BELL_CROSSED_SMALL: FontIcon = addIcon("bell-crossed-small", '\ue827')
    val BELL_CROSSED_X_SMALL: FontIcon = addIcon("bell-crossed-x-small", '\ue828')
    val BELL_CROSSED: FontIcon = addIcon("bell-crossed", '\ue829')
    val BELL_LINE: FontIcon = addIcon("bell-line", '\ue82a')
    val BELL_OUTLINE_SMALL: FontIcon = addIcon("bell-outline-small", '\ue82b')
    val BELL_SMALL: FontIcon = addIcon("bell-small", '\ue82c')
    val BG_BLUR: FontIcon = addIcon("bg-blur", '\ue82d')
    val BLOG_LINE: FontIcon = addIcon("blog-line", '\ue82e')
    val BLOG_OUTLINE_SMALL: FontIcon = addIcon("blog-outline-small", '\ue82f')
    /**
     * "-rounded-big" is another suffix. BLOG_ROUNDED_BIG at U+E830 lies between two other BLOG
     * variants and shares nothing with them but the prefix of its name. No code arithmetic links
     * it to BLOG at U+E832.
     */
    val BLOG_ROUNDED_BIG: FontIcon = addIcon("blog-rounded-big", '\ue830')
    val BLOG_SMALL: FontIcon = addIcon("blog-small", '\ue831')
    val BLOG: FontIcon = addIcon("blog", '\ue832')
    val BLOGPOST_LINE_SMALL: FontIcon = addIcon("blogpost-line-small", '\ue833')
    val BLOGPOST_LINE: FontIcon = addIcon("blogpost-line", '\ue834')
    val BLOGPOST_SMALL: FontIcon = addIcon("blogpost-small", '\ue835')
    val BLUR_EFFECT: FontIcon = addIcon("blur-effect", '\ue836')
    val BOARD_OUTLINE_SMALL: FontIcon = addIcon("board-outline-small", '\ue837')
    val BOARD_SMALL: FontIcon = addIcon("board-small", '\ue838')
    val BOOK_LINE_SMALL: FontIcon = addIcon("book-line-small", '\ue839')
    val BOOK_LINE: FontIcon = addIcon("book-line", '\ue83a')
    val BOOK_OPEN: FontIcon = addIcon("book-open", '\ue83b')
    val BOOK_PERSONAL_OPEN: FontIcon = addIcon("book-personal-open", '\ue83c')
    val BOOK_PERSONAL: FontIcon = addIcon("book-personal", '\ue83d')
    val BOOK_SHARED_OPEN: FontIcon = addIcon("book-shared-open", '\ue83e')
    val BOOK_SHARED: FontIcon = addIcon("book-shared", '\ue83f')
    val BOOK_SMALL: FontIcon = addIcon("book-small", '\ue840')
    /**
     * BRANCHES_X_SMALL and BRANCHES_SMALL come before BOOK, out of alphabetical order. They still
     * get U+E841 and U+E842, with BOOK at U+E843, because each char is written beside its own name
     * rather than computed from position.
     */
    val BRANCHES_X_SMALL: FontIcon = addIcon("branches-x-small", '\ue841')
    val BRANCHES_SMALL: FontIcon = addIcon("branches-small", '\ue842')
    /**
     * If these lines were re-sorted by name, BOOK would move in the initializer order but keep
     * U+E843, since the literal travels with the line. Only the order of the addIcon calls would
     * change.
     */
    val BOOK: FontIcon = addIcon("book", '\ue843')
    val BUG: FontIcon = addIcon("bug", '\ue844')
    val BULLET: FontIcon = addIcon("bullet", '\ue845')
    val BUSINESS_TRIP_SMALL: FontIcon = addIcon("business-trip-small", '\ue846')
    /**
     * BUSINESS_TRIP_X_SMALL, at U+E847, is the last entry written with an explicit ": FontIcon".
     * The run after it uses group comments and leaves the type to inference.
     */
    val BUSINESS_TRIP_X_SMALL: FontIcon = addIcon("business-trip-x-small", '\ue847')
//Events
    val BUSINESS_TRIP = addIcon("business-trip", '\ue848')
//Calendar
    val CALENDAR_LINE = addIcon("calendar-line", '\ue849')
    /**
     * With no annotation, the property's type is whatever addIcon declares it returns. The
     * annotated lines above show that result is assignable to FontIcon. If addIcon declared a
     * FontIcon subtype, these untyped properties would expose that subtype while the annotated
     * ones would expose only FontIcon.
     */
    val CALENDAR_OUTLINE_SMALL = addIcon("calendar-outline-small", '\ue84a')
    val CALENDAR_SMALL = addIcon("calendar-small", '\ue84b')
    val CALENDAR_X_SMALL = addIcon("calendar-x-small", '\ue84c')
    val CALENDAR = addIcon("calendar", '\ue84d')
    /**
     * CALENDAR_MAIN, at U+E84E, follows the base CALENDAR at U+E84D instead of preceding it like
     * the "-small" forms. A "-main" suffix is just one more string suffix here, with nothing
     * special in the call.
     */
    val CALENDAR_MAIN = addIcon("calendar-main", '\ue84e')
//Media
    val CAMERA_OFF = addIcon("camera-off", '\ue84f')
    /**
     * The group comments in this stretch are labels only. The code run continues straight across
     * them with no gap, so CAMERA_OFF is U+E84F and CAMERA is U+E850, one apart even with a
     * comment line before them.
     */
    val CAMERA = addIcon("camera", '\ue850')
//People
    val CHANGE_ROLE_SMALL = addIcon("change-role-small", '\ue851')
    /**
     * CHANGE_ROLE_SMALL and CHANGE_ROLE, U+E851 and U+E852, repeat the small-then-base layout.
     * Deleting one entry of such a pair leaves a hole in the run but does not shift the other's
     * code, because every char is written out in full.
     */
    val CHANGE_ROLE = addIcon("change-role", '\ue852')
//Chat
    val CHATS_ALL_CHATS = addIcon("chats-all-chats", '\ue853')
    /**
     * Every addIcon call runs during object initialization, so the first access to any icon
     * registers the whole set. A failing addIcon call here would fail that initialization for every
     * icon.
     */
    val CHATS_AUTOMATION = addIcon("chats-automation", '\ue854')
    /**
     * Suffixes stack in the name: "chats-channels-small-bold" adds "-bold" after "-small". It is
     * still one string and one Char, U+E855, and addIcon receives no separate weight or size
     * value.
     */
    val CHATS_CHANNELS_SMALL_BOLD = addIcon("chats-channels-small-bold", '\ue855')
    val CHATS_CHANNELS_SMALL = addIcon("chats-channels-small", '\ue856')
    val CHATS_CHANNELS = addIcon("chats-channels", '\ue857')
    val CHATS_CODE_REVIEW = addIcon("chats-code-review", '\ue858')
    val CHATS_DIRECT_MESSAGE = addIcon("chats-direct-message", '\ue859')
    val CHATS_ISSUES = addIcon("chats-issues", '\ue85a')
    /**
     * CHATS_THREADS, at U+E85B, closes the chat group. The seven "chats-" entries run U+E855
     * through U+E85B, after CHATS_ALL_CHATS and CHATS_AUTOMATION at U+E853 and U+E854.
     */
    val CHATS_THREADS = addIcon("chats-threads", '\ue85b')
//Checkbox
    val CHECKBOX_CHECKED = addIcon("checkbox-checked", '\ue85c')
    val CHECKBOX_MULTIPLE_MARKED_LINE_SMALL = addIcon("checkbox-multiple-marked-line-small", '\ue85d')
    val CHECKBOX_MULTIPLE_MARKED_LINE = addIcon("checkbox-multiple-marked-line", '\ue85e')
    val CHECKBOX_MULTIPLE_MARKED_SMALL = addIcon("checkbox-multiple-marked-small", '\ue85f')
    /**
     * CHECKBOX_SMALL, at U+E860, sits between two CHECKBOX_MULTIPLE_MARKED entries, and
     * CHECKBOX_MULTIPLE_MARKED follows it at U+E861. Position, not name order, decided the values
     * here.
     */
    val CHECKBOX_SMALL = addIcon("checkbox-small", '\ue860')
    val CHECKBOX_MULTIPLE_MARKED = addIcon("checkbox-multiple-marked", '\ue861')
    val CHECKBOX_X_SMALL = addIcon("checkbox-x-small", '\ue862')
    /**
     * CHECKBOX_UNCHECKED, at U+E863, is seven codes above CHECKBOX_CHECKED at U+E85C, with six
     * other checkbox entries between them. Nothing here ties one state's code to the other's, so
     * neither can be computed from its partner.
     */
    val CHECKBOX_UNCHECKED = addIcon("checkbox-unchecked", '\ue863')
//Checklist
    val CHECKLIST_SMALL = addIcon("checklist-small", '\ue864')
    val CHECKLIST = addIcon("checklist", '\ue865')
//Checkmark
    val CHECKMARK_SMALL = addIcon("checkmark-small", '\ue866')
    /**
     * CHECKMARK_X_SMALL, at U+E867, lies between CHECKMARK_SMALL at U+E866 and CHECKMARK at
     * U+E868. It is the same small, x-small, base triple seen in earlier groups.
     */
    val CHECKMARK_X_SMALL = addIcon("checkmark-x-small", '\ue867')
    val CHECKMARK = addIcon("checkmark", '\ue868')
//Chevron
    val CHEVRON_DOUBLE_LEFT_SMALL = addIcon("chevron-double-left-small", '\ue869')
    /**
     * The chevron group has fourteen entries, U+E869 through U+E876: two double forms, then small,
     * x-small and base forms for each of down, left, right and up. 0xE876 - 0xE869 + 1 = 14.
     */
    val CHEVRON_DOUBLE_RIGHT_SMALL = addIcon("chevron-double-right-small", '\ue86a')
    val CHEVRON_DOWN_SMALL = addIcon("chevron-down-small", '\ue86b')
    val CHEVRON_DOWN_X_SMALL = addIcon("chevron-down-x-small", '\ue86c')
    val CHEVRON_DOWN = addIcon("chevron-down", '\ue86d')
    val CHEVRON_LEFT_SMALL = addIcon("chevron-left-small", '\ue86e')
    val CHEVRON_LEFT_X_SMALL = addIcon("chevron-left-x-small", '\ue86f')
    val CHEVRON_LEFT = addIcon("chevron-left", '\ue870')
    val CHEVRON_RIGHT_SMALL = addIcon("chevron-right-small", '\ue871')
    val CHEVRON_RIGHT_X_SMALL = addIcon("chevron-right-x-small", '\ue872')
    /**
     * CHEVRON_RIGHT, at U+E873, is a separate glyph from CHEVRON_LEFT at U+E870. Direction is
     * never produced by flipping or reusing another entry's code in this object.
     */
    val CHEVRON_RIGHT = addIcon("chevron-right", '\ue873')
    val CHEVRON_UP_SMALL = addIcon("chevron-up-small", '\ue874')
    val CHEVRON_UP_X_SMALL = addIcon("chevron-up-x-small", '\ue875')
    val CHEVRON_UP = addIcon("chevron-up", '\ue876')
//Clip
    val CLIP_CLOSED_SMALL = addIcon("clip-closed-small", '\ue877')
    /**
     * CLIP_OPEN_SMALL, at U+E878, follows CLIP_CLOSED_SMALL at U+E877. The group has only "-small"
     * forms, so no base "clip" property exists for a caller to read.
     */
    val CLIP_OPEN_SMALL = addIcon("clip-open-small", '\ue878')
//Time
    val CLOCK_FILL_SMALL = addIcon("clock-fill-small", '\ue879')
    /**
     * "-line" is another variant suffix. CLOCK_LINE, at U+E87A, sits between CLOCK_FILL_SMALL at
     * U+E879 and CLOCK_SMALL at U+E87B.
     */
    val CLOCK_LINE = addIcon("clock-line", '\ue87a')
    val CLOCK_SMALL = addIcon("clock-small", '\ue87b')
    val CLOCK_X_SMALL = addIcon("clock-x-small", '\ue87c')
    val CLOCK = addIcon("clock", '\ue87d')
//Clone
    val CLONE_SMALL = addIcon("clone-small", '\ue87e')
//Close
    val CLOSE_SMALL = addIcon("close-small", '\ue87f')
    /**
     * CLOSE_X_SMALL, at U+E880, is one of the three close entries, U+E87F through U+E881. The
     * comment above it labels the whole group, though it sits directly above only CLOSE_SMALL.
     */
    val CLOSE_X_SMALL = addIcon("close-x-small", '\ue880')
    val CLOSE = addIcon("close", '\ue881')
//Food
    val COCKTAIL = addIcon("cocktail", '\ue882')
//Coding
    val CODE_CHANGED_SMALL = addIcon("code-changed-small", '\ue883')
    /**
     * The coding group runs U+E883 through U+E88A. It mixes "-line", "-outline-small",
     * "-outline-x-small" and "-small" forms of CODE_REVIEW with unrelated CODE_ entries.
     */
    val CODE_REVIEW_LINE = addIcon("code-review-line", '\ue884')
    val CODE_REVIEW_OUTLINE_SMALL = addIcon("code-review-outline-small", '\ue885')
    val CODE_REVIEW_OUTLINE_X_SMALL = addIcon("code-review-outline-x-small", '\ue886')
    val CODE_REVIEW_SMALL = addIcon("code-review-small", '\ue887')
    val CODE_REVIEW = addIcon("code-review", '\ue888')
    val CODE_SMALL = addIcon("code-small", '\ue889')
    val CODE_SNIPPET_LINE = addIcon("code-snippet-line", '\ue88a')
//Collapse buttons
    val COLLAPSE_PANEL_OUTLINE_SMALL = addIcon("collapse-panel-outline-small", '\ue88b')
    /**
     * COLLAPSE_PANEL_SMALL, at U+E88C, is the last entry in this stretch written with a lowercase
     * escape and no type annotation. The next line keeps the sequence at U+E88D.
     */
    val COLLAPSE_PANEL_SMALL = addIcon("collapse-panel-small", '\ue88c')
    public val COLLAPSE_PANEL_V_OUTLINE_SMALL: FontIcon = addIcon("collapse-panel-v-outline-small", '\uE88D')
    public val COLLAPSE_PANEL_V_SMALL: FontIcon = addIcon("collapse-panel-v-small", '\uE88E')
    public val COLLAPSE_SMALL: FontIcon = addIcon("collapse-small", '\uE88F')
    public val COLLAPSE: FontIcon = addIcon("collapse", '\uE890')
    /**
     * COMMENT_OUTLINE_LINE opens the comment group at U+E891. Eight comment entries follow through
     * COMMENT at U+E898, with "-suggestion-outline" forms placed before the base name.
     */
    public val COMMENT_OUTLINE_LINE: FontIcon = addIcon("comment-outline-line", '\uE891')
    public val COMMENT_OUTLINE_SMALL: FontIcon = addIcon("comment-outline-small", '\uE892')
    public val COMMENT_OUTLINE_X_SMALL: FontIcon = addIcon("comment-outline-x-small", '\uE893')
    public val COMMENT_OUTLINE: FontIcon = addIcon("comment-outline", '\uE894')
    public val COMMENT_SMALL: FontIcon = addIcon("comment-small", '\uE895')
    public val COMMENT_SUGGESTION_OUTLINE_SMALL: FontIcon = addIcon("comment-suggestion-outline-small", '\uE896')
    public val COMMENT_SUGGESTION_OUTLINE_X_SMALL: FontIcon = addIcon("comment-suggestion-outline-x-small", '\uE897')
    public val COMMENT: FontIcon = addIcon("comment", '\uE898')
    public val COMMITS_SMALL: FontIcon = addIcon("commits-small", '\uE899')
    /**
     * COMMITS_X_SMALL, at U+E89A, is placed after COMMITS_SMALL at U+E899 and before COMMITS at
     * U+E89B, the same small, x-small, base order as earlier groups.
     */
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
     * A trailing "-1" becomes _1 in the property name. CREATE_LINE_1, at U+E8AA, is its own icon
     * with its own code, three below CREATE_LINE at U+E8AD, and not an alias for it.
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
    /**
     * Entries ending in "-category" are scattered: ACTIVITIES_CATEGORY is U+E800, ANIMALS_CATEGORY
     * is U+E809 and CUSTOM_CATEGORY is U+E8B5. A shared suffix does not give them a shared block
     * of codes.
     */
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
    /**
     * DELETE_ROUND, at U+E8C2, uses "-round" as a suffix, distinct from the "-rounded-big" entries
     * earlier. The strings are matched as whole names, so "round" and "rounded" are unrelated
     * words here.
     */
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
     * DEV_ENV_SLEEP_1, at U+E8CB, is one code below DEV_ENV_SLEEP at U+E8CC. The seven dev-env
     * status entries take U+E8C9 through U+E8CF.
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
     * DOC_MARKDOWN_LINE_SMALL, at U+E8D5, ends the uppercase, explicitly typed stretch. The run
     * continues at U+E8D6 in the blank-line-separated block below.
     */
    public val DOC_MARKDOWN_LINE_SMALL: FontIcon = addIcon("doc-markdown-line-small", '\uE8D5')

    /**
     * If addIcon throws while the object initialises, a bad entry fails on first access to any
     * icon, not just its own.
     */
    val DOC_MARKDOWN_LINE = addIcon("doc-markdown-line", '\uE8D6')

    /**
     * From here entries are separated by blank lines and have no type annotation. Spacing and
     * annotation change only the layout, and the code still rises by one per entry: U+E8D6, then
     * U+E8D7 here.
     */
    val DOC_MARKDOWN_SMALL = addIcon("doc-markdown-small", '\uE8D7')

    val DOC_SMALL = addIcon("doc-small", '\uE8D8')

    val DOC_WYSIWYG_LINE_SMALL = addIcon("doc-wysiwyg-line-small", '\uE8D9')

    val DOC_WYSIWYG_LINE = addIcon("doc-wysiwyg-line", '\uE8DA')

    val DOC_WYSIWYG_SMALL = addIcon("doc-wysiwyg-small", '\uE8DB')

    val DOCKER_COMPOSE_SMALL = addIcon("docker-compose-small", '\uE8DC')

    val DOCKER_SMALL = addIcon("docker-small", '\uE8DD')

    val DOCS_SMALL = addIcon("docs-small", '\uE8DE')

    /**
     * DOCS, at U+E8DF, follows DOCS_SMALL at U+E8DE, while DOC_SMALL is a separate entry at
     * U+E8D8. "doc" and "docs" are distinct names with distinct codes.
     */
    val DOCS = addIcon("docs", '\uE8DF')

    val DOCUMENTATION_LINE_SMALL = addIcon("documentation-line-small", '\uE8E0')

    val DOCUMENTATION_SMALL = addIcon("documentation-small", '\uE8E1')

    val DOCUMENTATION = addIcon("documentation", '\uE8E2')

    val DOWNLOAD_LINE = addIcon("download-line", '\uE8E3')

    val DUPLICATE_LINE_SMALL = addIcon("duplicate-line-small", '\uE8E4')

    /**
     * DUPLICATE_MESSAGE, at U+E8E5, lies between two other "duplicate-" entries. It gets no
     * special handling; the "duplicate" in its name is only part of the string.
     */
    val DUPLICATE_MESSAGE = addIcon("duplicate-message", '\uE8E5')

    val DUPLICATE_TAB_SMALL = addIcon("duplicate-tab-small", '\uE8E6')

    val EDIT_OUTLINE_LINE = addIcon("edit-outline-line", '\uE8E7')

    val EDIT_OUTLINE_SMALL = addIcon("edit-outline-small", '\uE8E8')

    val EDIT_OUTLINE = addIcon("edit-outline", '\uE8E9')

    val EDIT_SMALL = addIcon("edit-small", '\uE8EA')

    val EDIT = addIcon("edit", '\uE8EB')

    val EMOJI_ADD_LINE = addIcon("emoji-add-line", '\uE8EC')

    /**
     * EMOJI_LINE, at U+E8ED, is one of four emoji entries, U+E8EC through U+E8EF. The neutral and
     * sad forms are separate glyphs rather than modifiers of EMOJI_LINE.
     */
    val EMOJI_LINE = addIcon("emoji-line", '\uE8ED')

    val EMOJI_NEUTRAL = addIcon("emoji-neutral", '\uE8EE')

    val EMOJI_SAD = addIcon("emoji-sad", '\uE8EF')

    val ENDPOINT_DELETE_SMALL = addIcon("endpoint-delete-small", '\uE8F0')

    val ENDPOINT_DEPRECATED_SMALL = addIcon("endpoint-deprecated-small", '\uE8F1')

    val ENDPOINT_EXPERIMENTAL_SMALL = addIcon("endpoint-experimental-small", '\uE8F2')

    /**
     * The seven "endpoint-" entries run U+E8F0 through U+E8F6, one per HTTP-method or state suffix
     * plus a plain ENDPOINT_SMALL last. All are "-small" forms, with no base ENDPOINT.
     */
    val ENDPOINT_GET_SMALL = addIcon("endpoint-get-small", '\uE8F3')

    val ENDPOINT_PATCH_SMALL = addIcon("endpoint-patch-small", '\uE8F4')

    val ENDPOINT_POST_SMALL = addIcon("endpoint-post-small", '\uE8F5')

    val ENDPOINT_SMALL = addIcon("endpoint-small", '\uE8F6')

    val ENTER_SMALL = addIcon("enter-small", '\uE8F7')

    val ENTERLEFT_SMALL = addIcon("enterleft-small", '\uE8F8')

    val ERROR_OUTLINE_SMALL = addIcon("error-outline-small", '\uE8F9')

    val ERROR_SMALL = addIcon("error-small", '\uE8FA')

    val ERROR_X_SMALL = addIcon("error-x-small", '\uE8FB')

    /**
     * ERROR, at U+E8FC, follows ERROR_OUTLINE_SMALL, ERROR_SMALL and ERROR_X_SMALL at U+E8F9
     * through U+E8FB.
     */
    val ERROR = addIcon("error", '\uE8FC')

    val EVENT_SMALL = addIcon("event-small", '\uE8FD')

    val EVENT_X_SMALL = addIcon("event-x-small", '\uE8FE')

    val EVENT = addIcon("event", '\uE8FF')

    val EXPAND_PANEL_OUTLINE_SMALL = addIcon("expand-panel-outline-small", '\uE900')

    val EXPAND_PANEL_SMALL = addIcon("expand-panel-small", '\uE901')

    val EXPAND_PANEL_V_OUTLINE_SMALL = addIcon("expand-panel-v-outline-small", '\uE902')

    /**
     * EXPAND_PANEL_V_SMALL, at U+E903, mirrors COLLAPSE_PANEL_V_SMALL at U+E88E only by name. The
     * codes differ by 0x75, so neither can be derived from the other.
     */
    val EXPAND_PANEL_V_SMALL = addIcon("expand-panel-v-small", '\uE903')

    val EXPAND_SMALL = addIcon("expand-small", '\uE904')

    val EXPAND = addIcon("expand", '\uE905')

    val EXPORT_SMALL = addIcon("export-small", '\uE906')

    val EXTENSION_ROUNDED_BIG = addIcon("extension-rounded-big", '\uE907')

    val EYE_CROSSED_SMALL = addIcon("eye-crossed-small", '\uE908')

    val EYE_SMALL = addIcon("eye-small", '\uE909')

    val EYE = addIcon("eye", '\uE90A')

    val FAILED_TO_START_SMALL = addIcon("failed-to-start-small", '\uE90B')

    val FAILED_TO_START_X_SMALL = addIcon("failed-to-start-x-small", '\uE90C')

    /**
     * FAILED_TO_START, at U+E90D, closes a three-entry group starting at U+E90B. Underscores in
     * the property stand for the hyphens in "failed-to-start".
     */
    val FAILED_TO_START = addIcon("failed-to-start", '\uE90D')

    val FEED_SMALL = addIcon("feed-small", '\uE90E')

    val FEED = addIcon("feed", '\uE90F')

    val FIGMA = addIcon("figma", '\uE910')

    val FIGURE_SUPERMAN_SMALL = addIcon("figure-superman-small", '\uE911')

    val FIGURE_SUPERMAN = addIcon("figure-superman", '\uE912')

    val FILE_ADD_SMALL = addIcon("file-add-small", '\uE913')

    val FILE_AUDIO_LINE_SMALL = addIcon("file-audio-line-small", '\uE914')

    val FILE_AUDIO_LINE = addIcon("file-audio-line", '\uE915')

    val FILE_AUDIO_SMALL = addIcon("file-audio-small", '\uE916')

    val FILE_BINARY_LINE_SMALL = addIcon("file-binary-line-small", '\uE917')

    val FILE_BINARY_LINE = addIcon("file-binary-line", '\uE918')

    val FILE_BINARY_SMALL = addIcon("file-binary-small", '\uE919')

    val FILE_DOWNLOAD_SMALL = addIcon("file-download-small", '\uE91A')

    /**
     * FILE_DOWNLOAD, at U+E91B, is the last entry of the blank-line-separated, uppercase-escape
     * block. The run continues at U+E91C in the compact block below.
     */
    val FILE_DOWNLOAD = addIcon("file-download", '\uE91B')

    /**
     * If addIcon threw while this object initializes, every icon in the object would be unusable.
     */
    val FILE_EXECUTABLE_SMALL = addIcon("file-executable-small", '\ue91c')
    /**
     * Lowercase escapes and single spacing return here, with FILE_EXECUTABLE at U+E91D, one above
     * the entry before. Changing escape case or spacing between blocks has no effect on the
     * values.
     */
    val FILE_EXECUTABLE = addIcon("file-executable", '\ue91d')
    val FILE_FILL_SMALL = addIcon("file-fill-small", '\ue91e')
    val FILE_FILL = addIcon("file-fill", '\ue91f')
    val FILE_PDF_LINE_SMALL = addIcon("file-pdf-line-small", '\ue920')
    val FILE_PDF_LINE = addIcon("file-pdf-line", '\ue921')
    val FILE_PDF_SMALL = addIcon("file-pdf-small", '\ue922')
    /**
     * FILE_SMALL, at U+E923, sits among the file-type entries instead of next to FILE at U+E936,
     * so entries that share a word may be far apart in code.
     */
    val FILE_SMALL = addIcon("file-small", '\ue923')
    val FILE_SVG_LINE_SMALL = addIcon("file-svg-line-small", '\ue924')
    val FILE_SVG_LINE = addIcon("file-svg-line", '\ue925')
    val FILE_SVG_SMALL = addIcon("file-svg-small", '\ue926')
    val FILE_TEXT_LINE_SMALL = addIcon("file-text-line-small", '\ue927')
    val FILE_TEXT_LINE = addIcon("file-text-line", '\ue928')
    val FILE_TEXT_SMALL = addIcon("file-text-small", '\ue929')
    val FILE_TREE_SMALL = addIcon("file-tree-small", '\ue92a')
    val FILE_UPLOAD_SMALL = addIcon("file-upload-small", '\ue92b')
    val FILE_UPLOAD = addIcon("file-upload", '\ue92c')
    val FILE_WORD_LINE_SMALL = addIcon("file-word-line-small", '\ue92d')
    val FILE_WORD_LINE = addIcon("file-word-line", '\ue92e')
    val FILE_WORD_SMALL = addIcon("file-word-small", '\ue92f')
    val FILE_XLS_LINE_SMALL = addIcon("file-xls-line-small", '\ue930')
    val FILE_XLS_LINE = addIcon("file-xls-line", '\ue931')
    val FILE_XLS_SMALL = addIcon("file-xls-small", '\ue932')
    val FILE_ZIP_LINE_SMALL = addIcon("file-zip-line-small", '\ue933')
    val FILE_ZIP_LINE = addIcon("file-zip-line", '\ue934')
    val FILE_ZIP_SMALL = addIcon("file-zip-small", '\ue935')
    /**
     * A Kotlin Char is one 16-bit UTF-16 code unit. Every code here, up to U+EA92, is below U+FFFF
     * and fits one Char, as FILE at U+E936 does. A glyph above U+FFFF could not be written as a
     * single Char literal.
     */
    val FILE = addIcon("file", '\ue936')
    val FILES_SMALL = addIcon("files-small", '\ue937')
    val FILTERS_SMALL = addIcon("filters-small", '\ue938')
    val FILTERS = addIcon("filters", '\ue939')
    val FINAL_PREVIEW_SMALL = addIcon("final-preview-small", '\ue93a')
    val FINISH_EDITING_SMALL = addIcon("finish-editing-small", '\ue93b')
    val FISHY_SMALL = addIcon("fishy-small", '\ue93c')
    val FISHY = addIcon("fishy", '\ue93d')
    val FLAG = addIcon("flag", '\ue93e')
    val FLAGS_CATEGORY = addIcon("flags-category", '\ue93f')
    val FLAKY_COMMIT_SMALL = addIcon("flaky-commit-small", '\ue940')
    val FOLDER_COVER = addIcon("folder-cover", '\ue941')
    val FOLDER_INTRODUCTION_SMALL = addIcon("folder-introduction-small", '\ue942')
    val FOLDER_LINE_SMALL = addIcon("folder-line-small", '\ue943')
    val FOLDER_LINE = addIcon("folder-line", '\ue944')
    val FOLDER_OPEN_SMALL = addIcon("folder-open-small", '\ue945')
    val FOLDER_OPEN = addIcon("folder-open", '\ue946')
    val FOLDER_SMALL = addIcon("folder-small", '\ue947')
    /**
     * FOLDER, at U+E948, is the base of nine "folder" entries, U+E941 through U+E949.
     * FOOD_CATEGORY at U+E949 breaks the group, since "folder" and "food" only share a prefix.
     */
    val FOLDER = addIcon("folder", '\ue948')
    val FOOD_CATEGORY = addIcon("food-category", '\ue949')
    val FOOTBALL = addIcon("football", '\ue94a')
    val FOR_YOU = addIcon("for-you", '\ue94b')
    val FULLSCREEN_CLOSE = addIcon("fullscreen-close", '\ue94c')
    val FULLSCREEN_SMALL = addIcon("fullscreen-small", '\ue94d')
    /**
     * FULLSCREEN, at U+E94E, follows FULLSCREEN_CLOSE at U+E94C and FULLSCREEN_SMALL at U+E94D.
     * The close form is a separate glyph, not a state of FULLSCREEN.
     */
    val FULLSCREEN = addIcon("fullscreen", '\ue94e')
    val GAME_CONSOLE = addIcon("game-console", '\ue94f')
    val GITHUB_SMALL = addIcon("github-small", '\ue950')
    val GITLAB_SMALL = addIcon("gitlab-small", '\ue951')
    val GOOGLE_HANGOUTS = addIcon("google-hangouts", '\ue952')
    val GRAZIE_OUTLINE_SMALL = addIcon("grazie-outline-small", '\ue953')
    val GRAZIE_OUTLINE = addIcon("grazie-outline", '\ue954')
    val HAPPINESS = addIcon("happiness", '\ue955')
    val HASH_SMALL = addIcon("hash-small", '\ue956')
    val HELP_LINE = addIcon("help-line", '\ue957')
    val HELP_OUTLINE_SMALL = addIcon("help-outline-small", '\ue958')
    val HELP_OUTLINE = addIcon("help-outline", '\ue959')
    val HELP_ROUNDED = addIcon("help-rounded", '\ue95a')
    val HELP_SMALL = addIcon("help-small", '\ue95b')
    val HELP = addIcon("help", '\ue95c')
    val HIDE_DETAILS_SMALL = addIcon("hide-details-small", '\ue95d')
    val HISTORY_SMALL = addIcon("history-small", '\ue95e')
    val HISTORY = addIcon("history", '\ue95f')
    val HOME_SMALL = addIcon("home-small", '\ue960')
    val HOME_X_SMALL = addIcon("home-x-small", '\ue961')
    val HOME = addIcon("home", '\ue962')
    val HOSTING_SMALL = addIcon("hosting-small", '\ue963')
    val HOURGLASS_SMALL = addIcon("hourglass-small", '\ue964')
    /**
     * HOURGLASS, at U+E965, ends the compact untyped block. The next entries go back to "public",
     * an explicit FontIcon type and blank-line spacing.
     */
    val HOURGLASS = addIcon("hourglass", '\ue965')
    /**
     * This block returns to "public" with ": FontIcon" and blank lines between entries. The code
     * continues at U+E966, so mixing declaration styles has not broken the one-per-entry sequence.
     */
    public val ICQ: FontIcon = addIcon("icq", '\ue966')

    public val IMAGE_ADD_SMALL: FontIcon = addIcon("image-add-small", '\ue967')

    public val IMAGE_LINE_SMALL: FontIcon = addIcon("image-line-small", '\ue968')

    public val IMAGE_LINE: FontIcon = addIcon("image-line", '\ue969')

    public val IMAGE_SMALL: FontIcon = addIcon("image-small", '\ue96a')

    public val IN_FOCUS_SMALL: FontIcon = addIcon("in-focus-small", '\ue96b')

    public val INBOX_OUTLINE_LINE: FontIcon = addIcon("inbox-outline-line", '\ue96c')

    public val INBOX_OUTLINE_SMALL: FontIcon = addIcon("inbox-outline-small", '\ue96d')

    public val INBOX_ROUNDED_BIG: FontIcon = addIcon("inbox-rounded-big", '\ue96e')

    public val INBOX_SMALL: FontIcon = addIcon("inbox-small", '\ue96f')

    public val INBOX: FontIcon = addIcon("inbox", '\ue970')

    public val INDENT_LINE: FontIcon = addIcon("indent-line", '\ue971')

    public val INDETERMINATE_X_SMALL: FontIcon = addIcon("indeterminate-x-small", '\ue972')

    public val INFO_SMALL: FontIcon = addIcon("info-small", '\ue973')

    /**
     * INFO, at U+E974, follows INFO_SMALL at U+E973. Like the other base names, it holds its own
     * addIcon result, not a scaled copy of the small one.
     */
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

    /**
     * JOIN_TEAM, at U+E980, shows the hex carry from U+E97F for JOIN_TEAM_SMALL. The value rises
     * by one across the digit change like anywhere else.
     */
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

    /**
     * LABEL, at U+E98C, ends the four label entries starting at U+E989. As in earlier groups, the
     * outline forms come first.
     */
    public val LABEL: FontIcon = addIcon("label", '\ue98c')

    public val LAPTOP_SMALL: FontIcon = addIcon("laptop-small", '\ue98d')

    public val LEAVE_CALL: FontIcon = addIcon("leave-call", '\ue98e')

    public val LEAVE_TEAM_SMALL: FontIcon = addIcon("leave-team-small", '\ue98f')

    public val LEAVE_TEAM: FontIcon = addIcon("leave-team", '\ue990')

    public val LICENSE_LINE: FontIcon = addIcon("license-line", '\ue991')

    public val LIGHTNING_BIG_ROUNDED: FontIcon = addIcon("lightning-big-rounded", '\ue992')

    public val LIGHTNING_LINE: FontIcon = addIcon("lightning-line", '\ue993')

    public val LIGHTNING_MAIN: FontIcon = addIcon("lightning-main", '\ue994')

    public val LIGHTNING_OUTLINE_SMALL: FontIcon = addIcon("lightning-outline-small", '\ue995')

    public val LIGHTNING_SMALL: FontIcon = addIcon("lightning-small", '\ue996')

    /**
     * LIGHTNING, at U+E997, is the last of six lightning entries. "-big-rounded" on
     * LIGHTNING_BIG_ROUNDED reverses the word order of "-rounded-big" used elsewhere, and the two
     * suffixes are different strings.
     */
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

    /**
     * LOCK, at U+E9A2, follows LOCK_OPEN_SMALL, LOCK_OUTLINE_SMALL and LOCK_SMALL at U+E99F
     * through U+E9A1.
     */
    public val LOCK: FontIcon = addIcon("lock", '\ue9a2')

    public val LOGO_ANDROID_SMALL: FontIcon = addIcon("logo-android-small", '\ue9a3')

    public val LOGO_ANDROID: FontIcon = addIcon("logo-android", '\ue9a4')

    public val LOGO_APPCODE_SMALL: FontIcon = addIcon("logo-appcode-small", '\ue9a5')

    public val LOGO_CLION_SMALL: FontIcon = addIcon("logo-clion-small", '\ue9a6')

    public val LOGO_DATAGRIP_SMALL: FontIcon = addIcon("logo-datagrip-small", '\ue9a7')

    public val LOGO_DATASPELL_SMALL: FontIcon = addIcon("logo-dataspell-small", '\ue9a8')

    public val LOGO_FLEET_SMALL: FontIcon = addIcon("logo-fleet-small", '\ue9a9')

    public val LOGO_FLEET: FontIcon = addIcon("logo-fleet", '\ue9aa')

    /**
     * The "logo-" entries run from U+E9A3 to U+E9BF, mostly as "-small" forms, with a base form
     * for only some logos.
     */
    public val LOGO_GATEWAY_SMALL: FontIcon = addIcon("logo-gateway-small", '\ue9ab')

    public val LOGO_GATEWAY: FontIcon = addIcon("logo-gateway", '\ue9ac')

    public val LOGO_GOLAND_SMALL: FontIcon = addIcon("logo-goland-small", '\ue9ad')

    public val LOGO_GOOGLE_PLAY_SMALL: FontIcon = addIcon("logo-google-play-small", '\ue9ae')
    // @formatter:off
    val LOGO_GOOGLE_PLAY  = addIcon("logo-google-play", '\ue9af')
    /**
     * The compact, untyped layout resumes below. Double spaces before "=" on LOGO_GOOGLE_PLAY
     * above are whitespace only and do not change its value, U+E9AF.
     */
    val LOGO_INTELLIJ_SMALL = addIcon("logo-intellij-small", '\ue9b0')
    /**
     * If addIcon threw while the object initializes, every icon in this table would become
     * unusable.
     */
    val LOGO_INTELLIJ = addIcon("logo-intellij", '\ue9b1')
    val LOGO_LINUX_SMALL = addIcon("logo-linux-small", '\ue9b2')
    val LOGO_LINUX = addIcon("logo-linux", '\ue9b3')
    val LOGO_MACOS_SMALL = addIcon("logo-macos-small", '\ue9b4')
    val LOGO_MACOS = addIcon("logo-macos", '\ue9b5')
    val LOGO_PHPSTORM_SMALL = addIcon("logo-phpstorm-small", '\ue9b6')
    val LOGO_PROJECTOR_SMALL = addIcon("logo-projector-small", '\ue9b7')
    val LOGO_PROJECTOR = addIcon("logo-projector", '\ue9b8')
    val LOGO_PYCHARM_SMALL = addIcon("logo-pycharm-small", '\ue9b9')
    val LOGO_RIDER_SMALL = addIcon("logo-rider-small", '\ue9ba')
    val LOGO_RUBYMINE_SMALL = addIcon("logo-rubymine-small", '\ue9bb')
    val LOGO_WEBASSEMBLY_SMALL = addIcon("logo-webassembly-small", '\ue9bc')
    val LOGO_WEBSTORM_SMALL = addIcon("logo-webstorm-small", '\ue9bd')
    val LOGO_WINDOWS_SMALL = addIcon("logo-windows-small", '\ue9be')
    /**
     * LOGO_WINDOWS, at U+E9BF, closes the logo run. MAIL_LINE follows at U+E9C0, so the run
     * continues across the change of prefix.
     */
    val LOGO_WINDOWS = addIcon("logo-windows", '\ue9bf')
    val MAIL_LINE = addIcon("mail-line", '\ue9c0')
    val MAIL_OUTLINE_SMALL = addIcon("mail-outline-small", '\ue9c1')
    val MAIL_SMALL = addIcon("mail-small", '\ue9c2')
    val MAIL = addIcon("mail", '\ue9c3')
    val MAP_SMALL = addIcon("map-small", '\ue9c4')
    val MAP = addIcon("map", '\ue9c5')
    val MARKDOWN_PREVIEW_LINE = addIcon("markdown-preview-line", '\ue9c6')
    val MARKDOWN_SMALL = addIcon("markdown-small", '\ue9c7')
    val MAVEN_SMALL = addIcon("maven-small", '\ue9c8')
    val MAVEN = addIcon("maven", '\ue9c9')
    val MEMORY_RAM_SMALL = addIcon("memory-ram-small", '\ue9ca')
    val MERGE_CELLS_LINE = addIcon("merge-cells-line", '\ue9cb')
    val MERGE_PULL_REQUEST_SMALL = addIcon("merge-pull-request-small", '\ue9cc')
    val MERGE_REQUEST_LINE = addIcon("merge-request-line", '\ue9cd')
    val MERGE_REQUEST_SMALL = addIcon("merge-request-small", '\ue9ce')
    val MIC_OFF = addIcon("mic-off", '\ue9cf')
    val MIC = addIcon("mic", '\ue9d0')
    val MINUS_ROUND = addIcon("minus-round", '\ue9d1')
    val MIRROR_SMALL = addIcon("mirror-small", '\ue9d2')
    val MOON_SMALL = addIcon("moon-small", '\ue9d3')
    /**
     * "-h" and "-v" stay as single letters in the property names, as in MORE_H_SMALL at U+E9D4 and
     * MORE_V at U+E9DA.
     */
    val MORE_H_SMALL = addIcon("more-h-small", '\ue9d4')
    val MORE_H_THIN_SMALL = addIcon("more-h-thin-small", '\ue9d5')
    val MORE_H_THIN = addIcon("more-h-thin", '\ue9d6')
    val MORE_H = addIcon("more-h", '\ue9d7')
    val MORE_ROUNDED_BIG = addIcon("more-rounded-big", '\ue9d8')
    val MORE_V_THIN_SMALL = addIcon("more-v-thin-small", '\ue9d9')
    val MORE_V = addIcon("more-v", '\ue9da')
    val MOUNTAINS = addIcon("mountains", '\ue9db')
    val MOVE_DOWN = addIcon("move-down", '\ue9dc')
    val MOVE_UP = addIcon("move-up", '\ue9dd')
    val MYCHANGES_SMALL = addIcon("mychanges-small", '\ue9de')
    val MYREVIEW_SMALL = addIcon("myreview-small", '\ue9df')
    val NEW_EMPLOYEE_SMALL = addIcon("new-employee-small", '\ue9e0')
    val NEW_EMPLOYEE = addIcon("new-employee", '\ue9e1')
    val NEW_MESSAGE_SMALL = addIcon("new-message-small", '\ue9e2')
    val NO_FAVICON = addIcon("no-favicon", '\ue9e3')
    val NO_ICON_SMALL = addIcon("no-icon-small", '\ue9e4')
    val NO_ICON = addIcon("no-icon", '\ue9e5')
    val NONE_SMALL = addIcon("none-small", '\ue9e6')
    val NONE_X_SMALL = addIcon("none-x-small", '\ue9e7')
    /**
     * NONE, at U+E9E8, is an ordinary entry with its own code. It is not an absent icon: reading
     * it returns an addIcon result like any other property.
     */
    val NONE = addIcon("none", '\ue9e8')
    val NPM_SMALL = addIcon("npm-small", '\ue9e9')
    val NPM_X_SMALL = addIcon("npm-x-small", '\ue9ea')
    val NPM = addIcon("npm", '\ue9eb')
    val NUGET_SMALL = addIcon("nuget-small", '\ue9ec')
    val NUGET = addIcon("nuget", '\ue9ed')
    val OBJECTS_CATEGORY = addIcon("objects-category", '\ue9ee')
    val OFFICE_SMALL = addIcon("office-small", '\ue9ef')
    val OFFICE_X_SMALL = addIcon("office-x-small", '\ue9f0')
    val OFFICE = addIcon("office", '\ue9f1')
    val OPEN_IN_NEW_WINDOW_SMALL = addIcon("open-in-new-window-small", '\ue9f2')
    val OPEN_SMALL = addIcon("open-small", '\ue9f3')
    val OUT_OF_FOCUS_SMALL = addIcon("out-of-focus-small", '\ue9f4')
    val PACKAGES_SMALL = addIcon("packages-small", '\ue9f5')
    val PACKAGES = addIcon("packages", '\ue9f6')
    val PAGES_SMALL = addIcon("pages-small", '\ue9f7')
    val PANEL_COLLAPSE_ROUNDED: FontIcon =
        addIcon("panel-collapse-rounded", 0xE9F8.toChar())
    val PANEL_EXPAND_ROUNDED: FontIcon =
        addIcon("panel-expand-rounded", 0xE9F9.toChar())
    val PAPER_BOAT: FontIcon =
        addIcon("paper-boat", 0xE9FA.toChar())
    val PARENT_FOLDER_SMALL: FontIcon =
        addIcon("parent-folder-small", 0xE9FB.toChar())
    val PARENTAL_LEAVE_SMALL: FontIcon =
        addIcon("parental-leave-small", 0xE9FC.toChar())
    val PARENTAL_LEAVE_X_SMALL: FontIcon =
        addIcon("parental-leave-x-small", 0xE9FD.toChar())
    val PARENTAL_LEAVE: FontIcon =
        addIcon("parental-leave", 0xE9FE.toChar())
    val PAUSE_SMALL: FontIcon =
        addIcon("pause-small", 0xE9FF.toChar())
    /**
     * PAUSE, at 0xEA00, follows PAUSE_SMALL at 0xE9FF, so the run carries across the third hex
     * digit: 0xE9FF + 1 = 0xEA00.
     */
    val PAUSE: FontIcon =
        addIcon("pause", 0xEA00.toChar())
    val PAVLOVIAN: FontIcon =
        addIcon("pavlovian", 0xEA01.toChar())
    val PAW: FontIcon =
        addIcon("paw", 0xEA02.toChar())
    val PEOPLE_CATEGORY: FontIcon =
        addIcon("people-category", 0xEA03.toChar())
    val PERSONAL_DICTIONARY: FontIcon =
        addIcon("personal-dictionary", 0xEA04.toChar())
    val PHONE_OUTLINE_SMALL: FontIcon =
        addIcon("phone-outline-small", 0xEA05.toChar())
    val PHONE_OUTLINE: FontIcon =
        addIcon("phone-outline", 0xEA06.toChar())
    val PHONE_SMALL: FontIcon =
        addIcon("phone-small", 0xEA07.toChar())
    val PHONE: FontIcon =
        addIcon("phone", 0xEA08.toChar())
    val PHP_SMALL: FontIcon =
        addIcon("php-small", 0xEA09.toChar())
    val PHP: FontIcon =
        addIcon("php", 0xEA0A.toChar())
    val PIN_LINE: FontIcon =
        addIcon("pin-line", 0xEA0B.toChar())
    val PIN_SMALL: FontIcon =
        addIcon("pin-small", 0xEA0C.toChar())
    /**
     * PIN, at 0xEA0D, follows PIN_LINE at 0xEA0B and PIN_SMALL at 0xEA0C.
     */
    val PIN: FontIcon =
        addIcon("pin", 0xEA0D.toChar())
    val PLUS_ROUND_THIN: FontIcon =
        addIcon("plus-round-thin", 0xEA0E.toChar())
    val PLUS_ROUND: FontIcon =
        addIcon("plus-round", 0xEA0F.toChar())
    val POLL: FontIcon =
        addIcon("poll", 0xEA10.toChar())
    val PRESENT_SMALL: FontIcon =
        addIcon("present-small", 0xEA11.toChar())
    val PRESENT: FontIcon =
        addIcon("present", 0xEA12.toChar())
    val PRINT_SMALL: FontIcon =
        addIcon("print-small", 0xEA13.toChar())
    val PROFILE_EMPTY_LINE: FontIcon =
        addIcon("profile-empty-line", 0xEA14.toChar())
    val PROFILE_MAIN: FontIcon =
        addIcon("profile-main", 0xEA15.toChar())
    val PROFILE_OUTLINE_SMALL: FontIcon =
        addIcon("profile-outline-small", 0xEA16.toChar())
    val PROFILE_SMALL: FontIcon =
        addIcon("profile-small", 0xEA17.toChar())
    val PROGRESS_SMALL: FontIcon =
        addIcon("progress-small", 0xEA18.toChar())
    val PROGRESS_X_SMALL: FontIcon =
        addIcon("progress-x-small", 0xEA19.toChar())
    val PROJECT_ROLE_SMALL: FontIcon =
        addIcon("project-role-small", 0xEA1A.toChar())
    val PROJECTS_OUTLINE_SMALL: FontIcon =
        addIcon("projects-outline-small", 0xEA1B.toChar())
    val PROJECTS_ROUNDED_BIG: FontIcon =
        addIcon("projects-rounded-big", 0xEA1C.toChar())
    val PROJECTS_SMALL: FontIcon =
        addIcon("projects-small", 0xEA1D.toChar())
    /**
     * PROJECTS, at 0xEA1E, ends four projects entries. The singular PROJECT_ROLE_SMALL at 0xEA1A
     * is a separate name just before them.
     */
    val PROJECTS: FontIcon =
        addIcon("projects", 0xEA1E.toChar())
    val PUBLIC_SMALL: FontIcon =
        addIcon("public-small", 0xEA1F.toChar())
    val PUBLIC: FontIcon =
        addIcon("public", 0xEA20.toChar())
    val PULL_REQUEST_SMALL: FontIcon =
        addIcon("pull-request-small", 0xEA21.toChar())
    val PUZZLE_PIECE_SMALL: FontIcon =
        addIcon("puzzle-piece-small", 0xEA22.toChar())
    val PUZZLE_PIECE: FontIcon =
        addIcon("puzzle-piece", 0xEA23.toChar())
    val PYTHON_SMALL: FontIcon =
        addIcon("python-small", 0xEA24.toChar())
    val PYTHON: FontIcon =
        addIcon("python", 0xEA25.toChar())
    val QUIT_SMALL: FontIcon =
        addIcon("quit-small", 0xEA26.toChar())
    val QUIT: FontIcon =
        addIcon("quit", 0xEA27.toChar())
    val QUOTE_LINE: FontIcon =
        addIcon("quote-line", 0xEA28.toChar())
    val RAISE_HAND_DEDICATED: FontIcon =
        addIcon("raise-hand-dedicated", 0xEA29.toChar())
    val RAISE_HAND: FontIcon =
        addIcon("raise-hand", 0xEA2A.toChar())
    val RAISED_HAND_QUEUE: FontIcon =
        addIcon("raised-hand-queue", 0xEA2B.toChar())
    val RECENT_CATEGORY: FontIcon =
        addIcon("recent-category", 0xEA2C.toChar())
    /**
     * REFRESH_SMALL, at 0xEA2D, and REFRESH, at 0xEA2E, are two separate addIcon calls, like every
     * small and base pair here.
     */
    val REFRESH_SMALL: FontIcon =
        addIcon("refresh-small", 0xEA2D.toChar())
    val REFRESH: FontIcon =
        addIcon("refresh", 0xEA2E.toChar())
    val REMOTE_WORKSPACE_SMALL: FontIcon =
        addIcon("remote-workspace-small", 0xEA2F.toChar())
    val REMOTE_WORKSPACE: FontIcon =
        addIcon("remote-workspace", 0xEA30.toChar())
    val REORDER_SMALL: FontIcon =
        addIcon("reorder-small", 0xEA31.toChar())
    val REORDER: FontIcon =
        addIcon("reorder", 0xEA32.toChar())
    val REPLY_LINE: FontIcon =
        addIcon("reply-line", 0xEA33.toChar())
    val REPO_OUTLINE_SMALL: FontIcon =
        addIcon("repo-outline-small", 0xEA34.toChar())
    val REPO_SMALL: FontIcon =
        addIcon("repo-small", 0xEA35.toChar())
    val REPO: FontIcon =
        addIcon("repo", 0xEA36.toChar())
    val REQUESTED_RIGHTS_SMALL: FontIcon =
        addIcon("requested-rights-small", 0xEA37.toChar())
    val RESPONSIBILITIES_SMALL: FontIcon =
        addIcon("responsibilities-small", 0xEA38.toChar())
    val RESTORE_SMALL: FontIcon =
        addIcon("restore-small", 0xEA39.toChar())
    val RESTORE: FontIcon =
        addIcon("restore", 0xEA3A.toChar())
    val ROCKET_OUTLINE_SMALL: FontIcon =
        addIcon("rocket-outline-small", 0xEA3B.toChar())
    val ROCKET_SMALL: FontIcon =
        addIcon("rocket-small", 0xEA3C.toChar())
    /**
     * ROCKET, at 0xEA3D, closes three rocket entries starting at 0xEA3B.
     */
    val ROCKET: FontIcon =
        addIcon("rocket", 0xEA3D.toChar())
    val RUN_OUTLINE_SMALL: FontIcon =
        addIcon("run-outline-small", 0xEA3E.toChar())
    val RUN_OUTLINE: FontIcon =
        addIcon("run-outline", 0xEA3F.toChar())
    val RUN_ROUND_SMALL: FontIcon =
        addIcon("run-round-small", 0xEA40.toChar())
    val RUN_SMALL: FontIcon =
        addIcon("run-small", 0xEA41.toChar())
    val RUN: FontIcon =
        addIcon("run", 0xEA42.toChar())
    val RUST_SMALL: FontIcon =
        addIcon("rust-small", 0xEA43.toChar())
    /**
     * Every property is set up in the same object init, so one failing addIcon call leaves the
     * whole object unusable.
     */
    val RUST = addIcon("rust", '\uEA44')

    /**
     * The blank-line-separated, literal-escape layout resumes here with SEARCH_LINE at U+EA45, one
     * above RUST.
     */
    val SEARCH_LINE = addIcon("search-line", '\uEA45')

    val SEARCH_MID_ROUNDED = addIcon("search-mid-rounded", '\uEA46')

    val SEARCH_ROUNDED_BIG = addIcon("search-rounded-big", '\uEA47')

    val SEARCH_SMALL = addIcon("search-small", '\uEA48')

    val SEARCH = addIcon("search", '\uEA49')

    val SEND_LINE = addIcon("send-line", '\uEA4A')

    val SEND_REACTION = addIcon("send-reaction", '\uEA4B')

    val SEND = addIcon("send", '\uEA4C')

    val SETTINGS_MAIN = addIcon("settings-main", '\uEA4D')

    val SETTINGS_OUTLINE_LINE = addIcon("settings-outline-line", '\uEA4E')

    val SETTINGS_OUTLINE_SMALL = addIcon("settings-outline-small", '\uEA4F')

    val SETTINGS_ROUNDED_BIG = addIcon("settings-rounded-big", '\uEA50')

    val SETTINGS_SMALL = addIcon("settings-small", '\uEA51')

    /**
     * SETTINGS, at U+EA52, ends six settings entries from U+EA4D. SETTINGS_MAIN comes first here,
     * unlike CALENDAR_MAIN, which came after its base.
     */
    val SETTINGS = addIcon("settings", '\uEA52')

    val SHARE_MESSAGE = addIcon("share-message", '\uEA53')

    val SHARE_SCREEN = addIcon("share-screen", '\uEA54')

    val SHARE_SMALL = addIcon("share-small", '\uEA55')

    val SHARE_X_SMALL = addIcon("share-x-small", '\uEA56')

    val SHARE = addIcon("share", '\uEA57')

    val SHELL_SMALL = addIcon("shell-small", '\uEA58')

    val SHOW_CURSOR_LINE = addIcon("show-cursor-line", '\uEA59')

    val SHOW_CURSOR_SMALL = addIcon("show-cursor-small", '\uEA5A')

    val SHOW_DETAILS_SMALL = addIcon("show-details-small", '\uEA5B')

    val SICK_LEAVE_SMALL = addIcon("sick-leave-small", '\uEA5C')

    val SICK_LEAVE_X_SMALL = addIcon("sick-leave-x-small", '\uEA5D')

    val SICK_LEAVE = addIcon("sick-leave", '\uEA5E')

    val SIGN_OUT = addIcon("sign-out", '\uEA5F')

    val SKYPE = addIcon("skype", '\uEA60')

    val SLACK = addIcon("slack", '\uEA61')

    /**
     * SORT_SMALL_1, at U+EA62, and SORT_X_SMALL_1, at U+EA64, each precede their unnumbered forms,
     * giving four distinct codes for two suffix pairs.
     */
    val SORT_SMALL_1 = addIcon("sort-small-1", '\uEA62')

    val SORT_SMALL = addIcon("sort-small", '\uEA63')

    val SORT_X_SMALL_1 = addIcon("sort-x-small-1", '\uEA64')

    val SORT_X_SMALL = addIcon("sort-x-small", '\uEA65')

    val SPACE_OUTLINE_SMALL = addIcon("space-outline-small", '\uEA66')

    val SPACE_OUTLINE = addIcon("space-outline", '\uEA67')

    val SPACE_SMALL = addIcon("space-small", '\uEA68')

    val SPACE = addIcon("space", '\uEA69')

    val SPLIT_CELLS_LINE = addIcon("split-cells-line", '\uEA6A')

    val SSH_KEYS_SMALL = addIcon("ssh-keys-small", '\uEA6B')

    val STAR_OUTLINE_LINE = addIcon("star-outline-line", '\uEA6C')

    val STAR_OUTLINE_SMALL = addIcon("star-outline-small", '\uEA6D')

    val STAR_OUTLINE = addIcon("star-outline", '\uEA6E')

    val STAR_SMALL = addIcon("star-small", '\uEA6F')

    /**
     * STAR, at U+EA70, follows four outline and small forms. STARS and STARS_SMALL are different
     * names with their own codes, U+EA71 and U+EA72.
     */
    val STAR = addIcon("star", '\uEA70')

    val STARS_SMALL = addIcon("stars-small", '\uEA71')

    val STARS = addIcon("stars", '\uEA72')

    val STICKER_ADD_LINE = addIcon("sticker-add-line", '\uEA73')

    val STICKER_LINE = addIcon("sticker-line", '\uEA74')

    val STOP_SMALL = addIcon("stop-small", '\uEA75')

    val STORAGE_SMALL = addIcon("storage-small", '\uEA76')

    val SUBMENU = addIcon("submenu", '\uEA77')

    val SUCCESS_SMALL = addIcon("success-small", '\uEA78')

    val SUCCESS_X_SMALL = addIcon("success-x-small", '\uEA79')

    /**
     * SUCCESS, at U+EA7A, closes three success entries starting at U+EA78.
     */
    val SUCCESS = addIcon("success", '\uEA7A')

    val SUGGESTION_SMALL = addIcon("suggestion-small", '\uEA7B')

    val SWIMLANE_SMALL = addIcon("swimlane-small", '\uEA7C')

    val SYMBOLS_CATEGORY = addIcon("symbols-category", '\uEA7D')

    val TABLE_OF_CONTENTS_OUTLINE_LINE = addIcon("table-of-contents-outline-line", '\uEA7E')

    val TABLE_OF_CONTENTS = addIcon("table-of-contents", '\uEA7F')

    val TASKS = addIcon("tasks", '\uEA80')

    val TEAM_LINE_SMALL = addIcon("team-line-small", '\uEA81')

    val TEAM_ROUNDED_BIG = addIcon("team-rounded-big", '\uEA82')

    val TEAM_SMALL = addIcon("team-small", '\uEA83')

    val TEAM = addIcon("team", '\uEA84')

    val TELEGRAM = addIcon("telegram", '\uEA85')

    val TESSERACT = addIcon("tesseract", '\uEA86')

    val TEXT_ALIGN_CENTER_LINE = addIcon("text-align-center-line", '\uEA87')

    val TEXT_ALIGN_JUSTIFY_LINE = addIcon("text-align-justify-line", '\uEA88')

    val TEXT_ALIGN_LEFT_LINE = addIcon("text-align-left-line", '\uEA89')

    val TEXT_ALIGN_RIGHT_LINE = addIcon("text-align-right-line", '\uEA8A')

    val TEXT_ATTACH_LINE = addIcon("text-attach-line", '\uEA8B')

    val TEXT_BOLD_SMALL = addIcon("text-bold-small", '\uEA8C')

    val TEXT_BOLD = addIcon("text-bold", '\uEA8D')

    /**
     * TEXT_CODE_LINE, at U+EA8E, is followed by TEXT_CODE_SMALL at U+EA8F, so the run continues
     * past the comment line below without a gap.
     */
    val TEXT_CODE_LINE = addIcon("text-code-line", '\uEA8E')

    // The icons below are named by callers but absent from the list above; their glyph codes continue its sequence.
    val TEXT_CODE_SMALL = addIcon("text-code-small", '\uEA8F')

    /**
     * USER_SMALL jumps in name from TEXT_ to USER_ but still takes the next code, U+EA90. Reusing
     * a value already listed would give two properties the same Char.
     */
    val USER_SMALL = addIcon("user-small", '\uEA90')

    val WARNING_STOP_SMALL = addIcon("warning-stop-small", '\uEA91')

    /**
     * WARNING_X_SMALL, at U+EA92, is the last entry and the highest code. The run from U+E800 to
     * U+EA92 spans 0xEA92 - 0xE800 + 1 = 659 codes, one per entry; the next unused value after it
     * is U+EA93.
     */
    val WARNING_X_SMALL = addIcon("warning-x-small", '\uEA92')

}
