/*
 * Keeps one shared sort column index, changeable anywhere, starting at 3.
 */
package unnamed;

public class SortConstants {
    
    public static int sortColumn = 3;
    
}
