/*
 * Window listener that calls close on its owning ListDialog when the window is closing.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloseAdapter extends WindowAdapter
{

    WindowCloseAdapter(ListDialog listdialog)
    {
        super();
        owner = listdialog;
    }

    @Override
    public void windowClosing(WindowEvent windowevent)
    {
        owner.close();
    }

    final ListDialog owner;
}
