package circlet.platform.date

/**
 * A date keyword that a date filter can hold instead of a range of dates (a range relative to today).
 */
enum class SpecialDateValue {
    /**
     * valueOfOrNull matches these names exactly and case-sensitively, so renaming one changes
     * which names are accepted.
     */
    TODAY, YESTERDAY, THIS_WEEK, LAST_WEEK, THIS_MONTH, LAST_MONTH;

    companion object {
        /** The value named [name]; null for null or a name that is no keyword. */
        fun valueOfOrNull(name: String?): SpecialDateValue? = entries.firstOrNull { it.name == name }
    }
}
