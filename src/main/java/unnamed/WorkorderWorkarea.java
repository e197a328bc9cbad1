package unnamed;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Workarea with two cards: work order entry and the filtered work order list.
 */
public class WorkorderWorkarea extends CardPanel
{
	private WorkorderListPanel panel;

	private WorkorderPanel entryPanel = new WorkorderPanel(this);
	private WorkorderFilterPanel listPanel = new WorkorderFilterPanel(this);

	public WorkorderWorkarea()
	{
		super("workorder");
		addCard(entryPanel, "WorkorderEntry");
		addCard(listPanel, "WorkorderList");
		showCard("WorkorderList");
		// The panel field is only assigned in createHeader, so that method must already have run
		// before this call.
		panel.initialize();
	}

	/**
	 * Returns the workorder entry panel
	 *
	 * @return the workorder entry panel instance
	 */
	public WorkorderPanel getEntryPanel(String s)
	{
		return entryPanel;
	}

	/**
	 * Creates the workorder list panel
	 *
	 * @return the workorder list panel instance
	 */
	@Override
	public JPanel createHeader()
	{
		panel = new WorkorderListPanel(this);
		return panel;
	}

	public void setEntryView(boolean entryView)
	{
		panel.setEmailVisible(entryView);
	}

	public void showEntry()
	{
		entryPanel.newWorkorder();
		panel.setTitle("Workorder Entry");
	}

	public boolean hasUnsavedEntry()
	{
		return entryPanel.isFormValid();
	}

	public boolean switchToList()
	{
		if (getCurrentPanel() instanceof WorkorderPanel)
		{
			return false;
		}

		panel.setTitle("Workorder Entry");
		return listPanel.viewSelected();
	}

	/**
	 * Determines whether this workarea can be activated.
	 *
	 * @return true if this workarea can be activated, false otherwise
	 */
	@Override
	public boolean canActivate()
	{
		if (panel.hasChanges())
		{
			int button = MessageDialogs.showConfirmWithLabels("Would you like to save before leaving this workarea ? If you do not save this data will be lost",
					"Do you wish to save?", "Save", "Do Not Save");
			if (button == JOptionPane.YES_OPTION)
			{
				saveEntry();
			}
		}

		return true;
	}

	/**
	 * Refresh the current view.
	 */
	@Override
	public void refresh()
	{
		panel.refreshView();
	}

	public void resetWorkarea()
	{
		panel.reset();
		panel.setTitle("Workorder Entry");
	}

	public void updateView()
	{
		panel.refreshButtons();
	}

	/**
	 * Selects a particular card in the workarea
	 *
	 * @param s the card to select
	 */
	@Override
	public void selectCard(String s)
	{
		showCard(s);
	}

	/**
	 * Does nothing while AppFlags.enabled is set. Otherwise it reloads whichever card is
	 * currently showing.
	 */
	@Override
	public void init()
	{
		if (AppFlags.enabled)
		{
			return;
		}

		JPanel panel = getCurrentPanel();
		setEntryView((panel instanceof WorkorderPanel));

		if (panel instanceof WorkorderPanel)
		{
			entryPanel.refreshWorkorder();
		}
		else
		{
			listPanel.refreshFilters();
		}

		this.panel.refreshButtons();
	}

	public void emailEntry()
	{
		if (AppFlags.enabled)
		{
			return;
		}

		if (getCurrentPanel() instanceof WorkorderPanel)
		{
			entryPanel.emailWorkorder();
		}
	}

	/**
	 * Keeps email visibility in step with the card: it is shown only on the entry card.
	 */
	@Override
	public void showCard(String s)
	{
		super.showCard(s);
		setEntryView("WorkorderEntry".equals(s));
	}

	public void saveEntry()
	{
		try
		{
			entryPanel.saveWorkorder();
		}
		catch (DatabaseException e)
		{
			Logger.logException(e);
			ErrorReporter.reportExceptionWithMessage("Error saving Workorder information to the database", e, false);
		}
	}

	public void printEntryOrList()
	{
		JPanel panel = getCurrentPanel();

		if (panel instanceof WorkorderPanel)
		{
			entryPanel.printReport();
		}
		else if (panel instanceof WorkorderFilterPanel)
		{
			listPanel.printReceipts();
		}
		else
		{
			// Reached only when the current card is neither the entry panel nor the list panel.
			throw new SupportException("1308031246am");
		}
	}
}
