/*
 * Pairs a PaymentTypePanel table with a PaymentTypeWorkArea data panel. showData hands the chosen
 * payment type to the work area before running the base display logic, and setData always throws
 * an AppException2.
 */
package unnamed;

public class SummaryController extends CardTablePanel {

    private PaymentTypeWorkArea summary;

    public SummaryController(CardPanel owner) {
        super(owner);
        // summary is set by createDataPanel, which must have run before this line.
        summary.setParent(owner);
    }

    @Override
    public void setData(DatabaseRecord dbr) {
        throw new AppException2("2105070334pm");
    }

    @Override
    public void showData(Object object) {
        summary.setPaymentType((PaymentType)object);
        super.showData(object);
    }


    private PaymentTypePanel details;

    @Override
    public AbstractReportPanel createTablePanel() {
        details = new PaymentTypePanel(this);
        return details;
    }

    @Override
    public TabbedEntryPanel createDataPanel() {
        summary = new PaymentTypeWorkArea(this, getContext());
        return summary;
    }
}
