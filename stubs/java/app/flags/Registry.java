/* Stand-in for the consent SDK's flag registry (not served by any registry here) */
package app.flags;

public final class Registry {
    public static final Registry INSTANCE = new Registry();

    public Flag get() {
        return new Flag();
    }

    public static class Flag {
        public boolean value() {
            return false;
        }
    }
}
