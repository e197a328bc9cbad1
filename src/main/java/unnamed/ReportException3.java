package unnamed;

/**
 * Report error that, when given a cause, keeps only the cause's message text.
 */
public class ReportException3 extends AppException4 {

    public ReportException3(String s) {
        super(s);
    }

    public ReportException3(String message, Exception e) {
        super(message, e.getMessage());
    }
}
