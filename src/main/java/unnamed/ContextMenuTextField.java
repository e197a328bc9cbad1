/*
 * A text field with a right-click popup that offers any chosen mix of Cut, Copy, Paste and Select
 * All. Each menu item calls back to the field's own clipboard methods, and getText returns the
 * text trimmed.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;

public class ContextMenuTextField extends JTextField
							  implements ActionListener
{
    JPopupMenu popupMenu = new JPopupMenu();
	
	public ContextMenuTextField()
	{
        this(true, true, true, true);
	}//end function


	public ContextMenuTextField(boolean hasCut, boolean hasCopy, boolean hasPaste, boolean hasSelectAll)
	{
		if (hasCut)
		{
			//clip board operations
			JMenuItem cutMenu = new JMenuItem("Cut");
			popupMenu.add(cutMenu);
			cutMenu.addActionListener(this);
		}

		if (hasCopy)
		{
			JMenuItem copyMenu = new JMenuItem("Copy");
			popupMenu.add(copyMenu);
      		copyMenu.addActionListener(this);
		}

		if (hasPaste)
		{
			JMenuItem pasteMenu = new JMenuItem("Paste");
			popupMenu.add(pasteMenu);
	        pasteMenu.addActionListener(this);
		}

		//select all
		if (hasSelectAll)
		{
			// A separator is added only ahead of Select All, which divides it from any clipboard
			// items above it.
			popupMenu.addSeparator();
			JMenuItem selectAllMenu = new JMenuItem("Select All");
			popupMenu.add(selectAllMenu);
	        selectAllMenu.addActionListener(this);
		}
        
		// With every option off the popup stays empty and no mouse listener is installed.
		if (!(hasCut || hasPaste || hasCopy || hasSelectAll)) return;

        //install the menu
		popupMenu.setInvoker(this);
		addMouseListener(new PopupListener(this));
    }//end constructor
	

    @Override
    public String getText()
    {
       // Callers always get the text without leading or trailing whitespace, while super.getText()
       // gives the raw content.
       return super.getText().trim();
    }//end function


    //menu action events
	public void actionPerformed(ActionEvent ae)
	{
		// The action command defaults to the menu item's label, so these strings must match the
		// labels given in the constructor.
		String action = ae.getActionCommand();
		if ("Copy".equals(action))
		{
			copy();
		}
		else if ("Cut".equals(action))
		{
			cut();
		}
		else if ("Paste".equals(action))
		{
			paste();
		}
		else if ("Select All".equals(action))
		{
			selectAll();
		}
	}//end function

}//end class
