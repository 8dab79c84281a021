package runtime.stringUtils

/**
 * One character, so it takes a single place of maxLength.
 */
private const val ELLIPSIS = "…"

/** Without [maxLength], the text with "…" added ("Loading…"); with it, the text cut to [maxLength] characters, the last being "…". */
fun String.ellipsize(maxLength: Int? = null): String = when {
    maxLength == null -> this + ELLIPSIS
    // Text that fits gets no ellipsis. Longer text keeps maxLength - 1 characters: "Loading" with
    // 5 gives "Load…", and 0 or less gives just "…".
    length <= maxLength -> this
    else -> take(maxOf(0, maxLength - 1)) + ELLIPSIS
}

/**
 * The extension and this function would share one JVM signature, so this one needs another name.
 */
@JvmName("ellipsizeText")
fun ellipsize(text: String, maxLength: Int? = null): String = text.ellipsize(maxLength)

/** The English plural of a noun unless [count] is 1: "tag" gives "tags", "entry" "entries", "box" "boxes". */
fun String.pluralize(count: Int): String = when {
    // Empty text stays empty.
    count == 1 || isEmpty() -> this
    // Only after a consonant: "day" gives "days". The vowel test ignores case.
    length > 1 && endsWith("y") && this[length - 2].lowercaseChar() !in "aeiou" -> dropLast(1) + "ies"
    endsWith("s") || endsWith("x") || endsWith("z") || endsWith("ch") || endsWith("sh") -> this + "es"
    else -> this + "s"
}

/**
 * Same JVM signature clash as ellipsize.
 */
@JvmName("pluralizeWord")
fun pluralize(word: String, count: Int): String = word.pluralize(count)

/** The rest after [prefix], or null when the text does not start with it. */
fun String.removePrefixOrNull(prefix: String): String? = if (startsWith(prefix)) substring(prefix.length) else null

/** The name, or "Untitled" when it is null or blank. */
fun nonEmptyName(name: String?): String = if (name.isNullOrBlank()) "Untitled" else name

/**
 * ASCII digits only, unlike Char.isDigit.
 */
fun Char.isNumeric(): Boolean = this in '0'..'9'

fun Char.isUpperCase(): Boolean = Character.isUpperCase(this)

enum class UnicodeCharGroup { LATIN, CYRILLIC, GREEK, OTHER }

/** The script the letter belongs to; digits, punctuation and other scripts give OTHER. */
fun Char.getUnicodeGroup(): UnicodeCharGroup = when (Character.UnicodeScript.of(code)) {
    Character.UnicodeScript.LATIN -> UnicodeCharGroup.LATIN
    Character.UnicodeScript.CYRILLIC -> UnicodeCharGroup.CYRILLIC
    Character.UnicodeScript.GREEK -> UnicodeCharGroup.GREEK
    else -> UnicodeCharGroup.OTHER
}
