/*
 * Edits a tenant's name and three phone numbers in a form and copies them between the fields and a
 * Tenant object. Every field's document feeds two listeners: changeListener reports edits to a
 * CardPanel controller, and stateListener follows the attached tenant. setTenant fills the fields
 * with both listeners switched to mode 1, so loading does not count as an edit, and then switches
 * them back. readTenant copies the fields into that same tenant, so setTenant must be called
 * first.
 */
package unnamed;

import com.drarara.data.Tenant;

import javax.swing.event.DocumentListener;

public class TenantForm extends FormPanelBuilder
{
    private Tenant tenant;
    private InputField firstNameField = new InputField();
    private InputField lastNameField = new InputField();
    private InputField homePhoneField = new InputField();
    private InputField cellPhoneField = new InputField();
    private InputField workPhoneField = new InputField();
    private DocumentChangeListener6 changeListener;
    private DocumentChangeListener stateListener;

    public TenantForm(CardPanel controller)
    {
        super(true);
        addNarrowRow("First Name", firstNameField);
        addNarrowRow("Last Name", lastNameField);
        addNarrowRow("Home Phone", homePhoneField);
        addNarrowRow("Cell Phone", cellPhoneField);
        addNarrowRow("Work Phone", workPhoneField);

        buildPanel();
        // create listeners for components

        changeListener = new DocumentChangeListener6(controller);
        // tenant is still null at this point; the real tenant is attached later in setTenant.
        stateListener = new DocumentChangeListener(tenant);
        
        listenToFields(changeListener);
        listenToFields(stateListener);
    }

    private void listenToFields(DocumentListener handler)
    {
        firstNameField.getDocument().addDocumentListener(handler);
        lastNameField.getDocument().addDocumentListener(handler);
        homePhoneField.getDocument().addDocumentListener(handler);
        workPhoneField.getDocument().addDocumentListener(handler);
        cellPhoneField.getDocument().addDocumentListener(handler);
    }

    /**
     * Sends edit notifications to a different controller without rebuilding the listeners.
     */
    public void setController(CardPanel controller)
    {
        changeListener.setTarget(controller);
    }

    public Tenant getTenant()
    {
        return readTenant();
    }

    /**
     * Writes into and returns the held instance. The work phone field maps to the tenant's
     * business phone.
     */
    public Tenant readTenant()
    {
        tenant.setFirstName(firstNameField.getText());
        tenant.setLastName(lastNameField.getText());
        tenant.setHomePhone(homePhoneField.getText());
        tenant.setCellPhone(cellPhoneField.getText());
        tenant.setBusinessPhone(workPhoneField.getText());

        return tenant;
    }

    public void setTenant(Tenant tenant)
    {
    	this.tenant = tenant;
        // listeners ignore the changes made while the fields are filled in
        changeListener.setMode(1);
        stateListener.setIgnoreMode(1);
        firstNameField.setText(tenant.getFirstName());
        lastNameField.setText(tenant.getLastName());
        homePhoneField.setText(tenant.getHomePhone());
        cellPhoneField.setText(tenant.getCellPhone());
        workPhoneField.setText(tenant.getBusinessPhone());
        // Attached before the modes are reset, so the first user edit after loading is tracked
        // against the new tenant.
        stateListener.attach(tenant);
        changeListener.setMode(0);
        stateListener.setIgnoreMode(0);           
    }
}
