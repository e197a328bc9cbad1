package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

//basically makes WindowClosing callback catch only those events that belong to the given object
 class WindowCloseAdapter2 extends WindowAdapter  {

    final LoginDialog owner;

    WindowCloseAdapter2(LoginDialog owner) {
        this.owner=owner;
    }

    @Override
    public void windowClosing(WindowEvent e) {
        // Closing events from any other source are ignored.
        if (e.getSource() == owner)
            owner.cancelLogin();

    }
}
