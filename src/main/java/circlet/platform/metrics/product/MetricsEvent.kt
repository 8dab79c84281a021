package circlet.platform.metrics.product

import kotlin.reflect.KClass

/**
 * A group of product-metrics events; [version] changes whenever the group's events or columns change.
 */
open class MetricsEventGroup(val id: String, val description: String, val type: Type, val version: Int = 1) {
    /**
     * Kept with the group; the shown code does not read it.
     */
    enum class Type { COUNTER, STATE }
}

/**
 * The values a column accepts.
 */
interface ColumnValuePattern<in S> {
    fun accepts(value: S): Boolean
}

/**
 * A column whose values are one of [values].
 */
abstract class EnumerationValuePattern : ColumnValuePattern<String> {
    abstract val values: Array<out String>

    /**
     * Match is exact and case-sensitive.
     */
    override fun accepts(value: String): Boolean = value in values
}

class ConstantEnumerationValuePattern(vararg values: String) : EnumerationValuePattern() {
    override val values: Array<out String> = values
}

/**
 * Any value of a plain type.
 */
class PrimitiveValuePattern<S> private constructor(val name: String) : ColumnValuePattern<S> {
    /**
     * Accepts every value; the name alone tells the kinds apart.
     */
    override fun accepts(value: S): Boolean = true

    companion object {
        val STRING: PrimitiveValuePattern<String> = PrimitiveValuePattern("string")
        val INT: PrimitiveValuePattern<Int> = PrimitiveValuePattern("int")
        val LONG: PrimitiveValuePattern<Long> = PrimitiveValuePattern("long")
        val BOOLEAN: PrimitiveValuePattern<Boolean> = PrimitiveValuePattern("boolean")
    }
}

/**
 * Values of a kind known by [name] (e.g. ids of marketplace applications), checked where the metrics are stored.
 */
class NamedValuePattern(val name: String) : ColumnValuePattern<String> {
    /**
     * Only the empty string is refused here.
     */
    override fun accepts(value: String): Boolean = value.isNotEmpty()

    companion object {
        fun marketplaceApplicationId(): NamedValuePattern = NamedValuePattern("marketplace-application-id")
    }
}

/**
 * The id of an entity (project, document …) in metrics.
 */
data class MetricsEntityId(val id: String)

/**
 * An event of [group] and its columns, declared by the builders below as properties of the event's object.
 */
abstract class MetricsEvent(val group: MetricsEventGroup, metricName: String, val description: String) {
    val name: String = metricName

    /**
     * Set up before the subclass's column properties run, since base-class initializers run first,
     * so it is ready for column().
     */
    private val _columns = mutableListOf<Column<*, *>>()
    /**
     * A read-only view of the live list, in declaration order, which is the order build() emits.
     */
    val columns: List<Column<*, *>> get() = _columns

    /**
     * A column: values of type [T] are stored as [S] (through [conversion]); [identifier] marks ids of entities,
     * [unique] a column that identifies the event.
     */
    class Column<T, S>(
        val name: String,
        val description: String,
        val pattern: ColumnValuePattern<S>,
        val optional: Boolean,
        val identifier: Boolean,
        val unique: Boolean,
        val defaultValue: T?,
        val conversion: (T) -> S,
    )

    fun <T, S> column(
        name: String, description: String, pattern: ColumnValuePattern<S>, optional: Boolean = false,
        identifier: Boolean = false, unique: Boolean = false, defaultValue: T? = null, conversion: (T) -> S,
    ): Column<T, S> {
        /**
         * Names are unique within an event; a duplicate throws while the event object initializes.
         */
        require(_columns.none { it.name == name }) { "Column $name is declared twice in event ${this.name}" }
        return Column(name, description, pattern, optional, identifier, unique, defaultValue, conversion).also { _columns.add(it) }
    }

    /**
     * Of the typed helpers, only this one takes a default value.
     */
    fun boolean(name: String, description: String, optional: Boolean = false, defaultValue: Boolean? = null): Column<Boolean, Boolean> =
        column(name, description, PrimitiveValuePattern.BOOLEAN, optional, defaultValue = defaultValue) { it }

    fun int(name: String, description: String, optional: Boolean = false): Column<Int, Int> =
        column(name, description, PrimitiveValuePattern.INT, optional) { it }

    /**
     * A count; negative counts are rejected.
     */
    fun intCounter(name: String, description: String, optional: Boolean = false): Column<Int, Int> =
        column(name, description, CounterPattern, optional) { it }

    fun long(name: String, description: String, optional: Boolean = false, identifier: Boolean = false, unique: Boolean = false): Column<Long, Long> =
        column(name, description, PrimitiveValuePattern.LONG, optional, identifier, unique) { it }

    fun string(
        name: String, description: String, pattern: ColumnValuePattern<String>, optional: Boolean = false,
        identifier: Boolean = false, unique: Boolean = false,
    ): Column<String, String> = column(name, description, pattern, optional, identifier, unique) { it }

    /**
     * Marked as identifier; an empty id is refused by EntityIdPattern.
     */
    fun entityId(name: String, description: String, optional: Boolean = false): Column<MetricsEntityId, MetricsEntityId> =
        column(name, description, EntityIdPattern, optional, identifier = true) { it }

    /**
     * Reified, so the enum's class is known without passing it; by default the constant name is
     * stored.
     */
    inline fun <reified E : Enum<E>> enum(
        name: String, description: String, optional: Boolean = false, noinline conversion: (E) -> String = { it.name },
    ): Column<E, String> = registerEnumColumn(E::class, name, description, optional, false, conversion, null)

    fun <E : Enum<E>> registerEnumColumn(
        klass: KClass<E>, name: String, description: String, optional: Boolean, identifier: Boolean,
        conversion: (E) -> String, defaultValue: E?,
    ): Column<E, String> {
        // Accepted values are every constant run through the same conversion, e.g. enum {A, B}
        // with the default accepts "A" and "B".
        val values = klass.java.enumConstants.map(conversion).toTypedArray()
        return column(name, description, ConstantEnumerationValuePattern(*values), optional, identifier, defaultValue = defaultValue, conversion = conversion)
    }

    /**
     * The name of a class (e.g. of a route's descriptor).
     */
    fun className(name: String, description: String, isOptional: Boolean = false): Column<String, String> =
        column(name, description, PrimitiveValuePattern.STRING, isOptional) { it }

    fun enumeration(vararg values: String): ColumnValuePattern<String> = ConstantEnumerationValuePattern(*values)

    /**
     * Values named by the registry [klass] (e.g. the kinds of message elements), checked where metrics are stored.
     */
    fun component(klass: KClass<*>): ColumnValuePattern<String> = NamedValuePattern(klass.simpleName ?: klass.toString())

    private object CounterPattern : ColumnValuePattern<Int> {
        // Zero is accepted; only negative counts fail.
        override fun accepts(value: Int): Boolean = value >= 0
    }

    private object EntityIdPattern : ColumnValuePattern<MetricsEntityId> {
        override fun accepts(value: MetricsEntityId): Boolean = value.id.isNotEmpty()
    }
}

/**
 * Declaring it twice in one event fails unless one takes another name.
 */
fun MetricsEvent.projectId(
    name: String = "projectId", description: String = "Project ID", optional: Boolean = false,
): MetricsEvent.Column<MetricsEntityId, MetricsEntityId> = entityId(name, description, optional)
