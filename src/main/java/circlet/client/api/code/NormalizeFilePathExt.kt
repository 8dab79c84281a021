package circlet.client.api.code

/** The path without its leading slashes, as [normalizeFilePath] gives it by default. */
fun String.normalizeFilePath(): String = normalizeFilePath(this)
