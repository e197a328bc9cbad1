/*
 * An InvoicePanel5 whose list table is an InvoiceReportTable over this panel's items; it keeps the
 * given WorkareaPanelZ in owner3.
 */
package unnamed;

class DetailRowFactory extends InvoicePanel5 {
	public DetailRowFactory(WorkareaPanelZ theOwner,
			TransactionPanel listener, InvoicePanel listenerOwner, String selectType) {
		super(listenerOwner, selectType);
		owner3 = theOwner;
	}
	final WorkareaPanelZ owner3;
	@Override
	public InvoiceReportTable createListTable() {
		return new InvoiceReportTable(this, 0, getItems());
	}
}
