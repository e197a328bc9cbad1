/*
 * Base for save/cancel dialogs that pair a subclass-supplied table, limited to single selection,
 * with a "Percentage Owned" text field. Save is refused with a message while the field is empty;
 * otherwise the parent save runs. Each show restores the table's saved preferences and clears the
 * field under a wait cursor before the dialog appears.
 */
package unnamed;

import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;

import javax.swing.JPanel;
import javax.swing.ListSelectionModel;

public abstract class PercentageOwnedDialog extends SaveCancelDialog {

    private SortableTablePanel contentPanel;
    private PercentRangeModel percentageField;

    public abstract SortableTablePanel createContent();

    @Override
    public String getSaveButtonKey() {
        return "dialogs/ok";
    }

    public String getPercentage() {
        return percentageField.getText();
    }

    @Override
    public void onSave( ActionEvent e ) {
        if ( StringUtil.isEmpty( getPercentage() ) ) {
            MessageDialogs.showMessage( "You must enter a percentage owned.",
                    "Missing percentage owned" );
            return;
        }
        super.onSave( e );
    }

    public PercentageOwnedDialog() {
        super( null );
        setSize( 450, 225 );
        // Centers the 450x225 dialog on screen; on a 1920x1080 screen it lands at x 960-225=735
        // and y 540-112=428.
        Dimension size = Toolkit.getDefaultToolkit().getScreenSize();
        setLocation( size.width / 2 - this.getWidth() / 2,
                size.height / 2 - this.getHeight() / 2 );
    }

    @Override
    public JPanel createContentPanel() {
        // createContentPanel must run before show, since show uses both contentPanel and
        // percentageField, which are assigned only here.
        contentPanel = createContent();
        contentPanel.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
        JPanel panel = new JPanel();
        panel.setLayout( new BorderLayout(5, 5) );
        panel.add( contentPanel );
        // Columns are a right-aligned label, a 4px gap and a 65px field; the builder appends the
        // row itself.
        FormLayout layout = new FormLayout( "right:p, 4px, 65px", "" );
        DefaultFormBuilder builder = new DefaultFormBuilder( layout );
        percentageField = new PercentRangeModel();
        builder.append( "Percentage Owned (%)", percentageField );
        panel.add( builder.getPanel(), BorderLayout.SOUTH );
        return panel;
    }

    @Override
    public void show() {
        this.setCursor( Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ) );
        contentPanel.restorePreferences();
        percentageField.setText( "" );
        this.setCursor( Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR ) );
        super.show();
    }

}
