/*
 * Shows a modal dialog with an error report, optional comments and an optional email address, and
 * records whether the user chose to send the report. The constructor builds the window from top to
 * bottom: a logo strip, then an explanatory message, then a bottom block holding the read-only
 * report, the comment box, the email field and the two buttons. Both buttons share one
 * ReportDialogListener, and sendReport and dontSend set result and hide the dialog. A caller shows
 * the dialog, which blocks while it is modal, and then reads getResult, getEmail and getComments.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class ErrorReportDialog extends BaseDialog2
{
    JButton sendButton = new JButton("  Send  ");
    JButton dontSendButton = new JButton("Don't Send");
    private JTextField emailField = new JTextField();
    private JTextArea errorTextArea = new JTextArea();
    private JTextArea commentArea = new JTextArea();
    /**
     * Starts as CANCEL_OPTION, so a dialog dismissed without pressing Send reports that nothing is
     * to be sent; only sendReport changes it to OK_OPTION.
     */
    private int result = JOptionPane.CANCEL_OPTION;

    public ErrorReportDialog(JFrame frame, String text)
    {
        super(frame);
        this.setResizable(false);
        this.setClosable(true);
        ButtonIcons.initButton(this.sendButton, "dialogs/send");
        ButtonIcons.initButton(this.dontSendButton, "dialogs/dontSend");
        
        // The error, comment and email builders also configure the shared fields errorTextArea,
        // commentArea and emailField, which the getters read later.
        JPanel headerPanel = createLogoPanel();
        JPanel northPanel = createHeaderPanel();       
        JPanel errorPanel = createErrorPanel(text);
        JPanel commentPanel = createCommentPanel();
        JPanel emailPanel = createEmailPanel();
        JPanel buttonPanel = createButtonPanel();
        
        JPanel northBuddy = new JPanel();
        northBuddy.setSize(1, 1);

        JPanel southBuddy = new JPanel();
        southBuddy.setSize(1, 1);

        JPanel southPanel = new JPanel(new BorderLayout(15, 15));
        southPanel.add(buttonPanel);
        southPanel.add(southBuddy, BorderLayout.EAST);

        JPanel commentBuddyPanel = new JPanel(new BorderLayout(0, 0));
        // GridLayout(2,1) splits the space equally, so the report area and the comment area always
        // get the same height.
        JPanel mainPanel = new JPanel(new GridLayout(2,1));
        mainPanel.add(errorPanel);
        mainPanel.add(commentPanel);
        commentBuddyPanel.add(mainPanel);
        // The email row sits below both text areas and keeps its preferred height, because
        // BorderLayout stretches its SOUTH region only horizontally.
        commentBuddyPanel.add(emailPanel, BorderLayout.SOUTH);
        
        JPanel southOverPanel = new JPanel(new BorderLayout(15, 15));
        southOverPanel.add(commentBuddyPanel);
        southOverPanel.add(southPanel, BorderLayout.SOUTH);
        southOverPanel.add(southBuddy, BorderLayout.EAST);
        southOverPanel.add(northBuddy, BorderLayout.WEST);

        // The logo strip goes on top and the explanation fills the centre with the leftover
        // height. The form and buttons go at the bottom, with 15-pixel gaps between the three.
        getContentPane().setLayout(new BorderLayout(15, 15));
        this.getContentPane().add(headerPanel, "North");
        this.getContentPane().add(northPanel);
        this.getContentPane().add(southOverPanel, "South");

        // Uses a fixed 640x500 size because resizing is turned off. PanelFactory.centerComponent
        // then positions the dialog.
        this.setSize(640, 500);
        PanelFactory.centerComponent(this);
        // Because the dialog is modal, whoever calls setVisible(true) blocks until a button hides
        // it, and only then do the getters return the user's input.
        this.setModal(true);
        this.addWindowListener(new DialogWindowListener(this));

        ReportDialogListener listener = new ReportDialogListener(this);
        sendButton.addActionListener(listener);
        dontSendButton.addActionListener(listener);
    }

    public String getEmail()
    {
        return emailField.getText();
    }

    public String getComments()
    {
        return commentArea.getText();
    }
    
    private JPanel createButtonPanel()
    {
    	JPanel mainPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    	JPanel eastBuddyPanel = new JPanel();
        eastBuddyPanel.setSize(17, 1);
    	mainPanel.add(dontSendButton);
    	mainPanel.add(sendButton);
    	mainPanel.add(eastBuddyPanel);
    	return mainPanel;
    	
    }

    private JPanel createEmailPanel()
    {
        JPanel mainPanel = new JPanel(new BorderLayout(0, 0));
        mainPanel.add(new JLabel("Email Address (optional)"), BorderLayout.NORTH);
        mainPanel.add(emailField);

        return mainPanel;
    }

    private JPanel createErrorPanel(String text)
    {
        JPanel mainPanel = new JPanel(new BorderLayout(0, 0));
        JLabel label = new JLabel("Error Report");
        // Disabled as well as non-editable, so the user can neither change the report nor focus
        // it. Lines wrap at any character instead of at word boundaries, and the horizontal scroll
        // bar is never shown, so long lines wrap rather than scroll.
        errorTextArea.setText(text);
        errorTextArea.setRows(4);
        errorTextArea.setLineWrap(true);
        errorTextArea.setWrapStyleWord(false);
        errorTextArea.setEditable(false);
        errorTextArea.setEnabled(false);
        JScrollPane scrollPane = new JScrollPane(errorTextArea,
                javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

        mainPanel.add(label, BorderLayout.NORTH);
        mainPanel.add(scrollPane);

        return mainPanel;
    }

    private JPanel createCommentPanel()
    {
        JPanel mainPanel = new JPanel(new BorderLayout(0, 0));
        JLabel label = new JLabel(
        		"What where the last things you did when the problem occured?  (optional)");
        // Four rows set the preferred height before scrolling starts. The text typed here is read
        // back through getComments.
        commentArea.setRows(4);
        commentArea.setLineWrap(true);
        commentArea.setWrapStyleWord(false);

        JScrollPane scrollPane = new JScrollPane(commentArea,
                javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

        mainPanel.add(label, BorderLayout.NORTH);
        mainPanel.add(scrollPane);

        return mainPanel;
    }

    private JPanel createHeaderPanel()
    {
        JPanel headerPanel = new JPanel(new BorderLayout(15, 10));
        // An HTML label, so the message wraps to the panel width and can use paragraph breaks and
        // bold text.
        JLabel errorLabel =
                new JLabel(
                        "<html>RentalDesk has encountered a problem. We are very sorry for any inconvenience this may cause you." +
                                "<br><br>You should save your latest changes and restart RentalDesk. This software may or may not continue to function" +
                                " after this, however further problems may continue until you restart this software." +
                                "<br><br><b>Please tell RentalDesk Corp. about this problem.</b>" +
                                "<br><br>We have created an error report which will help us improve RentalDesk. If you decide to send us this error report," +
                                " we will treat it as confidential and anonymous. None of your personal data, or data from your database will be transmitted." +
                                " The only information that will be transmitted is the information provide to us below<br>" + 
                                        "</br></html>");
                                        
        // The four small panels fill the border regions, so the 15- and 10-pixel layout gaps form
        // a margin around the message.
        JPanel eastPanel = new JPanel(); // For border
        eastPanel.setSize(1, 1);

        JPanel westPanel = new JPanel(); // For border
        westPanel.setSize(1, 1);

        JPanel northPanel = new JPanel(); // For border
        northPanel.setSize(1, 1);

        JPanel southPanel = new JPanel(); // For border
        southPanel.setSize(1, 1);

        // Add components to panel
        headerPanel.add(errorLabel);
        headerPanel.add(eastPanel, BorderLayout.WEST);
        headerPanel.add(westPanel, BorderLayout.EAST);
        headerPanel.add(northPanel, BorderLayout.NORTH);
        headerPanel.add(southPanel, BorderLayout.SOUTH);

        return headerPanel;
    }    

    public int getResult()
    {
        return result;
    }

    private JPanel createLogoPanel()
    {
        // A white strip with one icon on the left and a second icon on the right. The left label
        // has blank text placed to the left of its icon.
        JPanel logoPanel = new ErrorHeaderPanel(this, new BorderLayout(0, 0));

        JLabel label =
                new JLabel(" ",
                        ImageCache.getIcon("icons/landlordMax32x32.gif"),
                        SwingConstants.CENTER);
        label.setVerticalTextPosition(SwingConstants.CENTER);
        label.setHorizontalTextPosition(SwingConstants.LEFT);
        // Add components to panel
        logoPanel.add(label, BorderLayout.WEST);

        label =
                new JLabel(ImageCache.getIcon("icons/landlordMaxProblem.gif"));
        logoPanel.add(label, BorderLayout.EAST);

        logoPanel.setBackground(Color.white);

        return logoPanel;
    }
    
    /**
     * Hides the dialog without touching result, so the caller sees the last recorded choice, which
     * is CANCEL_OPTION if Send was never pressed.
     */
    void hideDialog()
    {
        setVisible(false);
    }

    /**
     * Records the Send choice and closes the dialog. Hiding a modal dialog hands control back to
     * the code that showed it.
     */
    public void sendReport(ActionEvent e)
    {
        try
        {    
        	// Any result but CANCEL_OPTION sends the report.
        	result = JOptionPane.OK_OPTION;
            setVisible(false);
        }

        catch (Exception exception)
        {
        }
    }

    /**
     * Records the Don't Send choice and releases the blocked caller in the same way.
     */
    public void dontSend(ActionEvent e)
    {
        try
        {
        	// CANCEL_OPTION, as closing the window gives: nothing is sent.
        	result = JOptionPane.CANCEL_OPTION;
            setVisible(false);
        }

        catch (Exception exception)
        {
        }
    }
}
