/*
 * Form that edits an AccountCategory's name, days value and color, reporting edits to the
 * AccountingColorCodePanel through a text listener, a combo listener and the color label. The days
 * value is stored as text in the record's description. A positive count means late and a negative
 * one early; "0" means on time, Integer.MAX_VALUE "Latest" and Integer.MIN_VALUE "Earliest", and
 * "NSF" is kept as is. setRecord must run before updateRecord, which writes the fields back into
 * that same record.
 */
package unnamed;

import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class LateFeePanel extends FormPanelBuilder
{    
    private AccountCategory record;
    private ContextMenuTextField descriptionField = new ContextMenuTextField();
    private DaysInputVerifier lateDaysField = new DaysInputVerifier( 6 );
    private ColorSwatchLabel colorPicker = new ColorSwatchLabel();
    private JPanel lateDaysPanel;
    private JLabel upToLabel = new JLabel( "Up to " ); 
    private OpaqueComboBox earlyLateBox = new OpaqueComboBox( new String[] { "Early", "Late" } );
    private TextChangeListener documentListener;
    private ComboChangeListener3 comboListener;
        
    public LateFeePanel( AccountingColorCodePanel colorCodePanel )
    {
        super( true );
        addNarrowRow( "Description", descriptionField );
        nextLine();
        addRowAndBreak( "Days late/early", buildLatenessPanel() );
        addRowAndBreak( "Color", buildColorPanel() );
        buildPanel();
            
        // Listeners are attached only after the form is built.
        documentListener = new TextChangeListener( colorCodePanel );
        descriptionField.getDocument().addDocumentListener( documentListener );
        lateDaysField.getDocument().addDocumentListener( documentListener );
        colorPicker.setChangeListener( colorCodePanel );
        comboListener = new ComboChangeListener3( colorCodePanel );
        earlyLateBox.addActionListener( comboListener );
    }

    private JPanel buildColorPanel()
    {
        final String X = "25px";
        // A fixed 25px column holds the swatch, followed by a 4dlu gap and a growing column for
        // the hint label; append fills them left to right.
        FormLayout layout = new FormLayout( X + ", 4dlu, fill:10px:grow", "" );
        DefaultFormBuilder b = new DefaultFormBuilder( layout );

        JLabel inverse = new JLabel( "(Click on color to customize)" );
        inverse.setBackground( ColorPalette.mediumBlue );
        

        b.append( colorPicker );
        b.append( inverse );

        JPanel p = b.getPanel();
        p.setBackground( ColorPalette.mediumBlue );

        return p;
    }

    private JPanel buildLatenessPanel()
    {
        // Kept in a field because setRecord changes this panel's layout for each record.
        lateDaysPanel = new JPanel( new FlowLayout( FlowLayout.LEFT, 0, 0 ) );
        
        //forces it to be the width of the longest item
        earlyLateBox.setPrototypeDisplayValue( "mmmmmmmmm" );
        
        lateDaysPanel.add( upToLabel );
        lateDaysPanel.add( lateDaysField );
        lateDaysPanel.add( earlyLateBox );
        
        lateDaysPanel.setBackground( ColorPalette.mediumBlue );
        return lateDaysPanel;
    }

    public AccountCategory initLayout()
    {
        // Only writes the fields back into the current record.
        return updateRecord();    
    }
            
    public AccountCategory updateRecord()
    {        
        record.setName( descriptionField.getText() );
        
        // Example: "3" is stored as "-3" with Early selected and as "3" with Late; a blank field
        // is stored as is.
        record.setDescription( toStoredValue( lateDaysField.getText() ) );

        record.setColor( colorPicker.getColor() );

        return record;
    }
    
    private String toStoredValue ( String s )
    {
        if ( StringUtil.isEmpty ( s ) )
            return s;
        
        else if ( s.toString().equals( "On time" ) )
        {
            return "0";
        }
        else if ( s.toString().equals( "Latest" ) )
        {
            return Integer.toString( Integer.MAX_VALUE );
        }
        else if ( s.toString().equals( "Earliest" ) )
        {
            return Integer.toString( Integer.MIN_VALUE );
        }
        else if ( s.toString().equals( "NSF" ) )
        {
            return s;
        }
        else if ( earlyLateBox.getSelectedItem().toString().equals( "Early" ))
        {
            return Integer.parseInt( s.toString() ) * -1 + "";
        }
        return s;
    }
    
    /**
     * Reverses toStoredValue for the field: "-3" and "3" both show as "3", and the sign goes to
     * the combo box through directionOf.
     */
    private String toDisplayValue ( String s )
    {
        if ( StringUtil.isEmpty ( s ) )
            return s;
        
        else if ( s.toString().equals( "NSF" ) )
            return s;
        
        else if ( s.toString().equals( "0" ) )
            return "On time";
        
        else if ( Integer.toString( Integer.MAX_VALUE ).equals( s.toString() ) )
            return "Latest";
    
        else if ( Integer.toString( Integer.MIN_VALUE ).equals( s.toString() ) )
            return "Earliest";
        
        else if ( Integer.parseInt( s.toString() ) > 0 )
            return s;
    
        else if ( Integer.parseInt( s.toString() ) < 0 )
            return Integer.parseInt( s.toString() ) * -1 + "";
        
        else
            throw new AppException2( "1206040757pm" );
    }
    
    /**
     * Any value that parses above zero, Integer.MAX_VALUE included, is Late. Zero, negatives and
     * Integer.MIN_VALUE are Early. Non-empty text that is not a number throws
     * NumberFormatException.
     */
    private String directionOf ( String s )
    {
        if ( StringUtil.isEmpty ( s ) )
            return s;
            
        else if ( Integer.parseInt( s.toString() ) > 0 )
            return "Late";
            
        return "Early";
    }
    
    public void setRecord ( AccountCategory record )
    {    
        this.record = record;
        // Both listeners are set to level 1 while the fields are filled and back to 0 at the end,
        // so the text changes made here reach the document listener at level 1.
        documentListener.setSuppressed( 1 );
        comboListener.setSuppressLevel( 1 );    
        // Reset on each call, because one panel is reused across records and a disabled record
        // hides or locks these.
        upToLabel.setVisible( true );
        earlyLateBox.setVisible( true );
        lateDaysField.setEditable( true );
    
        if ( !record.isEnabled() )
        {
            lateDaysField.setEditable( false );        
        }
        
        descriptionField.setText( record.getName5() );

        lateDaysField.setText( toDisplayValue( record.getDescription() ) );

        colorPicker.setColor( record.getColor() );
    
        //lay it back out
        if ( ! record.isEnabled() )
        {
            // A disabled record shows only the read-only days field with no gaps. An enabled one
            // gets 5-pixel gaps, and its Early or Late choice comes from the sign of the stored
            // value.
            lateDaysPanel.setLayout( new FlowLayout(FlowLayout.LEFT, 0, 0 ) );
            upToLabel.setVisible( false );
            earlyLateBox.setVisible( false );
        }
        else
        {
            lateDaysPanel.setLayout( new FlowLayout( FlowLayout.LEFT, 5, 5 ) );            
        
            earlyLateBox.setSelectedItem( directionOf( record.getDescription()  ) );
        }
        
        documentListener.setSuppressed( 0 );
        comboListener.setSuppressLevel( 0 );    
    }    
}
