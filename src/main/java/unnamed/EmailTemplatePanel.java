/*
 * Preferences form with one text area for the email signature, loaded from and saved to the
 * setting "Email.template".
 */
package unnamed;

public class EmailTemplatePanel extends ButtonBarForm
{
    private TextAreaPanel templateField;

    public EmailTemplatePanel(PreferenceGroupPanel controller)
    {
        super(controller);
    }

    @Override
    public void initLayout()
    {
        templateField= new TextAreaPanel(8);

        addBlankLine();
        addCommentRow("Email Signature",templateField);
        addBlankLine();
        addBlankLine();
    }

    @Override
    public void populate()
    {
        loadText("Email.template", templateField.getTextComponent());
    }

    @Override
    public void saveData() throws ReportException2
    {
        // Leading and trailing whitespace is trimmed before the text is stored.
        Settings.setValue("Email.template", templateField.getText().trim());      
    }

    @Override
    public void addChangeListener(DocumentChangeListener2 docChangeListener)
    {
        // The change listener watches the text area's document, so every edit to the signature
        // reaches it.
        templateField.getDocument().addDocumentListener(docChangeListener);
    }
}
