/*
 * Caps the number of distinct ORIGIN_ATTRIBUTE origins in a static set shared by every instance.
 * Events of other types are always accepted.
 */
package app.analytics;

import java.util.HashSet;

import util.Logger;

public final class OriginValidator implements EventValidator {
   public static final HashSet<String> origins = new HashSet<String>();

   @Override
   public final EventValidator.ValidationResult validate(Event event) {
      if (!event.getType().equals(EventType.ORIGIN_ATTRIBUTE)) {
         return ACCEPTED_1;
      } else {
         String origin = ((OriginData)event.getFrameParam()).origin;
         HashSet<String> knownOrigins = origins;
         // Once 10 origins are stored, a new origin is rejected, but one already in the set is
         // still accepted.
         if (knownOrigins.size() >= 10 && !knownOrigins.contains(origin)) {
            Logger.log(5, "MaxOrigins exceeded: " + knownOrigins.size());
            return MAX_ORIGINS_EXCEEDED_1;
         } else {
            knownOrigins.add(origin);
            return ACCEPTED_1;
         }
      }
   }

   /**
    * Does nothing, so stored origins persist across resets for the life of the process.
    */
   @Override
   public final void reset() {
   }
}
