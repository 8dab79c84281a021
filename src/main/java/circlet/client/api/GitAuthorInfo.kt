/*
 * Holds a Git author's name and email, renders them as one display string, and compares and hashes
 * them case-insensitively.
 */
package circlet.client.api

class GitAuthorInfo(val name : String, val email : String) {
    fun presentation() : String {
        // An empty name yields just the email and an empty email just the name; otherwise the
        // result reads "n <e>".
        return when {
            name.isEmpty() -> email
            email.isEmpty() -> name
            else -> "$name <$email>"
        }
    }

    override fun toString() = presentation()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GitAuthorInfo

        if (name.lowercase() != other.name.lowercase()) return false
        if (email.lowercase() != other.email.lowercase()) return false

        return true
    }

    /**
     * Hashes the lowercased fields so that hashing agrees with the case-insensitive equals.
     */
    override fun hashCode(): Int {
        var result = name.lowercase().hashCode()
        result = 31 * result + email.lowercase().hashCode()
        return result
    }
}
