/*
 * Panel that shows one preference group at a time in a card layout, chosen from a combo box of
 * group names. Subclasses supply the groups as a Hashtable from name to panel. Each panel must
 * also be a ButtonBarForm, since reload, populate, saveData and afterLoad are called through that
 * cast. A dirty flag tracks unsaved edits in the group shown, and switching groups offers to save
 * or revert them first.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

public abstract class PreferenceGroupPanel extends JPanel
{
	private OpaqueComboBox groupSelector;
	private JPanel cardPanel;
	private CardLayout cardLayout;
	private Hashtable groupPanels;
	private boolean dirty;
	private String currentGroup;
	private boolean suppressDirty;

	public abstract Hashtable createGroups();


	public PreferenceGroupPanel()
	{
		cardPanel = new JPanel();
		cardLayout = new CardLayout();

		// createGroups runs from this constructor, before any subclass field initializers, and the
		// combo lists the Hashtable's keys in its own iteration order.
		groupPanels = createGroups();
		dirty = false;
		suppressDirty = false;
		setLayout(new BorderLayout(0, 0));
		groupSelector = new OpaqueComboBox(groupPanels.keySet().toArray());
		FormPanelBuilder formpanelbuilder = new FormPanelBuilder();
		formpanelbuilder.setBackground(ColorPalette.lightBlue);
		formpanelbuilder.addNarrowRow("Select Preference Group", groupSelector);
		formpanelbuilder.nextLine();

		JPanel jpanel = formpanelbuilder.getBuilder().getPanel();
		jpanel.setBackground(ColorPalette.lightBlue);
		add(jpanel, "North");

		cardPanel.setLayout(cardLayout);
		Enumeration enumeration = groupPanels.keys();
		while (enumeration.hasMoreElements())
		{
			String group = ((String) enumeration.nextElement()).toString();
			JPanel groupPanel = (JPanel) groupPanels.get(group);
			groupPanel.setBackground(ColorPalette.lightBlue);
			cardPanel.add(groupPanel, group);
		}

		// The initialize hook runs before the first selected group is shown.
		initialize();
		currentGroup = groupSelector.getSelectedItem().toString();
		cardLayout.show(cardPanel, currentGroup);
		add(cardPanel);
		groupSelector.addActionListener(new ComboSelectionListener4(this));
	}



	public void selectGroup(String s)
	{
		groupSelector.setSelectedItem(s);
	}

	public void initialize()
	{
	}

	public void applyCurrentGroup()
	{
		dirty = false;
		// suppressDirty makes markDirty ignore changes made during reload, so reloading a group
		// does not count as an edit.
		suppressDirty = true;
		((ButtonBarForm) groupPanels.get(groupSelector.getSelectedItem().toString())).reload();
		suppressDirty = false;
	}

	final void switchGroup()
	{
		if (dirty)
		{
			int button = MessageDialogs.showConfirmWithLabels(
					"Would you like to save your preference settings before leaving this workarea ? If you do not save this data will be lost",
					"Do you wish to save?", "Save", "Do Not Save");
			if (button == JOptionPane.YES_OPTION)
			{
				// Still acts on currentGroup, the group being left, since currentGroup is updated
				// only below.
				saveGroup();
			}
			else
			{
				revertGroup();
			}
		}

		dirty = false;
		currentGroup = groupSelector.getSelectedItem().toString();
		cardLayout.show(cardPanel, currentGroup);
		((ButtonBarForm) groupPanels.get(currentGroup)).afterLoad();
	}

	public void markDirty()
	{
		if (!suppressDirty)
		{
			dirty = true;
		}
	}

	public void clearDirty()
	{
		dirty = false;
	}

	public boolean isDirty()
	{
		return dirty;
	}

	public void revertGroup()
	{
		dirty = false;
		((ButtonBarForm) groupPanels.get(currentGroup)).populate();
	}

	public void saveGroup()
	{
		try
		{
			dirty = false;
			((ButtonBarForm) groupPanels.get(currentGroup)).saveData();
		}
		catch (DatabaseException e)
		{
			Logger.logException(e);
			ErrorReporter.reportExceptionWithMessage("Error saving preference to the database", e, false);
		}
	}
}
