/*
 * Action listener that ignores the event and calls cancel on the ButtonBarForm given at
 * construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class DelegatingActionListener3 implements ActionListener 
{
    final ButtonBarForm target;
    
    public DelegatingActionListener3( ButtonBarForm target )
    {
        this.target = target;
    }
    
    public void actionPerformed( ActionEvent e )
    {
        target.cancel();
    }
}
