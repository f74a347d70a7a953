/*
 * Applies a limit to SESSION_PROPERTIES_PARAMS events using a static set shared by all instances.
 * Events of other types are always accepted, and reset empties the set.
 */
package app.analytics;

import java.util.HashSet;

import util.Logger;

public final class SessionPropertiesValidator implements EventValidator {
   public static final HashSet<Object> sessionProperties = new HashSet<Object>();

   @Override
   public final ValidationResult validate(Event event) {
      if (!event.getType().equals(EventType.SESSION_PROPERTIES_PARAMS)) {
         return ACCEPTED_1;
      } else {
         ((SessionPropertyEvent)event.getFrameParam()).getClass();
         HashSet<Object> properties = sessionProperties;
         // The value stored and checked in the set is null rather than anything taken from the
         // event.
         if (properties.size() >= 10 && !properties.contains(null)) {
            Logger.log(5, "MaxSessionPropertiesParams exceeded: 10" );
            return MAX_PROPERTIES_EXCEEDED_1;
         } else {
            properties.add(null);
            return ACCEPTED_1;
         }
      }
   }

   @Override
   public final void reset() {
      sessionProperties.clear();
   }
}
