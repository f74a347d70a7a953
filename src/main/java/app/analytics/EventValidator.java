/*
 * Contract for checks run on events before they are accepted, plus a reset to clear per-session
 * state. Results are shared constants with no attached event, each carrying a numeric code that
 * names the outcome.
 */
package app.analytics;

public interface EventValidator {
   /**
    * ACCEPTED_1 (code 1) is what validators return to let an event through; the other constants
    * signal a rejection reason.
    */
   ValidationResult ACCEPTED_1 = new ValidationResult(1, null);
   ValidationResult ALREADY_SET_1 = new ValidationResult(2, null);
   ValidationResult INVALID_VALUE_1 = new ValidationResult(3, null);
   ValidationResult TOO_LONG_1 = new ValidationResult(4, null);
   ValidationResult EMPTY_VALUE_1 = new ValidationResult(5, null);
   ValidationResult LIMIT_EXCEEDED_1 = new ValidationResult(6, null);
   ValidationResult FORMAT_ERROR_1 = new ValidationResult(8, null);
   ValidationResult MAX_ORIGINS_EXCEEDED_1 = new ValidationResult(9, null);
   ValidationResult MAX_PROPERTIES_EXCEEDED_1 = new ValidationResult(10, null);
   ValidationResult UNKNOWN_EVENT_1 = new ValidationResult(11, null);
   ValidationResult DUPLICATE_1 = new ValidationResult(12, null);
   ValidationResult RESERVED_1 = new ValidationResult(13, null);

   EventValidator.ValidationResult validate(Event event1);

   void reset();

   /**
    * Pairs an outcome code with an optional event; the shared constants leave the event null.
    */
   public static final class ValidationResult {
      public int code;
      public Event event;

      public ValidationResult(int code, ReportHeader event) {
         this.code = code;
         this.event = event;
      }
   }
}
