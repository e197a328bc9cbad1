package unnamed;

/**
 * Notes tab: a list of the record's notes and a card to edit one note.
 */
public class ListWorkarea extends CardTablePanel {
	private EntryTabPanel editor;
	private NoteListController list;

	public ListWorkarea(CardPanel context) {
		super(context);
		// createDataPanel has already set editor, from within the super constructor.
		editor.setFilter(context);
	}

	@Override
	public TabbedEntryPanel createDataPanel() {
		editor = new EntryTabPanel(this, getContext());
		return editor;
	}

	@Override
	public AbstractReportPanel createTablePanel() {
		list = new NoteListController(this, getContext().getName());
		return list;
	}

	/**
	 * A note opens in the edit card; any other record becomes the owner of the listed notes.
	 */
	@Override
	public void showData(Object item) {
		// A ReportCriteria item goes to the edit card; anything else must be a DatabaseRecord.
		if (item instanceof ReportCriteria) {
			super.showData(item);
			// The card is switched before the editor gets the item.
			editor.setCriteria((ReportCriteria) item);
		} else {
			// Same as setRecord(record), with saveToDatabase true.
			setDataAndShow((DatabaseRecord) item, true);
		}
	}

	public void setRecord(DatabaseRecord record) {
		setDataAndShow(record, true);
	}

	public void setRecord(DatabaseRecord record, boolean saveToDatabase) {
		setDataAndShow(record, saveToDatabase);
	}

	public void loadData(DatabaseRecord record, boolean saveToDatabase) {
		setDataAndShow(record, saveToDatabase);
	}

	public void showData(DatabaseRecord record, boolean saveToDatabase) {
		setDataAndShow(record, saveToDatabase);
	}
}
