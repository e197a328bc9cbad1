/*
 * Edits an account record through a form of name, description, account type and financial
 * institution fields. setAccount must run first: it stores the record and fills the fields, and
 * readAccount, also reached through initLayout, later copies the field text back into that same
 * object. Typing in any field, typing in the type combo's editor or picking a type notifies the
 * AccountTabPanel through two listeners. reload and setAccount switch those listeners off with
 * setSuppressed(1) while they change the fields themselves, then back on with setSuppressed(0), so
 * the tab panel hears of user edits rather than these loads.
 */
package unnamed;

public class AccountEditPanel extends FormPanelBuilder {
    private AddressInfo account;

    private ContextMenuTextField nameField = new ContextMenuTextField();

    private ContextMenuTextField descriptionField = new ContextMenuTextField();

    private ContextMenuTextField institutionField = new ContextMenuTextField();

    private ReloadableComboBox typeCombo = new ReloadableComboBox();

    private DocumentChangeListener5 changeListener;

    private ComboSelectionListener9 actionListener;

    public AccountEditPanel(AccountTabPanel accountTabPanel) {
        super(true);
        addNarrowRow("Name", nameField);
        nextLine();
        addRowAndBreak("Description", descriptionField);
        addNarrowRow("Type of Account", typeCombo);
        nextLine();
        addNarrowRow("Financial Institution", institutionField);
        nextLine();
        // All rows must be added before buildPanel lays them out.
        buildPanel();
        this.changeListener = new DocumentChangeListener5(accountTabPanel);
        this.actionListener = new ComboSelectionListener9(accountTabPanel);
        this.nameField.getDocument().addDocumentListener(changeListener);
        this.descriptionField.getDocument().addDocumentListener(changeListener);
        // The combo gets both listeners, so picking an item and typing free text in its editor are
        // both reported.
        this.typeCombo.addActionListener(actionListener);
        this.typeCombo.getDocument().addDocumentListener(changeListener);
        this.institutionField.getDocument().addDocumentListener(changeListener);
    }
    public AddressInfo initLayout() {
        return this.readAccount();
    }
    /**
     * Writes into the object given to setAccount and returns that same object rather than a new
     * record.
     */
    public AddressInfo readAccount() {
        this.account.setName(this.nameField.getText());
        this.account.setDescription(this.descriptionField.getText());
        this.account.setAccountType(this.typeCombo.getEditorText());
        this.account.setFinancialInstitution(this.institutionField.getText());
        return this.account;
    }

    public void reload() {
        // A hidden panel skips the reload.
        if (!this.isVisible()) {
            return;
        }
        try {
            this.changeListener.setSuppressed(1);
            this.actionListener.setSuppressed(1);
            // The editor text is saved first and put back after the items are reloaded, so a typed
            // or chosen type survives the reload.
            String s = this.typeCombo.getEditorText();
            this.typeCombo.reload();
            this.typeCombo.setSelectedText(s);
        } catch (Exception e) {
            Logger.logException(e);
            ErrorReporter.reportException(e, false);
        } finally {
            this.changeListener.setSuppressed(0);
            this.actionListener.setSuppressed(0);
        }
    }
    public void setAccount(final AddressInfo account) {
        this.account = account;
        this.changeListener.setSuppressed(1);
        this.actionListener.setSuppressed(1);
        try {
            // Reloading before the fields are filled lets setSelectedText below find the account's
            // type among the fresh items; a failed reload is reported and the fields are still
            // filled.
            this.typeCombo.reload();
        } catch (ReportException2 e) {
            Logger.logException(e);
            ErrorReporter.reportException(e, false);
        }
        this.nameField.setText(account.getName7());
        this.descriptionField.setText(account.getDescription());
        this.typeCombo.setSelectedText(account.getAccountType());
        this.institutionField.setText(account.getFinancialInstitution());
        this.changeListener.setSuppressed(0);
        this.actionListener.setSuppressed(0);
    }
}
