/*
 * Amortization schedule table. setLoanParameters stores the amount, annual rate, term, start date
 * and country. createRows turns them into one row per month: the fixed payment, its principal and
 * interest parts, the principal paid since the start, and the remaining balance. While building
 * the rows it records, for each calendar Year, the cumulative principal and the balance after that
 * year's last month in two maps, which are read back through applyHeaderRenderer and
 * getYearlyInterest. The monthly rate is a plain twelfth of the annual rate for "United-States"
 * and a semi-annual-compounding equivalent for any other country.
 */
package unnamed;

import com.jidesoft.grid.SortableTableModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

import org.jfree.data.time.Year;

public class LoanAmortizationTableModel extends SortableTablePanel {
	private static final String[] columnNames = { "Month", "Year",
			"Loan Amount", "Principal Paid", "Interest Paid", "Principal Balance", "Loan Balance" };

	private double loanAmount;
	private double annualRate;
	private int years;
	
	private Calendar startDate;
	private String country;
	
	private SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM");
	private SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");

	private AlignedCellRenderer renderer = new AlignedCellRenderer(this);
	/**
	 * Keyed by jfree Year objects, with AmountHolder values. createRows fills it, and
	 * setLoanParameters replaces it.
	 */
	private HashMap yearlyPrincipal = new HashMap();
	private HashMap yearlyInterest = new HashMap();

	private SortableTableModel sortableModel;
	
	public LoanAmortizationTableModel() {
		super("2612051142am");
		setVisible(true);
	}

	public SortableTableModel createSortableModel(Object[][] data, Object[] columnNames){
		sortableModel = new SortableReportTableModel(this, new ObjectTableModel(data, columnNames));
		return sortableModel;
	}
	
	public SortableTableModel installHeaderListener(){
		return sortableModel;
	}
	
	public void loadData() {
	}

	/** Rebuilds the schedule from the loan parameters. */
	public void calculate() {
		refresh();
	}

	public Object[][] createRows() {
		// A missing start date, or one before DateUtil's minimum, gives an empty schedule.
		if (startDate == null || DateUtil.isBeforeMinDate(startDate.getTime()))
			return new String[][] {};

		// One row per month of the term, so 25 years gives 300 rows.
		int monthsToPay = 12 * years;
		double monthlyPayment = monthlyPayment();
		String monthlyPaymentFormatted = MoneyFormat.format(monthlyPayment);
		double balance = loanAmount;

		double lastYearPrincipal = 0;
		Year yearHolder = new Year(startDate.getTime());

		String[][] tableData = new String[monthsToPay][];
		for (int i = 0; i < monthsToPay; i++) {
			// Interest is charged on the opening balance, and the rest of the fixed payment
			// reduces it. For example, 100000 at 6 percent in the US gives a rate of 0.005, so the
			// first month has 500 interest, and with the 30-year payment of about 599.55 the
			// principal part is about 99.55.
			double interest = interestFor(balance);
			double principal = difference(interest, monthlyPayment);
			balance -= principal;
			lastYearPrincipal += principal;

			String interestString = MoneyFormat.format(interest);
			String basickPaymentString = MoneyFormat.format(principal);
			String principalBalance = MoneyFormat.format(balance);
			String lastYearPrincipalString = MoneyFormat.format(lastYearPrincipal);
			
			// A leading minus sign is removed, so a tiny negative balance left by floating-point
			// drift in the last month prints without a sign.
			if(principalBalance.startsWith("-"))
				principalBalance = principalBalance.substring(1,principalBalance.length());
			
			if(lastYearPrincipalString.startsWith("-"))
				lastYearPrincipalString = lastYearPrincipalString.substring(1,lastYearPrincipalString.length());

			String month = monthFormat.format(startDate.getTime());
			String year = yearFormat.format(startDate.getTime());

			// This advances the caller's Calendar itself. After createRows it points one month
			// past the last row, so another call continues from there unless setLoanParameters
			// supplies a new start date.
			startDate.add(Calendar.MONTH, 1);
			Year nextYear = new Year(startDate.getTime());
			// On a year change the totals up to and including this month are stored under the year
			// just finished.
			if (!yearHolder.equals(nextYear)) {
				yearlyPrincipal.put(yearHolder, new AmountHolder(
						lastYearPrincipal));
				yearlyInterest.put(yearHolder, new AmountHolder(
						balance));
				yearHolder = nextYear;
			}

			tableData[i] = new String[] { month, year, monthlyPaymentFormatted,
					basickPaymentString, interestString, lastYearPrincipalString, principalBalance };
		}

		// Stores the totals reached after the last row under the current yearHolder. When the last
		// row is a December, yearHolder has already moved to the following year, so the same
		// totals also appear under that year.
		yearlyPrincipal.put(yearHolder, new AmountHolder(lastYearPrincipal));
		yearlyInterest.put(yearHolder, new AmountHolder(balance));

		return tableData;
	}
	
	protected HashMap applyHeaderRenderer() {
		return yearlyPrincipal;
	}
	
	protected HashMap getYearlyInterest() {
		return yearlyInterest;
	}	

	/**
	 * Returns rhs minus lhs; here that is the payment minus the interest.
	 */
	private double difference(double lhs, double rhs) {
		return (rhs - lhs);
	}

	private double interestFor(double principal) {
		return principal * monthlyRate();
	}

	/**
	 * Annuity payment P*r/(1-(1+r)^-n) with n = 12*years. With a zero rate, both numerator and
	 * denominator are zero and the result is NaN.
	 */
	private double monthlyPayment() {
		double numerator = loanAmount * monthlyRate();
		double denominator = 1 - (Math.pow(1 + monthlyRate(), -(years * 12)));
		return numerator / denominator;
	}
	
	private double monthlyRate(){
		if("United-States".equals(country))
			return annualRate / 1200;
		else{
			// semi-annual compounding converted to an equivalent monthly rate
			double rate = (1200 * (Math.pow(1 + (annualRate / 200), 1.0/6) - 1));
			return rate / 1200;
		}
	}

	public Object[] createHeaders() {
		return columnNames;
	}
	
	public void configureColumns() {
		setColumnWidth(0, 100);
		setColumnWidth(1, 30);
		setColumnWidth(2, 50);
		setColumnWidth(3, 50);
		setColumnWidth(4, 50);
		setColumnWidth(5, 100);
		setColumnWidth(6, 100);
	}
	
	/**
	 * Fresh maps keep totals from an earlier schedule from remaining. The Calendar is kept by
	 * reference and is moved forward by createRows.
	 */
	protected void setLoanParameters(double principle, double annualRate, int years, Calendar startDate, String country) {
		this.loanAmount = principle;
		this.annualRate = annualRate;
		this.years = years;
		this.startDate = startDate;
		this.country = country;
		yearlyPrincipal = new HashMap();
		yearlyInterest = new HashMap();
	}
	
	public void configureRenderers() {
		getTable().setDefaultRenderer(Object.class, renderer);
	}
	
}
