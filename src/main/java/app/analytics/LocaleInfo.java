/*
 * Immutable pair of a language code and a country code.
 */
package app.analytics;

public final class LocaleInfo {
   public final String country;
   public final String language;

   public LocaleInfo(String language, String country) {
      this.language = language;
      this.country = country;
   }
}
