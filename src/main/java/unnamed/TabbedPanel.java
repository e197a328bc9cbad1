package unnamed;

import com.drarara.data.Tenant;
import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Data card of a tenant tab: the subclass form on the left and New, List and Delete buttons on the
 * right. Items belong to the tenant; the owner's table card is reloaded when going back to it.
 */
public abstract class TabbedPanel extends JPanel {
	private CardSwitchPanel owner;
	private TenantWorkArea controller;
	private Tenant tenant;
	private JPanel content;
	JButton newButton = new JButton();
	JButton listButton = new JButton();
	JButton deleteButton = new JButton();

	public abstract JPanel createContent();

	public abstract void showItem(Object item);

	public abstract void onNew(ActionEvent e);

	public TabbedPanel(CardSwitchPanel owner, TenantWorkArea controller) {
		this.owner = owner;
		this.controller = controller;
		// The form column is fixed at 615 pixels, and the buttons sit centred in the 72-pixel
		// column.
		FormLayout layout = new FormLayout("615px, 1px, center:72px, 8px", "top:default:grow");
		PanelBuilder builder = new PanelBuilder(layout);
		CellConstraints cc = new CellConstraints();
		// createContent runs inside this constructor, before subclass fields are initialised, so
		// it must not rely on them.
		content = createContent();
		builder.add(content, cc.xy(1, 1));
		Vector buttons = new Vector();
		// Each key names the icon and command of its button.
		ButtonIcons.initButton(newButton, "tabbedPanel/newTabbedButton");
		ButtonIcons.initButton(listButton, "tabbedPanel/listTabbedButton");
		ButtonIcons.initButton(deleteButton, "tabbedPanel/deleteTabbedButton");
		buttons.add(newButton);
		buttons.add(listButton);
		buttons.add(deleteButton);
		builder.add(PanelFactory.createLargeButtonPanel(buttons), cc.xy(3, 1));
		JPanel panel = builder.getPanel();
		panel.setBackground(ColorPalette.mediumBlue);
		setLayout(new BorderLayout());
		add(panel);
		ActionListener listener = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Object source = e.getSource();
				// The sources are compared by identity. The three buttons are the only ones that
				// share this listener.
				if (source == newButton)
					onNew(e);
				else if (source == listButton)
					onList(e);
				else if (source == deleteButton)
					onDelete(e);
			}
		};
		newButton.addActionListener(listener);
		listButton.addActionListener(listener);
		deleteButton.addActionListener(listener);
	}

	public TenantWorkArea getController() {
		return controller;
	}

	public CardSwitchPanel getOwner() {
		return owner;
	}

	public Tenant getTenant() {
		return tenant;
	}

	public void setTenant(Tenant tenant) {
		this.tenant = tenant;
	}

	public void refreshContent() {
		((BackgroundTask) content).execute();
		content.revalidate();
		content.repaint();
	}

	public void onList(ActionEvent e) {
		showOwnerTable();
	}

	/**
	 * The subclass has marked the item "delete"; the tenant is marked changed, so the toolbar Save
	 * removes it, and the table is reloaded without it.
	 */
	public void onDelete(ActionEvent e) {
		// Marking the tenant changed comes first, so the Save covers the deletion before the table
		// is reloaded.
		controller.refresh();
		showOwnerTable();
	}

	private void showOwnerTable() {
		// A failed reload is reported, yet the table card is still shown with whatever it held.
		try {
			owner.reloadTable();
		} catch (Exception ex) {
			Logger.logException(ex);
			ErrorReporter.reportExceptionWithMessage("Error refreshing the list", ex);
		}
		owner.showTable();
	}
}
