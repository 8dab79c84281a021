// Stand-in for the IDE platform's Registry (host class, not served by any registry): only the members this plug-in
// calls. A key's value is read from the system property of the same name.
package com.intellij.openapi.util.registry

import java.util.MissingResourceException

object Registry {
    /** A flag that is not set is off. */
    @JvmStatic
    fun `is`(key: String): Boolean = System.getProperty(key)?.toBoolean() ?: false

    /** Throws when the key has no value, so the caller falls back to its own default. */
    @JvmStatic
    fun intValue(key: String): Int {
        val value = System.getProperty(key) ?: throw MissingResourceException("Registry key $key is not set", Registry::class.java.name, key)
        return value.trim().toInt()
    }
}
