package unnamed;

/**
 * The application log under a second name; all methods are Logger's.
 */
public class ErrorLogger extends Logger {
}
