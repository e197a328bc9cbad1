/*
 * Form panel with a date field and a text area whose contents are copied into a ReportCriteria.
 * Each field's document has two listeners: one bound to a CardPanel context, one bound to the
 * criteria object. setCriteria loads a criteria object into the fields with both listeners set to
 * mode 1 during the load and back to 0 afterwards.
 */
package unnamed;

public class ReportFilterPanel extends FormPanelBuilder {

// Instance Fields
    DatePickerField dateField = new DatePickerField();
    TextAreaPanel landlordField = new TextAreaPanel();
    private DocumentChangeListener6 summaryListener;
    private DocumentChangeListener filterListener;
    private ReportCriteria criteria = new ReportCriteria();

    /**
     * The fields are laid out and built before the listeners are attached to their documents.
     */
    public ReportFilterPanel(final CardPanel context) {
        super(true);
        addSpannedRow("Date", dateField);
        nextLine();
        addComments(landlordField);
        buildPanel();
        summaryListener = new DocumentChangeListener6(context);
        dateField.getDocument().addDocumentListener(summaryListener);
        landlordField.getDocument().addDocumentListener(summaryListener);

        filterListener = new DocumentChangeListener(criteria);
        dateField.getDocument().addDocumentListener(filterListener);
        landlordField.getDocument().addDocumentListener(filterListener);
    }

    /**
     * Retargets the existing summary listener; its listener registration on the documents is left
     * as it is.
     */
    public void setContext(final CardPanel context) {
        summaryListener.setTarget(context);
    }

    public void initLayout() {
        this.getCriteria();
    }

    /**
     * Copies the current field values into the held criteria on each call and returns that same
     * instance.
     */
    public ReportCriteria getCriteria() {
        criteria.setDate(this.dateField.getDate());
        criteria.setText(landlordField.getText());
        return criteria;
    }

    /**
     * The filter listener is attached to the new criteria before both listeners go back to mode 0,
     * after the fields already hold its values.
     */
    public void setCriteria(final ReportCriteria criteria) {
        this.summaryListener.setMode(1);
        this.filterListener.setIgnoreMode(1);
        this.criteria = criteria;
        this.dateField.setDate(criteria.getDate());
        this.landlordField.setText(criteria.getText());
        this.filterListener.attach(criteria);
        this.summaryListener.setMode(0);
        this.filterListener.setIgnoreMode(0);
    }
}
