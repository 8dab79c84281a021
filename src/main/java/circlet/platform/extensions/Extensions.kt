package circlet.platform.extensions

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * A place where the modules of the client plug in their implementations of [T], known by [id]. It is filled by
 * its initializer the first time it is used (as a delegate, or through [value]).
 */
class ExtensionPoint<T>(val id: String, private val initializer: ExtensionPoint<T>.() -> Unit) {
    private val extensions = mutableListOf<T>()
    /**
     * Kotlin's lazy runs the initializer once, guarded by a lock, even when several threads use
     * the point first.
     */
    private val initialized = lazy { initializer(this) }

    val value: ExtensionPoint<T>
        get() {
            // Reading the lazy fills the point before it is handed out.
            initialized.value
            return this
        }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): ExtensionPoint<T> = value

    fun register(extension: T) {
        // Registrations may come from several threads and from inside the initializer.
        synchronized(extensions) { extensions.add(extension) }
    }

    internal fun all(): List<T> {
        initialized.value
        // Callers get a copy, so later registrations do not disturb their iteration.
        return synchronized(extensions) { extensions.toList() }
    }
}

/**
 * Extensions of type [E] chosen by a key of type [K].
 */
class Trait<E, K>(val id: String) {
    /**
     * ConcurrentHashMap takes no null key or value, so nulls are dropped on register.
     */
    private val extensions = ConcurrentHashMap<Any, Any>()

    operator fun getValue(thisRef: Any?, property: KProperty<*>): Trait<E, K> = this

    fun register(key: K, extension: E) {
        // A null key or a null extension registers nothing.
        extensions[key ?: return] = extension ?: return
    }

    @Suppress("UNCHECKED_CAST")
    fun getExtension(key: K): E? = key?.let { extensions[it] as E? }
}

/**
 * Extensions of type [E] made for a key, by the key's class, from the key and a context of type [C].
 */
class TraitWithContext<E, K : Any, C>(val id: String, private val initializer: (TraitWithContext<E, K, C>) -> Unit) {
    private val factories = ConcurrentHashMap<KClass<*>, (Any, C) -> E>()
    private val initialized = lazy { initializer(this) }

    val value: TraitWithContext<E, K, C>
        get() {
            initialized.value
            return this
        }

    @Suppress("UNCHECKED_CAST")
    fun <T : K> register(clazz: KClass<T>, c: (T, C) -> E) {
        // The cast is unchecked; getExtension only calls a factory with a key of the class it was
        // registered for, or a subclass.
        factories[clazz] = c as (Any, C) -> E
    }

    /**
     * The extension for [key], by its class or the nearest superclass with one; null for no key or no factory.
     */
    fun getExtension(context: C, key: K?): E? {
        if (key == null) return null
        initialized.value
        var klass: Class<*>? = key.javaClass
        while (klass != null) {
            factories[klass.kotlin]?.let { return it(key, context) }
            klass.interfaces.firstNotNullOfOrNull { factories[it.kotlin] }?.let { return it(key, context) }
            klass = klass.superclass
        }
        return null
    }
}

/**
 * The extension points of the client, by id.
 */
object ExtensionsContainer {
    /**
     * A second point with the same id replaces the first one's entry here.
     */
    private val points = ConcurrentHashMap<String, () -> Unit>()

    fun <T> createEP(id: String, initializer: ExtensionPoint<T>.() -> Unit = {}): ExtensionPoint<T> =
        ExtensionPoint(id, initializer).also { ep -> points[id] = { ep.value } }

    /**
     * A trait has no initializer, so there is nothing to fill.
     */
    fun <E, K> createTrait(id: String): Trait<E, K> = Trait<E, K>(id).also { points[id] = {} }

    fun <E, K : Any, C> createContextTrait(id: String, initializer: (TraitWithContext<E, K, C>) -> Unit): Lazy<TraitWithContext<E, K, C>> {
        val trait = TraitWithContext(id, initializer)
        points[id] = { trait.value }
        // Returned as Lazy, so declaring the trait does not run its initializer.
        return lazy { trait.value }
    }

    internal fun initialize(id: String) {
        // An id never declared does nothing.
        points[id]?.invoke()
    }
}

/**
 * Loads the modules that provide extension points.
 */
object ExtensionModuleLoader {
    /**
     * Makes sure the extension point [id] is filled. All modules are on the classpath here, so a point not declared
     * yet is filled when its declaring file is first used.
     */
    suspend fun ensureExtension(id: String) {
        ExtensionsContainer.initialize(id)
    }
}

/**
 * Fills the point first, so extensions that its initializer registers are included.
 */
fun <T> ExtensionPoint<T>.loadExtensions(): List<T> = all()

/**
 * The extensions of [ep], each made for [context].
 */
fun <C, E> loadExtensions(ep: ExtensionPoint<(C) -> E>, context: C): List<E> = ep.loadExtensions().map { it(context) }
