/*
 * Builds the work order form and moves values between its fields and a ReceiptRecord.
 * loadFromModel copies the record into the fields and updateWorkOrder copies the fields back. Both
 * remove the tenant and building/unit auto-fill listeners while they run and re-add them at the
 * end. loadFromModel also sets the four change binders to 1 before filling fields and back to 0
 * afterwards. selectUnitForTenant and selectTenantFromLocation fill one side of the
 * tenant/location pair from the other. setContext passes the context to the tenant and vendor
 * binders after construction.
 */
package unnamed;

import com.drarara.data.Building;
import com.drarara.data.BuildingUnit;
import com.drarara.data.Tenant;
import com.drarara.data.Vendor;

import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.event.DocumentListener;

public class WorkOrderPanel2 extends FormPanelBuilder {

	private CardPanel context;

	/**
	 * All four binders are attached by addListeners to the same fields. So each document edit or
	 * combo action reaches every one of them.
	 */
	private DocumentChangeListener6 tenantBinder;
    private SelectionListener vendorBinder;
	private DocumentChangeListener historyBinder;
	private ComboSelectionListener2 itemBinder;

	private ContextMenuTextField numberField = new ContextMenuTextField(false, false, false, false);
	private DatePickerField dateField = new DatePickerField();
	private ContextMenuTextField descriptionField = new ContextMenuTextField();
	private OpaqueComboBox statusCombo = new OpaqueComboBox(CompletionStatus.getNames());
	private CurrencyField costField = new CurrencyField();
	private TextAreaPanel notesField = new TextAreaPanel(5);
	private CategoryPanel paymentPanel;
	private DatePickerField dueDateField = new DatePickerField();

	TenantComboBox tenantCombo = new TenantComboBox(true);
	private JComboBox vendorCombo = new JComboBox();
	BuildingUnitSelector locationSelector = new BuildingUnitSelector();

	private MaxRowsComboBox priorityCombo = new MaxRowsComboBox();

	/**
	 * Starts as a fresh record. setWorkOrder replaces it and reloads the fields from the new one.
	 */
	private ReceiptRecord workOrder = new ReceiptRecord();

	private AutoFillListener3 buildingListener;
	private AutoFillListener2 tenantListener;

	Object pendingValueA;
	Object pendingValueB;

	public WorkOrderPanel2() {
		buildLayout();
		configureComponents();
	}

	private void buildLayout() {
		numberField.setEnabled(false);
        numberField.setEditable(false);

		paymentPanel = new CategoryPanel(this);

		addLabeledRow("Workorder #", numberField);

		nextLine();
		addSeparator("Information");
		addSpannedRow("Date", dateField);
		nextLine();
		addRowAndBreak("Description", descriptionField);
		addNarrowRow("Status", statusCombo);
		addNarrowRow("Priority", priorityCombo);

		addSeparator("Accounting");
		addLabeledRow("Cost", costField);

		nextLine();
		addCategory(paymentPanel);

		nextLine();
		addSpannedRow("Payment due date", dueDateField);

		nextLine();
		addSeparator("Associations");
		addNarrowRow("Vendor", vendorCombo);

		nextLine();
		addRowAndBreak("Tenant", tenantCombo);

		addNarrowRow("Building", locationSelector.getBuildingCombo());
		addNarrowRow("Unit", locationSelector.getUnitCombo());

		addSeparator("Comments");
		addGrowingRow("Notes", notesField);
		buildPanel();

        // Created after the layout, so every field exists when addListeners attaches them. context
        // is still null at this point because setContext runs only after construction.
        tenantBinder = new DocumentChangeListener6(context);
        vendorBinder = new SelectionListener(context);
		historyBinder = new DocumentChangeListener(workOrder);
		itemBinder = new ComboSelectionListener2(workOrder);
		addListeners(tenantBinder, vendorBinder);
		addListeners(historyBinder, itemBinder);

        // The building and unit combos share one auto-fill listener, and the tenant combo has its
        // own.
        buildingListener = new AutoFillListener3(this);
		locationSelector.getBuildingCombo().addActionListener(buildingListener);
		locationSelector.getUnitCombo().addActionListener(buildingListener);

		tenantListener = new AutoFillListener2(this);
		tenantCombo.addActionListener(tenantListener);
	}

	private void configureComponents() {
		vendorCombo.setRenderer(new VendorRenderer());
		// Non-editable combos mean values come only from their lists.
		tenantCombo.setEditable(false);
		statusCombo.setEditable(false);
		paymentPanel.getComboBox().setEditable(false);

        tenantCombo.setMaximumRowCount(15);
        vendorCombo.setMaximumRowCount(15);
        statusCombo.setMaximumRowCount(15);
	}

	private void restoreStatus() {
		statusCombo.setSelectedIndex(workOrder.getStatusIndex());
	}

	private void loadTenants() {
		tenantCombo.loadTenants();
	}

	private void loadVendors() {
		// When AppFlags.enabled is true, the vendor combo keeps whatever model it already had and
		// no vendor is reselected.
		if (AppFlags.enabled) {
			return;
		}
		vendorCombo.setModel(new DefaultComboBoxModel(VendorList.getInstance().getFilteredVendors(0)));
		// getFilteredVendors(0) is called a second time for selectVendor. Positions match the
		// combo model only if both calls return vendors in the same order.
		selectVendor(VendorList.getInstance().getFilteredVendors(0));
	}

	private void selectVendor(Vector v) {
		// A vendor id of -1, or an id missing from the list, leaves the combo's current selection.
		if (workOrder.getVendorId() == -1) {
			return;
		}
		// index mirrors the position in v; for example, if the matching vendor is the third
		// element, index 2 is selected.
		int index = 0;
		for (Iterator iter = v.iterator(); iter.hasNext();) {
			Vendor element = (Vendor) iter.next();
			if (element.getId() == workOrder.getVendorId()) {
				vendorCombo.setSelectedIndex(index);
				return;
			}
			index++;
		}
	}

	private void addListeners(DocumentListener documentListener, ActionListener actionListener) {
		dateField.getDocument().addDocumentListener(documentListener);
		descriptionField.getDocument().addDocumentListener(documentListener);

		costField.getDocument().addDocumentListener(documentListener);

		dueDateField.getDocument().addDocumentListener(documentListener);
		notesField.getDocument().addDocumentListener(documentListener);

		tenantCombo.addActionListener(actionListener);
        vendorCombo.addActionListener(actionListener);
		priorityCombo.addActionListener(actionListener);
		paymentPanel.getComboBox().addActionListener(actionListener);
		statusCombo.addActionListener(actionListener);

		locationSelector.getBuildingCombo().addActionListener(actionListener);
		locationSelector.getUnitCombo().addActionListener(actionListener);
	}

	public void updateWorkOrder() {
		tenantCombo.removeActionListener(tenantListener);
		locationSelector.getBuildingCombo().removeActionListener(buildingListener);
		locationSelector.getUnitCombo().removeActionListener(buildingListener);

		workOrder.setDate(dateField.getDate());
		workOrder.setDescription(descriptionField.getText());
		workOrder.setStatus(statusCombo.getSelectedIndex());
		workOrder.setCost(costField.getText());
		workOrder.setCategoryId(paymentPanel.getSelectedCategoryId());
		workOrder.setDueDate(dueDateField.getDate());
		// Casts and dereferences the selected vendor and building, so an empty combo throws; an id
		// of -1 is stored if no unit is selected.
		workOrder.setVendorId(((Vendor) vendorCombo.getSelectedItem()).getId());
		workOrder.setTenantId(tenantCombo.getSelectedTenantId());
		workOrder.setNotes(notesField.getText());

		Building building = (Building) locationSelector.getBuildingCombo().getSelectedItem();
		workOrder.setBuildingId(building.getId());

		BuildingUnit unit = locationSelector.getSelectedUnit();
		workOrder.setUnitId(unit == null ? -1 : unit.getId());
		workOrder.setPriority(priorityCombo.getSelectedIndex());

		tenantCombo.addActionListener(tenantListener);
		locationSelector.getBuildingCombo().addActionListener(buildingListener);
		locationSelector.getUnitCombo().addActionListener(buildingListener);
	}

	private void updateNumberLabel() {
		// An id of -1 shows placeholder text instead of a number.
		if (workOrder.getId() == -1) {
			numberField.setText("Number not yet available");
		} else {
			numberField.setText(Integer.toString(workOrder.getId()));
		}
	}

	public void loadFromModel() throws DatabaseException {
		// The binders are set to 1 before any field is touched and only return to 0 after every
		// field is filled and re-targeted.
		tenantBinder.setMode(1);
		vendorBinder.setSuppressed(1);
		historyBinder.setIgnoreMode(1);
		itemBinder.setMode(1);

		// With these listeners removed, the tenant and location selections made below reach no
		// auto-fill listener.
		tenantCombo.removeActionListener(tenantListener);
		locationSelector.getBuildingCombo().removeActionListener(buildingListener);
		locationSelector.getUnitCombo().removeActionListener(buildingListener);

		updateNumberLabel();
		dateField.setDate(workOrder.getDate());
		descriptionField.setText(workOrder.getDescription());

		restoreStatus();

		costField.setText(workOrder.getCost());
		// Categories are reloaded before the stored id is selected, so the lookup runs against the
		// current list.
		paymentPanel.reloadCategories();
		paymentPanel.selectCategory(workOrder.getCategoryId());

		dueDateField.setDate(workOrder.getDueDate());

        // Vendors and tenants are loaded before selecting by id, because selection searches the
        // freshly set lists.
        loadVendors();
		loadTenants();
		tenantCombo.selectTenantById(workOrder.getTenantId());

		locationSelector.selectBuildingAndUnit(workOrder.getBuildingId(), workOrder.getUnitId());
		notesField.setText(workOrder.getNotes());
		priorityCombo.setSelectedIndex(workOrder.getPriority());

		tenantCombo.addActionListener(tenantListener);
		locationSelector.getBuildingCombo().addActionListener(buildingListener);
		locationSelector.getUnitCombo().addActionListener(buildingListener);

		// Re-targets these binders at the current record, since setWorkOrder may have replaced the
		// object they were built with.
		historyBinder.attach(workOrder);
		itemBinder.setTarget(workOrder);

		tenantBinder.setMode(0);
        vendorBinder.setSuppressed(0);
		historyBinder.setIgnoreMode(0);
		itemBinder.setMode(0);
	}

	public boolean checkAvailability() {
		// Copies the fields into the record first, then validates the selected tenant's id
		// together with the selected building and unit.
		updateWorkOrder();
		return ConsistencyValidator.validateSelection(((Tenant) tenantCombo.getSelectedItem()).getId(), locationSelector.getSelectedBuilding(), locationSelector.getSelectedUnit());
	}

	public void setContext(CardPanel context) {
		this.context = context;
		tenantBinder.setTarget(context);
		vendorBinder.setTarget(context);
	}

	public ReceiptRecord getWorkOrder() {
		return workOrder;
	}

	public void setWorkOrder(ReceiptRecord order) throws DatabaseException {
		// loadFromModel runs right after the swap, so the fields always show the new record; its
		// DatabaseException propagates to the caller.
		this.workOrder = order;
		loadFromModel();
	}

	void selectUnitForTenant() {
		Tenant tenant = tenantCombo.getSelectedTenant();
		// Returns without changing the location when the selected tenant's id is -1.
		if (tenant.getId() == -1) {
			return;
		}
		try {
			// Looks up a unit by the tenant's getGraceDays() value, then passes that unit's
			// getBedroomCount() and id to selectBuildingAndUnit. Any exception from the lookup or
			// the selection is swallowed.
			BuildingUnit unit = BuildingUnitDao.findById(tenant.getGraceDays());
			locationSelector.selectBuildingAndUnit(unit.getBedroomCount(), unit.getId());
		} catch (Exception e) {
			// lookup failed: keep the current selection
		}
	}

	void selectTenantFromLocation() throws DatabaseException {
		// For a single-unit building, the tenant is found by building. Otherwise a unit with an id
		// other than -1 is needed, and the tenant is found by unit. When no tenant is found, the
		// tenant combo stays unchanged.
		if (locationSelector.getSelectedBuilding().isSingleUnit()) {
			Tenant tenant = TenantDao.getTenantOfBuilding(locationSelector.getSelectedBuilding());
			if (tenant == null) {
				return;
			}
			tenantCombo.selectTenantById(tenant.getId());
		} else {
			if (locationSelector.getSelectedUnit().getId() == -1) {
				return;
			}
			Tenant tenant = TenantDao.getTenantByUnit(locationSelector.getSelectedUnit().getId());
			if (tenant == null) {
				return;
			}
			tenantCombo.selectTenantById(tenant.getId());
		}
	}
}
