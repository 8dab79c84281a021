// Stand-in for the IDE platform's service container (host classes, not served by any registry): only the members
// this plug-in calls. A service is created on first request and is the one instance of its class from then on.
package com.intellij.openapi.components

annotation class Service

object ServiceContainer {
    private val instances = HashMap<Class<*>, Any>()

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> get(serviceClass: Class<T>): T = synchronized(instances) {
        instances[serviceClass] as T? ?: serviceClass.getDeclaredConstructor().let { constructor ->
            constructor.isAccessible = true
            constructor.newInstance().also { instances[serviceClass] = it }
        }
    }
}

inline fun <reified T : Any> service(): T = ServiceContainer.get(T::class.java)
