/*
 * Builds a PriorityNote editor form with date, description, status, priority and comment fields.
 * Two listener pairs watch every field: one pair is tied to a CardPanel model, the other to the
 * note being edited. initLayout copies the field values into that note, while setData swaps the
 * note and loadFieldsFromData writes it back into the fields with every listener muted. setSource
 * must be called to give the model pair its target, because they are built while the model field
 * is still null.
 */
package unnamed;

import java.awt.event.ActionListener;

import javax.swing.event.DocumentListener;

public class InvoiceDetailForm extends FormPanelBuilder {

    private CardPanel model;
    private DocumentChangeListener6 toDateListener;
    private SelectionListener toTextListener;
    private DocumentChangeListener dateFieldListener;
    private ComboSelectionListener2 descListener;
    private DatePickerField dateField = new DatePickerField();
    private ContextMenuTextField descriptionField = new ContextMenuTextField();
    private OpaqueComboBox statusCombo = new OpaqueComboBox(CompletionStatus2.getStatusLabels());
    private MaxRowsComboBox priorityCombo = new MaxRowsComboBox();
    private TextAreaPanel commentEditor = new TextAreaPanel();
    private PriorityNote data = new PriorityNote();

    public InvoiceDetailForm() {
        buildForm();
    }

    private void buildForm() {
        addSpannedRow("Date", dateField);
        nextLine();
        addRowAndBreak("Description", descriptionField);
        addNarrowRow("Status", statusCombo);
        nextLine();
        addNarrowRow("Priority", priorityCombo);
        nextLine();
        addCommentRow("Comment", commentEditor);
        buildPanel();
        // The model has not been assigned yet at this point, so these two listeners start without
        // one until setSource passes it in.
        toDateListener = new DocumentChangeListener6(model);
        toTextListener = new SelectionListener(model);
        dateFieldListener = new DocumentChangeListener(data);
        descListener = new ComboSelectionListener2(data);
        // Every text field gets both document listeners and both combos get both action listeners,
        // so a single edit reaches the model and the note.
        addListeners(toDateListener, toTextListener);
        addListeners(dateFieldListener, descListener);
    }

    private void addListeners(DocumentListener docListener,
            ActionListener actionListener) {
        dateField.getDocument().addDocumentListener(docListener);
        descriptionField.getDocument().addDocumentListener(docListener);
        commentEditor.getDocument().addDocumentListener(docListener);

        statusCombo.addActionListener(actionListener);
        priorityCombo.addActionListener(actionListener);
    }

    public void initLayout() {
        data.setDate(dateField.getDate());
        data.setTitle(descriptionField.getText());
        // The status combo's index is stored as the note's recurrence days, and loadFieldsFromData
        // reads it back the same way.
        data.setRecurrenceDays(statusCombo.getSelectedIndex());
        data.setNote(commentEditor.getText());
        data.setPriority(priorityCombo.getSelectedIndex());
    }

    public void loadFieldsFromData() {
        // listeners are muted while the fields are filled in
        toDateListener.setMode(1);
        toTextListener.setSuppressed(1);
        dateFieldListener.setIgnoreMode(1);
        descListener.setMode(1);
        dateField.setDate(data.getDate());
        descriptionField.setText(data.getTitle());
        statusCombo.setSelectedIndex(data.getRecurrenceDays());
        commentEditor.setText(data.getNote());
        priorityCombo.setSelectedIndex(data.getPriority());
        // setData may have replaced the note, so the data listeners are pointed at the current one
        // before they are unmuted.
        descListener.setTarget(data);
        dateFieldListener.attach(data);
        toDateListener.setMode(0);
        toTextListener.setSuppressed(0);
        dateFieldListener.setIgnoreMode(0);
        descListener.setMode(0);
    }

    public void setSource(CardPanel source) {
        model = source;
        toDateListener.setTarget(source);
        toTextListener.setListener(source);
    }

    public void setData(PriorityNote note) {
        data = note;
        loadFieldsFromData();
    }
}
