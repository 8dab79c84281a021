/*
 * Holds backend and client names and derives a combined full name from them.
 */
package circlet.rd.api

data class IdeNames(
        val backendFullName: String,
        val backendShortName: String,
        val clientFullName: String,
        val clientShortName: String,
        val usesSeparateClientProduct: Boolean
) {
    /**
     * The value is computed once, at construction: backend "A" and client "B" give "A with B" when
     * usesSeparateClientProduct is true, and "A" when it is false.
     */
    val fullName = backendFullName + if (usesSeparateClientProduct) " with $clientFullName" else ""
}
