/* Stand-in for Kotlin runtime internals the consent SDK carries */
package app.text;

public final class Texts {
    public static String concat(String... parts) {
        return String.join("", parts);
    }
}
