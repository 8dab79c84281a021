package circlet.common.dictionary

/**
 * The owner kind of a grammar dictionary.
 */
enum class GrammarDictionaryType {
    PERSONAL,
    ORGANIZATION
}

data class GrammarDictionaryEntry_DTO(
    val value: String
)

/**
 * A change of a dictionary: an entry added, or removed when removed is true.
 */
data class GrammarDictionaryEntryEvent_DTO(
    val entry: GrammarDictionaryEntry_DTO,
    val removed: Boolean
)
