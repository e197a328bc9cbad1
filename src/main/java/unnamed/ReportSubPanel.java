/*
 * Tree node titled by the caller whose report model is a ReceiptListReport2 built from this node,
 * 1 and the report title.
 */
package unnamed;

class ReportSubPanel extends TreeNodeBase
{
	final RecordPanel owner;

	public ReportSubPanel( RecordPanel workArea, ReceiptPanel parentArea, String title )
	{
		super( parentArea, title );
		owner = workArea;
	}

	@Override
	public ReceiptListReport2 createModel( )
	{
		return new ReceiptListReport2( this, 1 , getReportTitle() );
	}

}
