/*
 * Edits one scheduled receipt held as an AccountingReportOptions record. load fills the fields
 * with the loading flag set, so the shared edited() check keeps parent.setEditing from running;
 * outside loading, each combo action or start-date change calls it. buildRecord writes the fields
 * back into the loaded record, turning item lines into IntHolder payments. The repeat, notice and
 * start fields are enabled only for a record whose id is -1.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Form of a scheduled receipt: landlord, tenant, item lines, how often it repeats, the first date
 * and how many days ahead it is suggested. Edits mark the owning tab as needing a save.
 */
public class RecurringChargeForm extends FormPanelBuilder implements ActionListener, DocumentListener
{
    private TenantComboBox tenantField = new TenantComboBox(true);
    private LandlordComboBox landlordField = new LandlordComboBox();
    private ItemButtonsPanel itemsField = new ItemButtonsPanel();
    private ItemComboBox repeatBox = new ItemComboBox();
    private ChoiceComboBox noticeBox = new ChoiceComboBox();
    private DatePickerField startField = new DatePickerField();
    /**
     * An empty record until load replaces it, so buildRecord before any load fills this fresh
     * object.
     */
    private AccountingReportOptions record = new AccountingReportOptions();
    private ReceiptTabPanel2 parent;
    // 1 while the form is being filled from code.
    private int loading = 0;

    public RecurringChargeForm(ReceiptTabPanel2 parent)
    {
        super(2);
        this.parent = parent;
        addNarrowRow("Landlord", landlordField);
        nextLine();
        addRowAndBreak("Tenant", tenantField);
        addCommentRow("Items", itemsField);
        nextLine();
        addLabeledRow("Repeat", repeatBox);
        addSpannedRow("Starting", startField);
        addLabeledRow("Advance Notice", noticeBox);
        buildPanel();
        repeatBox.setEditable(false);
        noticeBox.setEditable(false);
        tenantField.addActionListener(this);
        landlordField.addActionListener(this);
        repeatBox.addActionListener(this);
        noticeBox.addActionListener(this);
        startField.getDocument().addDocumentListener(this);
        // A second tenant listener narrows the item lines to the chosen tenant; it does not check
        // loading, so it also runs during load and initLayout.
        tenantField.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                itemsField.filterByTenant(tenantField.getSelectedTenantId());
            }
        });
    }

    /**
     * The single gate for all five listener callbacks: edits count only while loading is 0.
     */
    private void edited()
    {
        if (loading == 0)
            parent.setEditing();
    }

    public void actionPerformed(ActionEvent e)
    {
        edited();
    }

    public void insertUpdate(DocumentEvent e)
    {
        edited();
    }

    public void removeUpdate(DocumentEvent e)
    {
        edited();
    }

    public void changedUpdate(DocumentEvent e)
    {
        edited();
    }

    /**
     * Reloads the tenant and landlord lists, keeping their selection.
     */
    public void initLayout()
    {
        // Set before the lists reload so their events are not counted as edits; the finally block
        // clears it even on failure, when the selections are not restored because the reselect
        // steps are skipped.
        loading = 1;
        try
        {
            int tenantId = tenantField.getSelectedTenantId();
            int landlordId = landlordField.getSelectedId();
            tenantField.loadTenants();
            landlordField.loadItems();
            tenantField.selectTenantById(tenantId);
            landlordField.selectById(landlordId);
        }
        catch (ReportException2 e)
        {
            Logger.logException(e);
            ErrorReporter.reportExceptionWithMessage("Error updating information from the database", e, false);
        }
        finally
        {
            loading = 0;
        }
    }

    public void load(AccountingReportOptions record)
    {
        this.record = record;
        loading = 1;
        try
        {
            // The frequency is selected by its stored text, the advance notice by its stored
            // index.
            repeatBox.setSelectedItem(record.getFrequency());
            noticeBox.setSelectedIndex(record.getAdvanceNotice());
            startField.setDate(record.getStartDate());
            tenantField.loadTenants();
            tenantField.selectTenantById(record.getTenantId());
            landlordField.loadItems();
            landlordField.selectById(record.getLandlordId());
            // The stored payments are copied into the record's items before the item panel is
            // given the record.
            record.setItems(record.getPayments());
            itemsField.loadItems(record);
            // The tenant id doubles as the item panel's selected index, as in the tenant filter
            // listener.
            itemsField.setSelectedIndex(record.getTenantId());
        }
        catch (ReportException2 e)
        {
            Logger.logException(e);
            ErrorReporter.reportException(e, false);
        }
        finally
        {
            loading = 0;
        }
        // A saved schedule keeps its timing; only a new one can set it.
        boolean isNew = record.getId() == -1;
        // Runs after the finally block, so the fields are enabled or locked even when loading
        // failed.
        startField.setFieldEnabled(isNew);
        repeatBox.setEnabled(isNew);
        noticeBox.setEnabled(isNew);
    }

    public AccountingReportOptions getRecord()
    {
        return buildRecord();
    }

    /**
     * Copies the form into the loaded record and returns it.
     */
    public AccountingReportOptions buildRecord()
    {
        record.setTenantId(tenantField.getSelectedTenantId());
        record.setLandlordId(landlordField.getSelectedId());
        // No repeat selection is stored as an empty string.
        record.setFrequency(repeatBox.getSelectedItem() == null ? "" : repeatBox.getSelectedItem().toString());
        record.setAdvanceNotice(noticeBox.getSelectedIndex());
        record.setStartDate(startField.getDate());
        record.setPayments(toPayments(itemsField.getItems()));
        return record;
    }

    /**
     * Item lines are stored as scheduled receipt payments.
     */
    private IntHolder[] toPayments(Vector items)
    {
        // The payment array has the same length and order as the item lines; each element must be
        // a LedgerEntry, or the cast throws ClassCastException.
        IntHolder[] payments = new IntHolder[items.size()];
        for (int i = 0; i < items.size(); i++)
        {
            LedgerEntry item = (LedgerEntry) items.elementAt(i);
            // Lines that are already IntHolder objects are reused; others become a new IntHolder
            // carrying only id, date, description, formatted reference and status.
            if (item instanceof IntHolder)
            {
                payments[i] = (IntHolder) item;
                continue;
            }
            IntHolder payment = new IntHolder();
            payment.setId(item.getId());
            payment.setDate(item.getDate());
            payment.setDescription(item.getDescription());
            payment.setReference(item.getFormattedReference());
            payment.setStatus(item.getStatus());
            payments[i] = payment;
        }
        return payments;
    }

    /**
     * A schedule needs a repeat choice and a first date.
     */
    public boolean hasRequiredValues()
    {
        // Index 0 counts as no choice, like -1: with the first repeat entry selected the check
        // fails.
        if (repeatBox.getSelectedIndex() < 1)
            return false;
        return !DateUtil.isBeforeMinDate(startField.getDate());
    }
}
