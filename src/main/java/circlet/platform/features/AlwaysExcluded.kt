package circlet.platform.features

import runtime.features.Feature

/**
 * Any part of the code marked with this annotation will be ignored by the Feature compiler
 */
@Feature
@Target()
annotation class AlwaysExcluded
