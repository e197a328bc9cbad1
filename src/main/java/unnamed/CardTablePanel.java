/*
 * Switches a panel between a table card and a data card using one CardLayout, and records in
 * cardState which card is showing. Subclasses supply both cards through the abstract factory
 * methods. The constructor calls those methods, so the overrides run before any subclass field
 * initialisers. showTable calls the table panel's refreshTable each time it runs. showData hands
 * the item to the data panel's onSelect. Most of the remaining methods are aliases that route to
 * showTable, refreshData or refreshTable.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.CardLayout;

import javax.swing.JPanel;

public abstract class CardTablePanel extends JPanel
{
	private AbstractReportPanel tablePanel;
	private TabbedEntryPanel dataPanel;
	private JPanel cards = new JPanel();
	private CardLayout cardLayout = new CardLayout();
	private DatabaseRecord currentData;
	private CardPanel context;
	// 0 = table card shown, 1 = data card shown
	private int cardState = 0;

	public abstract TabbedEntryPanel createDataPanel();
	public abstract AbstractReportPanel createTablePanel();

	public CardTablePanel(CardPanel context)
	{
		this.context = context;
		cards.setLayout(cardLayout);

		// When hasDataPanel is overridden to false, dataPanel stays null. In that case showData
		// and setDataAndShow must not be called.
		if (hasDataPanel())
		{
			dataPanel = createDataPanel();
		}
		tablePanel = createTablePanel();

		cards.add(tablePanel, "table");
		if (hasDataPanel())
		{
			cards.add(dataPanel, "data");
		}

		// The table card is shown first, which matches the initial cardState of 0.
		cardLayout.first(cards);
		setLayout(new BorderLayout(5, 5));
		add(cards);
	}
	
	public void refreshTable()
	{
		tablePanel.refreshModel();
	}

	public boolean hasDataPanel()
	{
		return true;
	}

	public void showData(Object item)
	{
		cardLayout.show(cards, "data");
		cardState = 1;
		dataPanel.onSelect(item);
	}

	public CardPanel getContext()
	{
		return context;
	}

	public boolean isShowingData()
	{
		return cardState == 1;
	}

	public void showTable()
	{
		cardLayout.show(cards, "table");
		cardState = 0;
		tablePanel.refreshTable();
	}
	
	public void setData(DatabaseRecord item)
	{
		setDataAndShow(item, true);
	}

	/**
	 * Stores the record and gives it to both the data panel and the table panel, then returns to a
	 * refreshed table view.
	 */
	public void setDataAndShow(DatabaseRecord item, boolean saveToDatabase)
	{
		this.currentData = item;

		dataPanel.setController((DatabaseRecord)item);
		tablePanel.setBuilding(item);
		showTable();
	}
	
	/**
	 * Goes back to the table, reloaded.
	 */
	public void refresh()
	{
		showTable();
	}

	public void refreshAll()
	{
		showTable();
	}

	public void refreshList()
	{
		showTable();
	}

	/**
	 * The deleted record is already gone from its list; the reloaded table no longer shows it.
	 */
	public void removeSelected()
	{
		showTable();
	}

	public void removeSelectedRow()
	{
		showTable();
	}

	public SortableTablePanel getTable()
	{
		return tablePanel.getSortableTablePanel();
	}

	public SortableTablePanel getView()
	{
		return tablePanel.getSortableTablePanel();
	}

	public void refreshData()
	{
		// Only a visible data card is refreshed; while the table is showing, this does nothing.
		if(cardState == 1)
		{
			dataPanel.onRefresh();
		}
	}

	// Owners call these around their own save: the edits first, the table after.
	public void commitChanges() { refreshData(); }
	public void commitEdits() { refreshData(); }
	public void stopEditing() { refreshData(); }
	public void reset() { refreshData(); }
	public void markSaved() { refreshTable(); }
	public void refreshView() { refreshTable(); }
}
