/*
 * Maps the section chosen in the filter panel's combo box to a card name and asks the panel's
 * owner to show that card. Each of the twelve entries of FilterPanel2.sectionNames, at indices 0
 * to 11, has a fixed card name, from "all" through "other". A selection that matches none of them
 * leaves the shown card unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CategoryFilterListener2 implements ActionListener {
        final FilterPanel2 owner;
    CategoryFilterListener2(FilterPanel2 owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent arg0) {
        // The card order here must follow the order of sectionNames, so selecting sectionNames[3]
        // shows the "workorder" card; a new section needs a new branch. A null selection throws
        // NullPointerException on the equals call.
        if (owner.sectionCombo.getSelectedItem().equals(
                FilterPanel2.sectionNames[0])) {

            owner.owner.selectCard("all");
        } else if (owner.sectionCombo.getSelectedItem().equals(
                FilterPanel2.sectionNames[1])) {
            owner.owner.selectCard("accounting");
        } else if (owner.sectionCombo.getSelectedItem().equals(
                FilterPanel2.sectionNames[2])) {
            owner.owner.selectCard("cashflow");
        } else if (owner.sectionCombo.getSelectedItem().equals(
                FilterPanel2.sectionNames[3])) {
            owner.owner.selectCard("workorder");
        } else if (owner.sectionCombo.getSelectedItem().equals(
                FilterPanel2.sectionNames[4])) {
            owner.owner.selectCard("tenant");
        } else if (owner.sectionCombo.getSelectedItem().equals(
                FilterPanel2.sectionNames[5])) {
            owner.owner.selectCard("vendor");
        } else if (owner.sectionCombo.getSelectedItem().equals(
                FilterPanel2.sectionNames[6])) {
            owner.owner.selectCard("landlord");
        } else if (owner.sectionCombo.getSelectedItem().equals(
                FilterPanel2.sectionNames[7])) {
            owner.owner.selectCard("building");
        } else if (owner.sectionCombo.getSelectedItem().equals(
                FilterPanel2.sectionNames[8])) {
            owner.owner.selectCard("unit");
        } else if (owner.sectionCombo.getSelectedItem().equals(
                FilterPanel2.sectionNames[9])) {
            owner.owner.selectCard("invoice");
        } else if (owner.sectionCombo.getSelectedItem().equals(
                FilterPanel2.sectionNames[10])) {
            owner.owner.selectCard("receipt");
        } else if (owner.sectionCombo.getSelectedItem().equals(
                FilterPanel2.sectionNames[11])) {
            owner.owner.selectCard("other");
        }
    }
}
