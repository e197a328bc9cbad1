package unnamed;

/**
 * Accounting entry form on a tenant's or landlord's Accounting tab; edits are reported to the
 * tab's work area.
 */
public class PaymentPanel2 extends PaymentEntryForm {
    /**
     * A blank entry is used until setLandlord replaces it.
     */
    private PaymentEntry entry = new PaymentEntry();

    public PaymentPanel2(CardPanel controller) {
        super();
        setChangeTarget(controller);
    }

    public void setController(CardPanel controller) {
        setChangeTarget(controller);
    }

    public void setLandlord(PaymentEntry entry) {
        // Kept so that collectLandlord returns the same object that was loaded.
        this.entry = entry;
        loadRecord(entry);
    }

    /**
     * Copies the form into the shown entry and returns it.
     */
    public PaymentEntry collectLandlord() {
        initLayout();
        return entry;
    }
}
