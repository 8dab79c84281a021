package libraries.io

/**
 * The size in bytes as text with a unit, e.g. "1.5 KB": in powers of 1000 when [si], else of
 * 1024 ("1.5 KiB").
 */
fun Long.toDataSize(si: Boolean): String {
    val unit = if (si) 1000 else 1024
    // Values below one unit, including negative ones, stay in plain bytes.
    if (this < unit) return "$this B"
    var value = this.toDouble()
    var index = -1
    // For example, 1536 with si false gives 1.5 KiB, and 1500000 with si true gives 1.5 MB.
    // Division stops at E.
    while (value >= unit && index < UNITS.length - 1) {
        value /= unit
        index++
    }
    val prefix = UNITS[index] + if (si) "" else "i"
    // Locale.ROOT keeps a dot as the decimal separator whatever the default locale is.
    return String.format(java.util.Locale.ROOT, "%.1f %sB", value, prefix)
}

private const val UNITS = "KMGTPE"
