package runtime.container

import java.lang.reflect.Type

/** A component of a container: it may need constructing before its value is there. */
interface ValueDescriptor {
  val hasValue: Boolean

  suspend fun constructInstance()

  val descriptorValue: Any
}

open class ContainerException(message: String) : RuntimeException(message)

/**
 * [klass] with all its superclasses and interfaces (transitively), each once, the class first;
 * Object is left out.
 */
fun supertypes(klass: Class<*>): List<Type> {
  /**
   * Keeps the order of first visit: the class, then its superclasses depth first, each followed by
   * its interfaces.
   */
  val result = LinkedHashSet<Class<*>>()
  fun collect(c: Class<*>?) {
    // An already added type stops the walk, so interfaces shared by several types appear once;
    // Object is never added.
    if (c == null || c == Any::class.java || !result.add(c)) return
    collect(c.superclass)
    c.interfaces.forEach { collect(it) }
  }
  collect(klass)
  return result.toList()
}
