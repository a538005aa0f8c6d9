/*
 * Holds the app's fixed settings in one shared instance, made when the class loads.
 */
package app.main.config;

/**
 * The app's settings. proxyAddress ("host:port", from the system property app.proxy) is the
 * HTTP proxy every server call goes through; empty means a direct connection.
 */
public final class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    /**
     * The property is read once, when the single instance is made, so setting it later has no
     * effect.
     */
    public final String proxyAddress = System.getProperty("app.proxy", "");

    /** AES key (16 bytes) the submitted application is encrypted with. */
    public static final String CRYPTO_KEY = "hidana-v1000522!";

    public static AppConfig get() {
        return INSTANCE;
    }
}
