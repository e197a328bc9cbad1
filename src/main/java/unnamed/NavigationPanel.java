/*
 * Builds a vertical navigation bar: a single-column FormLayout holding one StyledButton per
 * section between two border images. One MenuActionListener handles every button. The show methods
 * ask the MainPanel whether a section may be shown; only when it returns true do they deselect
 * every button and select the matching one. When it returns false, the current selection is left
 * unchanged. selectUnits and selectBuildings skip that check and simulate a click instead. paint
 * adds a white line along the top edge.
 */
package unnamed;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class NavigationPanel extends JComponent
{
	StyledButton accountingButton = new StyledButton("Accounting");
	StyledButton workordersButton = new StyledButton("Workorders");
	StyledButton tenantsButton = new StyledButton("Tenants");
	StyledButton vendorsButton = new StyledButton("Vendors");
	StyledButton todoButton = new StyledButton("To Do");
	StyledButton buildingsButton = new StyledButton("Buildings");
	StyledButton landlordsButton = new StyledButton("Landlords");
	StyledButton reportsButton = new StyledButton("Reports");
	StyledButton analysisButton = new StyledButton("Analysis");
	StyledButton unitsButton = new StyledButton("Units");
	StyledButton contactsButton = new StyledButton("Contacts");
	StyledButton aboutButton = new StyledButton("About");
	StyledButton invoicesButton = new StyledButton("Invoices");
	StyledButton receiptsButton = new StyledButton("Receipts");
	StyledButton preferencesButton = new StyledButton("Preferences");
	StyledButton importExportButton = new StyledButton("Import/Export");
	/**
	 * Despite its name, this MainPanel is used only for its showPanel(String) answer, which gates
	 * each show method.
	 */
	private MainPanel permissions;

	public NavigationPanel(MainPanel permissions)
	{
		this.permissions = permissions;
		// There are 21 rows. Row 1 stays empty, the top border goes in row 2, the buttons in rows
		// 3 to 18 and the bottom border in row 19. Rows 20 and 21 stay empty. A new button needs
		// its own row here, and each extra button pushes the bottom border down one row.
		FormLayout layout = new FormLayout(
				"center:89px",
				"27px, 4px, 24px, 24px, 24px, 24px, 24px, 24px, " +
				"24px, 24px, 24px, 24px, 24px, 24px, 24px, " +
				"24px, 24px, 24px, 24px, 24px, 4px");
		PanelBuilder builder = new PanelBuilder(layout);
		CellConstraints cc = new CellConstraints();
		// y starts at 2 and each y++ moves to the next row, so the order of the add calls below is
		// the top-to-bottom order on screen.
		int y = 2;
		JPanel topPanel = new JPanel(new BorderLayout(0, 0));
		// The same image file is loaded for both the top and the bottom border, each in its own
		// BorderLayout panel.
		JLabel topIcon = new JLabel(ImageCache.getIcon("buttons/sidepanel/navBorder.jpg"));
		topPanel.add(topIcon);
		JPanel bottomPanel = new JPanel(new BorderLayout(0, 0));
		JLabel bottomIcon = new JLabel(ImageCache.getIcon("buttons/sidepanel/navBorder.jpg"));
		bottomPanel.add(bottomIcon);

		// The button order here (Accounting, Workorders, Tenants, Vendors, Landlords, and so on)
		// differs from the field order. Only this sequence decides placement.
		builder.add(topPanel, cc.xy(1, y++));
		builder.add(accountingButton, cc.xy(1, y++));
		builder.add(workordersButton, cc.xy(1, y++));
		builder.add(tenantsButton, cc.xy(1, y++));
		builder.add(vendorsButton, cc.xy(1, y++));
		builder.add(landlordsButton, cc.xy(1, y++));
		builder.add(buildingsButton, cc.xy(1, y++));
		builder.add(unitsButton, cc.xy(1, y++));
		builder.add(contactsButton, cc.xy(1, y++));
		builder.add(todoButton, cc.xy(1, y++));
		builder.add(receiptsButton, cc.xy(1, y++));
		builder.add(invoicesButton, cc.xy(1, y++));
		builder.add(reportsButton, cc.xy(1, y++));
		builder.add(analysisButton, cc.xy(1, y++));
		builder.add(importExportButton, cc.xy(1, y++));
		builder.add(preferencesButton, cc.xy(1, y++));
		builder.add(aboutButton, cc.xy(1, y++));
		builder.add(bottomPanel, cc.xy(1, y));
		setLayout(new BorderLayout(0, 0));
		JPanel panel = builder.getPanel();
		panel.setBackground(ColorPalette.warmGray);
		add(panel);

		// Setup action listeners
		MenuActionListener mal = new MenuActionListener(this);
		accountingButton.addActionListener(mal);
		workordersButton.addActionListener(mal);
		tenantsButton.addActionListener(mal);
		vendorsButton.addActionListener(mal);
		todoButton.addActionListener(mal);
		contactsButton.addActionListener(mal);
		buildingsButton.addActionListener(mal);
		unitsButton.addActionListener(mal);
		reportsButton.addActionListener(mal);
		analysisButton.addActionListener(mal);
		aboutButton.addActionListener(mal);
		receiptsButton.addActionListener(mal);
		invoicesButton.addActionListener(mal);
		landlordsButton.addActionListener(mal);
		preferencesButton.addActionListener(mal);
		importExportButton.addActionListener(mal);

		// Marks Accounting as selected at startup without checking permissions or firing a click.
		accountingButton.select();
	}

	@Override
	public void paint(Graphics g)
	{
		// The line is drawn after super.paint, so it appears on top of the child panel along the
		// top edge.
		super.paint(g);
		g.setColor(Color.white);
		g.drawLine(0, 0, getWidth(), 0);
	}

	/**
	 * Must name every button. A button left out here would stay marked when another section is
	 * selected. repaint redraws the bar after the changes.
	 */
	private void deselectAll()
	{
		accountingButton.deselect();
		workordersButton.deselect();
		tenantsButton.deselect();
		vendorsButton.deselect();
		todoButton.deselect();
		contactsButton.deselect();
		buildingsButton.deselect();
		unitsButton.deselect();
		reportsButton.deselect();
		analysisButton.deselect();
		aboutButton.deselect();
		invoicesButton.deselect();
		receiptsButton.deselect();
		landlordsButton.deselect();
		preferencesButton.deselect();
		importExportButton.deselect();
		repaint();
	}

	/**
	 * Unlike showUnits, this skips the permission check. doClick sends an action event to the
	 * shared MenuActionListener as if the user had clicked the button, and grabFocus moves
	 * keyboard focus to it first.
	 */
	public void selectUnits()
	{
		deselectAll();
		unitsButton.select();
		unitsButton.grabFocus();
		unitsButton.doClick();
	}

	/**
	 * Same sequence as selectUnits for the Buildings button: clear every button's selection, mark
	 * Buildings, give it focus, then click it.
	 */
	public void selectBuildings()
	{
		deselectAll();
		buildingsButton.select();
		buildingsButton.grabFocus();
		buildingsButton.doClick();
	}

	void showAbout()
	{
		// The permission keys do not always match the button labels. About uses "extra",
		// Import/Export uses "synchronize" and Preferences uses "preference". When showPanel
		// returns false, the method returns before touching the selection.
		if (!permissions.showPanel("extra"))
			return;
		deselectAll();
		aboutButton.select();
	}

	void showInvoices()
	{
		if (!permissions.showPanel("invoice"))
			return;
		deselectAll();
		invoicesButton.select();
	}

	void showReceipts()
	{
		if (!permissions.showPanel("receipt"))
			return;
		deselectAll();
		receiptsButton.select();
	}

	void showLandlords()
	{
		if (!permissions.showPanel("landlord"))
			return;
		deselectAll();
		landlordsButton.select();
	}

	void showAccounting()
	{
		if (!permissions.showPanel("accounting"))
			return;
		deselectAll();
		accountingButton.select();
	}

	void showWorkorders()
	{
		if (!permissions.showPanel("workorder"))
			return;
		deselectAll();
		workordersButton.select();
	}

	void showTodo()
	{
		if (!permissions.showPanel("todo"))
			return;
		deselectAll();
		todoButton.select();
	}

	void showContacts()
	{
		if (!permissions.showPanel("contacts"))
			return;
		deselectAll();
		contactsButton.select();
	}

	void showTenants()
	{
		if (!permissions.showPanel("tenant"))
			return;
		deselectAll();
		tenantsButton.select();
	}

	void showVendors()
	{
		if (!permissions.showPanel("vendor"))
			return;
		deselectAll();
		vendorsButton.select();
	}

	void showBuildings()
	{
		if (!permissions.showPanel("building"))
			return;
		deselectAll();
		buildingsButton.select();
	}

	void showUnits()
	{
		if (!permissions.showPanel("unit"))
			return;
		deselectAll();
		unitsButton.select();
	}

	void showPreferences()
	{
		if (!permissions.showPanel("preference"))
			return;
		deselectAll();
		preferencesButton.select();
	}

	void showImportExport()
	{
		// "synchronize" is the key checked for the Import/Export button, so a denial here keeps
		// the previous button selected.
		if (!permissions.showPanel("synchronize"))
			return;
		deselectAll();
		importExportButton.select();
	}

	void showReports()
	{
		if (!permissions.showPanel("report"))
			return;
		deselectAll();
		reportsButton.select();
	}

	void showAnalysis()
	{
		if (!permissions.showPanel("analysis"))
			return;
		deselectAll();
		analysisButton.select();
	}
}
