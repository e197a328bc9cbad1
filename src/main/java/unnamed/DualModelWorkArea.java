/*
 * Work area whose data panel and table panel are built by factory methods that also fill the
 * inherited list and invoiceForm fields.
 */
package unnamed;

public class DualModelWorkArea extends InvoicePanel {
	public DualModelWorkArea( CardPanel cardPanel ) {
		super( cardPanel );
	}

	@Override
	public TabbedEntryPanel createDataPanel() {
		list = new ReportDetailPanelFactory( this, this, getCardPanel() );
		return list;
	}

	@Override
	public AbstractReportPanel createTablePanel() {
		// This passes list, which createDataPanel assigns, so createDataPanel must run before this
		// method.
		invoiceForm = new ReportFactoryTask( this, list, this, getCardPanel().getName() );
		return invoiceForm;
	}

}
