/*
 * Switches the preferences panel between its logo, general, email and password pages. Every click
 * first resets all four buttons to their normal icon, then shows the page matching the clicked
 * button.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TabButtonListener implements ActionListener
{
    final PreferencesPanel owner;

    TabButtonListener(PreferencesPanel preferencespanel)
    {
        owner = preferencespanel;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        ButtonIcons.setNormalIcon(owner.logoButton);
        ButtonIcons.setNormalIcon(owner.generalButton);
        ButtonIcons.setNormalIcon(owner.emailButton);
        ButtonIcons.setNormalIcon(owner.passwordButton);
        Object source = actionevent.getSource();
        if(source == owner.logoButton)
            owner.showLogoPanel();
        else
        if(source == owner.generalButton)
            owner.showGeneralPanel();
        else
        if(source == owner.emailButton)
            owner.showEmailPanel();
        else
        if(source == owner.passwordButton)
            owner.showPasswordPanel();
        // The repaint runs even when the source matched none of the buttons, so the icon reset
        // above always becomes visible.
        owner.repaint();
    }
}
