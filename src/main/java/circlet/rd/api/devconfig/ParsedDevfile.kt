package circlet.rd.api.devconfig

/**
 * A devfile of the repository as the server read it: either parsed, or the errors that kept it from parsing.
 */
sealed class ParsedDevfile {
    /**
     * Both variants override this, so fileName works whichever one was read.
     */
    abstract val path: String

    /** The last part of [path]. */
    val fileName: String
        get() = path.substringAfterLast('/')

    data class ParsedSuccessfully(
        override val path: String,
        val name: String,
        val plainVariables: List<EnvironmentVariable>,
        val requiredUserParameters: List<UserParameter>,
        val requiredUserSecrets: List<UserParameter>,
        val editorConfiguration: EditorConfiguration?,
        val instanceType: String?,
        val projectRoot: String?
    ) : ParsedDevfile()

    /**
     * Carries only the messages, with none of the parsed fields.
     */
    data class ParsedWithErrors(
        override val path: String,
        val errors: List<String>
    ) : ParsedDevfile()
}
