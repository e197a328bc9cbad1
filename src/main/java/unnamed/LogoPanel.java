/*
 * Lets the user view, replace and remove the report logo. Both buttons send their events to one
 * ButtonDispatcher. chooseLogo and initLayout each change the stored logo through PreferenceDao
 * and then call refreshLogo. refreshLogo reads the logo back with ReportFiles.loadLogo, so the
 * label reflects what is actually stored.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Preferences card for the logo printed on reports: shows the current logo with buttons to choose
 * a new image or remove it.
 */
public class LogoPanel extends JPanel
{
    JButton getButton = new JButton("Choose Logo");
    JButton removeButton = new JButton("Remove Logo");
    private JLabel logoLabel = new JLabel();

    public LogoPanel()
    {
        logoLabel.setHorizontalAlignment(SwingConstants.CENTER);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
        buttons.setBackground(ColorPalette.lightBlue);
        buttons.add(getButton);
        buttons.add(removeButton);
        setLayout(new BorderLayout(5, 5));
        setBackground(ColorPalette.lightBlue);
        add(buttons, BorderLayout.NORTH);
        add(logoLabel);
        ButtonDispatcher listener = new ButtonDispatcher(this);
        getButton.addActionListener(listener);
        removeButton.addActionListener(listener);
    }

    /**
     * Shows the logo now stored, or a note that there is none.
     */
    public void refreshLogo()
    {
        BufferedImage logo = ReportFiles.loadLogo();
        if (logo == null)
        {
            logoLabel.setIcon(null);
            logoLabel.setText("No report logo is set.");
        }
        else
        {
            logoLabel.setText(null);
            logoLabel.setIcon(new ImageIcon(logo));
        }
        // The label's preferred size changes with the icon, so the layout is redone before
        // repainting.
        revalidate();
        repaint();
    }

    void chooseLogo()
    {
        File[] files = ImageFileChooser.chooseImageFiles(this);
        if (files == null || files.length == 0)
            return;
        // Only the first chosen file is used.
        File file = files[0];
        String name = file.getName();
        // Only the text after the last dot is checked, so logo.png gives png; a name without a dot
        // is rejected at once.
        if (name.indexOf('.') < 0 || !ImageUtil.isImageFormat(name.substring(name.lastIndexOf('.') + 1)))
        {
            MessageDialogs.showMessage("The chosen file is not a supported image.", "Invalid Image File");
            return;
        }
        try
        {
            Photo logo = new Photo(FileUtils.getBaseName(file), -1, FileUtils.readAllBytes(file), true);
            logo.generateThumbnail();
            PreferenceDao.saveReportLogo(logo);
        }
        catch (Exception e)
        {
            Logger.logException(e);
            ErrorReporter.reportExceptionWithMessage("Error saving the report logo", e, false);
        }
        // Runs after a failed save too, so the label keeps showing the logo that is actually
        // stored.
        refreshLogo();
    }

    /**
     * Removes the report logo.
     */
    public void initLayout()
    {
        try
        {
            PreferenceDao.clearReportLogo();
        }
        catch (ReportException2 e)
        {
            Logger.logException(e);
            ErrorReporter.reportExceptionWithMessage("Error removing the report logo", e, false);
        }
        // Refreshed even when clearing failed, so the label shows whatever logo is still stored.
        refreshLogo();
    }
}
