/* Stand-in for an internal of the Flurry analytics SDK (not served by any registry here) */
package app.analytics;

public final class ConfigHolder {
    private static final ConfigHolder instance = new ConfigHolder();
    public final Config config = new Config();

    public static ConfigHolder getInstance() {
        return instance;
    }

    public static class Config {
        public boolean enabled;
    }
}
