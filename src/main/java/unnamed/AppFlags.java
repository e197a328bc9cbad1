package unnamed;

public class AppFlags {
    /**
     * Global switch that any code can change at runtime; off by default.
     */
    public static boolean TABBED_PANELS_ENABLED = false;

    /**
     * While set, panels skip reloading their data when shown or initialised.
     */
    public static boolean enabled = false;

    /**
     * While set, filter and category lists are not reloaded.
     */
    public static boolean lite = false;
}
