/*
 * Defines the set of marker kinds used to tag ranges of code. Each kind carries a sort priority, a
 * flag for whether it is syntax markup, whether word highlighting applies inside it, an optional
 * test id and a function that produces its style. Styles are built on demand by calling getStyle
 * with the dark-theme flag, so one MarkerType serves both themes. Colours come either from the
 * theme palette through getColor or from fixed light and dark hex pairs. Comparison orders markers
 * by descending priority, so sorted collections put the highest-priority marker first.
 */
package runtime.code

import java.util.HashSet

import kotlinx.css.Color
import kotlinx.css.Display
import kotlinx.css.FontStyle
import kotlinx.css.FontWeight

import platform.common.themes.SyntaxMarkupColor
import platform.common.themes.getColor

/**
 * getStyle takes the dark-theme flag and may return null. The default returns null for every
 * theme, which CODE_FOLD relies on, while CODE_ISSUE returns an empty MarkerStyle instead of null.
 */
class MarkerType(
    val name: String,
    // to determine the order between markers we can de priority
    val priority: Int,
    val syntax: Boolean,
    /**
     * If true, word highlighting will be applied inside this marker
     */
    val wordHighlighting: Boolean = true,
    val testId: String? = null,
    val getStyle: (Boolean) -> MarkerStyle? = { null },
) : Comparable<MarkerType> {

    companion object {
        private val usedPriorities = HashSet<Int>()

        /**
         * Looks up the palette entry for the current theme via getColor, and passes the same flag
         * into BackgroundColor so it is stored alongside the colour.
         */
        fun backgroundColor(color: SyntaxMarkupColor, darkThemeEnabled: Boolean): MarkerStyle.BackgroundColor =
            MarkerStyle.BackgroundColor(Color(getColor(color, darkThemeEnabled)), darkThemeEnabled)

        /**
         * Picks one of two literal colour strings by theme, for markers such as the diff ones
         * whose colours come from fixed hex values rather than the palette.
         */
        fun backgroundColor(forDarkTheme: String, forLightTheme: String, darkThemeEnabled: Boolean): MarkerStyle.BackgroundColor =
            MarkerStyle.BackgroundColor(Color(if (darkThemeEnabled) forDarkTheme else forLightTheme), darkThemeEnabled)

        /**
         * CURRENT and HIGHLIGHT set both text and background colours and use inline-block display;
         * the two diff markers also use inline-block but set only a background. These non-syntax
         * markers have the lowest priorities, 0 to 4.
         */
        val CURRENT = MarkerType("Current", 0, false, testId = "highlighted-current", getStyle = {
            MarkerStyle(
                display = Display.inlineBlock,
                color = Color(getColor(SyntaxMarkupColor.CURRENT_TEXT, it)),
                backgroundColor = backgroundColor(SyntaxMarkupColor.CURRENT, it)
            )
        })
        val HIGHLIGHT = MarkerType("Highlight", 1, false, testId = "highlighted", getStyle = {
            MarkerStyle(
                display = Display.inlineBlock,
                color = Color(getColor(SyntaxMarkupColor.HIGHLIGHT_TEXT, it)),
                backgroundColor = backgroundColor(SyntaxMarkupColor.HIGHLIGHT, it)
            )
        })

        val DIFF_ADDED = MarkerType("Diff added", 2, false, getStyle = {
            MarkerStyle(
                display = Display.inlineBlock,
                backgroundColor = backgroundColor("#254532", "#d4fdd5", it)
            )
        })
        val DIFF_DELETED = MarkerType("Diff deleted", 3, false, getStyle = {
            MarkerStyle(
                display = Display.inlineBlock,
                backgroundColor = backgroundColor("#472527", "#ffe2e2", it)
            )
        })
        val CODE_FOLD = MarkerType("Folded", 4, false)
        /**
         * Syntax markers use priorities 10 to 26. Those with wordHighlighting = false (comment,
         * numeric and string literals, keyword and preprocessor message) turn off word
         * highlighting inside their text.
         */
        val COMMENT = MarkerType("Comment", 10, true, wordHighlighting = false, getStyle = {
            MarkerStyle(
                color = CODE_COMMENT_COLOR,
                fontStyle = FontStyle.italic
            )
        })

        val NUM_LITERAL = MarkerType("Numeric literal", 11, true, wordHighlighting = false, getStyle = MarkerTypeCompanionNUMLITERALClosure)
        val STRING_LITERAL = MarkerType("String literal", 12, true, wordHighlighting = false, getStyle = MarkerTypeCompanionSTRINGLITERALClosure)
        val KEYWORD = MarkerType("Keyword", 13, true, wordHighlighting = false, getStyle = MarkerTypeCompanionKEYWORDClosure)

        val DECLARATION = MarkerType("Declaration", 14, true, getStyle = {
            MarkerStyle(
                color = Color(getColor(SyntaxMarkupColor.DECLARATION, it)),
                fontWeight = FontWeight.bold
            )
        })

        val PARAMETER_ASSIGNMENT =
            MarkerType("Parameter assignment", 15, true, getStyle = MarkerTypeCompanionPARAMETERASSIGNMENTClosure)
        val IDENTIFIER = MarkerType("Identifier", 16, true, getStyle = {
            MarkerStyle(
                color = Color(getColor(SyntaxMarkupColor.IDENTIFIER, it))
            )
        })

        val IDENTIFIER_DECLARATION = MarkerType("Identifier declaration", 18, true, getStyle = {
            MarkerStyle(
                color = Color(getColor(SyntaxMarkupColor.IDENTIFIER_DECLARATION, it))
            )
        })
        val KEY = MarkerType("Key", 19, true, getStyle = MarkerTypeCompanionKEYClosure)
        val TAG = MarkerType("Tag", 20, true, getStyle = MarkerTypeCompanionTAGClosure)
        val ANNOTATION = MarkerType("Annotation", 21, true, getStyle = {
            MarkerStyle(
                color = Color(getColor(SyntaxMarkupColor.ANNOTATION, it))
            )
        })
        val PREPROCESSOR_ANNOTATION =
            MarkerType("Preprocessor annotation", 22, true, getStyle = MarkerTypeCompanionPREPROCESSORANNOTATIONClosure)
        val PREPROCESSOR_MESSAGE = MarkerType(
            "Preprocessor message", 23, true, wordHighlighting = false, getStyle = MarkerTypeCompanionPREPROCESSORMESSAGEClosure)
        val IDENTIFIER_TYPE = MarkerType("Identifier type", 24, true, getStyle = MarkerTypeCompanionIDENTIFIERTYPEClosure)

        val INVOCATION = MarkerType("Invocation", 25, true, getStyle = MarkerTypeCompanionINVOCATIONClosure)
        /**
         * Reuses the INVOCATION palette colour but adds italic, so DSL calls differ from plain
         * invocations only by font style.
         */
        val DSL = MarkerType("DSL", 26, true, getStyle = {
            MarkerStyle(
                color = Color(getColor(SyntaxMarkupColor.INVOCATION, it)),
                fontStyle = FontStyle.italic
            )
        })
        /**
         * CODE_ISSUE and NAVIGATION_SYMBOL have higher priorities than every syntax marker, and
         * neither is flagged as syntax.
         */
        val CODE_ISSUE = MarkerType("Code analysis issue", 40, false, getStyle = { MarkerStyle() })
        val NAVIGATION_SYMBOL = MarkerType("Navigation symbol", 50, false, getStyle = MarkerTypeCompanionNAVIGATIONSYMBOLClosure)

        // URL-encoded SVG of a red zigzag line, used as an underline image
        fun getRedUnderlineSvg(strokeWidth: Int): String =
            "%3Csvg viewBox='0 0 12 10' fill='none' xmlns='http://www.w3.org/2000/svg'%3E%3Cpath d='m0 10 6-8 6 8' stroke='%23EF341E' stroke-width='$strokeWidth'/%3E%3C/svg%3E%0A"
    }

    // Negating the result reverses the natural order of priorities. For example, NAVIGATION_SYMBOL
    // (50) against CURRENT (0) gives -(1) = -1, so the marker with the higher priority sorts
    // first.
    override fun compareTo(other: MarkerType): Int = -priority.compareTo(other.priority)
}
