package unnamed;

import java.awt.Cursor;

/**
 * Receipt entry form. 
 */
public class ReceiptPanel4 extends FormPanelBuilder
{
	/**
	 * Null while the constructor binds listeners, so those listeners start with a null parent
	 * until setParentPanel retargets them.
	 */
	private CardPanel parentPanel;

	private DocumentChangeListener6 documentListener;
	private SelectionListener actionHandler;
	private DocumentChangeListener summaryListener;
	private ComboSelectionListener2 refreshHandler;
	
	private ContextMenuTextField receiptNumberField = new ContextMenuTextField(false,false,false,false);
	private DatePickerField receiptDateField = new DatePickerField();
	private DatePickerField startDateField = new DatePickerField();
	private DatePickerField endDateField =  new DatePickerField();
	TenantComboBox tenantBox = new TenantComboBox(true);
    private LandlordComboBox landlordBox = new LandlordComboBox();
	ItemButtonsPanel itemsTable = new ItemButtonsPanel();
	private TextAreaPanel commentsField = new TextAreaPanel(5);

	/**
	 * A default entry gives the receipt-bound listeners a target before setReceipt is called.
	 */
	private ToDoEntry receipt = new ToDoEntry();
	
	public ReceiptPanel4()
	{
		initLayout3();
	}
	
	private void initLayout3()
	{
		this.receiptNumberField.setEnabled(false);
		this.receiptNumberField.setEditable(false);
		this.addLabeledRow("Receipt #",receiptNumberField);
		nextLine();
		this.addLabeledRow("Receipt Date",receiptDateField);
		nextLine();
		addNarrowRow("Landlord",landlordBox);
		nextLine();
		addRowAndBreak("Tenant",tenantBox);
		this.addLabeledRow("Start Date",startDateField);
		this.addLabeledRow("End Date",endDateField);
		nextLine();
		addCommentRow("Items",itemsTable);
		nextLine();
		nextLine();
		nextLine();
		addCommentRow("Comments",commentsField);
		buildPanel();
		 
		// Runs after buildPanel, so every field already exists when its listeners are attached.
		bindListeners();	
	}

	private void bindListeners()
	{
		// Each text field gets two document listeners: one reporting to the parent panel and one
		// tied to the receipt.
		documentListener = new DocumentChangeListener6(parentPanel);		
		summaryListener = new DocumentChangeListener(receipt); 
		this.receiptDateField.getDocument().addDocumentListener(documentListener); 
		startDateField.getDocument().addDocumentListener(documentListener); 
		this.endDateField.getDocument().addDocumentListener(documentListener);
		this.commentsField.getDocument().addDocumentListener(documentListener);
		this.receiptDateField.getDocument().addDocumentListener(summaryListener); 
		startDateField.getDocument().addDocumentListener(summaryListener); 
		this.endDateField.getDocument().addDocumentListener(summaryListener);
		this.commentsField.getDocument().addDocumentListener(summaryListener);
		actionHandler = new SelectionListener(parentPanel);
		refreshHandler = new ComboSelectionListener2(receipt);
		
		this.tenantBox.addActionListener(actionHandler);
		this.landlordBox.addActionListener(actionHandler);
		this.tenantBox.addActionListener(refreshHandler);
		this.landlordBox.addActionListener(refreshHandler);
		
		// A third tenant listener forwards to this form; loadFormFromReceipt does not remove it,
		// so it also fires while tenants are loaded.
		this.tenantBox.addActionListener(new ForwardingActionListener4(this));
	}

	/**
	 * Transfers values from the UI into the receipt.
	 */

	public void initLayout() {
		// Mapping: receipt date to dueDate, start date to endDate, end date to billDate, tenant id
		// to daysVacant, landlord id to daysLate. loadFormFromReceipt reads the same properties
		// back.
		receipt.setDueDate(this.receiptDateField.getDate()); 
		receipt.setEndDate(startDateField.getDate()); 
		receipt.setBillDate(this.endDateField.getDate());
		receipt.setDaysVacant(this.tenantBox.getSelectedTenantId());
        receipt.setDaysLate(this.landlordBox.getSelectedId());
		receipt.setItems(itemsTable.getItems());
		receipt.setNote(this.commentsField.getText());
	}
	
    private void showReceiptNumber()
    {
        // An id of -1 means the receipt has no stored number yet.
        if (receipt.getId() == -1)
        {
            receiptNumberField.setText ("Number not yet available");
        }
        else
        {
            receiptNumberField.setText (Integer.toString(receipt.getId()));
        }
    }
    
    /**
	 * Sets the form values from the current receipt object.
	 */
	public void loadFormFromReceipt() throws ReportException2
	{	
	    this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		   
	    // Combo listeners are removed so selections made while loading do not reach the parent
	    // panel or the receipt.
	    tenantBox.removeActionListener(actionHandler);
        landlordBox.removeActionListener(actionHandler);
        this.tenantBox.removeActionListener(refreshHandler);
        this.landlordBox.removeActionListener(refreshHandler);
        
        try
        {
		
            showReceiptNumber();
    		this.receiptDateField.setDate(receipt.getDueDate()); 
    		this.startDateField.setDate(receipt.getEndDate());
    		this.endDateField.setDate(receipt.getBillDate()); 
    		this.commentsField.setText(this.receipt.getNote());
    		this.itemsTable.loadItems(this.receipt);
    		// Uses the tenant id selected before the tenant list is reloaded and reselected below.
    		this.itemsTable.setSelectedIndex(tenantBox.getSelectedTenantId());
    		this.tenantBox.loadTenants(); 
    		this.tenantBox.selectTenantById(receipt.getDaysVacant());
    		landlordBox.loadItems();
    		landlordBox.selectById(receipt.getDaysLate());
    		
        }
        catch (ReportException2 ex)
        {
            // The error passes to the caller unchanged; the finally block re-adds the listeners
            // and resets the cursor whether loading succeeds or fails.
            throw ex;
        }
        finally
        {
            this.tenantBox.addActionListener(actionHandler);
            landlordBox.addActionListener(actionHandler);
            this.tenantBox.addActionListener(refreshHandler);
            this.landlordBox.addActionListener(refreshHandler);
            this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
		
	}

	   
	public void setParentPanel(CardPanel parentPanel)
	{
		this.parentPanel = parentPanel;
		// bindListeners must already have created these listeners; the constructor guarantees
		// that.
		this.documentListener.setTarget(parentPanel); 
		this.actionHandler.setListener(parentPanel);
		itemsTable.setChangeListener(parentPanel);
	}

    public void setReceipt(ToDoEntry receipt) throws ReportException2 {
        this.receipt = receipt;
        // Listeners are retargeted before the form is filled, so later edits go to the new
        // receipt.
        refreshHandler.setTarget(receipt);
        summaryListener.attach(receipt);
        loadFormFromReceipt();
    }
    
}
