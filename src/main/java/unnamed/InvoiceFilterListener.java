/*
 * Applies the invoice date-range and tenant filters: it shows wait cursors, copies the selected
 * date-range text and the selected tenant's id into the filter state and reloads it. It then
 * stores both selections in settings and restores the default cursors.
 */
package unnamed;

import com.drarara.data.Tenant;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class InvoiceFilterListener implements ActionListener
{
	private InvoiceFilterState filterState;
	
	/**
	 * Set from the third constructor argument and only has its cursor changed; the combos are read
	 * from invoiceView, the first argument.
	 */
	private InvoicePanel4 parentView;
	public InvoiceFilterListener(
		InvoicePanel4 invoicePanel3,
		InvoiceFilterState tenantFilterModel,
		InvoicePanel4 invoicePanel4)
	{
		this.invoiceView = invoicePanel3;
		this.filterState = tenantFilterModel;
		this.parentView = invoicePanel4;
	}

	public void actionPerformed(ActionEvent e)
	{
		// show the wait cursor
		parentView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		filterState.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

       	filterState.setDateRange(invoiceView.dateFilter.getSelectedItem().toString());
        // The cast requires the tenant filter's selected item to be a Tenant; anything else throws
        // ClassCastException.
        filterState.setTenantId(((Tenant)invoiceView.tenantFilter.getSelectedItem()).getId());
		filterState.reload();

		
		// store the filter settings. 
		try
		{
			// Settings are written after the reload, so a write failure is reported while the new
			// filter stays applied.
			Settings.setValue("invoiceFilter.tenant",
				Integer.toString(invoiceView.tenantFilter.getSelectedTenantId()));
			Settings.setValue(
				"invoiceFilter.dateRange",
				invoiceView.dateFilter.getSelectedItem().toString());
		}
		catch (ReportException2 ex)
		{
			Logger.logException(ex);
			ErrorReporter.reportExceptionWithMessage(
				"Unable to save filter preferences",
				ex,false);
			
		}
		
		// turn off the cursor
		parentView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		filterState.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}
    
    final InvoicePanel4 invoiceView;
}
