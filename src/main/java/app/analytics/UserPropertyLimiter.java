/*
 * Accepts every event except user-property events, which are checked against a running count and a
 * set of seen entries; reset clears both.
 */
package app.analytics;

import android.text.TextUtils;

import java.util.HashSet;

public final class UserPropertyLimiter implements EventValidator {
    public final HashSet userPropertyNames = new HashSet();
    public int userPropertyCount = 0;

    public UserPropertyLimiter() {
    }

    @Override
    public final ValidationResult validate(Event event) {
        ValidationResult accepted = EventValidator.ACCEPTED_1;
        if (!event.getType().equals((Object)EventType.USER_PROPERTY)) {
            return accepted;
        }
        ((UserPropertyParam) event.getFrameParam()).getClass();
        String userPropertyName = null;
        if (TextUtils.isEmpty((CharSequence)userPropertyName)) {
            return EventValidator.UNKNOWN_EVENT_1;
        }
        // The count is read before it is incremented, so the first 200 checks pass and the 201st
        // returns DUPLICATE_1; a rejected event still raises the count.
        int count = this.userPropertyCount;
        this.userPropertyCount = count + 1;
        if (count >= 200) {
            return EventValidator.DUPLICATE_1;
        }
        if (this.userPropertyNames.contains(null)) return accepted;
        // The set takes entries until it holds 100. An entry already present passes, and a new one
        // after that gets RESERVED_1.
        if (this.userPropertyNames.size() < 100) {
            this.userPropertyNames.add(null);
            return accepted;
        }
        return EventValidator.RESERVED_1;
    }

    @Override
    public final void reset() {
        this.userPropertyNames.clear();
        this.userPropertyCount = 0;
    }
}
