/*
 * Form with name and description fields that edits a PaymentType in place: setValue loads the type
 * into the fields, and readValue writes the field text back into that same object. initLayout and
 * updateValue also reach readValue, so setValue must have been called first.
 */
package unnamed;

public class NameDescriptionPanel extends FormPanelBuilder
{
    private PaymentType value;
    private ContextMenuTextField nameField=new ContextMenuTextField();
    private ContextMenuTextField descriptionField=new ContextMenuTextField();
    private DocumentChangeListener4 changeListener;

    public NameDescriptionPanel(PaymentTypeWorkArea workArea)
    {
        super(true);
        this.addNarrowRow("Name", nameField);
        nextLine();
        addRowAndBreak("Description",descriptionField);
        buildPanel();

        // Edits in either field go to a single DocumentChangeListener4 built for the work area.
        changeListener=new DocumentChangeListener4(workArea);
        nameField.getDocument().addDocumentListener(changeListener);
        descriptionField.getDocument().addDocumentListener(changeListener);
    }

    public PaymentType initLayout()
    {
        return readValue();
    }

    public PaymentType updateValue()
    {
        return readValue();
    }

    public PaymentType readValue()
    {
        value.setName(nameField.getText());
        value.setDescription(descriptionField.getText());
        return value;
    }

    public void setValue(PaymentType type)
    {
        this.value=type;
        // Suppression is switched on before the setText calls and off after them, so loading a
        // value is kept apart from typed edits.
        changeListener.setSuppressEvents(1);
        nameField.setText(type.getName3());
        descriptionField.setText(type.getDescription());
        changeListener.setSuppressEvents(0);
    }

}
