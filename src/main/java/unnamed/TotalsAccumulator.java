/*
 * Keeps two running sums of payment amounts, choosing the sum by each entry's category. Two flags
 * pick which of four amount strings is parsed. Totals start at zero and only grow, so one instance
 * serves one summing pass.
 */
package unnamed;

class TotalsAccumulator {

    private double regularTotal;
    private double specialTotal;

    /**
     * Sums income into the special total and other amounts into the regular total.
     */
    protected void accumulate(PaymentEntry paymententry, boolean usePercentage, boolean useDue) {
        if (paymententry.getCategory().isIncome())
            specialTotal += amountFor(paymententry, usePercentage, useDue);
        else
            regularTotal += amountFor(paymententry, usePercentage, useDue);
    }

    /**
     * useDue chooses the due side over the paid side, and usePercentage chooses its percentage
     * form. For example, useDue true and usePercentage false parse getAmountDueFormatted.
     */
    private static double amountFor(PaymentEntry paymententry, boolean usePercentage, boolean useDue) {
        if (useDue) {
            if (usePercentage)
                return MoneyFormat.parseAmount(paymententry.getPercentageOfDue());
            else
                return MoneyFormat.parseAmount(paymententry.getAmountDueFormatted());
        }
        if (usePercentage)
            return MoneyFormat.parseAmount(paymententry.getPercentageAmount());
        else
            return MoneyFormat.parseAmount(paymententry.getAmountPaidFormatted());
    }

    protected double getRegularTotal() {
        return regularTotal;
    }

    protected double getSpecialTotal() {
        return specialTotal;
    }

    TotalsAccumulator() {
        regularTotal = 0.0D;
        specialTotal = 0.0D;
    }
}
