/*
 * Style functions for marker types, each a singleton function object that takes the dark-theme
 * flag and returns a MarkerStyle. Most pick one of two fixed hex colors through the private
 * colored helper. KEY, PREPROCESSORANNOTATION and INVOCATION instead ask getColor for a
 * SyntaxMarkupColor, so the theme table supplies the color. Every shown function returns a style,
 * never null, even though the type allows null.
 */
package runtime.code

import kotlinx.css.Color
import kotlinx.css.Display
import kotlinx.css.FontStyle
import kotlinx.css.FontWeight
import platform.common.themes.SyntaxMarkupColor
import platform.common.themes.getColor

// The getStyle functions of MarkerType: each gets the dark-theme flag.

private fun colored(forDarkTheme: String, forLightTheme: String, darkTheme: Boolean): Color =
    Color(if (darkTheme) forDarkTheme else forLightTheme)

internal object MarkerTypeCompanionNUMLITERALClosure : (Boolean) -> MarkerStyle? {
    // colored returns its first color when darkTheme is true, so true gives "#2aacb8" and false
    // gives "#1750eb".
    override fun invoke(darkTheme: Boolean): MarkerStyle? = MarkerStyle(color = colored("#2aacb8", "#1750eb", darkTheme))
}

internal object MarkerTypeCompanionSTRINGLITERALClosure : (Boolean) -> MarkerStyle? {
    override fun invoke(darkTheme: Boolean): MarkerStyle? = MarkerStyle(color = colored("#6aab73", "#067d17", darkTheme))
}

/**
 * Keywords are the only marker here that also sets a font weight, bold in both themes.
 */
internal object MarkerTypeCompanionKEYWORDClosure : (Boolean) -> MarkerStyle? {
    override fun invoke(darkTheme: Boolean): MarkerStyle? =
        MarkerStyle(color = colored("#cf8e6d", "#0033b3", darkTheme), fontWeight = FontWeight.bold)
}

internal object MarkerTypeCompanionPARAMETERASSIGNMENTClosure : (Boolean) -> MarkerStyle? {
    override fun invoke(darkTheme: Boolean): MarkerStyle? = MarkerStyle(color = colored("#56c1d6", "#4a86c7", darkTheme))
}

internal object MarkerTypeCompanionKEYClosure : (Boolean) -> MarkerStyle? {
    /**
     * The color comes from the shared theme table rather than from a literal here, so it follows
     * any change made there.
     */
    override fun invoke(darkTheme: Boolean): MarkerStyle? = MarkerStyle(color = Color(getColor(SyntaxMarkupColor.IDENTIFIER, darkTheme)))
}

internal object MarkerTypeCompanionTAGClosure : (Boolean) -> MarkerStyle? {
    override fun invoke(darkTheme: Boolean): MarkerStyle? = MarkerStyle(color = colored("#d5b778", "#0033b3", darkTheme))
}

internal object MarkerTypeCompanionPREPROCESSORANNOTATIONClosure : (Boolean) -> MarkerStyle? {
    override fun invoke(darkTheme: Boolean): MarkerStyle? = MarkerStyle(color = Color(getColor(SyntaxMarkupColor.ANNOTATION, darkTheme)))
}

internal object MarkerTypeCompanionPREPROCESSORMESSAGEClosure : (Boolean) -> MarkerStyle? {
    /**
     * This result ignores darkTheme: both themes get the same comment color, in italics.
     */
    override fun invoke(darkTheme: Boolean): MarkerStyle? = MarkerStyle(color = CODE_COMMENT_COLOR, fontStyle = FontStyle.italic)
}

internal object MarkerTypeCompanionIDENTIFIERTYPEClosure : (Boolean) -> MarkerStyle? {
    override fun invoke(darkTheme: Boolean): MarkerStyle? = MarkerStyle(color = colored("#16baac", "#008080", darkTheme))
}

internal object MarkerTypeCompanionINVOCATIONClosure : (Boolean) -> MarkerStyle? {
    override fun invoke(darkTheme: Boolean): MarkerStyle? = MarkerStyle(color = Color(getColor(SyntaxMarkupColor.INVOCATION, darkTheme)))
}

/** A symbol one can navigate from keeps its text color and sits in its own box. */
internal object MarkerTypeCompanionNAVIGATIONSYMBOLClosure : (Boolean) -> MarkerStyle? {
    override fun invoke(darkTheme: Boolean): MarkerStyle? = MarkerStyle(display = Display.inlineBlock)
}
