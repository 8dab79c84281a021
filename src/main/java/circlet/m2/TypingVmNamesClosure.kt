package circlet.m2

import circlet.client.api.TD_MemberProfile
import circlet.client.api.englishFullName
import circlet.platform.api.Ref
import circlet.platform.client.resolve

/**
 * The English full name of the member the ref points to.
 */
internal object TypingVmNamesClosure : (Ref<TD_MemberProfile>) -> CharSequence {
    /**
     * A singleton that keeps no state. It uses resolve, not resolveOrNull, so the ref is expected
     * to resolve here.
     */
    override fun invoke(ref: Ref<TD_MemberProfile>): CharSequence = ref.resolve().englishFullName()
}
