package runtime.container

/**
 * Thrown when an attempt to get a single instance for a given dependency type
 * would return the wrong number of descriptors. In most cases the [descriptors]
 * will either be empty or have at least two.
 *
 * @param type dependency being attempted
 * @param descriptors that would have been returned if not for the error
 */
class InvalidDependencyArityException(
  type: String,
  descriptors: List<ValueDescriptor>
) : ContainerException("Invalid arity for type $type: $descriptors")
