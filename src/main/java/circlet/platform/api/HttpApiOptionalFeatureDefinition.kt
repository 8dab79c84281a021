package circlet.platform.api

/**
 * An optional feature of the HTTP API that `@HttpApiOptionalFeature` hides endpoints behind.
 */
interface HttpApiOptionalFeatureDefinition {
    val name: String
}
