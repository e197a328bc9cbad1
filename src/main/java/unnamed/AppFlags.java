package unnamed;

public class AppFlags {
    /**
     * Global switch that any code can change at runtime; off by default.
     */
    public static boolean TABBED_PANELS_ENABLED = false;
}
