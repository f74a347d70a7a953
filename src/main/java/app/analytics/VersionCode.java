package app.analytics;

/**
 * Wraps an integer version code.
 */
public final class VersionCode {
   public final int code;

   public VersionCode(int code) {
      this.code = code;
   }

   public static final class Kind {
      /**
       * Lists the codes 1, 2 and 3.
       */
      public static final int[] SUPPORTED_CODES = {1, 2, 3};

      protected Kind() {
      }
   }
}
