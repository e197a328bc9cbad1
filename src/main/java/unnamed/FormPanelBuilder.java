/*
 * Builds JGoodies form panels row by row on a DefaultFormBuilder whose column layout and
 * background color come from the chosen mode, then wraps the result in this panel. Callers create
 * it, append rows through the add methods, which move the builder's cursor across the 24 columns,
 * and then call buildPanel to attach the finished form. Rows are appended on demand as items are
 * added. Methods with tall content append their own gap and content rows before moving the cursor.
 */
package unnamed;

import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class FormPanelBuilder extends JPanel  {

    /**
     * Indexed by layout mode, so a mode passed to the int constructor must be 0 to 4 or the color
     * lookup throws ArrayIndexOutOfBoundsException.
     */
    private static Color [] PALETTE = new Color[5];
    private final static int SMALL_LANDLORD_MODE = 0;
    private final static int WIDE_LANDLORD_MODE =  1;
    private final static int MEDIUM_LANDLORD_MODE = 2;
    private final static int OLD_LANDLORD_MODE = 3;
    private final static int LEASE_MODE = 4;
    private int layoutType = WIDE_LANDLORD_MODE;

    static {
        PALETTE[0] = ColorPalette.lightBlue;
        PALETTE[1] = ColorPalette.lightBlue;
        PALETTE[2] = ColorPalette.mediumBlue;
        PALETTE[3] = ColorPalette.mediumBlue;
        PALETTE[4] = ColorPalette.lightGray;
    }

    private Color color;
    private DefaultFormBuilder builder;

    /**
     * Four groups of label, gap, 45dlu field, gap, 16px button column and 7dlu gap, 24 columns in
     * all; the spans in the append calls count these columns.
     */
    private FormLayout wideLayout = new FormLayout(
            "right:max(50dlu;p), 4dlu, 45dlu, 4dlu, 16px, 7dlu, right:pref, 4dlu, 45dlu, 4dlu, 16px, 7dlu,right:pref, 4dlu, 45dlu, 4dlu, 16px, 7dlu,right:pref, 4dlu, 45dlu, 4dlu, 16px, 7dlu",
            ""); // rows auto-added

    /**
     * Uses the same column groups as the wide layout, with a 40dlu rather than 50dlu minimum on
     * the first label column.
     */
    private FormLayout mediumLayout = new FormLayout(
            "right:max(40dlu;p), 4dlu, 45dlu, 4dlu, 16px, 7dlu, right:pref, 4dlu, 45dlu, 4dlu, 16px, 7dlu,right:pref, 4dlu, 45dlu, 4dlu, 16px, 7dlu,right:pref, 4dlu, 45dlu, 4dlu, 16px, 7dlu",
            ""); // rows auto-added

    /**
     * The first label column is fixed at 51dlu instead of being sized to its content.
     */
    private FormLayout narrowLayout = new FormLayout(
            "right:51dlu, 4dlu, 45dlu, 4dlu, 16px, 7dlu, right:pref, 4dlu, 45dlu, 4dlu, 16px, 7dlu,right:pref, 4dlu, 45dlu, 4dlu, 16px, 7dlu,right:pref, 4dlu, 45dlu, 4dlu, 16px, 7dlu",
    ""); // rows auto-added

    public FormPanelBuilder() {
        super();
        layoutType = WIDE_LANDLORD_MODE;
        color = PALETTE[layoutType];
        initLayout();
    }

    /**
     * true selects the medium layout and false selects the wide one.
     */
    public FormPanelBuilder(boolean wideLandlords) {
    	super();
    	if(wideLandlords)
    		layoutType = MEDIUM_LANDLORD_MODE;
    	else
    		layoutType = WIDE_LANDLORD_MODE;
    	color = PALETTE[layoutType];
    	initLayout();
    }

    
    public FormPanelBuilder(int mode) {
    	this.layoutType = mode;
    	color = PALETTE[layoutType];
        initLayout();
    }
    public FormPanelBuilder(FormLayout layout){
    	this(layout, PALETTE[OLD_LANDLORD_MODE]);
    	layoutType = OLD_LANDLORD_MODE;
    	color = PALETTE[layoutType];
    }
    
    /**
     * The caller's layout and color are used directly, and initLayout is not run.
     */
    public FormPanelBuilder(FormLayout layout, Color c) {
    	super();
    	layoutType = OLD_LANDLORD_MODE;
    	color = c;
        builder = new DefaultFormBuilder(layout);
        builder.setDefaultDialogBorder();
        setLayout(new BorderLayout(0,0));
    }

    private void initLayout() {
        // LEASE_MODE shares the wide layout; it differs only in keeping the default background in
        // buildPanel.
        if(layoutType == WIDE_LANDLORD_MODE || layoutType == LEASE_MODE)
        	builder = new DefaultFormBuilder(wideLayout);
        else if (layoutType == MEDIUM_LANDLORD_MODE)
            builder = new DefaultFormBuilder(mediumLayout);
        else if (layoutType == SMALL_LANDLORD_MODE)
            builder = new DefaultFormBuilder(narrowLayout);
        builder.setDefaultDialogBorder();
        setLayout(new BorderLayout(0,0));
    }

    public void buildPanel() {
        JPanel panel = builder.getPanel();
        if(layoutType != LEASE_MODE){
        panel.setBackground(color);
        setBackground(color);
        }
        // The form goes into the center of this panel's BorderLayout.
        add(builder.getPanel());
    }

    public void addSeparator(String title) {
        builder.appendSeparator(title);
    }

    public void addLabeledRow(String label, JComponent textField) {
        // The label fills one column and the gap after it is skipped, then a span of 3 covers the
        // field, gap and button column. For example, starting at column 1 the field ends at column
        // 5 and the cursor skips the 7dlu gap to column 7.
        builder.append(label, textField, 3);
    }
    
    public void addEmptyRow(){
    	addLabeledRow("", new JLabel(""));
    }

    public void addCategory(CategoryPanel panel) {
        // A span of 7 from column 3 ends at column 9, so the button appended next lands in the
        // 16px column 11.
        builder.append("Category", panel.getComboBox(), 7);
        builder.append(panel.getButton());
    }

    public void addComboRow(String label, JComboBox box, JButton button) {
        builder.append(label, box, 7);
        builder.append(button);
    }

    public void addFullRow(JComponent field) {
        builder.append(field, 4);
    }

    public void addRow(String label, JComponent textField) {
        builder.append(label, textField, 3);
    }

    public void addRowWithSpacer(String label, JComponent textField) {
        builder.append(label, textField, 3);
        // An empty label and field fill the next group, so the following slot on the row stays
        // blank.
        builder.append("", new JLabel(), 3);
    }

    public void nextLine() {
        // A second line break past the last row needs its (blank) row, or the next append fails.
        if (builder.getRow() > builder.getRowCount())
            builder.appendRow(FormFactory.LINE_GAP_ROWSPEC);
        builder.nextLine();
    }

    public DefaultFormBuilder getBuilder() {
        return builder;
    }

    public void addRowAndBreak(String label, JComponent textField) {
        // From column 1, a span of 21 runs from column 3 to 23, which is the full width except the
        // trailing 7dlu gap.
        builder.append(label, textField, 21);
        builder.nextLine();
    }
    
    public void addWideRow(JComponent field) {
        // Without a label, 23 columns cover columns 1 to 23.
        builder.append(field, 23);
        builder.nextLine();
    }

    /**
     * Adds a labeled field with the width of two regular fields.
     */
    public void addNarrowRow(String label, JComponent textField) {
        builder.append(label, textField, 9);
    }

    public void addCompactRow(JComponent textField) {
        builder.append(textField, 12);
    }

    public void addSpannedRow(String label, DatePickerField pickerField) {
        JComponent field = pickerField.getTextField();
        // The date text field and its calendar button share one append, with the label first.
        builder.append(label, field, pickerField.getCalendarButton());
    }

    public void addComments(JComponent comments) {
        addCommentRow("Comments", comments);
    }

    public void addCommentRow(String label, JComponent comments) {
        // Gap and content rows are appended explicitly because the layouts start with no rows.
        builder.appendRow(FormFactory.LINE_GAP_ROWSPEC);
        builder.appendRow("top:default");
        builder.nextLine(1);
        builder.appendRow(new RowSpec("top:default"));
        builder.append(label, comments, 21);
        builder.appendRow(FormFactory.LINE_GAP_ROWSPEC);
    }
    
    public void addBlankLine(){
        addFullRow(new JLabel(""));
        nextLine();
    }
    
    public void addUnlabeledRow(JComponent comp){
        addFilledRow(null, comp);
    }

    public void addFilledRow(String label, JComponent comp){
        builder.appendRow(FormFactory.LINE_GAP_ROWSPEC);
        builder.appendRow("fill:pref");
        // Moves down two rows, past the gap row to the fill:pref row, so the component sits on the
        // row just added; the trailing gap row separates it from what follows.
        builder.nextLine(2);
        if(label == null)
            builder.append(comp, 23);
        else
         builder.append(label, comp, 21);
        builder.appendRow(FormFactory.LINE_GAP_ROWSPEC);
    }
    /**
     *  Use for text areas or any other field that is resizeable.
     */
    public void addGrowingRow(String label, JComponent comp){
    	builder.appendRow(FormFactory.LINE_GAP_ROWSPEC);
    	// The row starts 50dlu tall and takes a share of any extra vertical space when the panel
    	// grows.
    	builder.appendRow("top:50dlu:grow");
    	builder.nextLine(2);
    	if(label == null)
    		builder.append(comp, 23);
    	else
    		builder.append(label, comp, 21);
    	builder.appendRow(FormFactory.LINE_GAP_ROWSPEC);
    }
}
