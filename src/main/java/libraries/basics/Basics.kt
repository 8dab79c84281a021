package libraries.basics

/** The last part of a slash-separated path. */
fun getFileName(path: String): String = path.substringAfterLast('/')

/**
 * For example, "b".ensureStartsWith("a/") gives "a/b", and "a/b" stays as it is. The prefix is
 * never doubled.
 */
fun String.ensureStartsWith(prefix: String): String = if (startsWith(prefix)) this else prefix + this

/** Runs [body] with [classLoader] as the context class loader of the current thread. */
inline fun <T> withContextClassLoader(classLoader: ClassLoader?, body: () -> T): T {
    val thread = Thread.currentThread()
    // The previous loader is restored in finally, so a throwing body still leaves the thread as it
    // was. A null loader is allowed.
    val previous = thread.contextClassLoader
    thread.contextClassLoader = classLoader
    try {
        return body()
    } finally {
        thread.contextClassLoader = previous
    }
}
