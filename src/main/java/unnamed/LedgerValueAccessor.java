/*
 * Supplies TotalsCalculator with a payment's category as the grouping key and a parsed amount for
 * each payment, so totalsByCategory yields totals per category.
 */
package unnamed;

public class LedgerValueAccessor extends TotalsCalculator {
    private boolean ignoreDue = false;

    @Override
    protected Object getKey(Object object) {
        return ((PaymentEntry) object).getCategory();
    }

    @Override
    protected double getAmount(Object object, boolean ignoreDue, boolean canPay) {
        PaymentEntry payment = (PaymentEntry) object;
        // When canPay is true the due amount text is parsed, otherwise the paid amount; both come
        // from their formatted strings.
        return MoneyFormat.parseAmount(canPay ? payment.getAmountDueFormatted() : payment
                .getAmountPaidFormatted());
    }

    /**
     * Totals of the payments by category; dueAmounts totals the amounts due instead of paid.
     */
    public java.util.HashMap totalsByCategory(java.util.Vector payments, boolean usePercentage, boolean dueAmounts) {
        return totalByKey(payments, usePercentage, dueAmounts);
    }
}
