package runtime.container

import java.lang.reflect.Type

/**
 * The component descriptor for when an Application is Provided with a fully
 * instantiated instance.
 *
 * @property instance that was supplied
 */
class InstanceDescriptor(val instance: Any)
  : JvmTypeBasedComponentDescriptor {

  /**
   * Uses the runtime class of the supplied object, not its declared type, so the registrations
   * follow whatever concrete instance was given.
   */
  override val registrations: Iterable<Type>
    get() = supertypes(instance.javaClass)

  /**
   * @return `true` because this is always a posession
   */
  override val hasValue: Boolean
    get() = true

  /**
   * The suspend modifier must match the overridden signature even though this body never suspends.
   */
  @Suppress("RedundantSuspendModifier")
  override suspend fun constructInstance() {
    // Intentionally a no-op because there is no work to do
  }

  /**
   * @return the captured instance
   */
  override val descriptorValue: Any
    get() = instance

}
