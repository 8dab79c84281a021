package circlet.pipelines.config.localM2

/**
 * [^}]+ stops at the first '}', so "${a}/${b}" gives two matches rather than one.
 */
private val propertyReference = Regex("""\$\{([^}]+)}""")

/**
 * Replaces `${env.NAME}` with the environment variable and `${name}` with the system property (such as
 * `${user.home}`) in a settings.xml value; references that cannot be resolved stay as they are.
 */
internal fun substituteProperties(value: String): String =
    propertyReference.replace(value.trim()) { match ->
        val name = match.groupValues[1]
        // For example, ${env.HOME} reads the environment variable HOME and ${user.home} reads the
        // system property. An unset name gives null, and the reference is kept.
        val resolved = if (name.startsWith("env.")) System.getenv(name.removePrefix("env.")) else System.getProperty(name)
        resolved ?: match.value
    }
