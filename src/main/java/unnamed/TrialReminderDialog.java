/*
 * Shows a modal, fixed-size reminder that a trial period ends on a given date. The message is
 * painted directly onto the window in paint, at fixed pixel positions, and a centered button panel
 * sits along the bottom edge. The constructor stores the expiry text, builds the layout and
 * registers window, button and mouse listeners that each hold this dialog. closeDialog and
 * hideDialog both just hide the window.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Trial reminder for unregistered users.
 */
public class TrialReminderDialog extends BaseDialog {
    JButton okButton = new JButton("ok");

    /** Date the trial expires. */
    private String expiryDate = "";

    /**
     * Construct the dialog.
     *
     * @param expire the date the trial is to expire.
     */
    public TrialReminderDialog(String expire) {
        super(null);
        // paint reads this string on every repaint and draws it in bold at (110, 90), right after
        // the "expire on:" text.
        expiryDate = expire;
        setTitle("30-day Trial Reminder");
        setResizable(false);
        getContentPane().setLayout(new BorderLayout(0, 0));

        JPanel buttonPanel = createButtonPanel();
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        getContentPane().setBackground(ColorPalette.lightBlue);

        // The size is fixed and not resizable because paint places every string at absolute
        // coordinates that assume this 450 by 230 area.
        setSize(450, 230);
        PanelFactory.centerComponent(this);
        setModal(true);

        // Window listener.
        addWindowListener(new WindowCloseAdapter3(this));

        //button actions
        final ClickForwarder okListener = new ClickForwarder(this);
        okButton.addActionListener(okListener);

        // Mouse listener for the dialog.
        addMouseListener(new DialogMouseListener(this));
    }

    /**
     * Display the dialog.
     */
    @Override
    public void paint(Graphics g) {
        // Calling super.paint first draws the content pane and buttons, so the text lands on top
        // instead of being painted over.
        super.paint(g);

        Font fontBold = new Font("Arial", Font.BOLD, 12);
        Font fontPlain = new Font("Arial", Font.PLAIN, 12);
        Color colBlack = Color.black;
        Color colRed = ColorPalette.burntOrange;

        // Draw the message.
        g.setColor(colBlack);
        g.setFont(fontBold);
        g.drawString("Please note:", 50, 75);

        g.setFont(fontPlain);
        g.drawString("Your 30-day free trial version of RentKeeper will", 125,
                75);

        g.drawString("expire on: ", 50, 90);
        g.setColor(colRed);
        g.setFont(fontBold);
        g.drawString(expiryDate, 110, 90);

        g.setColor(colBlack);
        g.setFont(fontPlain);
        g.drawString("To continue using this software after the expiration date with the", 50, 120);
        g.drawString("data you have already entered, you must purchase a user license.", 50, 135);

        // Add link to purchase license.
        g.drawString("User licenses may be purchased from Example Corp.", 50, 165);
        g.drawString("at:", 50, 180);
        // Draw the underline link.
        g.setFont(fontBold);
        g.setColor(ColorPalette.blue);
        g.drawString("http://www.rentkeeper.example", 70, 180);
        // The underline runs two pixels below the text baseline at y 180, from x 70 to 232.
        g.drawLine(70, 182, 232, 182);
    }

    /**
     * Constructs the panel with the ok button.
     */
    private JPanel createButtonPanel() {
        ButtonIcons.initButton(okButton, "ok");

        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

        buttonPanel.add(okButton);

        buttonPanel.setBackground(ColorPalette.lightBlue);
        return buttonPanel;
    }

    /**
     * Close the dialog.
     */
    void closeDialog() {
        setVisible(false);
    }

    /**
     * Hide the dialog.
     */
    void hideDialog() {
        setVisible(false);
    }
}
