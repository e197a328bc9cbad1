/*
 * A form for a mortgage, stored in the generic fields of a PaymentRecord. The constructor lays out
 * the fields and attaches two listener pairs: one bound to the CardPanel passed in, which
 * setSource can replace, and one bound to the current record. readFromFields copies field values
 * into the held record. populateFields fills the fields from a record, makes it the held record,
 * and sets a flag on all four listeners to 1 while it does so.
 */
package unnamed;

import java.awt.event.ActionListener;

import javax.swing.event.DocumentListener;

public class MortgagePanel extends FormPanelBuilder
{
    /**
     * Document listener added to each text field, aimed at the CardPanel given to the constructor
     * or to setSource.
     */
    private DocumentChangeListener6 loanLoader;
    private SelectionListener tenantLoader;
    /**
     * Document listener built on the initial record; populateFields re-attaches it to each record
     * it loads.
     */
    private DocumentChangeListener listLoader;
    private ComboSelectionListener2 detailLoader;
    
	private ContextMenuTextField typeField = new ContextMenuTextField();
    private ContextMenuTextField mortgageNumberField = new ContextMenuTextField();
    private CurrencyField mortgageAmountField = new CurrencyField();
    private CurrencyField paymentAmountField = new CurrencyField();
    private ContextMenuTextField bankField = new ContextMenuTextField();
    private DatePickerField startDateField = new DatePickerField();
    private ContextMenuTextField lengthField = new ContextMenuTextField();
    private CurrencyField interestRateField = new CurrencyField();
    /**
     * Its text is saved as the record's memo, but the constructor does not add it to the layout.
     */
    private TextAreaPanel frequencyModel = new TextAreaPanel(2);
    private ItemComboBox frequencyCombo = new ItemComboBox();
    private ContextMenuTextField contactNameField = new ContextMenuTextField();
    private ContextMenuTextField contactPhoneField = new ContextMenuTextField();
    private ContextMenuTextField contactAddressField = new ContextMenuTextField();

    /**
     * The record that readFromFields writes into. After populateFields it is the caller's own
     * record, not a copy.
     */
    private PaymentRecord mortgage = new PaymentRecord();
    
    public MortgagePanel(CardPanel listener)
    {
        super(true);
        addLabeledRow("Type", typeField);
		nextLine();
		addNarrowRow("Bank", bankField);
		nextLine();
		addLabeledRow("Mortgage #", mortgageNumberField);
		nextLine();
		addNarrowRow("Contact Name", contactNameField);
		addLabeledRow("Contact Phone", contactPhoneField);
		nextLine();
		addNarrowRow("Contact Address", contactAddressField);
		nextLine();
		addLabeledRow("Mortgage Amount", mortgageAmountField);
		addLabeledRow("Interest rate", interestRateField);
		nextLine();
		addLabeledRow("Payment Amount", paymentAmountField);
		addLabeledRow("Frequency", frequencyCombo);
		nextLine();
		addLabeledRow("Start date", startDateField);
		addLabeledRow("Length", lengthField);
		// buildPanel comes after all the rows, so any new row must be added above it.
		buildPanel();
        
        //listen to new mortgage loads
        loanLoader = new DocumentChangeListener6(listener);

        tenantLoader = new SelectionListener(listener);
        listLoader = new DocumentChangeListener(mortgage);
        detailLoader = new ComboSelectionListener2(mortgage);

        // addListeners is called twice, so each text field ends up with two document listeners and
        // the frequency combo with two action listeners.
        addListeners(loanLoader, tenantLoader);
        addListeners(listLoader, detailLoader);
    }

    /**
     * add the document listener to all text fields and the action listener to the frequency combo
     */
    private void addListeners(DocumentListener m, ActionListener l)
    {
        typeField.getDocument().addDocumentListener(m);
        mortgageNumberField.getDocument().addDocumentListener(m);
        mortgageAmountField.getDocument().addDocumentListener(m);
        bankField.getDocument().addDocumentListener(m);
        paymentAmountField.getDocument().addDocumentListener(m);
        startDateField.getDocument().addDocumentListener(m);
        lengthField.getDocument().addDocumentListener(m);
        interestRateField.getDocument().addDocumentListener(m);
        contactNameField.getDocument().addDocumentListener(m);
        contactPhoneField.getDocument().addDocumentListener(m);
        contactAddressField.getDocument().addDocumentListener(m);
        frequencyCombo.addActionListener(l);
    }

    /**
     * Only the CardPanel-bound pair is retargeted; the record-bound pair follows the record
     * through populateFields.
     */
    public void setSource(CardPanel target)
    {
        loanLoader.setTarget(target);
        tenantLoader.setListener(target);
    }


	public PaymentRecord initLayout()
	{
		// Gives the same result as readFromFields.
		return readFromFields();
    }


    public PaymentRecord readFromFields()
    {
        // Mapping of form fields to record fields: type to payee, number to code, mortgage amount
        // to title, bank to category, length to reference, interest rate to notes, payment amount
        // to account, frequency to source, and contact name, phone and address to kind, method and
        // status3. populateFields must use the same mapping.
        mortgage.setPayee(typeField.getText());
        mortgage.setCode(mortgageNumberField.getText());

        mortgage.setTitle(mortgageAmountField.getText());
        mortgage.setCategory(bankField.getText());
        mortgage.setDate(startDateField.getDate());  //start
        mortgage.setReference(lengthField.getText());
        mortgage.setNotes(interestRateField.getText());
        mortgage.setMemo(frequencyModel.getText());
        mortgage.setAccount(paymentAmountField.getText());
        // frequencyCombo must have a selected item here, or the toString() call fails.
        mortgage.setSource(frequencyCombo.getSelectedItem().toString());


        mortgage.setKind(contactNameField.getText());
        mortgage.setMethod(contactPhoneField.getText());
        mortgage.setStatus3(contactAddressField.getText());
		return mortgage;
    }


    public void populateFields(PaymentRecord record)
	{
        // All four listeners are set to 1 before the fields are filled and back to 0 at the end,
        // so the setText calls below run while the flag is set.
        loanLoader.setMode(1);
        tenantLoader.setSuppressed(1);
        listLoader.setIgnoreMode(1);
        detailLoader.setMode(1);
        this.mortgage = record;
		typeField.setText(record.getPayee());
        mortgageNumberField.setText(record.getCode());
        mortgageAmountField.setText(record.getTitle());
        bankField.setText(record.getCategory());
        startDateField.setDate(record.getDate());  //start
        lengthField.setText(record.getReference());
        interestRateField.setText(record.getNotes());
        frequencyModel.setText(record.getMemo());
        paymentAmountField.setText(record.getAccount());
        frequencyCombo.setSelectedItem(record.getSource());

        contactNameField.setText(record.getKind());
        contactPhoneField.setText(record.getMethod());
        contactAddressField.setText(record.getStatus3());
        // The record-bound listeners are pointed at the new record before their flags are cleared.
        detailLoader.setTarget(record);
        listLoader.attach(record);
        listLoader.setIgnoreMode(0);
        detailLoader.setMode(0);
        loanLoader.setMode(0);
        tenantLoader.setSuppressed(0);
	}

}
