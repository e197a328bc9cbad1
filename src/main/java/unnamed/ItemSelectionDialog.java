/*
 * A dialog that shows a BuildingLeaseTablePanel for choosing entries. The panel is built in
 * createContentPanel and reloaded with a wait cursor each time the dialog is shown. The chosen
 * rows are read back through getSelectedItems.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.Vector;

import javax.swing.JPanel;

public class ItemSelectionDialog extends SaveCancelDialog
{
    public static final String [] columnNames = new String [] {"Date", "Description",
            "Amount", "Account Entry"};
    private BuildingLeaseTablePanel itemPanel;

    public ItemSelectionDialog()
    {
        super(null);
        setSize(450, 225);
        Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the 450x225 dialog on screen. On a 1920x1080 screen the top-left corner is
        // (960-225, 540-112) = (735, 428).
        setLocation((d.width / 2) - getWidth()/2, (d.height / 2) - getHeight()/2);
    }

    @Override
    public String getSaveButtonKey()
    {
        return "dialogs/select";
    }

    public void selectItem(int buildingKey)
    {
        // itemPanel is only set by createContentPanel, so that must have run before this call.
        itemPanel.setBuildingId(buildingKey);
    }

    @Override
    public String getTitle2()
    {
        return "Item Entry Selection";
    }

    @Override
    public JPanel createContentPanel()
    {
        itemPanel = new BuildingLeaseTablePanel(this);
        JPanel p = new JPanel();
        p.setLayout(new BorderLayout(5,5));
        p.add(itemPanel);
        return p;
    }

    @Override
    public void setVisible(boolean b)
    {
        if (b)
        {
            // The reload runs before super.setVisible, so the table is already filled when the
            // dialog appears.
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            itemPanel.reload();
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
        super.setVisible(b);
    }

    public Vector getSelectedItems()
    {
        // Returns the Vector produced by the panel's installHeaderListener call.
        return itemPanel.installHeaderListener();
    }


}
