/*
 * Adds one selected index to ItemSource; it starts at -1 and is stored without bounds checks.
 */
package unnamed;

public class SelectionState extends ItemSource 
{
    private int selectedIndex = -1;
    
    public int getSelectedIndex()
    {
        return selectedIndex;
    }
    
    public void setSelectedIndex( int index )
    {
        selectedIndex = index;
    }    
}
