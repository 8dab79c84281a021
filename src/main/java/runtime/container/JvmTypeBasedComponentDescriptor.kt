package runtime.container

import java.lang.reflect.Type

/**
 * Extension to [ValueDescriptor] that is keyed on the JVM Type.
 */
interface JvmTypeBasedComponentDescriptor : ValueDescriptor {

  /**
   * All JVM-based types that are used to register this component descriptor.
   */
  val registrations: Iterable<Type>

}
