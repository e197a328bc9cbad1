/*
 * Edit form for one tenant event, with a date, a one-line description and a scrolling comments
 * area. Every edit to the three documents goes to two listeners: one built from the work area and
 * one that gets the event as its target. setEntry loads an event into the fields, and buildEntry
 * (also reached through execute) writes the fields back into that same object.
 */
package unnamed;

import java.awt.BorderLayout;

import javax.swing.JScrollPane;
import javax.swing.event.DocumentListener;

public class EntryEditPanel extends BackgroundTask {
	private TenantEvent entry;
	private DatePickerField dateField = new DatePickerField();
	private ContextMenuTextField descriptionField = new ContextMenuTextField();
	private JScrollPane descriptionScroll = new JScrollPane();
	private NotesTextArea descriptionArea = new NotesTextArea();
	private DocumentChangeListener6 entryController;
	private DocumentChangeListener dateController;

	public EntryEditPanel(TenantWorkArea controller) {
		FormPanelBuilder x = new FormPanelBuilder(true);

		x.addSpannedRow("Date", dateField);
		x.nextLine();
		x.addRowAndBreak("Description", descriptionField);
		descriptionArea.setRows(4);
		descriptionScroll.setOpaque(true);
		descriptionScroll.getViewport().add(descriptionArea);
		// 31: never show a horizontal scroll bar
		descriptionScroll.setHorizontalScrollBarPolicy(31);
		x.addComments(descriptionScroll);
		x.buildPanel();
		setLayout(new BorderLayout(0, 0));
		add(x);
		entryController = new DocumentChangeListener6(controller);
		// entry is still null here, and setEntry supplies the real target later.
		dateController = new DocumentChangeListener(entry);
		addListeners(entryController);
		addListeners(dateController);
	}

	private void addListeners(DocumentListener listener) {
		dateField.getDocument().addDocumentListener(listener);
		descriptionField.getDocument().addDocumentListener(listener);
		descriptionArea.getDocument().addDocumentListener(listener);
	}

	@Override
	public void execute() {
		buildEntry();
	}
	/**
	 * setEntry must have been called first. This method changes and returns the held event rather
	 * than a new one.
	 */
	public TenantEvent buildEntry() {
		entry.setDate(dateField.getDate());
		entry.setDescription(descriptionField.getText());
		entry.setComments(descriptionArea.getText());
		return entry;
	}
	public void setEntry(TenantEvent entry) {
		this.entry = entry;
		// Both listeners are put in mode 1 while the fields are filled, because setDate and
		// setText fire document events. They go back to 0 only after the new target is set.
		entryController.setMode(1);
		dateController.setIgnoreMode(1);
		dateField.setDate(entry.getDate());
		descriptionField.setText(entry.getDescription());
		descriptionArea.setText(entry.getComments());
		dateController.setTarget(entry);
		dateController.setIgnoreMode(0);
		entryController.setMode(0);
	}
}
