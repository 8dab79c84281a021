package circlet.m2.extensions

import circlet.client.api.M2ChannelContactInfo
import circlet.m2.ui.ChatIcon
import circlet.ui.CircletFontIconTypeface
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

/**
 * Whether the current user can follow a channel of a kind or not.
 */
enum class ContactSubscription {
    Subscribable,
    Unsubscribable
}

/**
 * How the chats of one kind of channel content are shown: their icon, the name of their kind in go-to lists,
 * whether they can be followed and whether messages to them can be postponed.
 */
interface ContactInfoExtensions {
    /**
     * Followable unless a kind says otherwise.
     */
    val subscription: ContactSubscription
        get() = ContactSubscription.Subscribable

    /**
     * Off unless a kind turns it on.
     */
    val supportPostponedMessages: Boolean
        get() = false

    fun icon(): ChatIcon

    val gotoEntityTypeName: String
}

/**
 * The presentations of the kinds of channel content, by the class of the content.
 */
class ContactInfoPresentations {
    /**
     * Keyed by the exact class of the content, so a subclass of a registered class finds no
     * presentation. A concurrent map, so registering while another thread looks up is allowed.
     */
    private val factories = ConcurrentHashMap<KClass<*>, (Any) -> ContactInfoExtensions>()

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> register(klass: KClass<T>, factory: (T) -> ContactInfoExtensions) {
        // The cast holds because presentation passes a factory only values of the class it was
        // registered under. Registering a class again replaces its earlier factory.
        factories[klass] = factory as (Any) -> ContactInfoExtensions
    }

    /**
     * The presentation of [info], by its class; null for a kind nobody registered.
     */
    fun presentation(info: Any): ContactInfoExtensions? = factories[info::class]?.invoke(info)
}

/**
 * One registry for the whole program: kinds register into it, and the extension functions below
 * read it.
 */
val contactInfoPresentationEP: ContactInfoPresentations = ContactInfoPresentations()

/**
 * Whether messages to a chat of this kind can be postponed; only kinds whose presentation says so allow it.
 */
val M2ChannelContactInfo.supportPostponedMessages: Boolean
    get() = contactInfoPresentationEP.presentation(this)?.supportPostponedMessages ?: false

/**
 * The icon of a chat of this kind; a kind nobody registered shows the channel glyph.
 */
fun M2ChannelContactInfo.getIcon(): ChatIcon =
    contactInfoPresentationEP.presentation(this)?.icon() ?: ChatIcon.FontIcon(CircletFontIconTypeface.HASH_SMALL)

/**
 * The name of this kind of chat in go-to lists; null for a kind nobody registered.
 */
fun M2ChannelContactInfo.getGotoEntityTypeName(): String? = contactInfoPresentationEP.presentation(this)?.gotoEntityTypeName
