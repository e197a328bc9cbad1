/*
 * Form panel for editing one BuildingInfo record as a customer, laid out in a two-column
 * label/field grid. A card area at the top shows either company and contact-name fields or first-
 * and last-name fields, picked by the record's kind. setCustomer copies the record into the
 * fields, switching both document listeners to mode 1 during the copy; readCustomer copies the
 * fields back into that same record. The same two listeners are registered on all twelve field
 * documents, including those on the hidden card.
 */
package unnamed;

import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.BorderLayout;
import java.awt.CardLayout;

import javax.swing.JPanel;
import javax.swing.event.DocumentListener;

public class CustomerEditPanel extends FormPanelBuilder {
    
    private ContextMenuTextField firstName = new ContextMenuTextField();
    private ContextMenuTextField lastName = new ContextMenuTextField();
    private ContextMenuTextField contactName = new ContextMenuTextField();
    private ContextMenuTextField company = new ContextMenuTextField();
    private ContextMenuTextField address = new ContextMenuTextField();
    private ContextMenuTextField city = new ContextMenuTextField();
    private ContextMenuTextField province = new ContextMenuTextField();
    private ContextMenuTextField country = new ContextMenuTextField();
    private ContextMenuTextField postalCode = new ContextMenuTextField();
    private ContextMenuTextField phone = new ContextMenuTextField();
    private ContextMenuTextField email = new ContextMenuTextField();
    private PercentRangeModel percentOwned = new PercentRangeModel();
    /**
     * Null until setCustomer runs; readCustomer and getCustomer depend on it being set first.
     */
    private BuildingInfo customer;
    
	private DocumentChangeListener6 sessionListener;
	private DocumentChangeListener formBinder;
	
	private CardLayout cardLayout;
	private JPanel cardPanel = new JPanel();
	
	/**
	 * Eight columns: label, 4px gap, field, 7px gap, then a second label/gap/field/gap set. Rows
	 * alternate content ("p") and 4px gaps, so content sits on rows 1, 3, 5, 7, 9 and 11.
	 */
	private FormLayout fullLayout = new FormLayout(
		    "right:120px, 4px, 140px, 7px, right:120px, 4px, 140px, 7px",
		    "p, 4px, p, 4px, p, 4px, p, 4px, p, 4px, p");
	
	/**
	 * One-row variant of the same column grid, used by both cards so their fields line up with the
	 * main form below.
	 */
	private FormLayout singleLayout = new FormLayout(
		    "right:120px, 4px, 140px, 7px, right:120px, 4px, 140px, 7px",
		    "p");

	public CustomerEditPanel(CardPanel session) {
		super(true);
        PanelBuilder builder = new PanelBuilder(fullLayout);
        builder.setDefaultDialogBorder();
        CellConstraints cc = new CellConstraints();
        // The card area spans columns 1–7 of row 1, the full width of both label/field pairs.
        builder.add(initLayout(), cc.xywh(1, 1, 7, 1));
        
        builder.addLabel("Address", cc.xy(1, 3));
        // Address takes columns 3–7, covering the second label/field pair as well.
        builder.add(address, cc.xywh(3, 3, 5, 1));
        
        builder.addLabel("City", cc.xy(1, 5));
        builder.add(city, cc.xy(3, 5));
        
        builder.addLabel("Province/State", cc.xy(5, 5));
        builder.add(province, cc.xy(7, 5));
        
        builder.addLabel("Postal Code/Zip", cc.xy(1, 7));
        builder.add(postalCode, cc.xy(3, 7));
        
        builder.addLabel("Country", cc.xy(5, 7));
        builder.add(country, cc.xy(7, 7));
        
        builder.addLabel("Phone Number", cc.xy(1, 9));
        builder.add(phone, cc.xy(3, 9));
        
        builder.addLabel("E-mail", cc.xy(5, 9));
        builder.add(email, cc.xy(7, 9));
        
        builder.addLabel("Percentage Owned (%)", cc.xy(1, 11));
        builder.add(percentOwned, cc.xy(3, 11));
        
        JPanel panel = builder.getPanel();
        panel.setBackground(ColorPalette.mediumBlue);
        this.setLayout(new BorderLayout(0, 0));
        add(panel);
		
		sessionListener = new DocumentChangeListener6(session);
		// customer is still null at this point; setCustomer later binds the listener to a record
		// via attach.
		formBinder = new DocumentChangeListener(customer);
		addChangeListener(sessionListener);
		addChangeListener(formBinder);
		
	}

	/**
	 * Registers the given listener on every field's document, so a typed change in any field,
	 * visible card or not, reaches it.
	 */
	private void addChangeListener(DocumentListener listener) {
		address.getDocument().addDocumentListener(listener);
		city.getDocument().addDocumentListener(listener);
		province.getDocument().addDocumentListener(listener);
		country.getDocument().addDocumentListener(listener);
		postalCode.getDocument().addDocumentListener(listener);
		phone.getDocument().addDocumentListener(listener);
		email.getDocument().addDocumentListener(listener);
		company.getDocument().addDocumentListener(listener);
		firstName.getDocument().addDocumentListener(listener);
		lastName.getDocument().addDocumentListener(listener);
		contactName.getDocument().addDocumentListener(listener);
		percentOwned.getDocument().addDocumentListener(listener);
	}
	
	/**
	 * Replaces the cardPanel created by the field initializer with a new one using a CardLayout,
	 * and shows the company card first.
	 */
	public JPanel initLayout() {
		cardLayout = new CardLayout();
		cardPanel = new JPanel();
		cardPanel.setLayout(cardLayout);
		
		cardPanel.add(buildCompanyPanel(), "company");
		cardPanel.add(buildIndividualPanel(), "individual");
		
		cardLayout.show(cardPanel, "company");
		
		return cardPanel;
	}

	private JPanel buildIndividualPanel() {
		DefaultFormBuilder builder = new DefaultFormBuilder(singleLayout);
		CellConstraints cc = new CellConstraints();
        builder.addLabel("First Name", cc.xy(1, 1));
        builder.add(firstName, cc.xy(3, 1));
        
        builder.addLabel("Last Name", cc.xy(5, 1));
        builder.add(lastName, cc.xy(7, 1));
        JPanel panel = builder.getPanel();
        panel.setBackground(ColorPalette.mediumBlue);
        return panel;
	}
	
	private JPanel buildCompanyPanel() {
		DefaultFormBuilder builder = new DefaultFormBuilder(singleLayout);
		CellConstraints cc = new CellConstraints();
        builder.addLabel("Company", cc.xy(1, 1));
        builder.add(company, cc.xy(3, 1));
        
        builder.addLabel("Contact Name", cc.xy(5, 1));
        builder.add(contactName, cc.xy(7, 1));
        JPanel panel = builder.getPanel();
        panel.setBackground(ColorPalette.mediumBlue);
        return panel;

	}
	
	public void setSession(CardPanel session) {
		sessionListener.setTarget(session);
		
	}

	public BuildingInfo getCustomer() {
		return readCustomer();
	}
	
	/**
	 * Writes every field into the current record and returns that same object rather than a new
	 * one. The field-to-setter pairing is the reverse of the one used in setCustomer, for example
	 * phone is stored through setCounty and read back through getCounty.
	 */
	public BuildingInfo readCustomer() {
		customer.setAmount(this.percentOwned.getText());
		customer.setAddress(address.getText());
		customer.setCity(city.getText());
		customer.setState(province.getText());
		customer.setCountry(country.getText());
		customer.setZip(this.postalCode.getText());
		customer.setCounty(this.phone.getText());
		customer.setCode(this.email.getText());
		customer.setStart(firstName.getText());
		customer.setEnd(lastName.getText());
		customer.setNotes(contactName.getText());
		customer.setDescription(company.getText());
		
		return customer;
	}

	/**
	 * Kind 1 selects the company card; any other kind shows the individual card. Both listeners
	 * are put in mode 1 before the setText calls, so the document events those calls raise arrive
	 * in that mode. They return to mode 0 only after the binder is attached to the new record.
	 */
	public void setCustomer(BuildingInfo customer) {
		this.customer = customer;
		sessionListener.setMode(1);
		formBinder.setIgnoreMode(1);
		if (customer.getKind() == 1) {
			cardLayout.show(cardPanel, "company");
		} else {
			cardLayout.show(cardPanel, "individual");
		}
		address.setText(customer.getAddress());
		city.setText(customer.getCity());
		province.setText(customer.getState());
		country.setText(customer.getCountry());
		postalCode.setText(customer.getZip());
		phone.setText(customer.getCounty());
		email.setText(customer.getCode());
		company.setText(customer.getDescriptionField());
		firstName.setText(customer.getStart());
		lastName.setText(customer.getEnd());
		contactName.setText(customer.getNotes());
		
		percentOwned.setText(customer.getAmount());
		formBinder.attach(customer);
		
		formBinder.setIgnoreMode(0);
		sessionListener.setMode(0);
	}
    
}
