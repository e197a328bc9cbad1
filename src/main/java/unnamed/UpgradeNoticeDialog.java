/*
 * A modal notice about advance notice on scheduled entries, with a combo for choosing the amount.
 * Saving passes the combo's selected index to applyAdvanceNotice, while cancelling or closing
 * passes 0, which changes nothing. A non-zero value runs three progress tasks in turn, for
 * accounting entries, invoices and receipts, each blocking until it is done. Every exit path
 * disposes the dialog.
 */
package unnamed;

import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import javax.swing.JEditorPane;
import javax.swing.JPanel;

public class UpgradeNoticeDialog extends SaveCancelDialog
{
    private JEditorPane noticeText;
    ChoiceComboBox advanceNoticeCombo;
    
    public UpgradeNoticeDialog()
    {
        super(null);
        setSize(500, 365);
        // Placed at the main frame's top-left corner rather than centred.
        setLocation(PanelFactory.getMainFrame().getLocation());
        setModal(true);
    }

    @Override
    public JPanel createContentPanel()
    {
        // Read-only HTML text with a hyperlink listener so that its link can be opened.
        noticeText = new JEditorPane("text/html",
                "<html><body>" +
                        "<h3><font face=\"Arial\">Adjust Advance Notice on Scheduled Entries</font></h3> " +
                        "<font face=\"Arial\" size=\"-1\"><p>As part of the latest upgrade, the software will now allow you to set " +
                        "an \"Advance Notice\" on all Scheduled Accounting Entries.</p> " +
                        "<p>What this means is that all generated Suggested Accounting Entries will appear in advance of " +
                        "the due date, giving you some additional time to prepare for either paying the amount or giving the " +
                        "other party an advance warning.</p>\n" +
                        "<p>Please select how much of an Advance Notice you would like to set your current Scheduled Entries " +
                        "(Accounting, Invoices, and Receipts).</p> " +
                        "<p>For more information on this feature, please refer to the user manual available online at: " +
                        "<a href=\"http://www.vendor.example/userManual.html\">" +
                        "http://www.vendor.example/userManual.html</a></p><br><br></font>" +
                "</body></html>");
        advanceNoticeCombo = new ChoiceComboBox();

        noticeText.setDoubleBuffered(true);
        noticeText.setEditable(false);
        // Matching the dialog's background makes the pane read like plain text.
        noticeText.setBackground(this.getBackground());
        noticeText.addHyperlinkListener(new HyperlinkOpener());

        FormLayout layout = new FormLayout("center:450px:grow", "");
        DefaultFormBuilder builder = new DefaultFormBuilder(layout);
        builder.setDefaultDialogBorder();
        builder.append(noticeText);

        //The advance notice
        builder.append(advanceNoticeCombo);
        return builder.getPanel();
    }


    @Override
    public String getTitle2()
    {
        return "Upgrade Notice";
    }

    @Override
    public void onSave(ActionEvent e)
    {
        super.onSave(e);
        // Choosing index 0 in the combo changes nothing, since applyAdvanceNotice returns at once
        // for 0.
        applyAdvanceNotice(advanceNoticeCombo.getSelectedIndex());
        dispose();
    }

    @Override
    public void onCancel(ActionEvent e)
    {
        super.onCancel(e);
        applyAdvanceNotice(0);
        dispose();
    }

    @Override
    public void onWindowClosing(WindowEvent e)
    {
        super.onWindowClosing(e);
        applyAdvanceNotice(0);
        dispose();
    }

    private void applyAdvanceNotice(int notice)
    {
        // Zero skips all three updates.
        if (notice == 0)
            return;

        //update all the accounting entries
        updateAccountingEntries(notice);
        updateInvoices(notice);
        updateReceipts(notice);
    }


    private void updateAccountingEntries(int notice)
    {
        ProgressDialog pd = new AdvanceNoticeTask(this, "Updating Scheduled Accounting Entries",
                "Updating Scheduled Accounting Entries", 2, notice);
        pd.setVisible(true);

        // Blocks the calling thread, yielding, until the task reports completion.
        while (!pd.isComplete())
        {
            Thread.yield();
        }
    }

    private void updateInvoices(int notice)
    {
        // Same wait pattern as updateAccountingEntries, using AdvanceNoticeTask3.
        ProgressDialog pd = new AdvanceNoticeTask3(this, "Updating Scheduled Invoices",
                "Updating Scheduled Invoices", 2, notice);
        pd.setVisible(true);

        while (!pd.isComplete())
        {
            Thread.yield();
        }
    }

    private void updateReceipts(int notice)
    {
        // Same wait pattern, using AdvanceNoticeTask2.
        ProgressDialog pd = new AdvanceNoticeTask2(this, "Updating Scheduled Receipts",
                "Updating Scheduled Receipts", 2, notice);
        pd.setVisible(true);

        while (!pd.isComplete())
        {
            Thread.yield();
        }
    }

}
