/*
 * Builds the tab strip at the top of the preferences work area: four icon buttons that each switch
 * the work area to one card, re-initialise it, mark their own button as selected and set the title
 * text. A single TabButtonListener built with this panel receives all four buttons' clicks. The
 * title field holds the label of the card chosen last.
 */
package unnamed;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

public class PreferencesPanel extends JPanel
{
    JButton logoButton = new JButton("Logo");
    JButton generalButton = new JButton("General");
    JButton emailButton = new JButton("Email");
    JButton passwordButton = new JButton("Password");
    private PreferencesWorkArea preferences;
    String title = "";
    public PreferencesPanel(PreferencesWorkArea preferences)
    {
        this.preferences = preferences;
        // Twelve column specs: the header sits in column 1, the buttons in columns 3, 5, 7 and 9,
        // and only the last gap column grows. Of the four rows, row 1 holds the separator and row
        // 3 the buttons.
        FormLayout layout = new FormLayout("199px, 15px, 130px, 6px, 130px, 6px, 130px, 6px, 130px, 6px, 130px, 6px:grow", "2px, 4px, 23px, 4px");
        PanelBuilder builder = new PanelBuilder(layout);
        CellConstraints cc = new CellConstraints();

        ButtonIcons.setButtonIcons(logoButton, "preferenceWorkArea/logo");
        ButtonIcons.setButtonIcons(generalButton, "preferenceWorkArea/generalPreferences");
        ButtonIcons.setButtonIcons(emailButton, "preferenceWorkArea/emailPreferences");
        ButtonIcons.setButtonIcons(passwordButton, "preferenceWorkArea/passwordProtection");

        builder.add(logoButton, cc.xy(3,3));
        builder.add(generalButton, cc.xy(5,3));
        builder.add(emailButton, cc.xy(7,3));
        builder.add(passwordButton, cc.xy(9,3));
        // The header spans rows 2 to 4 of column 1, and the separator runs along row 1 across all
        // twelve columns.
        builder.add(new HeaderPanel(this), cc.xywh(1,2,1,3));
        builder.add(new SeparatorPanel(this), cc.xywh(1,1,12,1));

        JPanel panel = builder.getPanel();
        panel.setBackground(ColorPalette.lightBlue);
        setLayout(new BorderLayout(0,0));
        add(panel);
        // The starting state copies showLogoPanel's title and icon but does not select a card or
        // call init.
        ButtonIcons.setSelectedIcon(logoButton);
        title = "Logo Preferences";
        TabButtonListener listener = new TabButtonListener(this);
        logoButton.addActionListener(listener);
        generalButton.addActionListener(listener);
        emailButton.addActionListener(listener);
        passwordButton.addActionListener(listener);
    }

    void showPasswordPanel()
    {
        // Every show method follows the same order: switch the card, set the title, re-initialise
        // the work area, then highlight its own button.
        preferences.selectCard("changePassword");
        title = "Password Protection";
        preferences.init();
        ButtonIcons.setSelectedIcon(passwordButton);
    }

    void showLogoPanel()
    {
        preferences.selectCard("report");
        title = "Logo Preferences";
        preferences.init();
        ButtonIcons.setSelectedIcon(logoButton);
    }

    void showGeneralPanel()
    {
        preferences.selectCard("general");
        title = "General Preferences";
        preferences.init();
        ButtonIcons.setSelectedIcon(generalButton);
    }

    void showEmailPanel()
    {
        preferences.selectCard("email");
        title = "Email Preferences";
        preferences.init();
        ButtonIcons.setSelectedIcon(emailButton);
    }
}
