package runtime

/** A file kind by its extension (lower case, without the dot) and its content type. */
class FileFormat(val extension: String, val contentType: String)

/** Images a browser shows in an img tag. */
val KNOWN_IMAGE_FORMATS: List<FileFormat> = listOf(
    FileFormat("png", "image/png"),
    FileFormat("jpg", "image/jpeg"),
    FileFormat("jpeg", "image/jpeg"),
    FileFormat("gif", "image/gif"),
    FileFormat("bmp", "image/bmp"),
    FileFormat("webp", "image/webp"),
    FileFormat("svg", "image/svg+xml"),
    FileFormat("ico", "image/x-icon"),
)

/** True for a content type such as "image/png" of one of [KNOWN_IMAGE_FORMATS]; parameters after ';' are ignored. */
fun canDisplayInImgTag(contentType: String): Boolean {
    /**
     * Normalizes a header such as "Image/PNG; charset=x" to "image/png" before the compare.
     */
    val type = contentType.substringBefore(';').trim().lowercase()
    /**
     * jpg and jpeg share image/jpeg, so that type matches through either entry.
     */
    return KNOWN_IMAGE_FORMATS.any { it.contentType == type }
}

/**
 * Lower case, like every set here, so an extension must be lower-cased before lookup. Both entries
 * are also in KNOWN_TEXT_EXTENSIONS.
 */
val KNOWN_MD_EXTENSIONS: Set<String> = setOf("md", "markdown")

val KNOWN_CSV_EXTENSIONS: Set<String> = setOf("csv", "tsv")

val KNOWN_JUPYTER_NOTEBOOK_EXTENSIONS: Set<String> = setOf("ipynb")

/**
 * Also holds the md, csv, tsv and notebook extensions and svg, so one extension may belong to
 * several of these sets.
 */
val KNOWN_TEXT_EXTENSIONS: Set<String> = setOf(
    "txt", "text", "log", "md", "markdown", "csv", "tsv", "ipynb", "json", "xml", "yaml", "yml", "toml", "ini", "cfg",
    "conf", "properties", "gradle", "kts", "kt", "java", "groovy", "scala", "js", "jsx", "ts", "tsx", "mjs", "css",
    "scss", "less", "html", "htm", "svg", "c", "h", "cpp", "hpp", "cc", "cs", "go", "rs", "py", "rb", "php", "swift",
    "m", "sh", "bash", "zsh", "bat", "cmd", "ps1", "sql", "dockerfile", "gitignore", "editorconfig", "proto", "tf",
)

/**
 * Has no entry in common with KNOWN_TEXT_EXTENSIONS, and holds no image extension.
 */
val KNOWN_BINARY_EXTENSIONS: Set<String> = setOf(
    "zip", "jar", "war", "gz", "tgz", "bz2", "xz", "7z", "rar", "tar", "exe", "dll", "so", "dylib", "bin", "class",
    "o", "a", "lib", "pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "mp3", "mp4", "avi", "mov", "wav", "ttf",
    "otf", "woff", "woff2", "iso", "dmg",
)
