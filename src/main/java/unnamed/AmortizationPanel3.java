/*
 * Collects loan inputs for an amortization table, validates them, and turns the resulting table
 * into a printed preview or an emailed report. Calculate runs validateInputs; on success it asks
 * the LoanChartPanel context to refresh and marks the panel as calculated. Print and Email refuse
 * to run until that has happened. buildReport fills a JFreeReport template with the context's
 * table model, the entered amount, rate and term, and the image set through setChartImage. One
 * AmortizationActionListener receives the clicks of all three buttons.
 */
package unnamed;

import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Calendar;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import org.jfree.report.JFreeReport;
import org.jfree.report.TableDataFactory;
import org.jfree.report.modules.gui.base.PreviewFrame;
import org.jfree.report.modules.parser.base.ReportGenerator;

public class AmortizationPanel3 extends JPanel
{
    private ContextMenuTextField mortgageAmountField  = new ContextMenuTextField();
    private ContextMenuTextField interestRateField   = new ContextMenuTextField();
    private ContextMenuTextField termField = new ContextMenuTextField();
    private OpaqueComboBox firstPaymentMonth = new OpaqueComboBox( DateUtils.getShortMonthNames() );
    private OpaqueComboBox countryCombo = new OpaqueComboBox(new String[] { "Canada", "United-States" });
    private YearComboBox yearField = new YearComboBox();
    JButton calculateButton = new JButton("Calculate");
    JButton printButton = new JButton("Print");
    JButton emailButton = new JButton("Email");
    private ContextMenuTextField reportTitleField = new ContextMenuTextField();
    private LoanChartPanel context;
    /**
     * Null until setChartImage is called; buildReport passes whatever is held here as the
     * report.graph property.
     */
    private BufferedImage chartImage = null;
    /**
     * Set to 1 once a calculation has passed validation, and to 0 before that or after a failed
     * attempt; onPrint and onEmail check it before building a report.
     */
    private int calculated = 0;

    public AmortizationPanel3(LoanChartPanel context)
    {
        ButtonIcons.initButton( this.calculateButton, "analysisWorkArea/calculate");

        // Thirteen columns: a right-aligned label column followed by six pairs of a 10dlu gap and
        // a 65px field column. The span counts passed to append refer to these columns, so Report
        // Title's span of 11 covers columns 3 to 13, the rest of the row after its label.
        FormLayout layout = new FormLayout(
           "right:65dlu, 10dlu, 65px, 10dlu, 65px, 10dlu, 65px, 10dlu, 65px, 10dlu, 65px, 10dlu, 65px",
           "");

        DefaultFormBuilder builder = new DefaultFormBuilder( layout );
        setLayout(new BorderLayout(0,0));
        this.firstPaymentMonth.setMaximumRowCount( 15 );

        ButtonIcons.initButton( this.printButton, "print");
        ButtonIcons.initButton( this.emailButton, "email");

        this.reportTitleField.setText( "Amortization Table" );

        builder.appendRow(FormFactory.LINE_GAP_ROWSPEC);
        builder.nextLine();
        builder.append("Report Title", this.reportTitleField, 11);

        builder.nextLine();

        builder.append("Mortgage Amount", this.mortgageAmountField, 3);
        builder.append("Interest (%)", this.interestRateField);
        builder.append("Term (years)", this.termField);

        builder.nextLine();

        builder.append("First Payment Due", this.firstPaymentMonth, this.yearField);
        builder.append("Country", this.countryCombo, 3);
        builder.nextLine();

        builder.append("", this.calculateButton);
        builder.append(this.printButton);
        builder.append(this.emailButton);

        builder.nextLine();
        builder.appendRow(FormFactory.LINE_GAP_ROWSPEC);

        JPanel panel = builder.getPanel();
        panel.setBackground( ColorPalette.lightBlue );
        add( panel );

        this.context = context;
        // Preselects the current month and year, so a first payment date is available without user
        // input.
        this.initDefaultDates();

        AmortizationActionListener listener = new AmortizationActionListener( this );
        this.calculateButton.addActionListener( listener );
        this.printButton.addActionListener( listener );
        this.emailButton.addActionListener( listener );
    }

    /**
     * Used when printing or emailing
     */
    protected void setChartImage( BufferedImage image )
    {
        this.chartImage = image;
    }

    protected Calendar getFirstPaymentDate()
    {
        int year = this.yearField.getYear();
        // The selected index is used as the zero-based Calendar month, so index 0 of the combo
        // list must be the first month; the day is fixed to 1.
        int month = this.firstPaymentMonth.getSelectedIndex();
        int dayOfMonth = 1;

        // Calendar.getInstance starts from the current time and set changes only the year, month
        // and day, so the returned date keeps the current hour, minute and second.
        Calendar paymentDate = Calendar.getInstance();
        paymentDate.set( year, month, dayOfMonth );
        return paymentDate;
    }

    private void initDefaultDates()
    {
        Calendar purchaseDate = Calendar.getInstance();
        int currentMonth = purchaseDate.get(Calendar.MONTH);
        int currentYear = purchaseDate.get(Calendar.YEAR);
        this.firstPaymentMonth.setSelectedIndex( currentMonth );
        this.yearField.setYear(currentYear );
    }

    private JFreeReport buildReport()
    {
        // The template is located and parsed again on every call, and the data factory wraps the
        // context's current table model.
        File file = ReportFiles.locate("AmortizationReport.xml");
        JFreeReport report = ReportGenerator.getInstance().parseReport( file );
        report.setDataFactory( new TableDataFactory("default", this.context.getTableModel() ));
        //this following step is needed to make the default factory default in the report
        report.setQuery("default");
        // The amount goes through MoneyFormat.toPlainNumber, while rate and term are used as typed
        // with a suffix appended. For example, 5.5 becomes "5.5%" and 25 becomes "25 Years".
        report.setProperty( "report.mortgageAmount", MoneyFormat.toPlainNumber(this.mortgageAmountField.getText()) );
        report.setProperty( "report.interestRate", interestRateField.getText() + "%" );
        report.setProperty( "report.term", termField.getText() + (" Years") );
        report.setProperty( "report.graph", this.chartImage);

        ReportFiles.prepare( report );
        report.setProperty( "reportTitle", this.reportTitleField.getText() );
        return report;
    }

    void onPrint(ActionEvent event)
    {
        if ( this.calculated == 0)
        {
            MessageDialogs.showMessage( "The Amortization table needs to be calcuated (or re-calculated) before it can be printed.", "Error Printing Table" );
            return;
        }

        try
        {
            // The wait cursor is restored in the finally block, so it is reset after success,
            // after an exception and after the null-report return.
            setCursor( Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ) );
            JFreeReport report = buildReport();

            if ( report == null )
                return;

            PreviewFrame frame = new PreviewFrame(report);
            frame.setIconImage( ImageCache.getImage2("icons/landlordMax16x16icon.jpg") );
            frame.pack();
            frame.setVisible(true);
        }
        catch(Exception e)
        {
            // Any failure while parsing the template or opening the preview is logged and shown to
            // the user rather than propagated.
            Logger.logException( e );
            ErrorReporter.reportExceptionWithMessage("Error loading report template", e, false);
        }
        finally
        {
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }

    void onEmail(ActionEvent event)
    {
        if ( this.calculated == 0 )
        {
            MessageDialogs.showMessage( "The Amortization table needs to be calcuated (or re-calculated) before it can be emailed.", "Error Emailing Table" );
            return;
         }

        JFreeReport report = null;
        try
        {
            // Only building the report is guarded here. A failure leaves report null, and the
            // method stops at the check below.
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            report = buildReport();
        }
        catch(Exception e)
        {
            Logger.logException( e );
            ErrorReporter.reportExceptionWithMessage("Error loading report template", e, false);
        }

        if (report == null) return;
        
        // The report title text is passed to EmailSender along with the report.
        EmailSender.emailReport( report, this.reportTitleField.getText() );
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    void onCalculate(ActionEvent event)
    {
        // On failed validation the print and email buttons go back to their normal icons and
        // calculated is cleared. A table from an earlier successful calculation can then no longer
        // be printed or emailed from this panel.
        if ( !validateInputs() )
        {
            ButtonIcons.setNormalIcon( this.printButton );
            ButtonIcons.setNormalIcon( this.emailButton );
            this.calculated = 0;
            return;
        }

        // The calculation itself is left to the context's refreshReport; this panel only records
        // that it ran.
        this.context.refreshReport();

        // The "can do" icons show that printing and emailing are now available.
        this.printButton.setIcon( ImageCache.getIcon("buttons/reportWorkArea/printCanDo.jpg") );
        this.emailButton.setIcon( ImageCache.getIcon("buttons/reportWorkArea/emailCanDo.jpg") );

        this.calculated = 1;
    }

    public String getMortgageAmount()
    {
        // Spaces are stripped, as validatePositiveDecimal does before parsing, so "250 000" is
        // returned as "250000".
        return this.mortgageAmountField.getText().replaceAll(" ", "");
    }

    public String getCountry()
    {
        // Returns the selected combo text, which is either "Canada" or "United-States".
        return this.countryCombo.getSelectedItem().toString();
    }

    public String getInterestRate()
    {
        return this.interestRateField.getText();
    }

    public String getTerm()
    {
        return this.termField.getText();
    }

    /**
     * Checks run in a fixed order and stop at the first failure, each showing its own message. The
     * term is parsed here only after validateInteger has accepted it, so parseInt cannot throw.
     */
    public boolean validateInputs()
    {
        /**
         * Checks to make sure the loan amount is a valid value greater than zero.
         */
        if ( !validatePositiveDecimal(mortgageAmountField.getText(),  "Invalid mortgage amount value." ))
            return false;

        /**
         * Check to make sure the interest rate is valid and positive.
         */
        if ( !validatePositiveDecimal( interestRateField.getText(), "Invalid interest rate value." ) )
            return false;

        /**
         * Checks to make sure the first payment year is valid and not before 1970.
         */
        if ( ! validateFirstPayment("Invalid date format or please enter a year after 1970." ) )
            return false;

        /**
         * Checks to make sure the term value is a valid positive whole number.
         */
        if ( ! validateInteger( termField.getText(), "Invalid Term value" ) )
            return false;

        /**
         * Notify user about possible delay in processing if the term value is over 100.
         */
        if ( Integer.parseInt( termField.getText() ) > 100 )
        {
            // Only an explicit NO_OPTION answer cancels; any other return value lets the
            // calculation proceed. For example, a term of 101 prompts and a term of 100 does not.
            if ( DialogOwner.confirmWarning("Please note that the term is over 100 years\n" +
                                                     "and will take some time process.\n" +
                                                     "Do you wish to proceed?") == JOptionPane.NO_OPTION)
                return false;
        }

        return true;
    }

    private boolean validateFirstPayment( String message )
    {
        // validateInteger already rejects zero and negatives, so only the 1970 lower limit remains
        // after it. The <= 100000000 part holds for every year below 1970, so 1969 is rejected and
        // 1970 is accepted.
        String year = Integer.toString( this.yearField.getYear() );
        if ( !validateInteger( year, message ) ) return false;
        int convertedYear = Integer.parseInt(year);
        if ( convertedYear < 1970 && convertedYear <=100000000 )
        {
            MessageDialogs.showMessageOn( this, message, "Error" );
            return false;
        }

        return true;
    }

    private boolean validateInteger(String input, String errorMessage)
    {
        try
        {
           // Integer.parseInt rejects decimals, spaces and values beyond the int range. Inputs
           // like "12.5" or " 5" land in the catch and get the same message as "0" or "-3".
           int value = Integer.parseInt( input );
           if (value <= 0)
           {
               MessageDialogs.showMessageOn( this, errorMessage, "Error" );
               return false;
           }
        }
        catch(Exception e)
        {
            MessageDialogs.showMessageOn( this, errorMessage, "Error" );
            return false;
        }

        return true;
    }

    private boolean validatePositiveDecimal(String input, String errorMessage)
    {
        try
        {
            // Spaces are removed before parsing, so "1 000.50" is read as 1000.5. A comma
            // separator such as "1,000" fails to parse and is rejected.
            double value = Double.parseDouble( input.replaceAll(" ", "") );
            if (value <= 0 )
            {
                MessageDialogs.showMessageOn( this, errorMessage, "Error" );
                return false;
            }
        }
        catch(Exception e)
        {
            MessageDialogs.showMessageOn( this, errorMessage, "Error" );
            return false;
        }

        return true;
    }
}
